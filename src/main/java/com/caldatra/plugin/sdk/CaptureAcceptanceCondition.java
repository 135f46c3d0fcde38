/*
 * Defines a pluggable image check. A capture calls prepareBeforeWork, passes each image to
 * execute, and calls finishAfterWork when it is done. Each execute answers asynchronously through
 * its Callback with a pass flag and a metadata map, which can carry values under the two key
 * constants.
 */
package com.caldatra.plugin.sdk;

import java.util.Map;

/**
 * Decides whether an image coming from the sensor is good enough to be captured.
 */
public interface CaptureAcceptanceCondition {

    /** Metadata key of the status message (a String) describing the last analysis. */
    String METADATA_STATUS = "METADATA_STATUS";
    /** Metadata key of the quality score (an Integer) of the analysed image. */
    String METADATA_QUALITY_SCORE = "METADATA_QUALITY_SCORE";

    /**
     * Called when an image is available for this plugin to analyze. When it has finished its
     * analysis (whenever it is) it should notify the initial caller through the callback, exactly
     * once, with the analysed image and the metadata enriched with its findings.
     */
    void execute(RawImage biometricImage, Map<String, Object> metadata, Callback callback);

    /** Called before the capture starts using this condition. */
    void prepareBeforeWork();

    /** Called once the capture no longer uses this condition. */
    void finishAfterWork();

    /** @return false when the condition lacks what it needs to run, true otherwise */
    default boolean isProvisioned() {
        // By default every condition counts as ready; implementations override this to report
        // missing prerequisites.
        return true;
    }

    interface Callback {
        void onExecutionCompleted(RawImage biometricImage, boolean passed, Map<String, Object> qualityData);
    }
}
