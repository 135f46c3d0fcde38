/*
 * Finds USB devices that the classifier recognizes, gets Android USB permission for them and opens
 * a connection for the types it handles itself. A broadcast receiver, registered by
 * attachToContext, sends permission results and attach and detach events to private handlers,
 * while lookForDevice scans the current device list. Both paths end in handleDevicePermission and
 * then handleDevicePermissionsGranted, which report results through the inherited
 * onUsbCommunication callbacks. The shared devicesFound map gains entries on attach or scan, is
 * pruned against the system list on detach or clean, and is emptied on reset.
 */
package com.caldatra.mx.android.sdk.internal

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import com.caldatra.mx.android.sdk.DeviceType
import com.caldatra.mx.android.sdk.internal.UsbUtils.classifyConnectedDevices
import com.caldatra.mx.android.sdk.internal.UsbUtils.classifyDevice
import com.caldatra.mx.android.sdk.internal.UsbUtils.isKnownDevice
import com.caldatra.plugin.sdk.logger.L
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class DefaultUsbCommunicationManager : UsbCommunicationManager() {
    private val TAG = "USB_MANAGER"
    /**
     * Keyed by UsbDevice.deviceName, the same key UsbManager.deviceList uses, so cleanUsbList can
     * prune by comparing key sets; a name already present makes lookForDevice skip that device.
     */
    private val devicesFound = ConcurrentHashMap<String, UsbDevice>()
    /**
     * Increased before each permission request so each PendingIntent gets its own request code;
     * with the same intent and code, getBroadcast would hand back the existing PendingIntent.
     */
    private var currentRequestCode = 0

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when {
                ACTION_USB_PERMISSION == action -> handleUsbPermissions(context, intent)
                UsbManager.ACTION_USB_DEVICE_ATTACHED == action -> onUsbAttached(context, intent)
                UsbManager.ACTION_USB_DEVICE_DETACHED == action -> onUsbDetached(context, intent)
            }
        }
    }

    /**
     * Yields null and reports an IOException when the USB service is unavailable, so callers skip
     * their work through the safe call.
     */
    private fun usbManager(context: Context) =
        (context.getSystemService(Context.USB_SERVICE) as UsbManager?).apply {
            if (this == null) {
                onUsbCommunicationError(IOException("Cannot retrieve USB manager"))
            }
        }

    private fun handleUsbPermissions(context: Context, intent: Intent) {
        L.d(TAG, "handle USB permission from hand-requested dialog")
        val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
        // Counts as granted only if the broadcast flag is set, the device is present and
        // UsbManager confirms the permission; any missing piece is treated as a denial.
        val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) &&
            usbDevice != null && usbManager(context)?.hasPermission(usbDevice) == true

        handleDevicePermission(context, usbDevice, granted)
    }

    /**
     * A null accessGranted (the default, used by lookForDevice) means UsbManager is asked
     * directly; a value from the permission broadcast is used as given; a null device or a denial
     * ends in UsbPermissionsException.
     */
    private fun handleDevicePermission(
        context: Context,
        usbDevice: UsbDevice?,
        accessGranted: Boolean? = null
    ) {
        val granted = accessGranted ?: (usbDevice != null && usbManager(context)?.hasPermission(usbDevice) ?: false)
        if (usbDevice != null && granted) {
            handleDevicePermissionsGranted(context, usbDevice)
        } else {
            L.d(TAG, "Permission denied")
            val exception = UsbPermissionsException("Permission denied")
            onUsbCommunicationError(exception)
        }
    }

    private fun handleDevicePermissionsGranted(context: Context, usbDevice: UsbDevice) {
        L.d(TAG, "handleDevicePermissionsGranted")

        // IBM2, IB5.0 and CMDRAX30 devices are not opened here
        val deviceType = classifyDevice(usbDevice).first

        // Only these three types skip opening and claiming; every other type goes through
        // openDevice, claimInterface and endpoint setup.
        if (deviceType.isNotADevice(DeviceType.IBM2) && deviceType.isNotADevice(DeviceType.IB_FIVE_0) && deviceType.isNotADevice(DeviceType.CMDRAX30)) {
            val usbManager =
                context.getSystemService(Context.USB_SERVICE) as UsbManager? ?: run {
                    val exception = IOException("Cannot retrieve USB manager")
                    onUsbCommunicationError(exception)
                    return
                }

            // openDevice returns null when the device cannot be opened, so this reports an error
            // and stops.
            val usbDeviceConnection = usbManager.openDevice(usbDevice) ?: run {
                val exception = IOException("Cannot open device")
                onUsbCommunicationError(exception)
                return
            }

            // Only interface 0 is used; passing true to claimInterface lets Android detach a
            // kernel driver that holds it.
            val usbInterface = usbDevice.getInterface(0)
            if (!usbDeviceConnection.claimInterface(usbInterface, true)) {
                // Closed before reporting so a connection whose interface could not be claimed is
                // not left open.
                usbDeviceConnection.close()
                val exception = IOException("Unable to claim USB interface")
                onUsbCommunicationError(exception)
                return
            }

            // With fewer than two endpoints the connection is still reported, but without transmit
            // or receive endpoints.
            val usbCommunication =
                if (usbInterface.endpointCount >= 2) {
                    // Endpoint 0 is used for receiving, endpoint 1 for sending
                    val usbEndpointRx: UsbEndpoint = usbInterface.getEndpoint(0)
                    val usbEndpointTx: UsbEndpoint = usbInterface.getEndpoint(1)
                    L.d(TAG, "USB device connected: $usbDevice", false)
                    UsbCommunication(usbDeviceConnection, usbEndpointTx, usbEndpointRx)
                } else {
                    UsbCommunication(usbDeviceConnection, null, null)
                }
            onUsbCommunicationComplete(usbCommunication, deviceType)
        } else {
            // These types are reported as connected with a UsbCommunication whose connection and
            // endpoints are all null.
            onUsbCommunicationComplete(UsbCommunication(null, null, null), deviceType)
        }
    }

    /**
     * Synchronized on this manager together with onUsbDetached and lookForDevice, so map updates
     * and callbacks from these paths do not interleave.
     */
    @Synchronized
    private fun onUsbAttached(context: Context, intent: Intent) {
        L.d(TAG, "onUsbAttached")
        val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)

        // Unrecognized devices are ignored completely, with no map entry and no callback.
        if (!isKnownDevice(classifyDevice(usbDevice).first)) return

        L.d(
            TAG,
            "${usbDevice.deviceName} ${usbDevice.productName} ${usbDevice.vendorId} ${usbDevice.productId}"
        )

        // An existing entry is kept, but listeners are notified either way, so a repeated attach
        // fires onUsbCommunicationAttached again.
        if (devicesFound[usbDevice.deviceName] == null) {
            devicesFound.put(usbDevice.deviceName, usbDevice)
        }

        // Notify listeners that a known device was attached
        onUsbCommunicationAttached(classifyDevice(usbDevice).first)
    }


    @Synchronized
    private fun onUsbDetached(context: Context, intent: Intent) {
        L.d(TAG, "onUsbDetached")
        val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)

        if (!isKnownDevice(classifyDevice(device).first)) return

        L.d(TAG, "Device Disconnected!", false)

        // Listeners hear about the loss first; the cache is then pruned against whatever the
        // system still lists.
        onUsbCommunicationLost()
        val usbManager =
            context.getSystemService(Context.USB_SERVICE) as UsbManager? ?: return

        usbManager.deviceList?.let { cleanUsbList(it) }

    }

    private fun requestPermissionsFor(context: Context, usbDevice: UsbDevice) {
        usbManager(context)?.let { usbManager ->
            if (!usbManager.deviceList.values.contains(usbDevice)) {
                onUsbCommunicationError(IOException("Device is not on the USB list"))
                return
            }
            // Not awaited: the outcome arrives later through the callbacks or the
            // ACTION_USB_PERMISSION broadcast, and a failure through onUsbCommunicationError.
            GlobalScope.async {
                try {
                    if (usbManager.hasPermission(usbDevice)) {
                        L.d(TAG, "Already have permissions for this device")
                        handleDevicePermissionsGranted(context, usbDevice)
                    } else {
                        L.d(TAG, "Doesn't have permissions for this device, asking")
                        ++currentRequestCode
                        val permissionIntent =
                            PendingIntent.getBroadcast(
                                context, currentRequestCode, Intent(
                                    ACTION_USB_PERMISSION
                                ).setPackage(context.packageName), 0
                            )
                        // The answer arrives as the ACTION_USB_PERMISSION broadcast handled by
                        // handleUsbPermissions; setPackage limits delivery to this app.
                        usbManager.requestPermission(usbDevice, permissionIntent)
                    }
                } catch (e: Exception) {
                    onUsbCommunicationError(e)
                }
            }
        }
    }

    /**
     * Guards against registering the receiver twice; attachToContext does nothing more until
     * detachFromContext succeeds.
     */
    private var attachedToContext = false
    override fun attachToContext(context: Context) {
        if (!attachedToContext) {
            IntentFilter().apply {
                addAction(ACTION_USB_PERMISSION)
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            }.let { context.applicationContext.registerReceiver(broadcastReceiver, it) }
            attachedToContext = true
        }
    }

    override fun detachFromContext(context: Context) {
        try {
            // unregisterReceiver throws when the receiver is not registered; the exception is
            // dropped and the flag is left unchanged.
            context.applicationContext.unregisterReceiver(broadcastReceiver)
            attachedToContext = false
        } catch (e: Exception) {
        }
    }

    /**
     * Drops every cached name missing from usbList and adds nothing; for example, a cache {A, B}
     * against a list {B, C} becomes {B}.
     */
    override fun cleanUsbList(usbList: HashMap<String, UsbDevice>) {
        devicesFound.keys().asSequence()
            .forEach { if (!usbList.keys.contains(it)) devicesFound.remove(it) }
    }

    @Synchronized
    override fun lookForDevice(
        context: Context,
        clean: Boolean,
        reset: Boolean,
        requestPermission: Boolean
    ) {
        // Emptying the cache makes an already seen device count as new in this scan.
        if (reset) devicesFound.keys().asSequence().forEach { devicesFound.remove(it) }
        // Resolves to the system device map, or to null when the manager is missing; if
        // enumeration fails, an error is reported and lookForDevice returns.
        usbManager(context)?.let { usbManager ->
            usbManager.deviceList
                ?: run {
                    onUsbCommunicationError(IOException("Cannot enumerate USB devices"))
                    return
                }
        }?.let { usbDevices ->
            usbDevices.asSequence().find {
                isKnownDevice(classifyDevice(it.value).first)
            }?.let {
                // Only a newly cached device leads to permission handling, so repeated scans
                // without reset do not prompt again.
                if (devicesFound[it.key] == null) {
                    devicesFound[it.key] = it.value
                    if (requestPermission) {
                        requestPermissionsFor(context, it.value)
                    } else {
                        // Without a request, the existing permission is checked and a missing one
                        // is reported as an error.
                        handleDevicePermission(context, it.value)
                    }
                }
                // Pruning runs only when a recognized device was found.
                if (clean) cleanUsbList(usbDevices)
            }
        }
    }

    override fun getConnectedDeviceType(context: Context): DeviceType {
        return classifyConnectedDevices(context).first
    }

    companion object {
        private const val ACTION_USB_PERMISSION = "com.caldatra.mx.android.sdk.USB_PERMISSION"
    }
}
