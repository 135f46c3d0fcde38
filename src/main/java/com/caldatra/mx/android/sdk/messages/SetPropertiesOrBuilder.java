package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read API shared by SetProperties and its Builder, so entries can be read from either without
 * building first. Both implementations throw NullPointerException for a null key.
 */
public interface SetPropertiesOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */
    int getPropertiesCount();
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */
    boolean containsProperties(
            String key);
    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @java.lang.Deprecated
    Map<String, String>
    getProperties();
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */
    Map<String, String>
    getPropertiesMap();
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */

    String getPropertiesOrDefault(
            String key,
            String defaultValue);
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */

    String getPropertiesOrThrow(
            String key);
}
