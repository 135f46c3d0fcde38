/*
 * Read-only view shared by the SetPowerLevelResult message and its builder. It gives the module
 * both as its raw enum number and as a Module constant, and gives the result status along with a
 * presence check.
 */
package com.caldatra.mx.android.sdk.messages;

public interface SetPowerLevelResultOrBuilder extends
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
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    boolean hasResult();
    /**
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status getResult();
}
