/*
 * Carries a repeated list of UTF-8 strings in field 1 as a protobuf-lite message. Bytes on the
 * wire reach the list through the MERGE_FROM_STREAM loop in dynamicMethod and leave it through
 * writeTo, with getSerializedSize caching the encoded length. Builder calls route through
 * copyOnWrite to private mutators that copy a frozen or shared list before changing it.
 * DEFAULT_INSTANCE, frozen in the static block, is the prototype for every builder and parser. A
 * built message must stay unchanged, because its list is frozen and its size is cached.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code GetProperties}
 */
public  final class GetProperties extends
        com.google.protobuf.GeneratedMessageLite<
                GetProperties, GetProperties.Builder> implements
        GetPropertiesOrBuilder {
    /**
     * The shared empty list avoids an allocation for messages that never get a name; writers copy
     * it before adding.
     */
    private GetProperties() {
        propertyNames_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Field 1 with the length-delimited wire type encodes as the single tag byte 10, used in
     * parsing and in the size count.
     */
    public static final int PROPERTY_NAMES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> propertyNames_;
    /**
     * <code>repeated string property_names = 1;</code>
     */
    public java.util.List<String> getPropertyNamesList() {
        // Returns the live list; after makeImmutable it rejects changes, before that it belongs to
        // a builder's instance.
        return propertyNames_;
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    public int getPropertyNamesCount() {
        return propertyNames_.size();
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    public java.lang.String getPropertyNames(int index) {
        // Out-of-range indexes throw IndexOutOfBoundsException from the list.
        return propertyNames_.get(index);
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    public com.google.protobuf.ByteString
            getPropertyNamesBytes(int index) {
        // Builds a new ByteString from the string on every call rather than caching one.
        return com.google.protobuf.ByteString.copyFromUtf8(
                propertyNames_.get(index));
    }
    /**
     * Copies the list when it is the shared empty list or has been frozen, so a list seen by
     * another message or the default instance is never changed in place.
     */
    private void ensurePropertyNamesIsMutable() {
        if (!propertyNames_.isModifiable()) {
            propertyNames_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(propertyNames_);
         }
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    private void setPropertyNames(
            int index, java.lang.String value) {
        // The null check comes before the copy, so a rejected value leaves the field unchanged.
        if (value == null) {
        throw new NullPointerException();
    }
    ensurePropertyNamesIsMutable();
        propertyNames_.set(index, value);
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    private void addPropertyNames(
            java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
    }
    ensurePropertyNamesIsMutable();
        propertyNames_.add(value);
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    private void addAllPropertyNames(
            java.lang.Iterable<java.lang.String> values) {
        ensurePropertyNamesIsMutable();
        // The list is made modifiable first, then each element of values is appended in iteration
        // order by the library helper.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, propertyNames_);
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    private void clearPropertyNames() {
        // Swaps in the shared empty list rather than clearing, so a list still referenced
        // elsewhere keeps its entries.
        propertyNames_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string property_names = 1;</code>
     */
    private void addPropertyNamesBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
    }
    // Invalid UTF-8 is rejected before the copy or the add, so only strings that decode cleanly
    // are stored.
    checkByteStringIsUtf8(value);
        ensurePropertyNamesIsMutable();
        propertyNames_.add(value.toStringUtf8());
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        // One field-1 record per name, in list order; an empty list produces no bytes at all.
        for (int i = 0; i < propertyNames_.size(); i++) {
            output.writeString(1, propertyNames_.get(i));
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; later calls return the cached size, which assumes the list no
        // longer changes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < propertyNames_.size(); i++) {
                // Each name costs its length varint plus its UTF-8 bytes, e.g. "id" costs 1+2=3.
                dataSize += com.google.protobuf.CodedOutputStream
                    .computeStringSizeNoTag(propertyNames_.get(i));
            }
            size += dataSize;
            // One tag byte per name; ["id"] gives 3+1=4 bytes, and ["id","name"] gives (3+5)+2=10.
            size += 1 * getPropertyNamesList().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parse overloads pass DEFAULT_INSTANCE as the prototype; the library fills a fresh
     * instance through MERGE_FROM_STREAM.
     */
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so consecutive messages
     * in one stream can be read one at a time.
     */
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetProperties parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.GetProperties prototype) {
        // Merging into an empty builder appends the prototype's names into the builder's own list
        // instead of sharing the prototype's list.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code GetProperties}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.GetProperties, Builder> implements
            com.caldatra.mx.android.sdk.messages.GetPropertiesOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.GetProperties.newBuilder()
        private Builder() {
            // The frozen default serves as the prototype from which the library makes the
            // builder's mutable instance.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>repeated string property_names = 1;</code>
         */
        public java.util.List<String>
                getPropertyNamesList() {
            // The unmodifiable wrapper stops callers from changing the builder's list without
            // copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getPropertyNamesList());
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public int getPropertyNamesCount() {
            return instance.getPropertyNamesCount();
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public java.lang.String getPropertyNames(int index) {
            return instance.getPropertyNames(index);
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public com.google.protobuf.ByteString
                getPropertyNamesBytes(int index) {
            return instance.getPropertyNamesBytes(index);
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public Builder setPropertyNames(
                int index, java.lang.String value) {
            // copyOnWrite first detaches the instance from any message already built, so earlier
            // built messages keep their names; the builder is returned for chaining.
            copyOnWrite();
            instance.setPropertyNames(index, value);
            return this;
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public Builder addPropertyNames(
                java.lang.String value) {
            copyOnWrite();
            instance.addPropertyNames(value);
            return this;
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public Builder addAllPropertyNames(
                java.lang.Iterable<java.lang.String> values) {
            copyOnWrite();
            // An exception from the iterable or an element surfaces here after copyOnWrite has
            // already run.
            instance.addAllPropertyNames(values);
            return this;
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public Builder clearPropertyNames() {
            copyOnWrite();
            instance.clearPropertyNames();
            return this;
        }
        /**
         * <code>repeated string property_names = 1;</code>
         */
        public Builder addPropertyNamesBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // A null value or non-UTF-8 bytes throw from the instance call, with the list left
            // unchanged.
            instance.addPropertyNamesBytes(value);
            return this;
        }

    }
    /**
     * The protobuf runtime performs all per-type work through this switch; unhandled kinds throw
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.GetProperties();
            }
            case IS_INITIALIZED: {
                // Any non-null result counts as initialized; the message has no required fields to
                // check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezing the list is what lets built messages and the default instance be shared
                // safely across threads and builders.
                propertyNames_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.GetProperties other = (com.caldatra.mx.android.sdk.messages.GetProperties) arg1;
                // What visitList does depends on the visitor: merging appends other's names after
                // the current ones, while other visitors compare or copy.
                propertyNames_= visitor.visitList(propertyNames_, other.propertyNames_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag of 0 means the input is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Fields other than 1 are skipped and discarded; a false result,
                                // returned on an end-group tag, stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is one field-1 string record; names are appended in the order
                            // they arrive.
                            case 10: {
                                // Non-UTF-8 bytes throw InvalidProtocolBufferException here.
                                String s = input.readStringRequireUtf8();
                                // Copies the list before the first add when it is still the frozen
                                // empty list inherited from the default instance.
                                if (!propertyNames_.isModifiable()) {
                                    propertyNames_ =
                                            com.google.protobuf.GeneratedMessageLite.mutableCopy(propertyNames_);
                                }
                                propertyNames_.add(s);
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The checked error is wrapped because dynamicMethod cannot declare it; the
                    // partly parsed message is attached to the exception.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O failures are turned into InvalidProtocolBufferException first, so
                    // callers get one error type.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // When parsing ends normally, execution falls through from the stream case into this
            // one and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read lets later callers skip the lock, and
                // the inner check keeps a second parser from being created by a thread that
                // waited.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.GetProperties.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final com.caldatra.mx.android.sdk.messages.GetProperties DEFAULT_INSTANCE;
    static {
        // Created and frozen once at class load, so it is ready before any builder or parser uses
        // it.
        DEFAULT_INSTANCE = new GetProperties();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.GetProperties getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetProperties> PARSER;

    public static com.google.protobuf.Parser<GetProperties> parser() {
        // Delegates to GET_PARSER, which creates the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

