/*
 * Tests the e-passport capture screen under Robolectric, where the two ShadowIsoDep subclasses
 * stand in for the chip. RefusingIsoDep refuses every command, so a read ends at the card.
 * PassportChipIsoDep serves encoded LDS files from its static map, so a whole read can run
 * through. Each test opens the screen with the intent from Caldatra.readNFCPassport, taps a mock
 * ISO-DEP tag through newIntent, and follows the screen through the message TextView, the
 * activity's result and MemoryPersister. The static command list and file map outlive a single
 * test, so each test that uses them clears them first.
 */
package com.caldatra.mx.android.sdk

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.text.Editable
import android.util.Base64
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity
import com.caldatra.mx.android.sdk.internal.EPassportCaptureActivity
import com.caldatra.mx.android.sdk.internal.MemoryPersister
import com.caldatra.mx.android.sdk.internal.Stage
import com.caldatra.mx.android.sdk.internal.views.ComplexProgressView
import org.jmrtd.PassportService
import org.jmrtd.lds.COMFile
import org.jmrtd.lds.DG1File
import org.jmrtd.lds.DG3File
import org.jmrtd.lds.FingerImageInfo
import org.jmrtd.lds.FingerInfo
import org.jmrtd.lds.LDSFile
import org.jmrtd.lds.MRZInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A card that answers every command with "security status not satisfied". */
@Implements(IsoDep::class)
class RefusingIsoDep : ShadowIsoDep() {
    /**
     * Every command the screen sends is appended here. The list is synchronized so appends in
     * transceive and reads in the test share one lock. Only tagIsReadUntilTheCardRefuses reads it,
     * and it clears the list first.
     */
    companion object { val commands: MutableList<ByteArray> = java.util.Collections.synchronizedList(mutableListOf()) }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray {
        commands += data
        // The same two status bytes come back for every command, so the read stops on its first
        // command that needs a success.
        return byteArrayOf(0x69, 0x82.toByte())
    }
}

/** A chip with no access control that serves the files in [files] by SELECT and READ BINARY. */
@Implements(IsoDep::class)
class PassportChipIsoDep : ShadowIsoDep() {
    /**
     * The files are keyed by the 16-bit identifier a SELECT names. The map is static and shared by
     * every shadow instance, so the test fills it before the tag is tapped.
     */
    companion object { val files = mutableMapOf<Int, ByteArray>() }
    /**
     * Holds the file picked by the last SELECT that found one. The read branch depends on it, so a
     * read before any such SELECT fails on the non-null assertion.
     */
    private var selected: ByteArray? = null

    @Implementation
    override fun transceive(data: ByteArray): ByteArray {
        val ok = byteArrayOf(0x90.toByte(), 0)
        // The instruction byte at index 1 chooses the branch.
        return when (data[1]) {
            // A SELECT with P1 of 4 is answered with success and leaves the selected file
            // unchanged. Any other SELECT looks up the file identifier formed by data bytes 5 and
            // 6.
            0xA4.toByte() -> if (data[2] == 4.toByte()) ok else {
                // The identifier is big-endian: bytes 0x01 and 0x1E give 0x011E.
                selected = files[((data[5].toInt() and 0xFF) shl 8) or (data[6].toInt() and 0xFF)]
                // An identifier missing from the map clears the selection and returns a
                // non-success status.
                if (selected == null) byteArrayOf(0x6A, 0x82.toByte()) else ok
            }
            0xB0.toByte() -> {
                val file = selected!!
                // The offset comes from P1 and P2, with the top bit of P1 dropped. For example, P1
                // 0x01 and P2 0x20 give 288.
                val offset = ((data[2].toInt() and 0x7F) shl 8) or (data[3].toInt() and 0xFF)
                // The expected length is taken from the last byte, and 0 means 256. A read at
                // offset 256 with length 0x80 of a 300-byte file returns bytes 256 to 299, which
                // is 44 bytes, followed by the success status.
                val length = (data.last().toInt() and 0xFF).let { if (it == 0) 256 else it }
                file.copyOfRange(offset, minOf(file.size, offset + length)) + ok
            }
            else -> byteArrayOf(0x6D, 0)
        }
    }
}

/**
 * No passport chip can be had here: a read gets as far as the card and ends in its refusal. A
 * finished read is driven through the activity's own data and stage callbacks, which store the
 * result in MemoryPersister as the read does.
 */
class EPassportCaptureTest : MockedDeviceTest() {

    /**
     * The defaults are passed to Caldatra.readNFCPassport as passport number, expiry and birth
     * date. setup() takes the activity through create, start and resume.
     */
    private fun open(id: String = "L898902C3", expiry: String = "120415", birth: String = "690806"):
            ActivityController<EPassportCaptureActivity> =
        Robolectric.buildActivity(
            EPassportCaptureActivity::class.java,
            Caldatra.readNFCPassport(context, id, expiry, birth)
        ).setup()

    private fun isoDepTagIntent(): Intent {
        // The mock tag offers only ISO_DEP, with one empty extras bundle for that one technology.
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        return Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
    }

    /** Records every message the screen shows. */
    private fun EPassportCaptureActivity.messages(): List<String> {
        // The listener records only text set after it is attached, so the list must be taken
        // before the tag is tapped. It keeps growing after it is returned.
        val shown = mutableListOf<String>()
        findViewById<TextView>(R.id.activity_epassport_capture_message).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { shown += s.toString() }
        })
        return shown
    }

    private fun msg(id: Int) = context.getString(id)

    /** Taps a passport and returns the messages shown, which go on growing, once the screen awaits another tap. */
    private fun tapUntilAnotherTapIsAwaited(controller: ActivityController<EPassportCaptureActivity>): List<String> {
        // The listener goes on before newIntent, so the first message of the read is recorded too.
        val shown = controller.get().messages()
        controller.newIntent(isoDepTagIntent())
        // The call returns only once the last message shown is the not-detected one, meaning the
        // screen waits for a new tap.
        assertTrue(waitFor { shown.lastOrNull() == msg(R.string.activity_epassport_capture_message_not_detected) })
        return shown
    }

    @Test
    fun opensWithDevicePictureAndListensForIsoDepWhileResumed() {
        // The phone has an NFC reader.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // The device is started only after the NFC feature is set.
        startMocked()
        val controller = open()
        val activity = controller.get()
        val picture = activity.findViewById<ImageView>(R.id.activity_epassport_capture_image).drawable
        assertEquals(R.drawable.img_mx_passport, shadowOf(picture).createdFromResId)

        // While resumed, the activity holds foreground dispatch with a single tech list of IsoDep
        // alone. Pausing it hands dispatch back.
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(activity))
        assertSame(activity, nfc.enabledActivity)
        assertArrayEquals(arrayOf(arrayOf("android.nfc.tech.IsoDep")), nfc.techLists)
        controller.pause()
        assertSame(activity, nfc.disabledActivity)
    }

    @Test
    @Config(shadows = [RefusingIsoDep::class])
    fun tagIsReadUntilTheCardRefuses() {
        // The list is static, so commands from an earlier run are cleared.
        RefusingIsoDep.commands.clear()
        val controller = open()
        val activity = controller.get()
        val shown = tapUntilAnotherTapIsAwaited(controller)
        assertEquals(
            listOf(
                R.string.activity_epassport_capture_message_detected,
                R.string.activity_epassport_capture_message_authenticated,
                R.string.activity_epassport_capture_message_failed,
                R.string.activity_epassport_capture_message_not_detected
            ).map { msg(it) },
            shown
        )
        // A failed read leaves the screen open for another tap.
        assertFalse(activity.isFinishing)
        // The read reached the card (a SELECT), and its refusal is what ended it.
        assertEquals(0xA4.toByte(), RefusingIsoDep.commands.first()[1])
        // The status bytes the card returned show up in the logged error text as 6982.
        assertTrue(ShadowLog.getLogsForTag("EPassportCapture").any { it.msg.startsWith("Error on AUTHORIZATION") && "6982" in it.msg })
    }

    @Test
    @Config(shadows = [PassportChipIsoDep::class])
    fun fingerprintsAreReadAndATapAfterAFailedReadStartsAfresh() {
        // The eight image bytes are a WSQ finger image of a right index finger. The fingerprint
        // result later carries them Base64-encoded.
        val image = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        val finger = FingerImageInfo(FingerImageInfo.POSITION_RIGHT_INDEX_FINGER, 1, 1, 80,
            FingerImageInfo.IMPRESSION_TYPE_LIVE_SCAN_PLAIN, 2, 4, image.inputStream(), image.size, FingerInfo.COMPRESSION_WSQ)
        PassportChipIsoDep.files.clear()
        // The COM file lists only DG1 and DG3, so the read asks for biographics and fingerprints
        // and nothing else.
        PassportChipIsoDep.files[PassportService.EF_COM.toInt()] =
            COMFile("1.7", "4.0.0", intArrayOf(LDSFile.EF_DG1_TAG, LDSFile.EF_DG3_TAG)).encoded
        PassportChipIsoDep.files[PassportService.EF_DG1.toInt()] =
            DG1File(MRZInfo("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<L898902C36UTO7408122F1204159ZE184226B<<<<<10")).encoded
        PassportChipIsoDep.files[PassportService.EF_DG3.toInt()] =
            DG3File(listOf(FingerInfo(0, 31, 1, 500, 500, 500, 500, 8, FingerInfo.COMPRESSION_WSQ, listOf(finger)))).encoded
        // The images are read after the SOD, so the chip holds one (its content is not checked).
        PassportChipIsoDep.files[PassportService.EF_SOD.toInt()] = byteArrayOf(0x77, 6, 0, 0, 0, 0, 0, 0)
        val controller = open()
        val activity = controller.get()
        // An earlier attempt lost the tag while reading the face.
        activity.onError(Stage.DATA_READ, NFCErrorDataType.FACE, Exception("Tag was lost"))

        controller.newIntent(isoDepTagIntent())
        // Every poll runs 100 ms of the main looper, so the UI work posted by the read can go
        // ahead. The read is given up to 15 s to finish the activity.
        assertTrue(waitFor(15000) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            activity.isFinishing
        })
        val icon = activity.findViewById<ImageView>(R.id.activity_epassport_capture_fingerprint).drawable
        assertEquals(R.drawable.ic_epassport_finger_success, shadowOf(icon).createdFromResId)
        val results = Caldatra.popNFCCaptureResult(shadowOf(activity).resultIntent)!!
        // Fingerprints come first and biographics second, and there are exactly two entries.
        assertEquals(NFCDataResult.FingerprintResult(listOf(Base64.encodeToString(image, Base64.DEFAULT))), results[0])
        assertEquals("ERIKSSON", (results[1] as NFCDataResult.BiographicsResult).results["familyName"])
        assertEquals(2, results.size)
    }

    @Test
    fun emptyPassportFieldIsRefusedAndAnotherTapAwaited() {
        // Each triple leaves one of the three passport fields empty.
        for ((id, expiry, birth) in listOf(Triple("", "120415", "690806"),
                Triple("L898902C3", "", "690806"), Triple("L898902C3", "120415", ""))) {
            val controller = open(id, expiry, birth)
            val activity = controller.get()
            // With a field empty, no authenticated message is shown, so the read fails before
            // access control succeeds.
            val shown = tapUntilAnotherTapIsAwaited(controller)
            assertEquals(
                listOf(
                    R.string.activity_epassport_capture_message_detected,
                    R.string.activity_epassport_capture_message_failed,
                    R.string.activity_epassport_capture_message_not_detected
                ).map { msg(it) },
                shown
            )
            assertFalse(activity.isFinishing)
            // Another tap is taken.
            controller.newIntent(isoDepTagIntent())
            idle()
            // A second tap also ends in failure, shown as the latest message.
            assertEquals(msg(R.string.activity_epassport_capture_message_failed), shown[shown.size - 1])
        }
    }

    @Test
    fun cancelReturnsCanceledWithNoStoredResult() {
        val activity = open().get()
        val persisterId = activity.intent.getStringExtra(EPassportCaptureActivity.EXTRA_PERSISTER_ID)!!
        // A stored result exists before cancel, so the test can check that cancelling discards it.
        MemoryPersister.save(persisterId, arrayListOf<NFCDataResult>(NFCDataResult.ErrorResult(NFCErrorDataType.FACE)))

        activity.findViewById<TextView>(R.id.activity_epassport_capture_cancel).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // This intent is built as if the screen had returned OK with the same persister id.
        // Popping it still gives null, so nothing remains stored.
        val asIfOk = Intent()
            .putExtra(AbstractCaptureActivity.EXTRA_RESULT_TYPE, EPassportCaptureActivity.NFC_CAPTURE_RESULT)
            .putExtra(AbstractCaptureActivity.EXTRA_RESULT_ID, persisterId)
        assertNull(Caldatra.popNFCCaptureResult(asIfOk))
    }

    @Test
    fun finishedReadIsStoredAndPoppedOnce() {
        val activity = open().get()
        // The progress view is started before the callbacks, as a real read would have done.
        activity.findViewById<ComplexProgressView>(R.id.activity_epassport_capture_progress).start()
        val face = NFCDataResult.FaceResult(listOf("AAEC" to "image/jpeg"))
        val bio = NFCDataResult.BiographicsResult(hashMapOf("passportNumber" to "L898902C3"))
        activity.onDataRead(NFCErrorDataType.FACE, face)
        // A read error for one data type is stored as an ErrorResult in its place among the
        // results.
        activity.onError(Stage.DATA_READ, NFCErrorDataType.IRIS, Exception("File not found"))
        activity.onDataRead(NFCErrorDataType.BIOGRAPHICS, bio)
        activity.onStageReached(Stage.FINISH)
        idle()
        assertEquals(msg(R.string.activity_epassport_capture_message_read),
            activity.findViewById<TextView>(R.id.activity_epassport_capture_message).text.toString())

        // The progress view's finish round ends, then the result is stored 1.5 s later.
        assertTrue(waitFor(10000) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            activity.isFinishing
        })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent
        // The results come back in callback order: face, the iris error, then biographics.
        assertEquals(listOf(face, NFCDataResult.ErrorResult(NFCErrorDataType.IRIS), bio), Caldatra.popNFCCaptureResult(data))
        // Popping removes the stored result, so a second pop gives null.
        assertNull(Caldatra.popNFCCaptureResult(data))
    }
}
