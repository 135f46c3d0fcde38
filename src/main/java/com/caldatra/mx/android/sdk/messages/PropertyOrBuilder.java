/*
 * Declares read access to a text value, the same value as a raw ByteString, an Error and a
 * Property.ResultCase.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PropertyOrBuilder extends
        MessageLiteOrBuilder {

    String getValue();

    ByteString
    getValueBytes();

    Error getError();

    public Property.ResultCase getResultCase();
}
