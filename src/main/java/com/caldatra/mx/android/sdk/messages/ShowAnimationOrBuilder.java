/*
 * Read access to ShowAnimation: its name as text and as bytes, a timeout, its content, and which
 * type case is set.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ShowAnimationOrBuilder extends
        MessageLiteOrBuilder {

    String getName();

    ByteString
    getNameBytes();

    int getTimeout();

    ShowAnimation.Animation getContent();

    public  ShowAnimation.TypeCase getTypeCase();
}
