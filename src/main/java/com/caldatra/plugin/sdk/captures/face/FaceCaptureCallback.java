/*
 * Adds to the generic capture callback the stages of a face capture. Each preview or still frame
 * is validated with a pass flag and a map of quality values. A frame is then accepted or rejected
 * and processed, and the post-processed results arrive as varargs. The autoshutter timeout is
 * signalled separately, both when it elapses and when it is stopped.
 */
package com.caldatra.plugin.sdk.captures.face;

import com.caldatra.plugin.sdk.CaptureCallback;
import com.caldatra.plugin.sdk.CaptureResult;
import com.caldatra.plugin.sdk.RawImage;

import java.util.Map;

/**
 * Receives the progress and the outcome of a face capture.
 */
public interface FaceCaptureCallback extends CaptureCallback {

    /** The accepted capture, after post-processing. */
    void onResult(CaptureResult... results);

    void onCaptureAccepted();

    /** Processing of a captured frame has started. */
    void onProcessStarted();

    /** Validation result of a still frame. */
    void onCaptureValidation(boolean isCapturing, RawImage data, boolean passed, Map<String, Object> qualityData);

    void onCaptureRejected(RawImage image, Map<String, Object> metadata);

    /** Validation result of a preview frame. */
    void onPreviewValidation(boolean isCapturing, RawImage data, boolean passed, Map<String, Object> qualityData);

    /** The autoshutter timeout elapsed. */
    void onAutoshutterTimeout();

    /** The autoshutter timeout was stopped. */
    void onAutoshutterTimeoutStop();
}
