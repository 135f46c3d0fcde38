package com.caldatra.mx.android.sdk

import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionTest : MockedDeviceTest() {
    @Test
    fun startInMockModeConnectsAnMx() {
        val events = mutableListOf<String>()
        Caldatra.addConnectionListener(object : ConnectionListener {
            override fun onConnectionComplete(deviceType: DeviceType) { events += "complete $deviceType" }
            override fun onConnectionAttached(deviceType: DeviceType) { events += "attached $deviceType" }
            override fun onConnectionLost() { events += "lost" }
            override fun onConnectionError(exception: Exception) { events += "error" }
        })
        startMocked()
        assertEquals(DeviceState.CONNECTED, Caldatra.state)
        assertEquals(DeviceType.MX, Caldatra.getConnectedDeviceType(context))
        assertEquals("complete MX", events.first())
    }
}
