/*
 * Copies every file listed under CaldatraInternal.ASSET_PATH in the app's assets into a folder
 * under the app's private files directory, first deleting that folder so nothing old survives. It
 * runs as a Runnable, so setContext must be called before run, or run fails on the null context.
 * Every failure is logged and rethrown as a bare RuntimeException, and it stops any remaining
 * copies: the folder can't be created, the asset listing is empty, a copy fails, or listing or
 * opening an asset throws IOException.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import com.caldatra.plugin.sdk.logger.L
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

internal class Unpacker : Runnable {
	private var context: Context? = null
	fun setContext(context: Context) {
		this.context = context
	}
	override fun run() {
		val context = context!!
		val targetDirectory = context.filesDir.path + "/" + CaldatraInternal.PATH_TO_VL_DATA + "/"
		val targetFolder = File(targetDirectory)
		if(targetFolder.exists()){
			targetFolder.deleteRecursively()
		}
		// mkdirs also returns false when the folder already exists, so isDirectory separates that
		// case from a real failure.
		if (!targetFolder.mkdirs() && !targetFolder.isDirectory) {
			L.e("LunaMxFaceCaptureProvider", "COULDN'T CREATE FOLDER : " + CaldatraInternal.PATH_TO_VL_DATA, false)
			throw RuntimeException()
		}
		
		val assetManager = context.assets
		try {
			val files = assetManager.list(CaldatraInternal.ASSET_PATH)!!.filterNotNull()
			if(files.isEmpty()){
				L.e("LunaMxFaceCaptureProvider", "ERROR! Empty Asset folder : " + CaldatraInternal.ASSET_PATH, false)
				throw RuntimeException()
			}
			
			// Only copy assets that are not already present in the target directory
			val currentFiles = File(targetDirectory).listFiles()!!.map { it.name }.toSet()
			val filesToCopy = files.filter { !currentFiles.contains(it) }
			
			filesToCopy.forEach {
				val file = File(targetDirectory + it)
				if(writeBytesToFile(assetManager.open(CaldatraInternal.ASSET_PATH + "/" + it), file)){
					L.d("LunaMxFaceCaptureProvider", "CREATED FILE FROM ASSETS: " + CaldatraInternal.ASSET_PATH + "/" + it + "  TO   " + file.absolutePath, false)
				}else{
					L.e("LunaMxFaceCaptureProvider", "ERROR CREATING FILE FROM ASSETS: " + CaldatraInternal.ASSET_PATH + "/" + it + "  TO   " + file.absolutePath, false)
					throw RuntimeException()
				}
			}
		} catch (e: IOException) {
			e.printStackTrace()
			throw RuntimeException()
		}
	}
	
	/**
	 * Streams the asset into the file in 2048-byte blocks until read returns -1. Any exception
	 * makes it return false instead of throwing, and the finally block closes both streams,
	 * including the input stream the caller opened.
	 */
	private fun writeBytesToFile(inputStream: InputStream, file: File):Boolean {
		var fos: FileOutputStream? = null
		return try {
			val data = ByteArray(2048)
			var nbread: Int
			fos = FileOutputStream(file)
			nbread = inputStream.read(data)
			while (nbread > -1) {
				fos.write(data, 0, nbread)
				nbread = inputStream.read(data)
			}
			true
		} catch (e: Exception) {
			e.printStackTrace()
			L.e("LunaMxFaceCaptureProvider", e.message + "Error writing file", false)
			false
		} finally {
			fos?.close()
			inputStream.close()
		}
	}
}
