/*
 * Maps eye positions found in the phone's front camera preview onto pixel windows of the iris
 * camera sensor, using the distance from the face to the device. transformPhoneToSleeve is the
 * entry point: it rescales both preview eye points to full-frame phone pixels, then sends each
 * eye, and their midpoint, through ConvertiPhoneToSleeve. That method builds a scale-and-translate
 * matrix from the two cameras' fields of view, subtracts the calibration offset read from
 * SdkPreferences, rotates the point 180 degrees and clamps a fixed-size window to the sensor.
 * Camera constants come from IRCameraParams and PhoneCameraParams. Every call recomputes its
 * result from its arguments and the current calibration offset; nothing is cached between calls.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import android.util.SizeF

/**
 * Combines the iris constants passed in with a phone constant set that is fixed to SAMSUNG_G_S8
 * whatever the caller uses; this class has no mutable fields of its own.
 */
internal class CoordinateTransform(
    val irisCameraParams: IRCameraParams,
    private val preferences: SdkPreferences
) {
    enum class KnownPhones {
        SAMSUNG_G_S8
    }

    enum class KnownAccessories {
        None,
        MX
    }

    /**
     * Set by ConvertiPhoneToSleeve: OK means the window needed no clamping, any other value names
     * the last clamp that was applied.
     */
    internal enum class CaptureVolumeStatus {
        OK,
        TOO_LEFT,
        TOO_RIGHT,
        TOO_UP,
        TOO_DOWN,
    }

    /**
     * Filled completely by transformPhoneToSleeve, with every value in iris-sensor pixels; until
     * then every field is null.
     */
    internal class IrisCaptureRects {
        var leftFocusRect: RectF? = null
        var rightFocusRect: RectF? = null
        var captureRect: RectF? = null
        var leftCenter: PointF? = null
        var rightCenter: PointF? = null

        var leftRectStatus: CaptureVolumeStatus? = null
        var rightRectStatus: CaptureVolumeStatus? = null
        var captureRectStatus: CaptureVolumeStatus? = null
    }

    /**
     * Integer window on the iris sensor; the end coordinates are inclusive, so endX equals startX
     * + width - 1.
     */
    private class EyeCoordinates {
        internal var centerX: Int = 0
        internal var centerY: Int = 0
        internal var startX: Int = 0
        internal var startY: Int = 0
        internal var endX: Int = 0
        internal var endY: Int = 0
    }

    /**
     * Each public constructor calls setParams, so the sizes are never null once an instance exists
     * and the !! getters below do not throw.
     */
    @Suppress("unused")
    class IRCameraParams private constructor() {
        private var  hOffset = 0f
        private var  vOffset = 0f
        private var  zOffset = 0f
        private var  connectorZOffset = 0f
        private var sensorSize: SizeF? = null
        private var fullFrameSize: SizeF? = null
        private var captureSize: Size? = null
        private var focusSize: Size? = null

        constructor(
            hOffset: Float, vOffset: Float, zOffset: Float, connectorZOffset: Float,
            sensorSize: SizeF, fullFrameSize: SizeF, captureSize: Size, focusSize: Size
        ) : this() {
            setParams(hOffset, vOffset, zOffset, connectorZOffset, sensorSize, fullFrameSize, captureSize, focusSize)
        }

        /**
         * For MX: the camera sits 90 mm vertically from the reference, the z offsets are 37.8 and
         * 30, the full frame is 3664x2748, the capture window is 2560x800 and the focus window is
         * 256x256. With None every value is zero, so the field of view computed from it has zero
         * size.
         */
        constructor(accessory: KnownAccessories) : this() {
            when (accessory) {
                KnownAccessories.None ->
                    setParams(0f, 0f, 0f, 0f,
                        SizeF(0f, 0f),
                        SizeF(0f, 0f),
                        Size(0, 0),
                        Size(0, 0)
                    )
                KnownAccessories.MX ->
                    setParams(0f, 90f,37.8f, 30.0f,
                        SizeF(6.119f, 4.589f),
                        SizeF(3664f, 2748f),
                        Size(2560, 800),
                        Size(256, 256)
                    )
            }
        }

        private fun setParams(
            hOffset: Float, vOffset: Float, zOffset: Float, connectorZOffset: Float,
            sensorSize: SizeF, fullFrameSize: SizeF, captureSize: Size, focusSize: Size
        ){
            this.hOffset = hOffset
            this.vOffset = vOffset
            this.zOffset = zOffset
            this.connectorZOffset = connectorZOffset
            this.sensorSize = sensorSize
            this.fullFrameSize = fullFrameSize
            this.captureSize = captureSize
            this.focusSize = focusSize
        }

        internal fun IRIS_CAMERA_H_LOCATION_MM(): Float = hOffset
        internal fun IRIS_CAMERA_V_LOCATION_MM(): Float = vOffset
        internal fun IRIS_CAMERA_Z_OFFSET(): Float = zOffset

        internal fun IRIS_CAMERA_WIDTH_PIXEL(): Float = fullFrameSize!!.width
        internal fun IRIS_CAMERA_HEIGHT_PIXEL(): Float = fullFrameSize!!.height
        internal fun IRIS_CAMERA_WIDTH_MM(): Float = sensorSize!!.width
        internal fun IRIS_CAMERA_HEIGHT_MM(): Float = sensorSize!!.height

        internal fun SENSOR_FRAME_WIDTH(): Int = captureSize!!.width
        internal fun SENSOR_FRAME_HEIGHT(): Int = captureSize!!.height
        internal fun FOCUS_SIZE_WIDTH(): Int = focusSize!!.width
        internal fun FOCUS_SIZE_HEIGHT(): Int = focusSize!!.height

        internal fun PHONE_CONNECTOR_Z_OFFSET(): Float = connectorZOffset
    }

    /**
     * As with IRCameraParams, each public constructor calls setParams, so the !! getters find
     * non-null sizes.
     */
    @Suppress("unused")
    class PhoneCameraParams private constructor() {
        private var  hOffset = 0f
        private var  vOffset = 0f
        private var  zOffset = 0f
        private var sensorSize: SizeF? = null
        private var focalLength = 0f
        private var fullFrameSize: SizeF? = null
        private var previewFrameSize: SizeF? = null

        constructor(
            hOffset: Float, vOffset: Float, zOffset: Float,
            sensorSize: SizeF, focalLength: Float, fullFrameSize: SizeF, previewFrameSize: SizeF
        ) : this() {
            setParams(hOffset, vOffset, zOffset, sensorSize, focalLength, fullFrameSize, previewFrameSize)
        }

        constructor(phone: KnownPhones) : this() {
            when (phone) {
                KnownPhones.SAMSUNG_G_S8 ->
                    setParams(0f, 123f,0f,
                        SizeF(4.234f, 5.645f),
                        4.3f,
                        SizeF(3024f, 4032f),
                        SizeF(1080f, 1440f)
                    )
            }
        }

        private fun setParams(
            hOffset: Float, vOffset: Float, zOffset: Float,
            sensorSize: SizeF, focalLength: Float, fullFrameSize: SizeF, previewFrameSize: SizeF
        ){
            this.hOffset = hOffset
            this.vOffset = vOffset
            this.zOffset = zOffset
            this.sensorSize = sensorSize
            this.focalLength = focalLength
            this.fullFrameSize = fullFrameSize
            this.previewFrameSize = previewFrameSize
        }

        internal fun PHONE_CAMERA_H_LOCATION_MM(): Float = hOffset
        internal fun PHONE_CAMERA_V_LOCATION_MM(): Float = vOffset
        internal fun PHONE_CAMERA_Z_LOCATION_MM(): Float = zOffset
        internal fun PHONE_CAMERA_WIDTH_MM(): Float = sensorSize!!.width
        internal fun PHONE_CAMERA_HEIGHT_MM(): Float = sensorSize!!.height
        internal fun PHONE_CAMERA_FOCAL_MM(): Float = focalLength

        internal fun PHONE_CAMERA_WIDTH_PIXEL(): Float = fullFrameSize!!.width
        internal fun PHONE_CAMERA_HEIGHT_PIXEL(): Float = fullFrameSize!!.height
        internal fun PHONE_CAMERA_PREVIEW_FRAME_WIDTH(): Float = previewFrameSize!!.width
        internal fun PHONE_CAMERA_PREVIEW_FRAME_HEIGHT(): Float = previewFrameSize!!.height
    }

    //Default parameters for the known phone.
    val phoneCameraParams = PhoneCameraParams(KnownPhones.SAMSUNG_G_S8)

    /**
     * Turns an origin and a size into RectF's left, top, right and bottom form.
     */
    private fun MakeRect(x: Float, y: Float, width: Float, height: Float): RectF =
            RectF(x, y, x + width, y + height)

    //Compute offsets of the current configuration.
    fun PHONE_H_OFFSET(): Float =
        irisCameraParams.IRIS_CAMERA_H_LOCATION_MM() -
                phoneCameraParams.PHONE_CAMERA_H_LOCATION_MM()

    /**
     * With MX and the default phone, the horizontal offset is 0 - 0 = 0, the vertical offset is 90
     * - 123 = -33 and the Z offset is 30 + 0 = 30; these are in millimetres and are later scaled
     * into face-camera pixels.
     */
    fun PHONE_V_OFFSET(): Float =
        irisCameraParams.IRIS_CAMERA_V_LOCATION_MM() -
                phoneCameraParams.PHONE_CAMERA_V_LOCATION_MM()

    fun PHONE_Z_OFFSET(): Float =
        irisCameraParams.PHONE_CONNECTOR_Z_OFFSET() +
                phoneCameraParams.PHONE_CAMERA_Z_LOCATION_MM()

    /**
     * Multiplies a row-major 3x3 matrix by (x, y, 1) and divides by the third component. Matrices
     * built here end in the row 0, 0, 1, so the divide is by 1. A zero third component gives
     * infinite or NaN floats, not an exception.
     */
    private fun coordinate_transform(transformMatrix: FloatArray, eye: PointF): PointF {
        val u1p: Float
        val u2p: Float
        val u3p: Float
        u1p = transformMatrix[0] * eye.x + transformMatrix[1] * eye.y + transformMatrix[2]
        u2p = transformMatrix[3] * eye.x + transformMatrix[4] * eye.y + transformMatrix[5]
        u3p = transformMatrix[6] * eye.x + transformMatrix[7] * eye.y + transformMatrix[8]
        return PointF(u1p / u3p, u2p / u3p)
    }

    /**
     * Returns the iris camera's field of view as a rectangle in full-frame phone pixels. Each
     * camera's field is its magnification, (distance - focal length) / focal length, times its
     * sensor size. The iris field is converted to face pixels at the face camera's pixels-per-mm,
     * then centred on the phone image centre shifted by the camera offsets.
     */
    fun fovForStandoff(standoff_mm: Float): RectF {
        val face_z_offset_mm = PHONE_Z_OFFSET()
        val iris_z_offset_mm = irisCameraParams.IRIS_CAMERA_Z_OFFSET()
        val iris_sensor_width_mm = irisCameraParams.IRIS_CAMERA_WIDTH_MM()
        val iris_sensor_height_mm = irisCameraParams.IRIS_CAMERA_HEIGHT_MM()
        val face_sensor_width_mm = phoneCameraParams.PHONE_CAMERA_WIDTH_MM()
        val face_focal_length_mm = phoneCameraParams.PHONE_CAMERA_FOCAL_MM()
        val face_width = phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL()
        val face_height = phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL()
        val v_offset_mm = PHONE_V_OFFSET()
        val h_offset_mm = PHONE_H_OFFSET()
        val face_standoff_mm = standoff_mm + face_z_offset_mm
        val iris_standoff_mm = standoff_mm + iris_z_offset_mm

        //Iris focal length varies linearly with standoff distance.
        val iris_focal_length_mm = 0.0686f * (standoff_mm - 250f) / 50f + 9.4811f

        // At a 250 mm standoff with MX and the default phone: iris focal 9.4811, iris distance
        // 287.8, magnification about 29.36, field about 179.6 x 134.7 mm. Face distance is 280,
        // magnification about 64.12, field width about 271.5 mm, giving about 11.14 px/mm. So the
        // rect is about 2001 x 1501 at (512, 898); the -33 mm offset moves it up about 368 px.
        val iris_magnification = (iris_standoff_mm - iris_focal_length_mm) / iris_focal_length_mm
        val iris_fov_h_mm = iris_magnification * iris_sensor_width_mm
        val iris_fov_v_mm = iris_magnification * iris_sensor_height_mm
        val face_magnification = (face_standoff_mm - face_focal_length_mm) / face_focal_length_mm
        val face_fov_h_mm = face_magnification * face_sensor_width_mm
        val face_pixels_per_mm = face_width / face_fov_h_mm
        val iris_fov_h_face_pixels = iris_fov_h_mm * face_pixels_per_mm
        val iris_fov_v_face_pixels = iris_fov_v_mm * face_pixels_per_mm
        //Center the sleeve FOV on the face camera optical axis.
        val x_offset =
            face_width / 2 + h_offset_mm * face_pixels_per_mm - iris_fov_h_face_pixels / 2
        val y_offset =
            face_height / 2 + v_offset_mm * face_pixels_per_mm - iris_fov_v_face_pixels / 2

        return MakeRect(
            x_offset,
            y_offset,
            iris_fov_h_face_pixels,
            iris_fov_v_face_pixels
        )
    }

    /**
     * Repeats the geometry of fovForStandoff, then builds a matrix that stretches that field
     * rectangle over the whole iris frame. The rectangle's top-left maps to (0, 0) and its
     * bottom-right to (iris width, iris height).
     */
    private fun ConvertiPhoneToSleeveMatrixForStandoff(standoff_mm: Float, eyeP: PointF): PointF {
        val face_z_offset_mm = PHONE_Z_OFFSET()
        val iris_z_offset_mm = irisCameraParams.IRIS_CAMERA_Z_OFFSET()
        val iris_width = irisCameraParams.IRIS_CAMERA_WIDTH_PIXEL()
        val iris_height = irisCameraParams.IRIS_CAMERA_HEIGHT_PIXEL()
        val iris_sensor_width_mm = irisCameraParams.IRIS_CAMERA_WIDTH_MM()
        val iris_sensor_height_mm = irisCameraParams.IRIS_CAMERA_HEIGHT_MM()
        val face_sensor_width_mm = phoneCameraParams.PHONE_CAMERA_WIDTH_MM()
        // The result of this call is discarded; only the width in mm enters the computation.
        phoneCameraParams.PHONE_CAMERA_HEIGHT_MM()
        val face_focal_length_mm = phoneCameraParams.PHONE_CAMERA_FOCAL_MM()
        val face_width = phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL()
        val face_height = phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL()
        val v_offset_mm = PHONE_V_OFFSET()
        val h_offset_mm = PHONE_H_OFFSET()

        val face_standoff_mm = standoff_mm + face_z_offset_mm
        val iris_standoff_mm = standoff_mm + iris_z_offset_mm

        //Iris focal length varies linearly with standoff distance.
        val iris_focal_length_mm = 0.0686f * (standoff_mm - 250f) / 50f + 9.4811f
        val iris_magnification = (iris_standoff_mm - iris_focal_length_mm) / iris_focal_length_mm
        val iris_fov_h_mm = iris_magnification * iris_sensor_width_mm
        val iris_fov_v_mm = iris_magnification * iris_sensor_height_mm
        val face_magnification = (face_standoff_mm - face_focal_length_mm) / face_focal_length_mm
        val face_fov_h_mm = face_magnification * face_sensor_width_mm
        val face_pixels_per_mm = face_width / face_fov_h_mm
        val iris_fov_h_face_pixels = iris_fov_h_mm * face_pixels_per_mm
        val iris_fov_v_face_pixels = iris_fov_v_mm * face_pixels_per_mm
        //Center the sleeve FOV on the face camera optical axis.
        val x_offset =
            face_width / 2 + h_offset_mm * face_pixels_per_mm - iris_fov_h_face_pixels / 2
        val y_offset =
            face_height / 2 + v_offset_mm * face_pixels_per_mm - iris_fov_v_face_pixels / 2
        // At 250 mm with MX, scale_x is about 3664 / 2001 = 1.83 and scale_y about 2748 / 1501 =
        // 1.83. The translation terms are the offsets times the scale, so a face point at (512,
        // 898) lands near (0, 0).
        val scale_x = iris_width / iris_fov_h_face_pixels
        val scale_y = iris_height / iris_fov_v_face_pixels
        val transform_matrix = floatArrayOf(
            scale_x,
            0f,
            -1f * x_offset * scale_x,
            0f,
            scale_y,
            -1f * y_offset * scale_y,
            0f,
            0f,
            1f
        )
        return coordinate_transform(transform_matrix, eyeP)
    }

    /**
     * Maps one full-frame phone point to the iris sensor and places a width x height window
     * centred on it. pRectStatus serves as an out-parameter: it is emptied and then holds exactly
     * this call's status. When forCapture is true, the centre is snapped to a multiple of 8.
     */
    private fun ConvertiPhoneToSleeve(
        cameraRect: RectF?,
        standoff_mm: Float, forCapture: Boolean,
        i_centerX: Int, i_centerY: Int,
        width: Int, height: Int,
        pRectStatus: MutableList<CaptureVolumeStatus?>
    ): EyeCoordinates {

        val eyeA: EyeCoordinates
        val sleeveWidth = irisCameraParams.IRIS_CAMERA_WIDTH_PIXEL()
        val sleeveHeight = irisCameraParams.IRIS_CAMERA_HEIGHT_PIXEL()
        val eyePointInIrisCamera = ConvertiPhoneToSleeveMatrixForStandoff(
            standoff_mm, PointF(i_centerX.toFloat(), i_centerY.toFloat())
        )

        val iris_fov_rect = fovForStandoff(standoff_mm)
        val modulewidth = 0F
        val moduleheight = 0F
        // The calibration offset is subtracted in iris pixels before the rotation. After the flip,
        // a positive offset width therefore raises the final x by the same amount.
        val phoneOffset = phoneOffset()

        val totalOffset = PointF(
            phoneOffset.width + modulewidth,
            phoneOffset.height + moduleheight
        )
        var valX = eyePointInIrisCamera.x - totalOffset.x
        var valY = eyePointInIrisCamera.y - totalOffset.y

        eyeA = EyeCoordinates()
        var retRectStatus =
            CaptureVolumeStatus.OK

        //180 degree rotation of coordinates.
        valX = sleeveWidth - valX
        // Together with the x line above, this flips both axes about the full frame, so (0, 0)
        // becomes (3664, 2748) with MX.
        valY = sleeveHeight - valY

        // Example: valX 1283.6 gives 1283.6 / 8 = 160.45, which rounds to 160 and becomes 1280;
        // without forCapture it rounds to 1284.
        eyeA.centerX =
            if (forCapture) (Math.round(valX / 8) * 8)  //Align to a multiple of 8.
            else Math.round(valX)

        eyeA.centerY =
            if (forCapture) (Math.round(valY / 8) * 8)  //Align to a multiple of 8.
            else Math.round(valY)

        // width / 2 is integer division. A capture centre of 1280 with width 2560 gives startX 0.
        eyeA.startX = eyeA.centerX - (width) / 2
        // The four checks run in this order and each one overwrites retRectStatus. If both axes
        // are clamped, the vertical status is the one reported.
        if (eyeA.startX < 0) {
            eyeA.startX = 0
            retRectStatus =
                CaptureVolumeStatus.TOO_RIGHT
        }
        // With MX, the largest allowed start is 3664 - 2560 - 1 = 1103 for the capture window and
        // 3664 - 256 - 1 = 3407 for a focus window.
        if (eyeA.startX > (sleeveWidth - width - 1)) {
            eyeA.startX = (sleeveWidth - width - 1).toInt()
            retRectStatus =
                CaptureVolumeStatus.TOO_LEFT
        }
        eyeA.startY = eyeA.centerY - (height) / 2
        if (eyeA.startY < 0) {
            eyeA.startY = 0
            retRectStatus =
                CaptureVolumeStatus.TOO_UP
        }
        // With MX, the vertical limit is 2748 - 800 - 1 = 1947 for capture and 2748 - 256 - 1 =
        // 2491 for focus.
        if (eyeA.startY > (sleeveHeight - height - 1)) {
            eyeA.startY = (sleeveHeight - height - 1).toInt()
            retRectStatus =
                CaptureVolumeStatus.TOO_DOWN
        }

        //Apply fixed cropping offsets.
        eyeA.startX = eyeA.startX + 112
        // These shifts come after clamping. A y start clamped to 0 ends at -48, and an x start
        // clamped to 1103 ends at 1215.
        eyeA.startY = eyeA.startY - 48

        eyeA.endX = eyeA.startX + width - 1
        eyeA.endY = eyeA.startY + height - 1

        // Emptying the list first keeps index 0 as this call's status even if the caller reuses
        // the list.
        pRectStatus.removeAll { true }
        pRectStatus.add(retRectStatus)

        return eyeA
    }

    /**
     * Takes the two eye points in preview pixels and returns the focus windows, the capture
     * window, their centres and their statuses. The three conversions do not depend on one
     * another.
     */
    fun transformPhoneToSleeve(
        cameraRect: RectF,
        standoff_mm: Float, leftPoint: PointF, rightPoint: PointF
    ): IrisCaptureRects {
        val leftFramePoint = PointF(leftPoint.x, leftPoint.y)
        val rightFramePoint = PointF(rightPoint.x, rightPoint.y)

        val iPhoneWidth = phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL()
        val iPhoneHeight = phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL()

        // Convert the preview points to full-frame phone camera coordinates, flipping y.
        leftFramePoint.x = (iPhoneWidth * leftFramePoint.x
                / phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH()).toInt().toFloat()
        // Y is flipped while it is scaled. With 1080x1440 preview and 3024x4032 full frame, the
        // preview point (540, 720) becomes (1512, 2016). toInt truncates toward zero.
        leftFramePoint.y = (iPhoneHeight - iPhoneHeight * leftFramePoint.y
                / phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_HEIGHT()).toInt().toFloat()
        rightFramePoint.x = (iPhoneWidth * rightFramePoint.x
                / phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH()).toInt().toFloat()
        rightFramePoint.y = (iPhoneHeight - iPhoneHeight * rightFramePoint.y
                / phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_HEIGHT()).toInt().toFloat()

        val irisRects =
            IrisCaptureRects()

        val leftRectStatus =
            ArrayList<CaptureVolumeStatus?>()
        val rightRectStatus =
            ArrayList<CaptureVolumeStatus?>()
        val captureRectStatus =
            ArrayList<CaptureVolumeStatus?>()

        val focusWidth = irisCameraParams.FOCUS_SIZE_WIDTH()
        val focusHeight = irisCameraParams.FOCUS_SIZE_HEIGHT()

        // Focus windows are centred without the multiple-of-8 snapping.
        val leftRectSleeve: EyeCoordinates =
            ConvertiPhoneToSleeve(
                cameraRect,
                standoff_mm,
                false,
                Math.round(leftFramePoint.x),
                Math.round(leftFramePoint.y),
                focusWidth,
                focusHeight,
                leftRectStatus
            )

        val rightRectSleeve: EyeCoordinates =
            ConvertiPhoneToSleeve(
                cameraRect,
                standoff_mm,
                false,
                Math.round(rightFramePoint.x),
                Math.round(rightFramePoint.y),
                focusWidth,
                focusHeight,
                rightRectStatus
            )

        // The capture window is centred on the midpoint of the two full-frame eye points and
        // snapped to a multiple of 8.
        val captureRectSleeve: EyeCoordinates =
            ConvertiPhoneToSleeve(
                cameraRect,
                standoff_mm,
                true,
                Math.round((leftFramePoint.x + rightFramePoint.x) / 2),
                Math.round((leftFramePoint.y + rightFramePoint.y) / 2),
                irisCameraParams.SENSOR_FRAME_WIDTH(),
                irisCameraParams.SENSOR_FRAME_HEIGHT(),
                captureRectStatus
            )

        // Each list holds exactly one entry after its conversion, so index 0 always exists.
        irisRects.leftRectStatus = leftRectStatus[0]
        irisRects.rightRectStatus = rightRectStatus[0]
        irisRects.captureRectStatus = captureRectStatus[0]

        irisRects.leftFocusRect = MakeRect(
            leftRectSleeve.startX.toFloat(), leftRectSleeve.startY.toFloat(),
            focusWidth.toFloat(), focusHeight.toFloat()
        )
        irisRects.rightFocusRect = MakeRect(
            rightRectSleeve.startX.toFloat(), rightRectSleeve.startY.toFloat(),
            focusWidth.toFloat(), focusHeight.toFloat()
        )
        // Centres are taken from the final starts, after the fixed shifts, plus half the focus
        // size (128 for 256). They can therefore differ from the rounded eye position when a
        // window was clamped.
        irisRects.leftCenter =
            PointF(
                (leftRectSleeve.startX + focusWidth / 2).toFloat(),
                (leftRectSleeve.startY + focusHeight / 2).toFloat()
            )
        irisRects.rightCenter =
            PointF(
                (rightRectSleeve.startX + focusWidth / 2).toFloat(),
                (rightRectSleeve.startY + focusHeight / 2).toFloat()
            )
        irisRects.captureRect = MakeRect(
            captureRectSleeve.startX.toFloat(), captureRectSleeve.startY.toFloat(),
            irisCameraParams.SENSOR_FRAME_WIDTH().toFloat(),
            irisCameraParams.SENSOR_FRAME_HEIGHT().toFloat()
        )

        return irisRects
    }

    /**
     * Read from preferences on each call, so a changed calibration takes effect on the next
     * transform.
     */
    fun phoneOffset(): SizeF = preferences.getCalibrationOffset()

    /**
     * Predicts the interpupillary distance in preview pixels: ipdMM times the preview width,
     * divided by ((Z offset + standoff + focal) / focal) times the sensor width. At 250 mm with a
     * 63 mm IPD: 284.3 / 4.3 = 66.12, times 4.234 gives 279.9, and 63 x 1080 / 279.9 is about 243
     * px.
     */
    @Suppress("unused")
    fun ipdPixelsForReferenceStandoff(standoffMM: Float, ipdMM: Float): Float {
        val f = phoneCameraParams.PHONE_CAMERA_FOCAL_MM()
        val a = phoneCameraParams.PHONE_CAMERA_WIDTH_MM()
        val u = PHONE_Z_OFFSET()
        val hc = phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH()
        return (ipdMM * hc) / (((u + standoffMM + f) / f) * a)
    }

    /**
     * Solves the formula of ipdPixelsForReferenceStandoff for the standoff. With 243.05 px and 63
     * mm: 1080 x 4.3 x 63 / (243.05 x 4.234) is about 284.3, minus 30 and 4.3 gives about 250 mm.
     * An ipdPixels of zero gives an infinite result.
     */
    fun referenceStandoffForIPDPixels(ipdPixels: Float, ipdMM: Float): Float {
        val f = phoneCameraParams.PHONE_CAMERA_FOCAL_MM()
        val a = phoneCameraParams.PHONE_CAMERA_WIDTH_MM()
        val u = PHONE_Z_OFFSET()
        val hc = phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH()
        return ((hc * f * ipdMM / (ipdPixels * a)) - u - f)
    }

}
