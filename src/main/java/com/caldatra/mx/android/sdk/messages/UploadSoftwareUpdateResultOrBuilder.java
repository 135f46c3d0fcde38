package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * hasResult lets callers tell an unset result apart from one that holds its default Status.
 */
public interface UploadSoftwareUpdateResultOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    UploadSoftwareUpdateResult.Status getResult();
}
