/*
 * Read-only view of a message that holds one repeated string field. It gives the whole list, its
 * size, one element by zero-based index, and that element's raw encoded bytes as a ByteString.
 */
package com.caldatra.mx.android.sdk.messages;

public interface GetPropertiesOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated string property_names = 1;</code>
     */
    java.util.List<String>
            getPropertyNamesList();
    /**
     * <code>repeated string property_names = 1;</code>
     */
    int getPropertyNamesCount();
    /**
     * <code>repeated string property_names = 1;</code>
     */
    java.lang.String getPropertyNames(int index);
    /**
     * <code>repeated string property_names = 1;</code>
     */
    com.google.protobuf.ByteString
            getPropertyNamesBytes(int index);
}
