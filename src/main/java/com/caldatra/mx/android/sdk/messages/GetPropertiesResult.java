/*
 * Holds one protobuf map from string keys to Property messages, kept in a copy-on-write
 * MapFieldLite. Reads on the message and its Builder go through internalGetProperties. Builder
 * writes call copyOnWrite first and then internalGetMutableProperties, which swaps a frozen map
 * for a mutable copy. writeTo and getSerializedSize encode every entry as field 1, using the
 * shared entry description in PropertiesDefaultEntryHolder. Parsing runs through the
 * MERGE_FROM_STREAM loop in dynamicMethod, which reads tag-10 records into the map. A frozen
 * DEFAULT_INSTANCE is the prototype for builders, parsers and every parseFrom overload.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code GetPropertiesResult}
 */
public  final class GetPropertiesResult extends
        com.google.protobuf.GeneratedMessageLite<
                GetPropertiesResult, GetPropertiesResult.Builder> implements
        GetPropertiesResultOrBuilder {
    /**
     * Private, so instances come only from the NEW_MUTABLE_INSTANCE case, the Builder and the
     * parse methods. properties_ starts as the shared empty map.
     */
    private GetPropertiesResult() {
    }
    /**
     * Wire field number of the map. Each entry is written under tag (1 << 3) | 2 = 10, the
     * length-delimited wire type, which is the tag MERGE_FROM_STREAM matches.
     */
    public static final int PROPERTIES_FIELD_NUMBER = 1;
    /**
     * Holder class, so the entry description is built when writeTo, getSerializedSize or parsing
     * first uses it, not when GetPropertiesResult loads.
     */
    private static final class PropertiesDefaultEntryHolder {
        /**
         * Describes one map entry as a nested message with a string key and a Property value. The
         * Property default instance is the value given to an entry whose value field is absent on
         * the wire.
         */
        static final com.google.protobuf.MapEntryLite<
                java.lang.String, com.caldatra.mx.android.sdk.messages.Property> defaultEntry =
                        com.google.protobuf.MapEntryLite
                        .<java.lang.String, com.caldatra.mx.android.sdk.messages.Property>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                                com.caldatra.mx.android.sdk.messages.Property.getDefaultInstance());
    }
    /**
     * Starts as the shared empty map, which must not be written. Every write path replaces it with
     * a mutable copy first.
     */
    private com.google.protobuf.MapFieldLite<
            java.lang.String, com.caldatra.mx.android.sdk.messages.Property> properties_ =
                    com.google.protobuf.MapFieldLite.emptyMapField();
    /**
     * Returns the backing map with no copy. Callers must not write through it, because it may be
     * the shared empty map or one frozen by MAKE_IMMUTABLE.
     */
    private com.google.protobuf.MapFieldLite<java.lang.String, com.caldatra.mx.android.sdk.messages.Property>
    internalGetProperties() {
        return properties_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, com.caldatra.mx.android.sdk.messages.Property>
    internalGetMutableProperties() {
        // A frozen map is replaced by a mutable copy, so the shared empty map and the maps of
        // built messages are never changed in place. A map that is already mutable is returned as
        // is.
        if (!properties_.isMutable()) {
            properties_ = properties_.mutableCopy();
        }
        return properties_;
    }

    /**
     * Counts distinct keys: a key put twice counts once, because the second put replaces the
     * first.
     */
    public int getPropertiesCount() {
        return internalGetProperties().size();
    }
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */

    public boolean containsProperties(
            java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        return internalGetProperties().containsKey(key);
    }
    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> getProperties() {
        return getPropertiesMap();
    }
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */

    public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> getPropertiesMap() {
        // Wrapped so callers cannot change the message's map. The wrapper is a view of the backing
        // map, not a snapshot.
        return java.util.Collections.unmodifiableMap(
                internalGetProperties());
    }
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */

    public com.caldatra.mx.android.sdk.messages.Property getPropertiesOrDefault(
            java.lang.String key,
            com.caldatra.mx.android.sdk.messages.Property defaultValue) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> map =
                internalGetProperties();
        // Tests containsKey instead of checking get for null, so an absent key yields
        // defaultValue, which may itself be null. For example, an absent key with a null
        // defaultValue returns null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */

    public com.caldatra.mx.android.sdk.messages.Property getPropertiesOrThrow(
            java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> map =
                internalGetProperties();
        // An absent key throws IllegalArgumentException with no message; null is never returned
        // for a missing entry.
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }
    /**
     * <code>map&lt;string, .Property&gt; properties = 1;</code>
     */
    private java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property>
    getMutablePropertiesMap() {
        // Private, yet reachable from the nested Builder. Call it only after the Builder's
        // copyOnWrite, so the write lands on an instance that builder owns.
        return internalGetMutableProperties();
    }

    /**
     * Writes each entry as its own field-1 record, in the map's iteration order. An empty map
     * writes zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        for (java.util.Map.Entry<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> entry
                 : internalGetProperties().entrySet()) {
            PropertiesDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 1, entry.getKey(), entry.getValue());
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the size is first computed. After that, the cached
        // total is returned without walking the map again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (java.util.Map.Entry<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> entry
                 : internalGetProperties().entrySet()) {
            // Each entry adds its tag, its length prefix and its encoded key and value. An empty
            // map totals 0.
            size += PropertiesDefaultEntryHolder.defaultEntry.computeMessageSize(
                1, entry.getKey(), entry.getValue());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes the input to the library with DEFAULT_INSTANCE as prototype.
     * The library fills a new instance through MERGE_FROM_STREAM and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can share one stream. It returns null when the stream is already at its end.
     */
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The Builder starts on the frozen DEFAULT_INSTANCE. Its first write makes a private copy
     * through copyOnWrite.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's entries into a fresh builder through the VISIT case. The prototype
     * itself is not changed.
     */
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.GetPropertiesResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code GetPropertiesResult}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.GetPropertiesResult, Builder> implements
            com.caldatra.mx.android.sdk.messages.GetPropertiesResultOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.GetPropertiesResult.newBuilder()
        private Builder() {
            // Reads see the default's empty map until a write triggers copyOnWrite.
            super(DEFAULT_INSTANCE);
        }

        public int getPropertiesCount() {
            // Reads go through instance, the message this builder currently holds, without copying
            // it.
            return instance.getPropertiesMap().size();
        }
        /**
         * <code>map&lt;string, .Property&gt; properties = 1;</code>
         */

        public boolean containsProperties(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            return instance.getPropertiesMap().containsKey(key);
        }

        public Builder clearProperties() {
            // copyOnWrite comes first so that the map swap and the clear happen on an instance
            // this builder owns, not on DEFAULT_INSTANCE or on a message already returned by
            // build().
            copyOnWrite();
            instance.getMutablePropertiesMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, .Property&gt; properties = 1;</code>
         */

        public Builder removeProperties(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            // Removing an absent key leaves the entries unchanged, but the instance is still
            // copied first.
            copyOnWrite();
            instance.getMutablePropertiesMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getPropertiesMap()} instead.
         */
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> getProperties() {
            return getPropertiesMap();
        }
        /**
         * <code>map&lt;string, .Property&gt; properties = 1;</code>
         */
        public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> getPropertiesMap() {
            // Read-only view of the held instance's map. A later write may swap in a new map or a
            // new instance, so a view taken earlier may not show that write.
            return java.util.Collections.unmodifiableMap(
                    instance.getPropertiesMap());
        }
        /**
         * <code>map&lt;string, .Property&gt; properties = 1;</code>
         */

        public com.caldatra.mx.android.sdk.messages.Property getPropertiesOrDefault(
                java.lang.String key,
                com.caldatra.mx.android.sdk.messages.Property defaultValue) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> map =
                    instance.getPropertiesMap();
            // Same lookup rule as on the message: an absent key returns defaultValue, even when
            // that is null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, .Property&gt; properties = 1;</code>
         */

        public com.caldatra.mx.android.sdk.messages.Property getPropertiesOrThrow(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> map =
                    instance.getPropertiesMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }
        /**
         * <code>map&lt;string, .Property&gt; properties = 1;</code>
         */
        public Builder putProperties(
                java.lang.String key,
                com.caldatra.mx.android.sdk.messages.Property value) {
            // Both null checks run before copyOnWrite, so a rejected call leaves the builder
            // untouched. Putting an existing key replaces its value.
            if (key == null) { throw new java.lang.NullPointerException(); }
            if (value == null) { throw new java.lang.NullPointerException(); }
            copyOnWrite();
            instance.getMutablePropertiesMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, .Property&gt; properties = 1;</code>
         */
        public Builder putAllProperties(
                java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.Property> values) {
            // Copies every entry of values into the held map. Keys already present take the new
            // values.
            copyOnWrite();
            instance.getMutablePropertiesMap().putAll(values);
            return this;
        }

    }
    /**
     * Single entry point the protobuf lite library calls for each operation. Each case answers one
     * MethodToInvoke, and any value without a case throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.GetPropertiesResult();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the library the message is initialized. The Property
                // values in the map are not inspected here.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the map, so later writes must go through mutableCopy. This runs on
                // DEFAULT_INSTANCE at class load and on messages the library builds.
                properties_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.GetPropertiesResult other = (com.caldatra.mx.android.sdk.messages.GetPropertiesResult) arg1;
                // The visitor decides how this map and other's map combine, and its result
                // replaces properties_. newBuilder(prototype) copies entries this way.
                properties_ = visitor.visitMap(
                        properties_, other.internalGetProperties());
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
                        // readTag returns 0 at end of input, which ends the loop. Empty input
                        // leaves the map empty.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped rather than kept, so they are gone
                                // when the message is written again. skipField returns false on an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with the length-delimited wire type. Java matches
                            // case labels by value, so this case is reached even though default is
                            // written above it.
                            case 10: {
                                // The map may still be frozen, so it is copied before any entry is
                                // added.
                                if (!properties_.isMutable()) {
                                    properties_ = properties_.mutableCopy();
                                }
                                // Reads one length-prefixed entry and puts it into the map. A key
                                // that appears again replaces the earlier value.
                                PropertiesDefaultEntryHolder.defaultEntry.parseInto(properties_, input, extensionRegistry);  break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the error is wrapped with
                    // the partly filled message attached for the library to unwrap.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Any other I/O failure becomes an InvalidProtocolBufferException that keeps
                    // the original message text.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // When MERGE_FROM_STREAM finishes without error, control falls through into this case,
            // so that call returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the lock keeps two threads from building it
                // twice.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.GetPropertiesResult.class) {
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

    /**
     * Shared prototype for builders, parsers and getDefaultInstance. It must stay frozen, because
     * every new builder starts on it.
     */
    private static final com.caldatra.mx.android.sdk.messages.GetPropertiesResult DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GetPropertiesResult();
        // Freezes properties_, so no writer can change the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.GetPropertiesResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case.
     */
    private static volatile com.google.protobuf.Parser<GetPropertiesResult> PARSER;

    public static com.google.protobuf.Parser<GetPropertiesResult> parser() {
        // getParserForType reaches the GET_PARSER case, so the first call builds the parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

