/*
 * Immutable holder that pairs the iris and face images with the focused eye's center point.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.graphics.PointF

import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.captures.iris.IrisImage

class IrisCalibrationCaptureResult(
    val irisImage: IrisImage,
    val faceImage: FaceImage,
    val faceFocusEyeCenter: PointF
)
