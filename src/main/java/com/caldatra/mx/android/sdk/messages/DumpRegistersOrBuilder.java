package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty because DumpRegisters has no fields. It only ties the message and its builder to one read type.
 */
public interface DumpRegistersOrBuilder extends
        MessageLiteOrBuilder {
}
