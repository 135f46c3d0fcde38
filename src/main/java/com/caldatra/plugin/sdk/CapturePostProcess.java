/*
 * Defines an asynchronous post-processing step for accepted results; one input can yield several
 * outputs through the varargs callback, and recycle frees resources afterwards.
 */
package com.caldatra.plugin.sdk;

import java.util.Map;

/**
 * Transforms an accepted capture result before it is delivered.
 */
public interface CapturePostProcess {

    /**
     * Processes the result and hands the processed result(s) to the callback.
     */
    void execute(CaptureResult result, Map<String, Object> metadata, Callback callback);

    /** Frees what the last execution held. */
    void recycle();

    interface Callback {
        void onComplete(CaptureResult... result);
    }
}
