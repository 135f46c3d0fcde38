/*
 * Read-only view shared by the message and its builder: whether the status field has been set, and
 * the status value it holds.
 */
package com.caldatra.mx.android.sdk.messages;

public interface ApplySoftwareUpdateResultOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .ApplySoftwareUpdateResult.Status result = 1;</code>
     */
    boolean hasResult();
    /**
     * <code>optional .ApplySoftwareUpdateResult.Status result = 1;</code>
     */
    com.caldatra.mx.android.sdk.messages.ApplySoftwareUpdateResult.Status getResult();
}
