package com.caldatra.plugin.sdk.captures.iris;

import android.graphics.PointF;

import com.caldatra.plugin.sdk.CaptureCallback;
import com.caldatra.plugin.sdk.RawImage;
import com.caldatra.plugin.sdk.captures.face.FaceImage;

import java.util.Map;

import kotlin.Triple;

/**
 * Receives the progress and the outcome of an iris capture.
 */
public interface IrisCaptureCallback extends CaptureCallback {

    /** A passing preview after the iris capture was requested: refresh the eye contours. */
    void updateEyeContours(Map<String, Object> qualityData);

    /** Validation result of a face preview frame, for aiming. */
    void onFaceValidation(RawImage data, boolean passed, Map<String, Object> qualityData);

    /** The iris sensor took the picture (shutter). */
    void irisSensorDidTakeImage();

    /** The iris capture was requested; its result is awaited. */
    void irisDidCaptureWaitingForResponse();

    /** The iris image was received. */
    void onCaptureAccepted();

    /** The device reported a failed capture, with its status message. */
    void onErrorResult(String error);

    /**
     * Result of a regular capture, as (left iris, right iris, combined image). The slot of an eye
     * that was not captured is null.
     */
    void onResult(Triple<IrisImage, IrisImage, IrisImage> result);

    /** Result of a calibration capture. */
    void onResult(IrisImage irisImage, FaceImage faceImage, PointF focusEyeCenter);
}
