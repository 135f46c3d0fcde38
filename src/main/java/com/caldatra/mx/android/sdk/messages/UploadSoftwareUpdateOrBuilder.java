package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both the message and its Builder implement this, so read-only code can accept either one.
 */
public interface UploadSoftwareUpdateOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The version.
     */
    String getVersion();
    /**
     * @return The bytes for version.
     */
    ByteString
    getVersionBytes();

    /**
     * @return The update.
     */
    ByteString getUpdate();

    /**
     * @return The signature.
     */
    ByteString getSignature();
}
