/*
 * Read view shared by GetPropertiesResult and its Builder over one map from string keys to
 * Property messages. It offers the entry count, a key test, the whole map, and lookups that either
 * fall back to a given default or throw when the key is absent. In the shown implementations,
 * key-taking methods reject null with NullPointerException, and the map is returned unmodifiable.
 */
package com.caldatra.mx.android.sdk.messages;

public interface GetPropertiesResultOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */
    int getPropertiesCount();
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */
    boolean containsProperties(
            java.lang.String key);
    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property>
    getProperties();
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */
    java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property>
    getPropertiesMap();
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */

    com.caldatra.mx.android.sdk.messages.Property getPropertiesOrDefault(
            java.lang.String key,
            com.caldatra.mx.android.sdk.messages.Property defaultValue);
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */

    com.caldatra.mx.android.sdk.messages.Property getPropertiesOrThrow(
            java.lang.String key);
}
