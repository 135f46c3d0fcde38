/*
 * Read-only view shared by the CaptureResult message and its builder. It offers a status that may
 * be absent, which hasStatus reports, and an ordered list of BiometricData entries that can be
 * read whole, by index or by count.
 */
package com.caldatra.mx.android.sdk.messages;

public interface CaptureResultOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    boolean hasStatus();
    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    com.caldatra.mx.android.sdk.messages.CaptureResult.Status getStatus();

    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    java.util.List<com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData> 
            getDataList();
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData getData(int index);
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    int getDataCount();
}
