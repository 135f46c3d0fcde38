/*
 * Defines how a Capture reports failures and timeouts; implementations may leave timeouts
 * unhandled.
 */
package com.caldatra.plugin.sdk;

/**
 * Receives the outcome of a {@link Capture}.
 */
public interface CaptureCallback {

    void onError(Exception error);

    /**
     * Invoked when the capture timeout passes with no result.
     */
    default void onTimeout() {
    }
}
