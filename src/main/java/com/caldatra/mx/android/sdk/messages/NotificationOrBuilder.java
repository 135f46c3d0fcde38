/*
 * Declares read access to five notification payload kinds, each returned as its own Notification
 * nested type.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NotificationOrBuilder extends
        MessageLiteOrBuilder {

    Notification.Log getLog();

    Notification.CameraFrame getFrame();

    Notification.SoftwareUpdateProgress getProgress();

    Notification.Error getError();

    Notification.Shutter getShutter();

    /**
     * Returns a Notification.NotificationTypeCase value alongside the five getters.
     */
    public Notification.NotificationTypeCase getNotificationTypeCase();
}
