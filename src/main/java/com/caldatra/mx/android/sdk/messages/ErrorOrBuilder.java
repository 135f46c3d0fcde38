/*
 * Read-only view of error_message shared by Error and Error.Builder, so callers read both the same
 * way.
 */
package com.caldatra.mx.android.sdk.messages;

public interface ErrorOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string error_message = 1;</code>
     */
    java.lang.String getErrorMessage();
    /**
     * <code>optional string error_message = 1;</code>
     */
    com.google.protobuf.ByteString
            getErrorMessageBytes();
}
