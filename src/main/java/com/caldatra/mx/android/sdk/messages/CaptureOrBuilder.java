/*
 * Read-only view of field 1, a string-to-string settings map, declared apart from any
 * implementation so that a message and its builder can be read through one type. It offers the
 * entry count, a presence test, the whole map and two single-key lookups, one of them taking a
 * fallback value. getSettings is deprecated in favour of getSettingsMap.
 */
package com.caldatra.mx.android.sdk.messages;

public interface CaptureOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */
    int getSettingsCount();
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */
    boolean containsSettings(
            java.lang.String key);
    /**
     * Use {@link #getSettingsMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getSettings();
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */
    java.util.Map<java.lang.String, java.lang.String>
    getSettingsMap();
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */

    java.lang.String getSettingsOrDefault(
            java.lang.String key,
            java.lang.String defaultValue);
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */

    java.lang.String getSettingsOrThrow(
            java.lang.String key);
}
