/*
 * Holds a capture outcome in protobuf lite wire format: an optional Status with an int code and a
 * string, plus a list of BiometricData records. Each record has a string-to-string attributes map
 * and a bytes payload. Each message class has a Builder that stages changes on a private instance
 * through copyOnWrite and the private setters. writeTo and getSerializedSize encode a message. The
 * parseFrom overloads send bytes through the library into dynamicMethod's MERGE_FROM_STREAM, which
 * dispatches on tags and recurses into the nested parsers. Each class keeps a frozen
 * DEFAULT_INSTANCE and a lazily created PARSER shared by all threads. Zero or empty scalars are
 * never written.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code CaptureResult}
 */
public  final class CaptureResult extends
        com.google.protobuf.GeneratedMessageLite<
                CaptureResult, CaptureResult.Builder> implements
        CaptureResultOrBuilder {
    /**
     * Starts from the shared empty list, so data_ is never null. The first change copies that list
     * through ensureDataIsMutable rather than altering the shared one.
     */
    private CaptureResult() {
        data_ = emptyProtobufList();
    }
    /**
     * Read-side view that both Status and its Builder implement, so code that only reads code and
     * status can accept either.
     */
    public interface StatusOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional int32 code = 1;</code>
         */
        int getCode();

        /**
         * <code>optional string status = 2;</code>
         */
        java.lang.String getStatus();
        /**
         * <code>optional string status = 2;</code>
         */
        com.google.protobuf.ByteString
                getStatusBytes();
    }
    /**
     * Protobuf type {@code CaptureResult.Status}
     */
    public  static final class Status extends
            com.google.protobuf.GeneratedMessageLite<
                    Status, Status.Builder> implements
            StatusOrBuilder {
        /**
         * status_ starts non-null so that writeTo and getSerializedSize can call isEmpty on it
         * without a null check; code_ starts at 0.
         */
        private Status() {
            status_ = "";
        }
        /**
         * Field 1 with varint wire type 0 gives the tag (1 << 3) | 0 = 8 matched in
         * MERGE_FROM_STREAM.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        private int code_;
        /**
         * <code>optional int32 code = 1;</code>
         */
        public int getCode() {
            return code_;
        }
        /**
         * <code>optional int32 code = 1;</code>
         */
        private void setCode(int value) {
            
            // Private, so the only way to change code_ is Builder.setCode after copyOnWrite, which
            // keeps already built messages unchanged.
            code_ = value;
        }
        /**
         * <code>optional int32 code = 1;</code>
         */
        private void clearCode() {
            
            // Resets code_ to 0, which writeTo skips, so a cleared code and a never-set code
            // encode identically.
            code_ = 0;
        }

        /**
         * Field 2 with length-delimited wire type 2 gives the tag (2 << 3) | 2 = 18 matched in
         * MERGE_FROM_STREAM.
         */
        public static final int STATUS_FIELD_NUMBER = 2;
        private java.lang.String status_;
        /**
         * <code>optional string status = 2;</code>
         */
        public java.lang.String getStatus() {
            return status_;
        }
        /**
         * <code>optional string status = 2;</code>
         */
        public com.google.protobuf.ByteString
                getStatusBytes() {
            // Encodes a new ByteString on every call. Byte length can exceed character count: "é"
            // is one char but two UTF-8 bytes.
            return com.google.protobuf.ByteString.copyFromUtf8(status_);
        }
        /**
         * <code>optional string status = 2;</code>
         */
        private void setStatus(
                java.lang.String value) {
            // Null is refused here because writeTo and getSerializedSize call status_.isEmpty(). A
            // stored null would otherwise fail only later, at encode time.
            if (value == null) {
        throw new NullPointerException();
    }
    
            status_ = value;
        }
        /**
         * <code>optional string status = 2;</code>
         */
        private void clearStatus() {
            
            // Takes the default instance's value, the same one the constructor sets, so the
            // cleared field is skipped by writeTo.
            status_ = getDefaultInstance().getStatus();
        }
        /**
         * <code>optional string status = 2;</code>
         */
        private void setStatusBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before being decoded, so status_ only holds text
    // that round-trips to the same bytes.
    checkByteStringIsUtf8(value);
            
            status_ = value.toStringUtf8();
        }

        /**
         * Writes fields in ascending field-number order and skips a zero code and an empty status.
         * For example, code 5 with status "ok" writes 08 05 12 02 followed by 'o' 'k', six bytes
         * in all.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
            if (code_ != 0) {
                output.writeInt32(1, code_);
            }
            if (!status_.isEmpty()) {
                output.writeString(2, getStatus());
            }
        }

        /**
         * Must apply the same two skip conditions as writeTo or the length prefixes written by
         * enclosing messages would be wrong. Code 5 with status "ok" gives 2 + 4 = 6. A negative
         * code costs 11 bytes alone, since a negative int32 is encoded as a ten-byte varint. The
         * cached result stays valid because a built message is not changed.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (code_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, code_);
            }
            if (!status_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getStatus());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each overload passes DEFAULT_INSTANCE to the library, which makes a new instance through
         * NEW_MUTABLE_INSTANCE, fills it through MERGE_FROM_STREAM and then freezes it.
         */
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads up to the end of the stream as one message; use the delimited forms when several
         * messages share a stream.
         */
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several Status values
         * can follow one another on a stream. Returns null when the stream is already at its end.
         */
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts on a fresh mutable copy of the defaults, so code 0 and an empty
         * status.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.CaptureResult.Status prototype) {
            // Merging onto defaults copies each field that is set in prototype, which here makes
            // the builder start equal to prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code CaptureResult.Status}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.CaptureResult.Status, Builder> implements
                com.caldatra.mx.android.sdk.messages.CaptureResult.StatusOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.CaptureResult.Status.newBuilder()
            private Builder() {
                // The library keeps DEFAULT_INSTANCE as the template and gives this builder its
                // own new instance to mutate.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional int32 code = 1;</code>
             */
            public int getCode() {
                return instance.getCode();
            }
            /**
             * <code>optional int32 code = 1;</code>
             */
            public Builder setCode(int value) {
                // copyOnWrite runs before every change, so a message already returned by build()
                // keeps its values when this builder is reused.
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            /**
             * <code>optional int32 code = 1;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <code>optional string status = 2;</code>
             */
            public java.lang.String getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>optional string status = 2;</code>
             */
            public com.google.protobuf.ByteString
                    getStatusBytes() {
                return instance.getStatusBytes();
            }
            /**
             * <code>optional string status = 2;</code>
             */
            public Builder setStatus(
                    java.lang.String value) {
                copyOnWrite();
                // The null check runs inside the instance setter after the copy, so a rejected
                // value leaves the builder's values as they were.
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>optional string status = 2;</code>
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }
            /**
             * <code>optional string status = 2;</code>
             */
            public Builder setStatusBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 is refused inside the instance setter, after copyOnWrite, leaving
                // the staged values untouched.
                instance.setStatusBytes(value);
                return this;
            }

        }
        /**
         * The library routes generic operations for Status through this switch. MERGE_FROM_STREAM
         * falls through into GET_DEFAULT_INSTANCE after its loop.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.CaptureResult.Status();
                }
                case IS_INITIALIZED: {
                    // Status has no required fields, so this returns the same non-null value every
                    // time.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Both fields are an int and an immutable String, so there is nothing to
                    // freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.CaptureResult.Status other = (com.caldatra.mx.android.sdk.messages.CaptureResult.Status) arg1;
                    // In a merge, a nonzero code in other replaces this one and a zero code leaves
                    // it alone. For example, this 3 and other 0 keeps 3, while this 3 and other 7
                    // gives 7. status follows the same rule using emptiness.
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    status_ = visitor.visitString(!status_.isEmpty(), status_,
                            !other.status_.isEmpty(), other.status_);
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
                            // Case order in this switch does not matter. Unknown tags reach
                            // default and are skipped, and skipField returns false on an end-group
                            // tag, which also ends the loop.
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
                                case 8: {

                                    // If tag 8 appears more than once, each read overwrites the
                                    // last, so the final occurrence wins.
                                    code_ = input.readInt32();
                                    break;
                                }
                                case 18: {
                                    // Malformed UTF-8 throws here instead of being stored. A
                                    // repeated tag 18 replaces the earlier string.
                                    String s = input.readStringRequireUtf8();

                                    status_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The exception carries this instance with whatever fields were read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls into this case once its loop ends, so it also returns
                // DEFAULT_INSTANCE while the parsed values stay on this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The lock is Status.class, separate from the outer class's lock, so the two
                    // parsers are created independently and at most once each.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.CaptureResult.Status.class) {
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

        private static final com.caldatra.mx.android.sdk.messages.CaptureResult.Status DEFAULT_INSTANCE;
        static {
            // Java runs this before any use of the class, so getDefaultInstance and every parse
            // start from an already frozen default.
            DEFAULT_INSTANCE = new Status();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.CaptureResult.Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Written once by GET_PARSER and read without locking afterwards.
         */
        private static volatile com.google.protobuf.Parser<Status> PARSER;

        public static com.google.protobuf.Parser<Status> parser() {
            // Reaches GET_PARSER through getParserForType, so every caller gets the single shared
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-side view shared by BiometricData and its Builder, covering the attributes map and the
     * bytes payload.
     */
    public interface BiometricDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */
        int getAttributesCount();
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */
        boolean containsAttributes(
                java.lang.String key);
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @java.lang.Deprecated
        java.util.Map<java.lang.String, java.lang.String>
        getAttributes();
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */
        java.util.Map<java.lang.String, java.lang.String>
        getAttributesMap();
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */

        java.lang.String getAttributesOrDefault(
                java.lang.String key,
                java.lang.String defaultValue);
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */

        java.lang.String getAttributesOrThrow(
                java.lang.String key);

        /**
         * <code>optional bytes data = 2;</code>
         */
        com.google.protobuf.ByteString getData();
    }
    /**
     * Protobuf type {@code CaptureResult.BiometricData}
     */
    public  static final class BiometricData extends
            com.google.protobuf.GeneratedMessageLite<
                    BiometricData, BiometricData.Builder> implements
            BiometricDataOrBuilder {
        /**
         * data_ starts as the shared empty ByteString, never null. attributes_ gets its shared
         * empty map at its declaration below.
         */
        private BiometricData() {
            data_ = com.google.protobuf.ByteString.EMPTY;
        }
        private int bitField0_;
        public static final int ATTRIBUTES_FIELD_NUMBER = 1;
        /**
         * Kept in a nested class so that Java builds this entry descriptor only on first access.
         * Both key and value are strings with empty defaults. It encodes and decodes one key/value
         * pair as a small nested message.
         */
        private static final class AttributesDefaultEntryHolder {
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
         * Begins as a shared immutable empty map and is only replaced by a private mutable copy on
         * the first write.
         */
        private com.google.protobuf.MapFieldLite<
                java.lang.String, java.lang.String> attributes_ =
                        com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetAttributes() {
            return attributes_;
        }
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetMutableAttributes() {
            // Without this check the first put would land on the shared or frozen map and fail.
            // Copying first keeps the default and built messages unchanged.
            if (!attributes_.isMutable()) {
                attributes_ = attributes_.mutableCopy();
            }
            return attributes_;
        }

        public int getAttributesCount() {
            return internalGetAttributes().size();
        }
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */

        public boolean containsAttributes(
                java.lang.String key) {
            // A null key is refused up front; putAttributes also refuses null keys, so the map
            // never holds one.
            if (key == null) { throw new java.lang.NullPointerException(); }
            return internalGetAttributes().containsKey(key);
        }
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getAttributes() {
            return getAttributesMap();
        }
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */

        public java.util.Map<java.lang.String, java.lang.String> getAttributesMap() {
            // Returns a read-only view, not a copy, so callers cannot change the message except
            // through the Builder.
            return java.util.Collections.unmodifiableMap(
                    internalGetAttributes());
        }
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */

        public java.lang.String getAttributesOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, java.lang.String> map =
                    internalGetAttributes();
            // Values are never null because putAttributes refuses them, so containsKey alone
            // decides. For example, with map {"k":"v"}, key "x" and default "d", the result is
            // "d".
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */

        public java.lang.String getAttributesOrThrow(
                java.lang.String key) {
            if (key == null) { throw new java.lang.NullPointerException(); }
            java.util.Map<java.lang.String, java.lang.String> map =
                    internalGetAttributes();
            if (!map.containsKey(key)) {
                // A missing key throws IllegalArgumentException instead of returning null; a null
                // key throws NullPointerException above.
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }
        /**
         * <code>map&lt;string, string&gt; attributes = 1;</code>
         */
        private java.util.Map<java.lang.String, java.lang.String>
        getMutableAttributesMap() {
            // Only the Builder calls this, always after copyOnWrite, so the copy it may trigger
            // belongs to the builder's own instance.
            return internalGetMutableAttributes();
        }

        public static final int DATA_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString data_;
        /**
         * <code>optional bytes data = 2;</code>
         */
        public com.google.protobuf.ByteString getData() {
            return data_;
        }
        /**
         * <code>optional bytes data = 2;</code>
         */
        private void setData(com.google.protobuf.ByteString value) {
            // Null is refused because writeTo and getSerializedSize call data_.isEmpty().
            if (value == null) {
        throw new NullPointerException();
    }
    
            data_ = value;
        }
        /**
         * <code>optional bytes data = 2;</code>
         */
        private void clearData() {
            
            // Restores the default instance's empty payload, which writeTo then skips.
            data_ = getDefaultInstance().getData();
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
            // Each map entry is written as its own length-delimited field-1 record, in the map's
            // iteration order. An empty map writes nothing.
            for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                     : internalGetAttributes().entrySet()) {
                AttributesDefaultEntryHolder.defaultEntry.serializeTo(
                        output, 1, entry.getKey(), entry.getValue());
            }
            // An empty payload is not written. A three-byte payload costs tag 0x12, length 3 and
            // the bytes, five bytes in all.
            if (!data_.isEmpty()) {
                output.writeBytes(2, data_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                     : internalGetAttributes().entrySet()) {
                // Must match serializeTo entry by entry. For key "a" and value "b", the entry body
                // is 3 + 3 = 6 bytes, and the record with its tag and length byte is 8.
                size += AttributesDefaultEntryHolder.defaultEntry.computeMessageSize(
                    1, entry.getKey(), entry.getValue());
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, data_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Same library path as the Status overloads: a new instance from NEW_MUTABLE_INSTANCE,
         * filled by MERGE_FROM_STREAM and then frozen.
         */
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix followed by that many bytes, returning null when the stream
         * is already at its end.
         */
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts on a fresh copy of the defaults: no attributes and an empty payload.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code CaptureResult.BiometricData}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData, Builder> implements
                com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricDataOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.newBuilder()
            private Builder() {
                // Gives the builder its own new instance made from DEFAULT_INSTANCE to mutate.
                super(DEFAULT_INSTANCE);
            }

            /**
             * Counts through the instance's read-only view, which needs no copy.
             */
            public int getAttributesCount() {
                return instance.getAttributesMap().size();
            }
            /**
             * <code>map&lt;string, string&gt; attributes = 1;</code>
             */

            public boolean containsAttributes(
                    java.lang.String key) {
                if (key == null) { throw new java.lang.NullPointerException(); }
                return instance.getAttributesMap().containsKey(key);
            }

            /**
             * copyOnWrite first, so clearing never touches a map that belongs to an already built
             * message.
             */
            public Builder clearAttributes() {
                copyOnWrite();
                instance.getMutableAttributesMap().clear();
                return this;
            }
            /**
             * <code>map&lt;string, string&gt; attributes = 1;</code>
             */

            public Builder removeAttributes(
                    java.lang.String key) {
                // The null check comes before copyOnWrite, so a rejected call makes no copy.
                // Removing a key that is absent changes nothing.
                if (key == null) { throw new java.lang.NullPointerException(); }
                copyOnWrite();
                instance.getMutableAttributesMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getAttributesMap()} instead.
             */
            @java.lang.Deprecated
            public java.util.Map<java.lang.String, java.lang.String> getAttributes() {
                return getAttributesMap();
            }
            /**
             * <code>map&lt;string, string&gt; attributes = 1;</code>
             */
            public java.util.Map<java.lang.String, java.lang.String> getAttributesMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getAttributesMap());
            }
            /**
             * <code>map&lt;string, string&gt; attributes = 1;</code>
             */

            public java.lang.String getAttributesOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue) {
                if (key == null) { throw new java.lang.NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        instance.getAttributesMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <code>map&lt;string, string&gt; attributes = 1;</code>
             */

            public java.lang.String getAttributesOrThrow(
                    java.lang.String key) {
                if (key == null) { throw new java.lang.NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        instance.getAttributesMap();
                if (!map.containsKey(key)) {
                    throw new java.lang.IllegalArgumentException();
                }
                return map.get(key);
            }
            /**
             * <code>map&lt;string, string&gt; attributes = 1;</code>
             */
            public Builder putAttributes(
                    java.lang.String key,
                    java.lang.String value) {
                // Both checks run before copyOnWrite so a rejected pair leaves the builder
                // untouched. An existing key gets the new value.
                if (key == null) { throw new java.lang.NullPointerException(); }
                if (value == null) { throw new java.lang.NullPointerException(); }
                copyOnWrite();
                instance.getMutableAttributesMap().put(key, value);
                return this;
            }
            /**
             * <code>map&lt;string, string&gt; attributes = 1;</code>
             */
            public Builder putAllAttributes(
                    java.util.Map<java.lang.String, java.lang.String> values) {
                // Adds every entry of values, and keys already present take the new values.
                copyOnWrite();
                instance.getMutableAttributesMap().putAll(values);
                return this;
            }

            /**
             * <code>optional bytes data = 2;</code>
             */
            public com.google.protobuf.ByteString getData() {
                return instance.getData();
            }
            /**
             * <code>optional bytes data = 2;</code>
             */
            public Builder setData(com.google.protobuf.ByteString value) {
                // A null value is refused by the instance setter after the copy, leaving the
                // payload unchanged.
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            /**
             * <code>optional bytes data = 2;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }
        /**
         * The library routes generic operations for BiometricData through this switch.
         * MERGE_FROM_STREAM falls through into GET_DEFAULT_INSTANCE when its loop ends.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezing the map is what makes internalGetMutableAttributes copy before any
                    // later write, instead of changing a message that is already in use.
                    attributes_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData other = (com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData) arg1;
                    // In a merge, other's entries are added to this map, and a key present in both
                    // takes other's value.
                    attributes_ = visitor.visitMap(
                            attributes_, other.internalGetAttributes());
                    // Presence here is judged by identity with ByteString.EMPTY. In a merge,
                    // other's payload replaces this one when other holds a different instance.
                    data_ = visitor.visitByteString(data_ != com.google.protobuf.ByteString.EMPTY, data_,
                            other.data_ != com.google.protobuf.ByteString.EMPTY, other.data_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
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
                                case 10: {
                                    // A fresh instance starts with the shared empty map, so it is
                                    // copied once before the first entry is stored.
                                    if (!attributes_.isMutable()) {
                                        attributes_ = attributes_.mutableCopy();
                                    }
                                    // Reads one length-delimited entry and stores it. A key or
                                    // value missing from the entry takes the empty default from
                                    // the holder, and each further field-1 record adds another
                                    // pair.
                                    AttributesDefaultEntryHolder.defaultEntry.parseInto(attributes_, input, extensionRegistry);  break;
                                }
                                case 18: {

                                    // A repeated tag 18 replaces the earlier payload, so the last
                                    // one wins.
                                    data_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The exception keeps this instance with the entries and payload read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls into this case when its loop ends, so it returns
                // DEFAULT_INSTANCE while the parsed data stays on this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Locks on BiometricData.class and creates this class's parser at most once.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.class) {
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

        private static final com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData DEFAULT_INSTANCE;
        static {
            // Freezing here also freezes the default's attributes map through MAKE_IMMUTABLE, so
            // no caller can add entries to the shared default.
            DEFAULT_INSTANCE = new BiometricData();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BiometricData> PARSER;

        /**
         * Reaches GET_PARSER through getParserForType and always returns the single shared parser.
         */
        public static com.google.protobuf.Parser<BiometricData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Null means absent, which lets hasStatus tell an unset status apart from one set to an empty
     * Status.
     */
    private com.caldatra.mx.android.sdk.messages.CaptureResult.Status status_;
    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    public boolean hasStatus() {
        // True even for an explicitly set empty Status. For example,
        // setStatus(Status.getDefaultInstance()) makes this true, and the field then encodes as 0A
        // 00.
        return status_ != null;
    }
    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    public com.caldatra.mx.android.sdk.messages.CaptureResult.Status getStatus() {
        // Never returns null: an absent status reads as the Status default, so callers must use
        // hasStatus to detect absence.
        return status_ == null ? com.caldatra.mx.android.sdk.messages.CaptureResult.Status.getDefaultInstance() : status_;
    }
    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    private void setStatus(com.caldatra.mx.android.sdk.messages.CaptureResult.Status value) {
        // Null is refused; clearStatus is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
        
        }
    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    private void setStatus(
            com.caldatra.mx.android.sdk.messages.CaptureResult.Status.Builder builderForValue) {
        // The builder's current contents are snapshotted here. Later changes to that builder copy
        // first, so they do not reach the stored Status.
        status_ = builderForValue.build();
        
    }
    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    private void mergeStatus(com.caldatra.mx.android.sdk.messages.CaptureResult.Status value) {
        // If nothing is set, or only the shared default, value is adopted as is. Otherwise the two
        // are merged field by field: current {code 3, status "a"} merged with {code 0, status "b"}
        // gives {code 3, status "b"}.
        if (status_ != null &&
                status_ != com.caldatra.mx.android.sdk.messages.CaptureResult.Status.getDefaultInstance()) {
            status_ =
                com.caldatra.mx.android.sdk.messages.CaptureResult.Status.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
            // No field merge is needed here because the current status is absent or entirely
            // default, so adopting value gives the same result.
            status_ = value;
        }
        
    }
    /**
     * <code>optional .CaptureResult.Status status = 1;</code>
     */
    private void clearStatus() {  status_ = null;
        
    }

    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * Begins as a shared immutable empty list and is never null, since clearData also assigns an
     * empty list instead of null.
     */
    private com.google.protobuf.Internal.ProtobufList<com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData> data_;
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    public java.util.List<com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData> getDataList() {
        // Returns the internal list without wrapping. On a built message that list has been frozen
        // by MAKE_IMMUTABLE.
        return data_;
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    public java.util.List<? extends com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricDataOrBuilder> 
            getDataOrBuilderList() {
        // Same list typed as read-only views of its elements.
        return data_;
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    public int getDataCount() {
        return data_.size();
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    public com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData getData(int index) {
        // An index outside 0 to getDataCount() - 1 throws IndexOutOfBoundsException from the list.
        return data_.get(index);
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    public com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricDataOrBuilder getDataOrBuilder(
            int index) {
        return data_.get(index);
    }
    private void ensureDataIsMutable() {
        // Copies a frozen or shared list before the first change. Without it, an add on a fresh
        // message would hit the shared empty list.
        if (!data_.isModifiable()) {
            data_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
         }
    }

    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void setData(
            int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDataIsMutable();
        // Replaces an existing element, so index must already be in range.
        data_.set(index, value);
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void setData(
            int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.Builder builderForValue) {
        ensureDataIsMutable();
        // The element is built at this call, so later changes to builderForValue are not reflected
        // in the stored record.
        data_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void addData(com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDataIsMutable();
        // Appends at the end; writeTo emits records in list order, so insertion order is the wire
        // order.
        data_.add(value);
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void addData(
            int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDataIsMutable();
        // Inserts before the current element at index and shifts later ones up. An index equal to
        // the size appends.
        data_.add(index, value);
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void addData(
            com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.Builder builderForValue) {
        ensureDataIsMutable();
        data_.add(builderForValue.build());
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void addData(
            int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.Builder builderForValue) {
        ensureDataIsMutable();
        data_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void addAllData(
            java.lang.Iterable<? extends com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData> values) {
        ensureDataIsMutable();
        // Adds each element of values after the existing ones, keeping their order.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, data_);
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void clearData() {
        // Swaps in the shared empty list instead of clearing in place, so no copy is needed; the
        // next add copies it.
        data_ = emptyProtobufList();
    }
    /**
     * <code>repeated .CaptureResult.BiometricData data = 2;</code>
     */
    private void removeData(int index) {
        ensureDataIsMutable();
        // Later elements shift down by one, so their indexes drop by one.
        data_.remove(index);
    }

    /**
     * Writes the status first when present, even if empty, then every data element as its own
     * field-2 record. An empty list contributes nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        if (status_ != null) {
            output.writeMessage(1, getStatus());
        }
        for (int i = 0; i < data_.size(); i++) {
            output.writeMessage(2, data_.get(i));
        }
    }

    /**
     * Must mirror writeTo. A Status of 6 bytes adds 1 + 1 + 6 = 8, and two 8-byte BiometricData
     * records add 10 each, so 28 in total.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (status_ != null) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(1, getStatus());
        }
        for (int i = 0; i < data_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, data_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each overload goes through the library, which builds a new instance, runs MERGE_FROM_STREAM
     * on it, and then freezes it along with its data list.
     */
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, returning null when the
     * stream is already at its end.
     */
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.CaptureResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from defaults: no status and an empty data list.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging onto the defaults copies the prototype's status and appends its data records, so the
     * builder starts equal to prototype.
     */
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.CaptureResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code CaptureResult}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.CaptureResult, Builder> implements
            com.caldatra.mx.android.sdk.messages.CaptureResultOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.CaptureResult.newBuilder()
        private Builder() {
            // The builder works on its own new instance made from DEFAULT_INSTANCE.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional .CaptureResult.Status status = 1;</code>
         */
        public boolean hasStatus() {
            // Reads straight from the staged instance; reading needs no copy.
            return instance.hasStatus();
        }
        /**
         * <code>optional .CaptureResult.Status status = 1;</code>
         */
        public com.caldatra.mx.android.sdk.messages.CaptureResult.Status getStatus() {
            return instance.getStatus();
        }
        /**
         * <code>optional .CaptureResult.Status status = 1;</code>
         */
        public Builder setStatus(com.caldatra.mx.android.sdk.messages.CaptureResult.Status value) {
            // copyOnWrite comes before the null check inside setStatus, so a rejected null leaves
            // the staged values as they were.
            copyOnWrite();
            instance.setStatus(value);
            return this;
            }
        /**
         * <code>optional .CaptureResult.Status status = 1;</code>
         */
        public Builder setStatus(
                com.caldatra.mx.android.sdk.messages.CaptureResult.Status.Builder builderForValue) {
            copyOnWrite();
            // The Status is built at this call, so later edits to builderForValue do not change
            // it.
            instance.setStatus(builderForValue);
            return this;
        }
        /**
         * <code>optional .CaptureResult.Status status = 1;</code>
         */
        public Builder mergeStatus(com.caldatra.mx.android.sdk.messages.CaptureResult.Status value) {
            // Merges into the staged status using the rules of the private mergeStatus, after
            // copying so built messages keep their status.
            copyOnWrite();
            instance.mergeStatus(value);
            return this;
        }
        /**
         * <code>optional .CaptureResult.Status status = 1;</code>
         */
        public Builder clearStatus() {  copyOnWrite();
            // The copy made on the line above keeps a previously built message's status when this
            // one is cleared.
            instance.clearStatus();
            return this;
        }

        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public java.util.List<com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData> getDataList() {
            // Wraps the staged list in a read-only view so callers cannot change it without going
            // through copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getDataList());
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public int getDataCount() {
            return instance.getDataCount();
        }/**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData getData(int index) {
            return instance.getData(index);
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder setData(
                int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData value) {
            copyOnWrite();
            // An out-of-range index throws from the list, after the instance has already been
            // copied.
            instance.setData(index, value);
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder setData(
                int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.Builder builderForValue) {
            copyOnWrite();
            instance.setData(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder addData(com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData value) {
            copyOnWrite();
            instance.addData(value);
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder addData(
                int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData value) {
            copyOnWrite();
            instance.addData(index, value);
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder addData(
                com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.Builder builderForValue) {
            copyOnWrite();
            // The record is built before it is appended, fixing its contents at this call.
            instance.addData(builderForValue);
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder addData(
                int index, com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.Builder builderForValue) {
            copyOnWrite();
            instance.addData(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder addAllData(
                java.lang.Iterable<? extends com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData> values) {
            copyOnWrite();
            // Appends all of values after copying, keeping their order.
            instance.addAllData(values);
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            // Replaces the staged list with the shared empty list; earlier built messages keep
            // their own lists.
            instance.clearData();
            return this;
        }
        /**
         * <code>repeated .CaptureResult.BiometricData data = 2;</code>
         */
        public Builder removeData(int index) {
            copyOnWrite();
            // Later elements shift down; an out-of-range index throws from the list.
            instance.removeData(index);
            return this;
        }

    }
    /**
     * The library routes generic operations for CaptureResult through this switch.
     * MERGE_FROM_STREAM falls through into GET_DEFAULT_INSTANCE after its loop.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.CaptureResult();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list container needs freezing here; status_ is held by reference and
                // has no mutable container of its own.
                data_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.CaptureResult other = (com.caldatra.mx.android.sdk.messages.CaptureResult) arg1;
                // In a merge, if both sides have a status they are combined field by field;
                // otherwise whichever side is non-null is kept.
                status_ = visitor.visitMessage(status_, other.status_);
                // In a merge, other's records are appended after this message's own records.
                data_= visitor.visitList(data_, other.data_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    bitField0_ |= other.bitField0_;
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
                            case 10: {
                                // Tag 10 is field 1 as a length-delimited message. If a status was
                                // already read, the new one is merged into it: {code 3} followed
                                // by {status "x"} gives {code 3, status "x"}.
                                com.caldatra.mx.android.sdk.messages.CaptureResult.Status.Builder subBuilder = null;
                                if (status_ != null) {
                                    subBuilder = status_.toBuilder();
                                }
                                status_ = input.readMessage(com.caldatra.mx.android.sdk.messages.CaptureResult.Status.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(status_);
                                    status_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                // A fresh instance holds the shared empty list, so it is copied
                                // once before the first record is added.
                                if (!data_.isModifiable()) {
                                    data_ =
                                            com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
                                }
                                // Each tag 18 carries one full BiometricData, parsed by its own
                                // parser and appended in arrival order.
                                data_.add(
                                        input.readMessage(com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The exception keeps this instance with the status and records read before
                    // the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM reaches this case by falling through, so it returns
            // DEFAULT_INSTANCE while the parsed fields stay on this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Locks on CaptureResult.class so that at most one parser for this class is ever
                // created.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.CaptureResult.class) {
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

    private static final com.caldatra.mx.android.sdk.messages.CaptureResult DEFAULT_INSTANCE;
    static {
        // Freezing the default also freezes its empty data list, so any later add on it fails
        // instead of changing the shared instance.
        DEFAULT_INSTANCE = new CaptureResult();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.CaptureResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CaptureResult> PARSER;

    /**
     * Goes through getParserForType to GET_PARSER, returning the same parser that the parseFrom
     * overloads rely on.
     */
    public static com.google.protobuf.Parser<CaptureResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

