/*
 * Read-only view shared by a SetPowerLevel message and its builder: a module field and a power
 * level field, each readable as its raw wire number or as its enum constant.
 */
package com.caldatra.mx.android.sdk.messages;

public interface SetPowerLevelOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .Module module = 1;</code>
     */
    int getModuleValue();
    /**
     * <code>optional .Module module = 1;</code>
     */
    com.caldatra.mx.android.sdk.messages.Module getModule();

    /**
     * <code>optional .PowerLevel power_level = 2;</code>
     */
    int getPowerLevelValue();
    /**
     * <code>optional .PowerLevel power_level = 2;</code>
     */
    com.caldatra.mx.android.sdk.messages.PowerLevel getPowerLevel();
}
