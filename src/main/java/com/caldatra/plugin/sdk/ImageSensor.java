/*
 * Defines a sensor whose open and capture requests are answered later through callbacks: open
 * reports through a StateCallback, and each capture through a CaptureCallback typed to the
 * sensor's image type. isOpen lets a caller check the state between open and close.
 */
package com.caldatra.plugin.sdk;

/**
 * A camera-like sensor producing images of type T.
 */
public interface ImageSensor<T extends RawImage> {

    /**
     * Opens the sensor; the outcome is reported through the callback.
     * @return true when the open was done or requested, false otherwise
     */
    boolean open(StateCallback callback);

    void close();

    /** Requests one capture, delivered through the callback. */
    void capture(CaptureCallback<T> callback);

    boolean isOpen();

    interface StateCallback {
        void onOpened();

        void onClosed(boolean disconnected);

        void onError(Exception error);

        /**
         * A default no-op, so an implementer overrides it only to receive the sensor's text
         * messages.
         */
        default void onMessage(String message) {
        }
    }

    interface CaptureCallback<T> {
        void onCapture(T data);

        void onForcedCapture(T data);

        void onStream(T data);

        /** The sensor took the picture (shutter). */
        void onCaptureNotify();

        void onError(Exception error);

        default void onMessage(String message) {
        }
    }
}
