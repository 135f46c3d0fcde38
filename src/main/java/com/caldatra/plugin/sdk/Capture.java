/*
 * Runs a capture lifecycle for a subclass: start validates parameters, stores the callback,
 * creates a TaskHandler, acquires hardware, marks the capture as running, requests it and then
 * arms the timeout, while stop undoes these steps in reverse. The capturing flag, callback and
 * captureHandler are shared by start, stop and the timeout runnable, which may run on another
 * thread. start and stop are synchronized on the instance, so they never interleave. pauseCapture
 * and resumeCapture only disarm and rearm the timeout and take no lock.
 */
package com.caldatra.plugin.sdk;

/**
 * A biometric capture process. {@link #start(CaptureCallback)} drives the subclass through
 * parameter validation, hardware acquisition and the capture request, and watches the timeout;
 * {@link #stop()} cancels the capture and releases the hardware.
 */
public abstract class Capture {

    protected CaptureCallback callback;
    protected TaskHandler captureHandler;

    /**
     * Volatile so that the timeout runnable and isCapturing see the writes that start and stop
     * make from other threads.
     */
    private volatile boolean capturing = false;
    private CaptureAcceptanceCondition captureAcceptanceCondition;
    private CapturePostProcess capturePostProcess;
    /** Capture timeout in milliseconds; zero or less means no timeout. */
    private int timeout = 0;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the field once, so the null check and the call use the same reference. Nothing
            // is reported unless capturing is still true, so a run that slips past stop's removal
            // stays silent.
            CaptureCallback current = callback;
            if (capturing && current != null) {
                current.onTimeout();
            }
        }
    };

    /** Initializes the hardware needed by the capture, without starting the capture. */
    public abstract void acquireHardware(CaptureCallback callback);

    /** Releases the hardware after capture, in order to allow the hardware reallocation. */
    public abstract void releaseHardware();

    /** Starts the capture process, once parameters and hardware are set. */
    public abstract void requestCapture(CaptureCallback callback, boolean stream);

    /** Interrupts the capture process. */
    public abstract void cancelCapture();

    /** Throws when the capture is not configured well enough to start. */
    protected abstract void validateCaptureParameters();

    /**
     * Starts the capture. A failure on the way is reported through callback.onError, after what
     * had been set up is released.
     */
    public synchronized void start(CaptureCallback callback) {
        // Set only after acquireHardware returns, so the failure path releases hardware that was
        // actually acquired; a failure during validation or acquisition leaves nothing to release.
        boolean hardwareAcquired = false;
        try {
            validateCaptureParameters();
            this.callback = callback;
            captureHandler = new TaskHandler(this);
            acquireHardware(callback);
            hardwareAcquired = true;
            // Set before the request, so the first frames are not dropped.
            capturing = true;
            requestCapture(callback, false);
            startTimeoutHandling();
        } catch (Exception e) {
            // Clears the flag first so a pending timeout run reports nothing, then disarms the
            // timeout, releases what was set up and finally reports the error.
            capturing = false;
            stopTimeoutHandling();
            if (hardwareAcquired) {
                releaseHardware();
            }
            releaseCaptureHandler();
            callback.onError(e);
        }
    }

    /**
     * Stops a running capture: ends the timeout, cancels the capture and releases the hardware.
     * Does nothing when not capturing.
     */
    public synchronized void stop() {
        // The early return makes a repeated stop, or a stop after a failed start, do nothing.
        if (!capturing) return;
        // Cleared before cancelling, so a timeout run racing with stop sees false.
        capturing = false;
        stopTimeoutHandling();
        cancelCapture();
        releaseHardware();
        releaseCaptureHandler();
    }

    /**
     * Only the timeout stops; capturing stays true. resumeCapture restarts the full timeout, not
     * the remainder: a 10000 ms timeout paused after 7000 ms waits another 10000 ms.
     */
    public void pauseCapture() {
        stopTimeoutHandling();
    }

    public void resumeCapture() {
        startTimeoutHandling();
    }

    /** (Re)starts the full timeout, if one is set. */
    protected void startTimeoutHandling() {
        // Does nothing before start or after stop, when there is no handler.
        TaskHandler handler = captureHandler;
        if (handler == null) return;
        // Removing first keeps at most one pending timeout, so calling this twice does not
        // schedule two.
        handler.removeCallbacks(timeoutRunnable);
        if (timeout > 0) {
            handler.postDelayed(timeoutRunnable, timeout);
        }
    }

    protected void stopTimeoutHandling() {
        TaskHandler handler = captureHandler;
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    private void releaseCaptureHandler() {
        if (captureHandler != null) {
            captureHandler.release();
            captureHandler = null;
        }
    }

    public boolean isCapturing() {
        return capturing;
    }

    public CaptureAcceptanceCondition getCaptureAcceptanceCondition() {
        return captureAcceptanceCondition;
    }

    public void setCaptureAcceptanceCondition(CaptureAcceptanceCondition captureAcceptanceCondition) {
        this.captureAcceptanceCondition = captureAcceptanceCondition;
    }

    public CapturePostProcess getCapturePostProcess() {
        return capturePostProcess;
    }

    public void setCapturePostProcess(CapturePostProcess capturePostProcess) {
        this.capturePostProcess = capturePostProcess;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
