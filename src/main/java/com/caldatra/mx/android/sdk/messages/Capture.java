/*
 * Defines a lite protobuf message whose only content is a string-to-string map in field 1,
 * together with the builder that edits it. The message keeps the map in settings_, which starts as
 * a shared frozen empty map and is replaced by a mutable copy before the first change. A builder
 * holds its own instance and calls copyOnWrite before every write, so edits never reach a message
 * that was already handed out. The protobuf runtime drives parsing, freezing, merging and builder
 * creation through dynamicMethod, choosing the operation with a method selector.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code Capture}
 */
public  final class Capture extends
        com.google.protobuf.GeneratedMessageLite<
                Capture, Capture.Builder> implements
        CaptureOrBuilder {
    /**
     * Private, so instances come only from the static default, from NEW_MUTABLE_INSTANCE during
     * parsing and copying, or through the builder.
     */
    private Capture() {
    }
    /**
     * Used both when writing each entry and, combined with wire type 2, as the parse tag 10.
     */
    public static final int SETTINGS_FIELD_NUMBER = 1;
    /**
     * The entry codec sits in a nested holder class, so it is built only when the map is first
     * written or parsed. Both key and value are strings with an empty default.
     */
    private static final class SettingsDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                java.lang.String, java.lang.String> defaultEntry =
                        com.google.protobuf.MapEntryLite
                        .<java.lang.String, java.lang.String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }
    /**
     * Starts as the shared frozen empty map. Every writer first goes through
     * internalGetMutableSettings or the parse branch, and both swap in a mutable copy.
     */
    private com.google.protobuf.MapFieldLite<
            java.lang.String, java.lang.String> settings_ =
                    com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetSettings() {
        return settings_;
    }
    /**
     * Copies only when the current map is frozen, so repeated edits on one mutable instance reuse
     * the same map. The caller must already own this instance, which the builder ensures with
     * copyOnWrite.
     */
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableSettings() {
        if (!settings_.isMutable()) {
            settings_ = settings_.mutableCopy();
        }
        return settings_;
    }

    public int getSettingsCount() {
        return internalGetSettings().size();
    }
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */

    public boolean containsSettings(
            java.lang.String key) {
        // A null key is rejected with NullPointerException instead of returning false, the same as
        // in the other key lookups.
        if (key == null) { throw new java.lang.NullPointerException(); }
        return internalGetSettings().containsKey(key);
    }
    /**
     * Use {@link #getSettingsMap()} instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getSettings() {
        return getSettingsMap();
    }
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */

    public java.util.Map<java.lang.String, java.lang.String> getSettingsMap() {
        // Writes through the returned view throw, so entries can only be changed through the
        // builder.
        return java.util.Collections.unmodifiableMap(
                internalGetSettings());
    }
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */

    public java.lang.String getSettingsOrDefault(
            java.lang.String key,
            java.lang.String defaultValue) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetSettings();
        // With entries {"a":"1"}, key "a" returns "1" and key "b" returns defaultValue, because
        // the presence test decides the branch and get is never called for an absent key.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */

    public java.lang.String getSettingsOrThrow(
            java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetSettings();
        // A missing key throws IllegalArgumentException with no message. Use containsSettings or
        // getSettingsOrDefault when absence is a normal case.
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }
    /**
     * <code>map&lt;string, string&gt; settings = 1;</code>
     */
    private java.util.Map<java.lang.String, java.lang.String>
    getMutableSettingsMap() {
        // Private, so only the nested Builder reaches the mutable map, and it always calls
        // copyOnWrite first.
        return internalGetMutableSettings();
    }

    /**
     * Each pair is written as its own length-delimited entry under field 1, in the map's iteration
     * order. An empty map writes nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                 : internalGetSettings().entrySet()) {
            SettingsDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 1, entry.getKey(), entry.getValue());
        }
    }

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. The cached value stays correct
        // only while the map is no longer changed.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                 : internalGetSettings().entrySet()) {
            // The count includes the field tag, the length prefix and the entry body. For key "a"
            // and value "b", each string field takes 3 bytes (tag, length, one character), so the
            // body is 6 bytes and the entry adds 1 + 1 + 6 = 8.
            size += SettingsDefaultEntryHolder.defaultEntry.computeMessageSize(
                1, entry.getKey(), entry.getValue());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands the default instance to the runtime as a prototype, and the
     * runtime fills a fresh instance through MERGE_FROM_STREAM. Malformed input raises
     * InvalidProtocolBufferException.
     */
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static com.caldatra.mx.android.sdk.messages.Capture parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Capture parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the default instance makes a Builder through NEW_BUILDER. That builder starts
     * out pointing at the frozen default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's entries into a fresh builder by merging them into the empty default.
     */
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Capture prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Capture}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.Capture, Builder> implements
            com.caldatra.mx.android.sdk.messages.CaptureOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.Capture.newBuilder()
        private Builder() {
            // The first write replaces this shared frozen default with a private copy through
            // copyOnWrite, before the map is touched.
            super(DEFAULT_INSTANCE);
        }

        public int getSettingsCount() {
            // Reads go straight to instance without copyOnWrite because nothing is changed.
            return instance.getSettingsMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; settings = 1;</code>
         */

        public boolean containsSettings(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            return instance.getSettingsMap().containsKey(key);
        }

        public Builder clearSettings() {
            // Must run before getMutableSettingsMap, so that the builder edits its own copy and
            // not the default or a message already returned from build.
            copyOnWrite();
            instance.getMutableSettingsMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; settings = 1;</code>
         */

        public Builder removeSettings(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            copyOnWrite();
            instance.getMutableSettingsMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getSettingsMap()} instead.
         */
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getSettings() {
            return getSettingsMap();
        }
        /**
         * <code>map&lt;string, string&gt; settings = 1;</code>
         */
        public java.util.Map<java.lang.String, java.lang.String> getSettingsMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getSettingsMap());
        }
        /**
         * <code>map&lt;string, string&gt; settings = 1;</code>
         */

        public java.lang.String getSettingsOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getSettingsMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; settings = 1;</code>
         */

        public java.lang.String getSettingsOrThrow(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getSettingsMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }
        /**
         * <code>map&lt;string, string&gt; settings = 1;</code>
         */
        public Builder putSettings(
                java.lang.String key,
                java.lang.String value) {
            // Both checks run before copyOnWrite, so a rejected call leaves the builder unchanged.
            // Putting a key that is already present replaces its value.
            if (key == null) { throw new java.lang.NullPointerException(); }
            if (value == null) { throw new java.lang.NullPointerException(); }
            copyOnWrite();
            instance.getMutableSettingsMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; settings = 1;</code>
         */
        public Builder putAllSettings(
                java.util.Map<java.lang.String, java.lang.String> values) {
            // Keys already present are overwritten by the values from the argument.
            copyOnWrite();
            instance.getMutableSettingsMap().putAll(values);
            return this;
        }

    }
    /**
     * The protobuf runtime calls this entry point, picking the operation through method. arg0 and
     * arg1 carry its inputs: the visitor and the other message, or the input stream and the
     * extension registry.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Gives the parser and copyOnWrite a blank mutable message to fill.
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.Capture();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Freezes the map, so any later writer must copy it first. This runs on
            // DEFAULT_INSTANCE at class load and again whenever a message is built or parsed.
            case MAKE_IMMUTABLE: {
                settings_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merging: visitMap combines this map with the other message's map. With the merge
            // visitor, entries from other overwrite keys already present here.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.Capture other = (com.caldatra.mx.android.sdk.messages.Capture) arg1;
                settings_ = visitor.visitMap(
                        settings_, other.internalGetSettings());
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
                        // readTag returns 0 at the end of input, which stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown fields are skipped and not kept, since nothing here stores
                            // them. skipField returns false on an end-group tag, and that also
                            // ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10. Each
                            // occurrence carries one map entry, and a later entry with the same
                            // key replaces the earlier one.
                            case 10: {
                                // Same copy-before-write rule as internalGetMutableSettings,
                                // because a fresh instance may still hold the shared empty map.
                                if (!settings_.isMutable()) {
                                    settings_ = settings_.mutableCopy();
                                }
                                SettingsDefaultEntryHolder.defaultEntry.parseInto(settings_, input, extensionRegistry);  break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception and wraps it as
                    // unchecked, so it can leave dynamicMethod.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O errors are first turned into InvalidProtocolBufferException, so
                    // callers see a single exception type.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // A MERGE_FROM_STREAM that finishes has no return and falls through to here, so it
            // also returns DEFAULT_INSTANCE. The parsed entries stay in the instance the runtime
            // passed in.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets the unlocked first read see a
                // fully built parser. The second check inside the lock stops two threads from each
                // creating one.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Capture.class) {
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

    private static final com.caldatra.mx.android.sdk.messages.Capture DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Capture();
        // Freezing the default lets every builder and every parse share it as a read-only starting
        // point.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.Capture getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Capture> PARSER;

    /**
     * Returns the same lazily created parser as GET_PARSER, reached through the runtime's
     * getParserForType.
     */
    public static com.google.protobuf.Parser<Capture> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

