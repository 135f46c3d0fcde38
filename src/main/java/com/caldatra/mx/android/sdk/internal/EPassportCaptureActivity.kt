/*
 * Reads an electronic passport chip over NFC, using the document number, birth date and expiry
 * date passed in intent extras as the access key, and returns the face, fingerprint, iris and
 * biographic data it finds. onResume routes IsoDep tag intents to onNewIntent, which builds the
 * key, clears the results list and starts read on a background coroutine. read authenticates,
 * parses the data groups and reports through onStageReached, onDataRead and onError. Those
 * callbacks append to the shared results list and switch to the main thread for UI updates. On
 * FINISH the list is stored in MemoryPersister under the persister id and the activity ends with
 * RESULT_OK, after which the caller uses popResult to fetch the list.
 */
package com.caldatra.mx.android.sdk.internal

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldatra.mx.android.sdk.DeviceType
import com.caldatra.mx.android.sdk.NFCDataResult
import com.caldatra.mx.android.sdk.NFCErrorDataType
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.SecurityUtils
import com.caldatra.mx.android.sdk.internal.views.ComplexProgressView
import java.security.Security
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sf.scuba.smartcards.CardService
import org.jmrtd.BACKey
import org.jmrtd.BACKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.COMFile
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.DG1File
import org.jmrtd.lds.DG2File
import org.jmrtd.lds.DG3File
import org.jmrtd.lds.DG4File
import org.jmrtd.lds.LDS
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SODFile
import org.spongycastle.jce.provider.BouncyCastleProvider

/**
 * This activity captures data from e-passport (MRZ, Finger prints, Face, Iris) and gives the results to the
 * developer.
 */
internal class EPassportCaptureActivity : AppCompatActivity() {

    companion object {

        /**
         * name of intent extra that will receive id (serial number) of passport
         */
        val EXTRA_PASSPORT_ID = "EXTRA_PASSPORT_ID"

        /**
         * name of intent extra that will receive expiration date of passport
         */
        val EXTRA_EXPIRATION_DATE = "EXTRA_EXPIRATION_DATE"

        /**
         * name of intent extra that will receive birth date of passport holder
         */
        val EXTRA_BIRTH_DATE = "EXTRA_BIRTH_DATE"

        /**
         * name of intent extra that will receive secure screen flag
         */
        val EXTRA_SECURE_SCREEN = "EXTRA_SECURE_SCREEN"

        /**
         * name of intent extra that will receive persister id (to persist memory result)
         */
        val EXTRA_PERSISTER_ID = "EXTRA_PERSISTER_ID"

        /**
         * name of nfc capture result
         */
        val NFC_CAPTURE_RESULT = "NFCCaptureResult"

        /**
         * helper method that will decode intent resulted by activity and return the nfc result data
         * @param intent intent with result data
         * @return result of capture
         */
        fun popResult(intent: Intent): List<NFCDataResult>? {
            // The result type extra must equal NFC_CAPTURE_RESULT, otherwise null is returned;
            // this is the value set in the FINISH branch of onStageReached.
            return if (intent.getStringExtra(AbstractCaptureActivity.EXTRA_RESULT_TYPE) == NFC_CAPTURE_RESULT) {
                val key = intent.getStringExtra(AbstractCaptureActivity.EXTRA_RESULT_ID)
                // The bare return exits popResult itself, not just the if-expression, so a missing
                // or unknown key yields null.
                if (key == null || !MemoryPersister.exists(key)) {
                    Log.e("CaldatraSDK", "wrong result key or key does not exist")
                    return null
                }
                // The cast is unchecked, so the element type is not verified; a stored null also
                // returns null through the elvis operator.
                val value =
                    MemoryPersister.load(key) as List<NFCDataResult>? ?: return null
                // MemoryPersister is cleared only after a successful load; the earlier null exits
                // leave it untouched.
                MemoryPersister.clear()
                value
            } else {
                Log.e("CaldatraSDK", "wrong intent")
                null
            }
        }

    }

    /**
     * Serves both as the tech-list filter for foreground dispatch and as the check in onNewIntent
     * that a tag supports IsoDep.
     */
    private val NFC_TECH = "android.nfc.tech.IsoDep"
    private val ACCEPTED_EXCEPTION_MESSAGE_PART = "File not found"
    /**
     * These four stay null unless the matching extra is present; onNewIntent refuses to start a
     * read while any of the three key values is null or empty.
     */
    private var passportId: String? = null
    private var expirationDate: String? = null
    private var birthDate: String? = null
    private var persisterId: String? = null

    /**
     * Set in onNewIntent just before read is launched; read builds its card service from this
     * connection.
     */
    private var isoDep: IsoDep? = null
    /**
     * Holds the access key used by both doPACE and doBAC in read.
     */
    private var bacKey: BACKeySpec? = null

    /**
     * Filled by read; each stays null when its file could not be read or parsed.
     */
    private var comFile: COMFile? = null
    private var sodFile: SODFile? = null
    private var dg1File: DG1File? = null
    private var dg2File: DG2File? = null
    private var dg3File: DG3File? = null
    private var dg4File: DG4File? = null

    /**
     * Collects one entry per data type as read reports it, either a result or an ErrorResult. It
     * is cleared for every new tag and saved under persisterId on FINISH.
     */
    private var results = arrayListOf<NFCDataResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SecurityUtils.secureActivity(this, intent.getBooleanExtra(EXTRA_SECURE_SCREEN, false))

        // add BouncyCastle provider for reading passport correctly
        Security.insertProviderAt(BouncyCastleProvider(), 1)

        // inject UI
        setContentView(R.layout.activity_epassport_capture)

        if (intent.hasExtra(EXTRA_PASSPORT_ID)) {
            this.passportId = intent.getStringExtra(EXTRA_PASSPORT_ID)
        }
        if (intent.hasExtra(EXTRA_EXPIRATION_DATE)) {
            this.expirationDate = intent.getStringExtra(EXTRA_EXPIRATION_DATE)
        }
        if (intent.hasExtra(EXTRA_BIRTH_DATE)) {
            this.birthDate = intent.getStringExtra(EXTRA_BIRTH_DATE)
        }
        if (intent.hasExtra(EXTRA_PERSISTER_ID)) {
            this.persisterId = intent.getStringExtra(EXTRA_PERSISTER_ID)
        }

        // The connected device type only chooses the instruction image: MX and CMDRAX30 have their
        // own pictures, and any other value gets the mobile device picture.
        val device = CaldatraInternal.getConnectedDeviceType(this)

        findViewById<ImageView>(R.id.activity_epassport_capture_image).setImageDrawable(
            resources.getDrawable(
                when (device) {
                    DeviceType.MX -> R.drawable.img_mx_passport
                    DeviceType.CMDRAX30 -> R.drawable.img_m1_passport
                    else -> R.drawable.img_mobile_device
                }
            )
        )

        findViewById<TextView>(R.id.activity_epassport_capture_cancel).setOnClickListener {
            // Cancelling clears MemoryPersister as well, so no earlier stored result survives for
            // the caller.
            setResult(RESULT_CANCELED)
            MemoryPersister.clear()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // With no NFC adapter the block is skipped and tags never reach this activity.
        NfcAdapter.getDefaultAdapter(this)?.apply {
            val intent = Intent(applicationContext, this@EPassportCaptureActivity.javaClass).apply {
                // SINGLE_TOP makes the dispatched tag arrive through onNewIntent of this running
                // instance instead of starting a new activity.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            val pendingIntent = PendingIntent.getActivity(this@EPassportCaptureActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // A null filter array plus the IsoDep tech list means tags arrive as
            // ACTION_TECH_DISCOVERED, which is the only action onNewIntent handles.
            this.enableForegroundDispatch(this@EPassportCaptureActivity, pendingIntent, null, arrayOf(arrayOf(NFC_TECH)))
        }
    }

    override fun onPause() {
        super.onPause()
        NfcAdapter.getDefaultAdapter(this)?.apply {
            // Foreground dispatch may only be active while the activity is resumed, so it is
            // turned off here to mirror onResume.
            this.disableForegroundDispatch(this@EPassportCaptureActivity)
        }
    }

    fun onStageReached(stage: Stage) {
        Log.d("EPassportCapture", "Stage reached: $stage")
        // read calls this from a background coroutine, so the view work is moved to the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            val messageId = when (stage) {
                Stage.NFC_TAG_DISCOVERED -> R.string.activity_epassport_capture_message_detected
                Stage.AUTHORIZATION -> R.string.activity_epassport_capture_message_authenticated
                Stage.INITIALISATION -> R.string.activity_epassport_capture_message_initialized
                Stage.DISCOVERING -> R.string.activity_epassport_capture_message_discovering
                Stage.DATA_READ -> R.string.activity_epassport_capture_message_reading
                Stage.FINISH -> {
                    // FINISH hands a callback to the progress view's finish. That callback waits
                    // 1.5 s, replaces MemoryPersister's contents with results under persisterId
                    // and returns RESULT_OK with the type and id that popResult expects.
                    findViewById<ComplexProgressView>(R.id.activity_epassport_capture_progress).finish(true) {
                        GlobalScope.async {
                            delay(1500)
                            MemoryPersister.clear()
                            // persisterId!! throws if EXTRA_PERSISTER_ID was not supplied, so
                            // callers must always pass it.
                            MemoryPersister.save(persisterId!!, results)
                            val intent = Intent()
                            intent.putExtra(AbstractCaptureActivity.EXTRA_RESULT_TYPE, NFC_CAPTURE_RESULT)
                            intent.putExtra(AbstractCaptureActivity.EXTRA_RESULT_ID, this@EPassportCaptureActivity.persisterId)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                    R.string.activity_epassport_capture_message_read
                }
            }
            findViewById<TextView>(R.id.activity_epassport_capture_message).text = resources.getString(messageId)
        }
    }

    fun onDataAvailability(data: List<NFCErrorDataType>) {
        // Only logs; the available types reported by read are not used elsewhere.
        Log.d("EPassportCapture", "Data available: ${data.joinToString()}")
    }

    fun onDataRead(data: NFCErrorDataType, result: NFCDataResult) {
        Log.d("EPassportCapture", "Data ($data) made available: ${result::class.java}")
        // The entry is added before the icon update is queued, so results is already complete for
        // this type when FINISH saves it.
        results.add(result)
        // mark the read data type as successful in the UI
        GlobalScope.launch(Dispatchers.Main) {
            when (data) {
                NFCErrorDataType.BIOGRAPHICS -> findViewById<ImageView>(R.id.activity_epassport_capture_mrz).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_biographics_success))
                NFCErrorDataType.FACE -> findViewById<ImageView>(R.id.activity_epassport_capture_face).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_face_success))
                NFCErrorDataType.FINGERPRINT -> findViewById<ImageView>(R.id.activity_epassport_capture_fingerprint).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_finger_success))
                NFCErrorDataType.IRIS -> findViewById<ImageView>(R.id.activity_epassport_capture_iris).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_iris_success))
            }
        }
    }

    fun onError(stage: Stage, dataType: NFCErrorDataType? = null, exception: Exception) {
        Log.d("EPassportCapture", "Error on $stage: with type: $dataType ; ${exception.message}")
        // Errors without a data type, such as authentication failures, add nothing to results.
        if (dataType != null) {
            // record the failed data type in the results
            results.add(NFCDataResult.ErrorResult(dataType))
        }
        GlobalScope.launch(Dispatchers.Main) {
            if (dataType != null) {
                // update error icon too
                when (dataType) {
                    NFCErrorDataType.BIOGRAPHICS -> findViewById<ImageView>(R.id.activity_epassport_capture_mrz).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_biographics_failed))
                    NFCErrorDataType.FACE -> findViewById<ImageView>(R.id.activity_epassport_capture_face).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_face_failed))
                    NFCErrorDataType.FINGERPRINT -> findViewById<ImageView>(R.id.activity_epassport_capture_fingerprint).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_finger_failed))
                    NFCErrorDataType.IRIS -> findViewById<ImageView>(R.id.activity_epassport_capture_iris).setImageDrawable(resources.getDrawable(R.drawable.ic_epassport_iris_failed))
                }
            }

            // if one of following state has a error -> revert UI
            when (stage) {
                // Only failures before data reading reset the progress view and show the failed
                // message, followed 1 s later by the not-detected prompt. DATA_READ failures just
                // mark their icon, and the remaining data groups continue to be read.
                Stage.NFC_TAG_DISCOVERED, Stage.INITIALISATION, Stage.DISCOVERING, Stage.AUTHORIZATION -> {
                    findViewById<TextView>(R.id.activity_epassport_capture_message).text = resources.getString(R.string.activity_epassport_capture_message_failed)
                    findViewById<ComplexProgressView>(R.id.activity_epassport_capture_progress).reset()
                    GlobalScope.async {
                        delay(1000)
                        GlobalScope.launch(Dispatchers.Main) {
                            findViewById<TextView>(R.id.activity_epassport_capture_message).text = resources.getString(R.string.activity_epassport_capture_message_not_detected)
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Other actions are ignored.
        if (intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            intent.extras!!.apply {
                // The extras!! throws if the intent carries no extras.
                val tag = this.getParcelable<Tag>(NfcAdapter.EXTRA_TAG) as Tag
                val techList = tag.techList
                // Tags without IsoDep are ignored without any message.
                if (techList.contains(NFC_TECH)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        findViewById<ComplexProgressView>(R.id.activity_epassport_capture_progress).start()
                    }
                    onStageReached(Stage.NFC_TAG_DISCOVERED)
                    try {
                        // All three BAC inputs must be non-empty; if any is missing, an
                        // AUTHORIZATION error is reported and the progress view is reset.
                        if (!passportId.isNullOrEmpty() && !expirationDate.isNullOrEmpty() && !birthDate.isNullOrEmpty()) {
                            // Argument order is document number, birth date, expiry date, matching
                            // the key's constructor rather than the order of the extras.
                            bacKey = BACKey(passportId, birthDate, expirationDate)
                            isoDep = IsoDep.get(tag)
                            onStageReached(Stage.AUTHORIZATION)
                            // A new attempt starts with no entries from an earlier one.
                            results.clear()
                            // The async uses GlobalScope's default background dispatcher, so the
                            // blocking chip exchange stays off the main thread.
                            GlobalScope.async {
                                read()
                            }
                        } else {
                            onError(Stage.AUTHORIZATION, exception = Exception("ID or Expiration date or Birthdate is empty"))
                        }
                    } catch (e: Exception) {
                        // Exceptions raised while building the key or obtaining IsoDep are
                        // reported here; failures inside read are handled by its own catch.
                        onError(Stage.AUTHORIZATION, exception = Exception(e.message))
                    }
                }
            }
        }
    }

    /**
     * Runs on a background coroutine because the NFC exchanges block. The order is: try PACE,
     * select the applet, fall back to BAC, parse DG1 to DG4, read COM/SOD, then hand over face,
     * fingerprint, iris and finally biographics. Anything not caught inside, including a failed
     * BAC, is reported as an AUTHORIZATION error with no data type.
     */
    fun read() {
            try {
                // The card service wraps the IsoDep connection, and both it and the passport
                // service must be opened before any file is read.
                val cardService = CardService.getInstance(isoDep)
                cardService.open()
                val service = PassportService(cardService)
                service.open()

                // step 0: challenge pace
                val pace = try {
                    // Only the first PACEInfo listed in EF.CardAccess is tried.
                    val paceInfo = CardAccessFile(service.getInputStream(PassportService.EF_CARD_ACCESS)).getPACEInfos()
                    if (!paceInfo.isNullOrEmpty()) {
                        val info = paceInfo.iterator().next()
                        service.doPACE(bacKey, info.objectIdentifier, PACEInfo.toParameterSpec(info.parameterId))
                    }
                    // pace is true whenever EF.CardAccess parses, even if it lists no PACEInfo and
                    // doPACE is skipped. Any exception makes pace false.
                    true
                } catch (e: Exception) {
                    false
                }

                // The applet is selected with the PACE flag so that selection follows the channel
                // that PACE set up.
                service.sendSelectApplet(pace)

                if (!pace) {
                    // fall back to BAC when EF.COM cannot be read
                    try {
                        // Reading one byte of EF.COM tests whether access works without BAC. A
                        // failure triggers doBAC, whose own failure propagates to the outer catch.
                        service.getInputStream(PassportService.EF_COM).read()
                    } catch (e: Exception) {
                        service.doBAC(bacKey)
                    }
                }
                // done with challenge step 0

                onStageReached(Stage.INITIALISATION)

                // step 1: initialize file system
                val lds = LDS()
                // Each data group is read in its own try, so a missing or protected group only
                // leaves its field null and the others are still read.
                dg1File = try {
                    service.getInputStream(PassportService.EF_DG1).apply {
                        // The stream length is passed so the LDS can parse the file from this
                        // stream; the typed getter below returns the parsed group.
                        lds.add(PassportService.EF_DG1, this, this.length)
                    }
                    lds.dG1File
                } catch (e: Exception) {
                    null
                }

                dg2File = try {
                    service.getInputStream(PassportService.EF_DG2).apply {
                        lds.add(PassportService.EF_DG2, this, this.length)
                    }
                    lds.dG2File
                } catch (e: Exception) {
                    null
                }

                dg3File = try {
                    service.getInputStream(PassportService.EF_DG3).apply {
                        lds.add(PassportService.EF_DG3, this, this.length)
                    }
                    lds.dG3File
                } catch (e: Exception) {
                    null
                }

                dg4File = try {
                    service.getInputStream(PassportService.EF_DG4).apply {
                        lds.add(PassportService.EF_DG4, this, this.length)
                    }
                    lds.dG4File
                } catch (e: Exception) {
                    null
                }
                // done with initialization step 1

                onStageReached(Stage.DISCOVERING)

                // add available data to notify developer, this notifies data available on file system
                val availableTypes = mutableListOf<NFCErrorDataType>()
                // The list is built in the order biographics, face, fingerprint, iris, and it
                // includes only groups that parsed.
                if (dg1File != null) availableTypes.add(NFCErrorDataType.BIOGRAPHICS)
                if (dg2File != null) availableTypes.add(NFCErrorDataType.FACE)
                if (dg3File != null) availableTypes.add(NFCErrorDataType.FINGERPRINT)
                if (dg4File != null) availableTypes.add(NFCErrorDataType.IRIS)
                onDataAvailability(availableTypes.toList())
                // done discovering

                onStageReached(Stage.DATA_READ)

                // step 2: read COM and SOD files
                comFile = try {
                    service.getInputStream(PassportService.EF_COM).apply {
                        lds.add(PassportService.EF_COM, this, this.length)
                    }
                    lds.comFile
                } catch (e: Exception) {
                    null
                }

                sodFile = try {
                    service.getInputStream(PassportService.EF_SOD).apply {
                        lds.add(PassportService.EF_SOD, this, this.length)
                    }
                    lds.sodFile
                } catch (e: Exception) {
                    null
                }
                // done step 2

                // step 3: start reading data groups, we will start reading available data only
                dg2File?.apply {
                    try {
                        // All image infos from every FaceInfo are flattened into one list of
                        // (Base64 data, MIME type) pairs.
                        onDataRead(NFCErrorDataType.FACE, NFCDataResult.FaceResult(faceInfos.flatMap {
                            it.faceImageInfos.map {
                                val faceLength = it.imageLength
                                val dIn = java.io.DataInputStream(it.imageInputStream)
                                val buffer = ByteArray(faceLength)
                                // readFully reads exactly imageLength bytes and throws if the
                                // stream ends early; the catch below reports that as a FACE error.
                                dIn.readFully(buffer, 0, faceLength)
                                // Base64.DEFAULT wraps lines, so a 3000-byte image becomes 4000
                                // Base64 characters plus line breaks.
                                Pair(
                                    Base64.encodeToString(buffer, Base64.DEFAULT),
                                    it.mimeType
                                )
                            }
                        }))
                    } catch (e: Exception) {
                        onError(Stage.DATA_READ, NFCErrorDataType.FACE, Exception(e.message))
                    }
                }

                dg3File?.apply {
                    try {
                        // Same pattern as for faces, but fingerprint images are returned as Base64
                        // strings without a MIME type.
                        onDataRead(NFCErrorDataType.FINGERPRINT, NFCDataResult.FingerprintResult(fingerInfos.flatMap {
                            it.fingerImageInfos.map {
                                val fingerLength = it.imageLength
                                val dIn = java.io.DataInputStream(it.imageInputStream)
                                val buffer = ByteArray(fingerLength)
                                dIn.readFully(buffer, 0, fingerLength)
                                Base64.encodeToString(buffer, Base64.DEFAULT)
                            }
                        }))
                    } catch (e: Exception) {
                        onError(Stage.DATA_READ, NFCErrorDataType.FINGERPRINT, Exception(e.message))
                    }
                }

                dg4File?.apply {
                    try {
                        // Iris images are nested one level deeper, through biometric subtype
                        // infos, before each one is flattened into the list.
                        onDataRead(NFCErrorDataType.IRIS, NFCDataResult.IrisResult(irisInfos.flatMap { irisInfo ->
                            irisInfo.irisBiometricSubtypeInfos.flatMap { irisBiometricSubtypeInfo ->
                                irisBiometricSubtypeInfo.irisImageInfos?.map {
                                    val irisLength = it.imageLength
                                    val dIn = java.io.DataInputStream(it.imageInputStream)
                                    val buffer = ByteArray(irisLength)
                                    dIn.readFully(buffer, 0, irisLength)
                                    Base64.encodeToString(buffer, Base64.DEFAULT)
                                }!!
                            }
                        }))
                    } catch (e: Exception) {
                        onError(Stage.DATA_READ, NFCErrorDataType.IRIS, Exception(e.message))
                    }
                }

                // Biographics is read last because its success is the only path to FINISH.
                try {
                    // If DG1 was not read, dg1File!! throws; a BIOGRAPHICS error is reported and
                    // FINISH is never reached, so the activity stays open.
                    onDataRead(NFCErrorDataType.BIOGRAPHICS, dg1File!!.mrzInfo.let { mrz ->
                        HashMap<String, String>().apply {
                            val secondNames = mrz.secondaryIdentifierComponents
                            // The first secondary identifier component is stored as "name" and
                            // later ones as "name1", "name2" and so on; for example, ["A", "B"]
                            // gives name=A and name1=B.
                            secondNames.forEachIndexed { index, secondName ->
                                this.put(if (index == 0) "name" else "name$index", secondName)
                            }
                            // The "<" filler characters are removed for familyName, while
                            // primaryIdentifier below keeps the raw value.
                            this["familyName"] = mrz.primaryIdentifier.replace("<", "")
                            this["gender"] = mrz.gender.toString()
                            this["citizenshipCode"] = mrz.nationality
                            this["dateOfBirth"] = mrz.dateOfBirth
                            this["passportCode"] = mrz.documentCode
                            this["passportExpirationDate"] = mrz.dateOfExpiry
                            this["passportNumber"] = mrz.documentNumber
                            this["passportIssuingCountry"] = mrz.issuingState
                            this["personalNumber"] = mrz.personalNumber
                            this["documentType"] = mrz.documentType.toString()
                            this["primaryIdentifier"] = mrz.primaryIdentifier
                        }.let { NFCDataResult.BiographicsResult(it) }
                    })
                    // FINISH is reached whatever happened to face, fingerprint and iris, whose
                    // failures are already in results as ErrorResult entries.
                    onStageReached(Stage.FINISH)
                } catch (e: Exception) {
                    onError(Stage.DATA_READ, NFCErrorDataType.BIOGRAPHICS, Exception(e.message))
                }
            } catch (e: Exception) {
                // unexpected error occurs
                onError(Stage.AUTHORIZATION, exception = Exception(e.message))
            }
    }

}
