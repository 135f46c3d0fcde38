/*
 * Read access to a map from string keys to SetPropertiesResult.Status values: its size, a key
 * test, the whole map, and two single-key lookups, one of which takes a default.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface SetPropertiesResultOrBuilder extends
        MessageLiteOrBuilder {

    int getPropertiesCount();

    boolean containsProperties(
            String key);
    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @java.lang.Deprecated
    Map<String, SetPropertiesResult.Status>
    getProperties();

    Map<String, SetPropertiesResult.Status>
    getPropertiesMap();

    SetPropertiesResult.Status getPropertiesOrDefault(
            String key,
            SetPropertiesResult.Status defaultValue);

    SetPropertiesResult.Status getPropertiesOrThrow(
            String key);
}
