/*
 * Holds a map from string keys to SetPropertiesResult.Status messages and converts it to and from
 * the protobuf wire format using the lite runtime. Status is a nested message with no fields, so
 * each map value encodes as an empty nested message and any bytes inside one are skipped. Callers
 * read through the message's accessors and write through Builder, which calls copyOnWrite before
 * each change and then edits properties_ through getMutablePropertiesMap. Parsing, merging,
 * freezing and parser lookup all go through dynamicMethod, keyed by DEFAULT_INSTANCE, which the
 * static block builds and freezes.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code SetPropertiesResult}
 */
public  final class SetPropertiesResult extends
        com.google.protobuf.GeneratedMessageLite<
                SetPropertiesResult, SetPropertiesResult.Builder> implements
        SetPropertiesResultOrBuilder {
    /**
     * Instances come only from NEW_MUTABLE_INSTANCE and the static block; properties_ starts as
     * the shared empty map field until a private copy is taken.
     */
    private SetPropertiesResult() {
    }
    /**
     * Declares no accessors because Status has no fields; it exists so the message and its Builder
     * share one type.
     */
    public interface StatusOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code SetPropertiesResult.Status}
     */
    public  static final class Status extends
            com.google.protobuf.GeneratedMessageLite<
                    Status, Status.Builder> implements
            StatusOrBuilder {
        /**
         * Status holds no fields, so every instance has the same content as DEFAULT_INSTANCE.
         */
        private Status() {
        }
        /**
         * Writes nothing because there are no fields; a Status map value therefore encodes as an
         * empty nested message.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
        }

        /**
         * Returns the cached size when memoizedSerializedSize is not -1; otherwise it computes the
         * size once and stores it.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Always zero, which matches writeTo emitting no bytes.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the prototype; the
         * runtime creates a fresh instance and fills it through the MERGE_FROM_STREAM case of
         * dynamicMethod.
         */
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed along, but the MERGE_FROM_STREAM loop for Status never reads it.
         */
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads until the end of the stream, so the stream must hold exactly one message; use
         * parseDelimitedFrom when several messages follow one another.
         */
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then only that many bytes, which lets several
         * messages share one stream.
         */
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from a CodedInputStream at its current position and continues until tag 0 or the
         * end of the input.
         */
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default, so every field begins at its default value.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a builder that starts from the default, so the builder ends up
         * with the same content as the prototype.
         */
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code SetPropertiesResult.Status}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status, Builder> implements
                com.caldatra.mx.android.sdk.messages.SetPropertiesResult.StatusOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status.newBuilder()
            private Builder() {
                // The runtime receives DEFAULT_INSTANCE here and derives the builder's working
                // instance from it; copyOnWrite keeps a message that has already been built from
                // being edited afterwards.
                super(DEFAULT_INSTANCE);
            }

        }
        /**
         * Single entry point the lite runtime uses for creation, freezing, visiting, parsing and
         * parser lookup. Each MethodToInvoke value maps to one case, and any other value reaches
         * the UnsupportedOperationException at the end.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze, since the message has no mutable fields.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Visiting compares or merges field by field; Status has no fields, so the
                    // visit changes nothing and returns this.
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status other = (com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status) arg1;
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Every tag is unknown to Status, so each field read here is skipped and its bytes
                // are dropped.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of the input, which ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // skipField returns false on an end-group tag, which also ends
                                    // this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so a parse error travels
                        // wrapped in a RuntimeException; setUnfinishedMessage attaches the partly
                        // filled instance.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // A plain IOException is first turned into an
                        // InvalidProtocolBufferException with the same message, so callers see one
                        // exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // After a successful parse, MERGE_FROM_STREAM has no return and falls through to
                // this case, which returns DEFAULT_INSTANCE; the parsed content stays in this
                // instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: because PARSER is volatile, a thread that sees it
                    // non-null also sees a fully built parser, and the lock ensures only one
                    // parser is ever created.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status.class) {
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
         * Shared frozen instance with every field at its default; parsing and builders start from
         * it, and it is the default value of map entries.
         */
        private static final com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Status();
            // Freezing runs the MAKE_IMMUTABLE case, so the shared default cannot be altered
            // afterwards.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Status> PARSER;

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case and its lazily created
         * PARSER.
         */
        public static com.google.protobuf.Parser<Status> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Field number of properties on the wire; each map entry is sent with tag (1 << 3) | 2 = 10.
     */
    public static final int PROPERTIES_FIELD_NUMBER = 1;
    /**
     * The entry codec lives in its own nested class, so it is built the first time an entry is
     * written, sized or parsed rather than when SetPropertiesResult loads.
     */
    private static final class PropertiesDefaultEntryHolder {
        /**
         * Describes one map entry as a string key plus a Status message value, and supplies the
         * key and value to use when an entry on the wire leaves either one out.
         */
        static final com.google.protobuf.MapEntryLite<
                java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> defaultEntry =
                        com.google.protobuf.MapEntryLite
                        .<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                                com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status.getDefaultInstance());
    }
    /**
     * Starts as the shared immutable empty map field; every writer must go through
     * internalGetMutableProperties, which replaces it with a private copy first.
     */
    private com.google.protobuf.MapFieldLite<
            java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> properties_ =
                    com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status>
    internalGetProperties() {
        return properties_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status>
    internalGetMutableProperties() {
        // A copy is taken only when the current map is frozen, so repeated edits on one instance
        // reuse a single copy instead of copying each time.
        if (!properties_.isMutable()) {
            properties_ = properties_.mutableCopy();
        }
        return properties_;
    }

    /**
     * Counts distinct keys; a key that repeats on the wire collapses into one entry, so the count
     * can be lower than the number of entries parsed.
     */
    public int getPropertiesCount() {
        return internalGetProperties().size();
    }
    /**
     * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
     */

    public boolean containsProperties(
            java.lang.String key) {
        // Null keys are rejected before the lookup.
        if (key == null) { throw new java.lang.NullPointerException(); }
        return internalGetProperties().containsKey(key);
    }
    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> getProperties() {
        // Kept for older callers; it returns the same read-only view as getPropertiesMap.
        return getPropertiesMap();
    }
    /**
     * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
     */

    public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> getPropertiesMap() {
        // Wraps the map so callers cannot change it through the returned view; changes must go
        // through Builder.
        return java.util.Collections.unmodifiableMap(
                internalGetProperties());
    }
    /**
     * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
     */

    public com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status getPropertiesOrDefault(
            java.lang.String key,
            com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status defaultValue) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> map =
                internalGetProperties();
        // Uses containsKey rather than testing get for null. For example, with the map {"a" -> s},
        // key "a" gives s and key "b" gives defaultValue, which may itself be null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
     */

    public com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status getPropertiesOrThrow(
            java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> map =
                internalGetProperties();
        if (!map.containsKey(key)) {
            // A missing key is reported as IllegalArgumentException rather than as a null return.
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }
    /**
     * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
     */
    private java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status>
    getMutablePropertiesMap() {
        // Private, but Builder can reach it; Builder always calls copyOnWrite first, so only the
        // builder's own instance is edited.
        return internalGetMutableProperties();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        // Writes each entry as its own length-delimited field 1 record, in the map's iteration
        // order; an empty map writes nothing.
        for (java.util.Map.Entry<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> entry
                 : internalGetProperties().entrySet()) {
            PropertiesDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 1, entry.getKey(), entry.getValue());
        }
    }

    /**
     * The cached value stays valid because parsed and default instances are frozen and builders
     * edit their own copy.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (java.util.Map.Entry<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> entry
                 : internalGetProperties().entrySet()) {
            // Each entry adds its tag, its length prefix and the encoded key and value, as the
            // entry codec counts them.
            size += PropertiesDefaultEntryHolder.defaultEntry.computeMessageSize(
                1, entry.getKey(), entry.getValue());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Same parsing path as Status.parseFrom, except that each record with tag 10 becomes a map
     * entry.
     */
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Delimited form is a varint length followed by the message bytes, so several results can be
     * read from one stream one after another.
     */
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts with an empty map, filled through putProperties or putAllProperties.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Seeds a builder with every entry of prototype, merged into an empty map.
     */
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.SetPropertiesResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code SetPropertiesResult}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.SetPropertiesResult, Builder> implements
            com.caldatra.mx.android.sdk.messages.SetPropertiesResultOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.SetPropertiesResult.newBuilder()
        private Builder() {
            // The runtime derives the working instance from DEFAULT_INSTANCE; each mutator below
            // calls copyOnWrite before touching it.
            super(DEFAULT_INSTANCE);
        }

        public int getPropertiesCount() {
            // Reads need no copy, so they go straight to the current instance.
            return instance.getPropertiesMap().size();
        }
        /**
         * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
         */

        public boolean containsProperties(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            return instance.getPropertiesMap().containsKey(key);
        }

        public Builder clearProperties() {
            // copyOnWrite keeps a message already handed out by build from being cleared; the
            // clear then reaches a mutable copy of the map through getMutablePropertiesMap.
            copyOnWrite();
            instance.getMutablePropertiesMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
         */

        public Builder removeProperties(
                java.lang.String key) {
            // The null check runs before copyOnWrite, so a rejected call leaves the builder
            // exactly as it was.
            if (key == null) { throw new java.lang.NullPointerException(); }
            copyOnWrite();
            // Removing a key that is not present is not an error; the map is simply left without
            // it.
            instance.getMutablePropertiesMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getPropertiesMap()} instead.
         */
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> getProperties() {
            return getPropertiesMap();
        }
        /**
         * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
         */
        public java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> getPropertiesMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getPropertiesMap());
        }
        /**
         * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
         */

        public com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status getPropertiesOrDefault(
                java.lang.String key,
                com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status defaultValue) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> map =
                    instance.getPropertiesMap();
            // Same containsKey-then-get lookup as on the message, applied to the builder's current
            // instance.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
         */

        public com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status getPropertiesOrThrow(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> map =
                    instance.getPropertiesMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }
        /**
         * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
         */
        public Builder putProperties(
                java.lang.String key,
                com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status value) {
            // Both key and value must be non-null; putting an existing key replaces its value, so
            // the last put wins.
            if (key == null) { throw new java.lang.NullPointerException(); }
            if (value == null) { throw new java.lang.NullPointerException(); }
            copyOnWrite();
            instance.getMutablePropertiesMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, .SetPropertiesResult.Status&gt; properties = 1;</code>
         */
        public Builder putAllProperties(
                java.util.Map<java.lang.String, com.caldatra.mx.android.sdk.messages.SetPropertiesResult.Status> values) {
            // Adds every entry of values and replaces the values of keys already present, after
            // the same copy step as putProperties.
            copyOnWrite();
            instance.getMutablePropertiesMap().putAll(values);
            return this;
        }

    }
    /**
     * Same dispatch as Status.dynamicMethod, with extra handling for the properties_ map.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.SetPropertiesResult();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the map so later writers must copy it first; the static block reaches
                // this for DEFAULT_INSTANCE.
                properties_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.SetPropertiesResult other = (com.caldatra.mx.android.sdk.messages.SetPropertiesResult) arg1;
                // The visitor decides how the two maps combine, for example by merging other's
                // entries into this one. Its result replaces properties_ and may be a different
                // map object.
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
                        int tag = input.readTag();
                        // The default branch comes before case 10, but order inside a switch does
                        // not matter: tag 10 still reaches its own case and only other tags are
                        // skipped.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2, a length-delimited map entry.
                            case 10: {
                                // Parsing may start on a frozen map, such as the shared empty one,
                                // so a private copy is taken before anything is added.
                                if (!properties_.isMutable()) {
                                    properties_ = properties_.mutableCopy();
                                }
                                // Decodes one key/value entry and puts it into the map; a key seen
                                // again overwrites the earlier value.
                                PropertiesDefaultEntryHolder.defaultEntry.parseInto(properties_, input, extensionRegistry);  break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Reached by falling through from a successful MERGE_FROM_STREAM, as well as by direct
            // requests for the default.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.SetPropertiesResult.class) {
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

    private static final com.caldatra.mx.android.sdk.messages.SetPropertiesResult DEFAULT_INSTANCE;
    static {
        // Built and frozen once when the class loads, before any parser or builder can use it.
        DEFAULT_INSTANCE = new SetPropertiesResult();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.SetPropertiesResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SetPropertiesResult> PARSER;

    public static com.google.protobuf.Parser<SetPropertiesResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

