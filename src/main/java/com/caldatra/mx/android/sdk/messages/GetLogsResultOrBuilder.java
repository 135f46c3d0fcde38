/*
 * Read-only view shared by GetLogsResult and its Builder, so code can read the list of log strings
 * from either without knowing which one it holds.
 */
package com.caldatra.mx.android.sdk.messages;

public interface GetLogsResultOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated string logs = 1;</code>
     */
    java.util.List<String>
            getLogsList();
    /**
     * <code>repeated string logs = 1;</code>
     */
    int getLogsCount();
    /**
     * <code>repeated string logs = 1;</code>
     */
    java.lang.String getLogs(int index);
    /**
     * <code>repeated string logs = 1;</code>
     */
    com.google.protobuf.ByteString
            getLogsBytes(int index);
}
