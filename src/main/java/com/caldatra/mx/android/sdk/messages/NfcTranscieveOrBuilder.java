/*
 * Read-only view of the byte payload, shared by NfcTranscieve and its Builder.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NfcTranscieveOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
