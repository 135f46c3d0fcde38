/*
 * Each test builds a message with its generated builder, serializes it, parses it back and checks
 * that every set field, map entry and oneof case comes out unchanged; roundTrip does this for
 * messages wrapped in a Protocol. The last test instead splits a large Protocol into
 * TransportMessage chunks with one TransportHandler. It then feeds the serialized chunks,
 * reversed, to a second TransportHandler, which checks both the chunk framing and reassembly from
 * out-of-order input.
 */
package com.caldatra.mx.android.sdk.messages

import com.caldatra.mx.android.sdk.internal.TransportHandler
import com.google.protobuf.ByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The device protocol messages keep their fields through toByteArray/parseFrom, and a Protocol
 * larger than one transport chunk survives TransportHandler's split and reassembly.
 */
class ProtocolTest {

    /**
     * Going through bytes means the checks prove the wire form keeps each field, not just the
     * builder.
     */
    private fun roundTrip(protocol: Protocol): Protocol = Protocol.parseFrom(protocol.toByteArray())

    @Test
    fun transportMessageKeepsItsFramingFields() {
        // The -1 checks that a byte with the high bit set survives the copy.
        val content = ByteString.copyFrom(byteArrayOf(1, 2, 3, -1))
        // Protobuf keeps these framing fields as plain values, so chunk 2 of 3 marked last
        // round-trips as written.
        val message = Transport.TransportMessage.newBuilder()
            .setTransactionId(7).setChunk(2).setTotalChunks(3).setLastChunk(true)
            .setContent(content).setProtocolVersion(1).build()

        val parsed = Transport.TransportMessage.parseFrom(message.toByteArray())

        assertEquals(7, parsed.transactionId)
        assertEquals(2, parsed.chunk)
        assertEquals(3, parsed.totalChunks)
        assertTrue(parsed.lastChunk)
        assertEquals(content, parsed.content)
        assertEquals(1, parsed.protocolVersion)
    }

    @Test
    fun getPropertiesResultKeepsValueAndErrorProperties() {
        val result = GetPropertiesResult.newBuilder()
            .putProperties("firmwareVersion", Property.newBuilder().setValue("1.2.3").build())
            .putProperties(
                "unknown",
                Property.newBuilder().setError(Error.newBuilder().setErrorMessage("undefined property")).build()
            )
        // procedureId sits beside the oneof result, so this also checks that setting a result does
        // not lose it.
        val parsed = roundTrip(Protocol.newBuilder().setGetPropertiesResult(result).setProcedureId(42).build())

        assertEquals(Protocol.MessageCase.GET_PROPERTIES_RESULT, parsed.messageCase)
        assertEquals(42, parsed.procedureId)
        val properties = parsed.getPropertiesResult
        assertEquals(2, properties.propertiesCount)
        // getPropertiesOrThrow throws IllegalArgumentException for a missing key, so a dropped
        // entry fails the test here.
        val value = properties.getPropertiesOrThrow("firmwareVersion")
        assertEquals(Property.ResultCase.VALUE, value.resultCase)
        assertEquals("1.2.3", value.value)
        val error = properties.getPropertiesOrThrow("unknown")
        assertEquals(Property.ResultCase.ERROR, error.resultCase)
        assertEquals("undefined property", error.error.errorMessage)
        // A key that was never put is absent, not present with a default Property.
        assertFalse(properties.containsProperties("batteryLevel"))
    }

    @Test
    fun captureResultKeepsStatusAndBiometricData() {
        // The bytes are 0, 40, 80, 120, -96 and -56: 160 and 200 wrap to negative bytes, so pixel
        // values above 127 are covered.
        val pixels = ByteArray(6) { (it * 40).toByte() }
        val data = CaptureResult.BiometricData.newBuilder()
            .putAllAttributes(mapOf("position" to "2", "imageWidth" to "3", "imageHeight" to "2", "status" to "0"))
            .setData(ByteString.copyFrom(pixels))
        // clone copies the builder, so the second entry differs only in position, and the first
        // entry keeps position 2.
        val result = CaptureResult.newBuilder()
            .setStatus(CaptureResult.Status.newBuilder().setCode(3).setStatus("no finger"))
            .addData(data).addData(data.clone().putAttributes("position", "0"))

        val parsed = roundTrip(Protocol.newBuilder().setCaptureResult(result).build()).captureResult

        assertTrue(parsed.hasStatus())
        assertEquals(3, parsed.status.code)
        assertEquals("no finger", parsed.status.status)
        assertEquals(2, parsed.dataCount)
        val first = parsed.dataList[0]
        assertEquals("3", first.getAttributesOrThrow("imageWidth"))
        // With a null default, a missing key gives null instead of throwing, as the next check
        // shows.
        assertEquals("2", first.getAttributesOrDefault("position", null))
        assertNull(first.getAttributesOrDefault("missing", null))
        assertArrayEquals(pixels, first.data.toByteArray())
        // attributesMap reads the same map as the getAttributes accessors.
        assertEquals("0", parsed.getDataOrBuilder(1).attributesMap["position"])
        assertArrayEquals(pixels, parsed.getDataOrBuilder(1).data.toByteArray())
    }

    @Test
    fun notificationKeepsItsCase() {
        // Every inner message is empty, so only its field tag on the wire carries the case; the
        // NOT_SET entry shows the outer case stays NOTIFICATION when the inner oneof is unset.
        val cases = mapOf(
            Notification.NotificationTypeCase.SHUTTER to Notification.newBuilder().setShutter(Notification.Shutter.newBuilder()),
            Notification.NotificationTypeCase.LOG to Notification.newBuilder().setLog(Notification.Log.newBuilder()),
            Notification.NotificationTypeCase.FRAME to Notification.newBuilder().setFrame(Notification.CameraFrame.newBuilder()),
            Notification.NotificationTypeCase.PROGRESS to
                Notification.newBuilder().setProgress(Notification.SoftwareUpdateProgress.newBuilder()),
            Notification.NotificationTypeCase.ERROR to Notification.newBuilder().setError(Notification.Error.newBuilder()),
            Notification.NotificationTypeCase.NOTIFICATIONTYPE_NOT_SET to Notification.newBuilder()
        )
        for ((case, notification) in cases) {
            val parsed = roundTrip(Protocol.newBuilder().setNotification(notification).build())
            assertEquals(Protocol.MessageCase.NOTIFICATION, parsed.messageCase)
            assertEquals(case, parsed.notification.notificationTypeCase)
        }
    }

    @Test
    fun protocolLargerThanOneChunkSurvivesChunkingAndReassembly() {
        // MAX_CHUNK_SIZE * 2 + 500 pixel bytes, plus the bytes of the other fields, make the
        // serialized Protocol a little over two chunks, hence the three expected.
        val pixels = ByteArray(TransportHandler.MAX_CHUNK_SIZE * 2 + 500) { (it % 251).toByte() }
        val protocol = Protocol.newBuilder()
            .setCaptureResult(
                CaptureResult.newBuilder().addData(
                    CaptureResult.BiometricData.newBuilder()
                        .putAttributes("position", "1")
                        .setData(ByteString.copyFrom(pixels))
                )
            )
            .setProcedureId(9)
            .build()

        val chunks = TransportHandler().chunk(5, protocol)
        assertEquals(3, chunks.size)
        assertEquals(listOf(false, false, true), chunks.map { it.lastChunk })

        // The receiving side gets serialized chunks, here out of order; only the last one completes.
        val receiver = TransportHandler()
        // Reversed, the receiver gets the chunk marked last first while two chunks are still
        // missing, so the lastChunk flag alone must not complete the message.
        val blocks = chunks.map { it.toByteArray() }.reversed()
        for (block in blocks.dropLast(1)) {
            // handleBlock gives null while chunks are missing and the reassembled Protocol bytes
            // once all have arrived.
            assertNull(receiver.handleBlock(block))
        }
        val parsed = Protocol.parseFrom(receiver.handleBlock(blocks.last()))

        assertEquals(9, parsed.procedureId)
        assertEquals("1", parsed.captureResult.getData(0).getAttributesOrThrow("position"))
        // Byte-for-byte equality shows the chunks were joined in chunk order, not in arrival
        // order.
        assertArrayEquals(pixels, parsed.captureResult.getData(0).data.toByteArray())
    }
}
