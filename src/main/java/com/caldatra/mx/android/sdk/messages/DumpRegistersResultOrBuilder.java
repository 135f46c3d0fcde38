package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty because DumpRegistersResult has no fields. It only ties the message and its builder to one read type.
 */
public interface DumpRegistersResultOrBuilder extends
        MessageLiteOrBuilder {
}
