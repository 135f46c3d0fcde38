package com.caldatra.plugin.sdk.captures.iris;

import com.caldatra.plugin.sdk.ImageSensor;
import com.caldatra.plugin.sdk.RawImage;

import java.util.Map;

/**
 * Receives the images of an iris camera.
 */
public interface IrisCameraCaptureCallback extends ImageSensor.CaptureCallback<RawImage> {

    /**
     * @param attributes the attributes the device sent with the image (imageWidth, imageHeight, ...)
     */
    void onCapture(RawImage data, Map<String, String> attributes);

    /** The device reported a failed capture, with its status message. */
    void onErrorResult(String error);
}
