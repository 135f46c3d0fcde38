/*
 * Frames messages over a pair of USB bulk endpoints: a 4-byte little-endian length goes first,
 * then the payload. sendMessage writes the header and loops until the whole payload has been
 * accepted, while receiveMessage reads the header and then collects exactly that many bytes. Both
 * throw UncheckedIOException when no connection was supplied; receive reports transfer failures or
 * a negative length by returning null.
 */
package com.caldatra.mx.android.sdk.internal

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UncheckedIOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

open class UsbCommunication(private val connection: UsbDeviceConnection?, private val sendEndpoint: UsbEndpoint?, private val receiveEndpoint: UsbEndpoint?) {
    companion object {
        private val SEND_BULK_TRANSFER_TIMEOUT = TimeUnit.SECONDS.toMillis(45).toInt()
		private val RECEIVE_STATUS_BULK_TRANSFER_TIMEOUT = TimeUnit.SECONDS.toMillis(1).toInt()
		/**
		 * A zero timeout makes each payload read in receiveMessage wait without limit, while the
		 * header read gives up after one second.
		 */
		private val RECEIVE_BULK_TRANSFER_TIMEOUT = TimeUnit.SECONDS.toMillis(0).toInt()
		private const val RECEIVE_CHUNK_SIZE = 16384
    }

    open fun sendMessage(message: ByteArray) {
        if (connection == null) throw UncheckedIOException(IOException("no device connected"))
        // Message is prefixed with its length as a little-endian int
        val messageSize = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(message.size).array()
        connection.bulkTransfer(sendEndpoint, messageSize, messageSize.size, SEND_BULK_TRANSFER_TIMEOUT)
        var sent = 0
        while (sent < message.size) {
            val send = connection.bulkTransfer(sendEndpoint, message, sent, message.size - sent, SEND_BULK_TRANSFER_TIMEOUT)
            if (send <= -1) throw UncheckedIOException(IOException("send failed"))
            sent += send
        }
    }

    open fun receiveMessage() : ByteArray? {
        if (connection == null) throw UncheckedIOException(IOException("no device connected"))
		
		val array = ByteArray(4)
		var status = connection.bulkTransfer(receiveEndpoint, array, 4,RECEIVE_STATUS_BULK_TRANSFER_TIMEOUT)
		if(status < 0) {
			return null
		}
		
		val messageSize = ByteBuffer.wrap(array).order(ByteOrder.LITTLE_ENDIAN)
		
		val size = messageSize.int
		if (size < 0) {
			return null
		}
		// The buffer is capped at 16384 bytes, and each request is cut to what remains; for
		// example, a 40000-byte message is read as 16384, 16384 and 7232.
		val chunk = ByteArray(minOf(size, RECEIVE_CHUNK_SIZE))
		var received = 0
		val baos = ByteArrayOutputStream()
		while(received != size){
			status = connection.bulkTransfer(receiveEndpoint, chunk, minOf(chunk.size, size-received), RECEIVE_BULK_TRANSFER_TIMEOUT)
			if(status < 0) {
				return null
			}
			// A zero-byte transfer adds nothing and the loop simply asks again.
			if(status > 0){
				baos.write(chunk, 0, status)
				received += status
			}
		}
		return baos.toByteArray()
    }
}
