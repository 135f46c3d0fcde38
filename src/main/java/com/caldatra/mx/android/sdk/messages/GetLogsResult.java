/*
 * Holds a repeated list of UTF-8 strings as a protobuf-lite message. Parsing fills it from field-1
 * records, and writeTo with getSerializedSize encodes it back. A Builder changes its own instance
 * through copyOnWrite and the private mutators. The shared DEFAULT_INSTANCE is frozen at class
 * load and seeds every builder and parser. dynamicMethod is the one hook the protobuf runtime
 * calls to create, freeze, merge and parse instances. The cached serialized size requires that a
 * message is never changed after it is built.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code GetLogsResult}
 */
public  final class GetLogsResult extends
        com.google.protobuf.GeneratedMessageLite<
                GetLogsResult, GetLogsResult.Builder> implements
        GetLogsResultOrBuilder {
    /**
     * Starts with the shared empty list, so nothing is allocated until the first write; every
     * write path swaps in a modifiable copy first.
     */
    private GetLogsResult() {
        logs_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Field number 1 with the length-delimited wire type gives the tag byte 10 matched in parsing
     * and the one tag byte per element counted in getSerializedSize.
     */
    public static final int LOGS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> logs_;
    /**
     * <code>repeated string logs = 1;</code>
     */
    public java.util.List<String> getLogsList() {
        // Returns the stored list itself, not a copy; once makeImmutable has run, the list refuses
        // changes.
        return logs_;
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    public int getLogsCount() {
        return logs_.size();
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    public java.lang.String getLogs(int index) {
        // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
        return logs_.get(index);
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    public com.google.protobuf.ByteString
            getLogsBytes(int index) {
        // Encodes a fresh ByteString from the stored string on every call, so repeated calls
        // allocate again.
        return com.google.protobuf.ByteString.copyFromUtf8(
                logs_.get(index));
    }
    /**
     * The list may be the shared empty list or one frozen by makeImmutable; any write first
     * replaces it with a modifiable copy, so other holders of the old list never see the change.
     */
    private void ensureLogsIsMutable() {
        if (!logs_.isModifiable()) {
            logs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(logs_);
         }
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    private void setLogs(
            int index, java.lang.String value) {
        // Null is rejected before the list is copied, so a failed call leaves the field as it was.
        if (value == null) {
        throw new NullPointerException();
    }
    ensureLogsIsMutable();
        logs_.set(index, value);
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    private void addLogs(
            java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
    }
    ensureLogsIsMutable();
        logs_.add(value);
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    private void addAllLogs(
            java.lang.Iterable<java.lang.String> values) {
        // Makes the list modifiable, then appends each element of values in order through the
        // library helper.
        ensureLogsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, logs_);
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    private void clearLogs() {
        // Replaces the list instead of emptying it, so a list still shared with an earlier built
        // message keeps its contents.
        logs_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string logs = 1;</code>
     */
    private void addLogsBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before the list is touched, so the field only
    // ever holds strings that round-trip to the same bytes.
    checkByteStringIsUtf8(value);
        ensureLogsIsMutable();
        logs_.add(value.toStringUtf8());
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        // Writes each element as its own field-1 record in list order; an empty list writes
        // nothing, and the message encodes to zero bytes.
        for (int i = 0; i < logs_.size(); i++) {
            output.writeString(1, logs_.get(i));
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; the cached value stays right only because the message
        // does not change once built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < logs_.size(); i++) {
                // Each element costs a length varint plus its UTF-8 bytes, e.g. "ab" gives 1+2=3.
                dataSize += com.google.protobuf.CodedOutputStream
                    .computeStringSizeNoTag(logs_.get(i));
            }
            size += dataSize;
            // Adds one tag byte per element; for ["ab","cde"] the data is 3+4=7, and the total is
            // 7+2=9.
            size += 1 * getLogsList().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to the library as the prototype, which fills a
     * new instance through MERGE_FROM_STREAM.
     */
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited forms first read a varint length, then parse exactly that many bytes, so
     * several messages can share one stream.
     */
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.GetLogsResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.GetLogsResult prototype) {
        // Starts from an empty builder and merges the prototype into it, so the prototype's
        // entries are appended to a list of the builder's own.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code GetLogsResult}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.GetLogsResult, Builder> implements
            com.caldatra.mx.android.sdk.messages.GetLogsResultOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.GetLogsResult.newBuilder()
        private Builder() {
            // Passing the frozen default lets the library create the builder's own mutable
            // instance from it.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>repeated string logs = 1;</code>
         */
        public java.util.List<String>
                getLogsList() {
            // Wrapped so callers cannot change the builder's list without going through
            // copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getLogsList());
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public int getLogsCount() {
            return instance.getLogsCount();
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public java.lang.String getLogs(int index) {
            return instance.getLogs(index);
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public com.google.protobuf.ByteString
                getLogsBytes(int index) {
            return instance.getLogsBytes(index);
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public Builder setLogs(
                int index, java.lang.String value) {
            // copyOnWrite keeps the change off any instance already returned by build, and the
            // private mutator then does the work; returning this allows chained calls.
            copyOnWrite();
            instance.setLogs(index, value);
            return this;
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public Builder addLogs(
                java.lang.String value) {
            copyOnWrite();
            instance.addLogs(value);
            return this;
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public Builder addAllLogs(
                java.lang.Iterable<java.lang.String> values) {
            copyOnWrite();
            instance.addAllLogs(values);
            return this;
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public Builder clearLogs() {
            copyOnWrite();
            instance.clearLogs();
            return this;
        }
        /**
         * <code>repeated string logs = 1;</code>
         */
        public Builder addLogsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // A null value or invalid UTF-8 fails inside the instance call, after copyOnWrite,
            // with the list unchanged.
            instance.addLogsBytes(value);
            return this;
        }

    }
    /**
     * The protobuf runtime requests each per-type operation through this method; any kind not
     * handled below ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.GetLogsResult();
            }
            case IS_INITIALIZED: {
                // A non-null answer reports the message as initialized; with no required fields
                // there is nothing to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list, so the built message and the default instance can be shared
                // without being changed.
                logs_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.GetLogsResult other = (com.caldatra.mx.android.sdk.messages.GetLogsResult) arg1;
                // The visitor decides the outcome: a merge appends other's entries after this
                // list's entries, while other visitors compare or copy.
                logs_= visitor.visitList(logs_, other.logs_);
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
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Each tag-10 record adds one string, so repeated records build the
                            // list in arrival order.
                            case 10: {
                                // Throws InvalidProtocolBufferException when the bytes are not
                                // valid UTF-8.
                                String s = input.readStringRequireUtf8();
                                // The same copy-before-write step as ensureLogsIsMutable, needed
                                // when parsing into an instance whose list is still the shared
                                // empty one.
                                if (!logs_.isModifiable()) {
                                    logs_ =
                                            com.google.protobuf.GeneratedMessageLite.mutableCopy(logs_);
                                }
                                logs_.add(s);
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the error is wrapped in
                    // RuntimeException with the partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // After a normal end of input, control falls through from the parsing case to here and
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class: the volatile field lets later calls skip
                // the lock, and the second null test keeps two threads from both creating a
                // parser.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.GetLogsResult.class) {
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

    private static final com.caldatra.mx.android.sdk.messages.GetLogsResult DEFAULT_INSTANCE;
    static {
        // Built and frozen at class load, before any builder or parser can use it as a prototype.
        DEFAULT_INSTANCE = new GetLogsResult();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.GetLogsResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetLogsResult> PARSER;

    public static com.google.protobuf.Parser<GetLogsResult> parser() {
        // Goes through GET_PARSER, so the parser is created on the first call.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

