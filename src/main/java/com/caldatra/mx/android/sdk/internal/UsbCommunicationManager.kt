/*
 * Sets the contract for finding and attaching to a USB device, and the callbacks that report
 * attachment, a ready UsbCommunication, lost communication and errors. Every callback defaults to
 * a no-op, so callers set only the ones they need.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.hardware.usb.UsbDevice
import com.caldatra.mx.android.sdk.DeviceType
import java.util.HashMap

abstract class UsbCommunicationManager {
	var onUsbCommunicationAttached: ((deviceType: DeviceType) -> Unit) = {  }
	
	/**
	 * Does nothing by default; subclasses may override it to prune the device map.
	 */
	open fun cleanUsbList(usbList: HashMap<String, UsbDevice>){
	}
	
	abstract fun attachToContext(context: Context)
	abstract fun detachFromContext(context: Context)
	abstract fun getConnectedDeviceType(context: Context) : DeviceType
	
	abstract fun lookForDevice(context: Context, clean: Boolean, reset: Boolean, requestPermission:Boolean = false)
	
	
	open var onUsbCommunicationComplete: ((UsbCommunication, DeviceType) -> Unit) = { _: UsbCommunication, _: DeviceType -> }
	
	@JvmField
	var onUsbCommunicationLost: (() -> Unit) = {  }
	
	@JvmField
	var onUsbCommunicationError: ((Exception) -> Unit) = { }
}
