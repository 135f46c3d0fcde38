/*
 * Pairs a Handler with a HandlerThread of its own, so messages posted to it run in order on that
 * thread until release quits the thread's looper.
 */
package com.caldatra.plugin.sdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A Handler running on a thread of its own, started with the handler and ended by
 * {@link #release()}.
 */
public class TaskHandler extends Handler {

    private final HandlerThread thread;

    public TaskHandler(Object owner) {
        this(owner, owner.getClass().getName());
    }

    public TaskHandler(Object owner, String name) {
        // The thread is started in a static helper because its Looper must exist before super
        // runs, and super must be the first statement.
        this(startThread(name));
    }

    private TaskHandler(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }

    private static HandlerThread startThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    /** Ends the thread once the messages already due have run. */
    public void release() {
        thread.quitSafely();
    }
}
