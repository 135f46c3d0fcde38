/*
 * Maps USB vendor and product IDs onto DeviceType values and picks a recognised device from those
 * the system UsbManager reports. getDeviceType does the lookup, classifyDevice pairs its result
 * with the device, and classifyConnectedDevices runs every attached device through classifyDevice.
 * UNKNOWN and NO_DEVICE act as sentinels, and isKnownDevice rejects both.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.caldatra.mx.android.sdk.DeviceType

object UsbUtils {
    fun getDeviceType(uvid:Int,pid:Int):DeviceType {
        var result: DeviceType? = null
        // Scans in enum declaration order, so if two constants share a vendor and product ID pair
        // the earlier one wins; no match falls back to UNKNOWN.
        for (deviceType in DeviceType.values()) {
            if (deviceType.usbVendorId == uvid && deviceType.productId == pid) {
                result = deviceType;
                break
            }
        }
        if (result == null) {
            result = DeviceType.UNKNOWN
        }
        return result
    }

    fun classifyConnectedDevices(context: Context): Pair<DeviceType, UsbDevice?> {
        val deviceManager = context.getSystemService(Context.USB_SERVICE)
                as UsbManager?

        deviceManager?.let {
            val deviceList = deviceManager.deviceList
            if (!deviceList.isEmpty()) {
                // Classifies every device, then takes the first recognised one in the device map's
                // iteration order; if none is recognised the result is UNKNOWN with a null device,
                // unlike NO_DEVICE for an empty list or missing service.
                return deviceList.values.map { classifyDevice(it) }.firstOrNull { pair: Pair<DeviceType, UsbDevice> -> pair.first != DeviceType.UNKNOWN } ?: Pair(DeviceType.UNKNOWN, null)
            } else {
                return Pair(DeviceType.NO_DEVICE, null)
            }
        } ?: run {
            return Pair(DeviceType.NO_DEVICE, null)
        }
    }

    fun classifyDevice(usbDevice: UsbDevice): Pair<DeviceType, UsbDevice> {
        return Pair(getDeviceType(usbDevice.vendorId, usbDevice.productId), usbDevice)
    }

    fun isKnownDevice(device: DeviceType): Boolean {
        return device != DeviceType.UNKNOWN && device != DeviceType.NO_DEVICE
    }

    fun getDeviceString(usbDevice: UsbDevice): String {
        return "------------\n" +
                "Name: ${usbDevice.deviceName}\n" +
                "ProductId: ${usbDevice.productId}\n" +
                "VendorId: ${usbDevice.vendorId}\n" +
                "Manufacturer: ${usbDevice.manufacturerName}\n" +
                "DeviceId: ${usbDevice.deviceId}\n" +
                "Class: ${usbDevice.deviceClass}\n" +
                "ProductName: ${usbDevice.productName}\n" +
                "ProductId: ${usbDevice.productId}\n" +
                "------------"
    }
}
