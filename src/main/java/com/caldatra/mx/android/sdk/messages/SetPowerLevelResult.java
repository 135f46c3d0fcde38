/*
 * Models the reply to a power-level change as a protobuf lite message: a module enum number plus
 * an optional nested Status that carries a success flag and a text message. Each message type
 * keeps a shared, immutable DEFAULT_INSTANCE that builders and parsers start from. A Builder
 * copies its working instance before each change and then delegates to the private setters, so the
 * setters' null and UTF-8 checks also guard builder calls. Encoding goes through writeTo and the
 * cached getSerializedSize. Decoding runs through dynamicMethod's MERGE_FROM_STREAM loop, which
 * the library also calls for new instances, merging, builders and the lazily created parser.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code SetPowerLevelResult}
 */
public  final class SetPowerLevelResult extends
        com.google.protobuf.GeneratedMessageLite<
                SetPowerLevelResult, SetPowerLevelResult.Builder> implements
        SetPowerLevelResultOrBuilder {
    /**
     * Private, so instances come only from dynamicMethod's NEW_MUTABLE_INSTANCE, the static
     * default or parsing. module_ starts at 0 and result_ at null, which means the Status is
     * unset.
     */
    private SetPowerLevelResult() {
    }
    /**
     * Both Status and Status.Builder implement this view, so code can read result and message from
     * either one without building first.
     */
    public interface StatusOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional bool result = 1;</code>
         */
        boolean getResult();

        /**
         * <code>optional string message = 2;</code>
         */
        java.lang.String getMessage();
        /**
         * <code>optional string message = 2;</code>
         */
        com.google.protobuf.ByteString
                getMessageBytes();
    }
    /**
     * Protobuf type {@code SetPowerLevelResult.Status}
     */
    public  static final class Status extends
            com.google.protobuf.GeneratedMessageLite<
                    Status, Status.Builder> implements
            StatusOrBuilder {
        /**
         * Starts message_ as the empty string rather than null, because writeTo, getSerializedSize
         * and the VISIT merge call isEmpty on it without a null check.
         */
        private Status() {
            message_ = "";
        }
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Wire field 1. False is the default and is left out of the encoding, so an explicit false
         * and an unset flag read back the same.
         */
        private boolean result_;
        /**
         * <code>optional bool result = 1;</code>
         */
        public boolean getResult() {
            return result_;
        }
        /**
         * <code>optional bool result = 1;</code>
         */
        private void setResult(boolean value) {
            
            result_ = value;
        }
        /**
         * <code>optional bool result = 1;</code>
         */
        private void clearResult() {
            
            result_ = false;
        }

        public static final int MESSAGE_FIELD_NUMBER = 2;
        /**
         * Wire field 2. It is never null: the constructor sets "" and both setters reject null. An
         * empty string counts as unset and is not written.
         */
        private java.lang.String message_;
        /**
         * <code>optional string message = 2;</code>
         */
        public java.lang.String getMessage() {
            return message_;
        }
        /**
         * <code>optional string message = 2;</code>
         */
        public com.google.protobuf.ByteString
                getMessageBytes() {
            // Encodes message_ to UTF-8 on every call, so repeated calls repeat the work. For
            // example, "ok" yields a two-byte ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(message_);
        }
        /**
         * <code>optional string message = 2;</code>
         */
        private void setMessage(
                java.lang.String value) {
            // Null is refused instead of stored, which keeps the non-null rule that the isEmpty
            // checks depend on.
            if (value == null) {
        throw new NullPointerException();
    }
    
            message_ = value;
        }
        /**
         * <code>optional string message = 2;</code>
         */
        private void clearMessage() {
            
            // Resets to the default instance's value, which the constructor set to the empty
            // string.
            message_ = getDefaultInstance().getMessage();
        }
        /**
         * <code>optional string message = 2;</code>
         */
        private void setMessageBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 fail here with an exception before any decoding happens.
    checkByteStringIsUtf8(value);
            
            message_ = value.toStringUtf8();
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
            // Fields that hold their defaults (false and empty) are skipped. For example,
            // {result=true, message="ok"} emits tag 8 and one byte, then tag 18, length 2 and the
            // two text bytes, for six bytes in all.
            if (result_ != false) {
                output.writeBool(1, result_);
            }
            if (!message_.isEmpty()) {
                output.writeString(2, getMessage());
            }
        }

        public int getSerializedSize() {
            // memoizedSerializedSize stays -1 until a size has been computed; after that the
            // stored total is returned without recounting.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // This sum must mirror writeTo field by field. For {result=true, message="ok"} it is 2
            // + 4 = 6, matching the bytes writeTo emits.
            size = 0;
            if (result_ != false) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(1, result_);
            }
            if (!message_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getMessage());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload passes its input to the library with DEFAULT_INSTANCE as the
         * prototype, and the library fills a fresh instance through dynamicMethod. As a result,
         * field decoding lives only in MERGE_FROM_STREAM.
         */
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builders start from the shared default instance. The copyOnWrite call in each setter
         * keeps that shared object from being altered.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default and merges prototype into it, so every non-default field of
         * prototype is carried into the new builder.
         */
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code SetPowerLevelResult.Status}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status, Builder> implements
                com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.StatusOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.newBuilder()
            private Builder() {
                // The working instance is derived from DEFAULT_INSTANCE. The setters below go
                // through copyOnWrite so they never change a message that build has already
                // returned.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional bool result = 1;</code>
             */
            public boolean getResult() {
                return instance.getResult();
            }
            /**
             * <code>optional bool result = 1;</code>
             */
            public Builder setResult(boolean value) {
                // copyOnWrite must run before the mutation, so that a Status already returned by
                // build keeps its values.
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            /**
             * <code>optional bool result = 1;</code>
             */
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            /**
             * <code>optional string message = 2;</code>
             */
            public java.lang.String getMessage() {
                return instance.getMessage();
            }
            /**
             * <code>optional string message = 2;</code>
             */
            public com.google.protobuf.ByteString
                    getMessageBytes() {
                return instance.getMessageBytes();
            }
            /**
             * <code>optional string message = 2;</code>
             */
            public Builder setMessage(
                    java.lang.String value) {
                copyOnWrite();
                // Delegates to the instance setter, so a null value throws NullPointerException
                // there.
                instance.setMessage(value);
                return this;
            }
            /**
             * <code>optional string message = 2;</code>
             */
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            /**
             * <code>optional string message = 2;</code>
             */
            public Builder setMessageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // The instance's setMessageBytes rejects invalid UTF-8 with an exception, so
                // nothing is stored in that case.
                instance.setMessageBytes(value);
                return this;
            }

        }
        /**
         * This is the single entry point through which the protobuf lite runtime asks for per-type
         * operations. Each MethodToInvoke case returns the object requested, and any case not
         * listed throws UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status();
                }
                // Status has only optional fields, so it always reports itself initialized by
                // returning a non-null value.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing needs freezing, because both fields hold immutable values: a boolean and
                // a String.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Under a merge, a field is taken from other only when other holds a
                    // non-default value. For example, merging {message="ok"} into {result=true}
                    // gives {result=true, message="ok"}.
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status other = (com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status) arg1;
                    result_ = visitor.visitBoolean(result_ != false, result_,
                            other.result_ != false, other.result_);
                    message_ = visitor.visitString(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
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
                            // A tag is the field number shifted left three bits plus the wire
                            // type. 8 is field 1 as a varint, 18 is field 2 length-delimited, and
                            // 0 marks the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped, not kept. skipField returns
                                    // false on an end-group tag, which also ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    result_ = input.readBool();
                                    break;
                                }
                                case 18: {
                                    // Invalid UTF-8 in field 2 throws
                                    // InvalidProtocolBufferException, which the catch below
                                    // handles.
                                    String s = input.readStringRequireUtf8();

                                    message_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // A parse failure leaves dynamicMethod as an unchecked RuntimeException.
                        // It wraps an InvalidProtocolBufferException that carries this partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other I/O errors are turned into InvalidProtocolBufferException with the
                        // same message text, so the wrapper always holds one failure type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // A successful MERGE_FROM_STREAM has no return of its own and falls into this
                // case, so it returns DEFAULT_INSTANCE while the parsed data stays in this
                // instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. The volatile PARSER lets the unlocked first read see
                    // a fully built parser, and the second check inside the lock stops two threads
                    // from each creating one.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.class) {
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
         * Shared template for every empty Status. The outer getResult returns it whenever no
         * Status is set.
         */
        private static final com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Status();
            // Frozen once at class load, so the same default can be handed to any caller.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Status> PARSER;

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case, so every caller shares
         * the one lazily created parser.
         */
        public static com.google.protobuf.Parser<Status> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final int MODULE_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number of field 1 as an int, so numbers that Module does not define are
     * kept rather than lost.
     */
    private int module_;
    /**
     * <code>optional .Module module = 1;</code>
     */
    public int getModuleValue() {
        return module_;
    }
    /**
     * <code>optional .Module module = 1;</code>
     */
    public com.caldatra.mx.android.sdk.messages.Module getModule() {
        // forNumber returns null for a number that Module does not define, and that case maps to
        // UNRECOGNIZED. For example, if 99 is undefined, module_ = 99 reads as UNRECOGNIZED here
        // while getModuleValue still returns 99.
        com.caldatra.mx.android.sdk.messages.Module result = com.caldatra.mx.android.sdk.messages.Module.forNumber(module_);
        return result == null ? com.caldatra.mx.android.sdk.messages.Module.UNRECOGNIZED : result;
    }
    /**
     * <code>optional .Module module = 1;</code>
     */
    private void setModuleValue(int value) {
            // Stores any int without checking it, so values outside Module's defined numbers
            // survive a round trip.
            module_ = value;
    }
    /**
     * <code>optional .Module module = 1;</code>
     */
    private void setModule(com.caldatra.mx.android.sdk.messages.Module value) {
        // Null is refused, because the field stores only an int and has no null form.
        if (value == null) {
            throw new NullPointerException();
        }
        
        module_ = value.getNumber();
    }
    /**
     * <code>optional .Module module = 1;</code>
     */
    private void clearModule() {
        
        // Resets to 0, the same value an unset field holds after construction.
        module_ = 0;
    }

    public static final int RESULT_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent. Unlike Status's scalar fields, this field has presence, and
     * hasResult reports exactly that.
     */
    private com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status result_;
    /**
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    public boolean hasResult() {
        return result_ != null;
    }
    /**
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    public com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status getResult() {
        // Never returns null: an absent Status reads as the empty default. Callers must use
        // hasResult to tell an unset Status from an empty one.
        return result_ == null ? com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.getDefaultInstance() : result_;
    }
    /**
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    private void setResult(com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result_ = value;
        
        }
    /**
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    private void setResult(
            com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.Builder builderForValue) {
        // Stores the message built from builderForValue at the moment of this call. A null builder
        // throws NullPointerException on the build call.
        result_ = builderForValue.build();
        
    }
    /**
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    private void mergeResult(com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status value) {
        // Merges only into a real existing Status: when result_ is unset or is the shared default,
        // value is stored as it is. Otherwise the fields set in value win. For example, an
        // existing {result=true, message="a"} merged with {message="b"} gives {result=true,
        // message="b"}.
        if (result_ != null &&
                result_ != com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.getDefaultInstance()) {
            result_ =
                com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.newBuilder(result_).mergeFrom(value).buildPartial();
        } else {
            result_ = value;
        }
        
    }
    /**
     * <code>optional .SetPowerLevelResult.Status result = 2;</code>
     */
    private void clearResult() {  result_ = null;
        
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        // module_ is written only when it differs from Module.FINGERPRINT's number.
        // getSerializedSize applies the same test, so the computed size matches the bytes written.
        if (module_ != com.caldatra.mx.android.sdk.messages.Module.FINGERPRINT.getNumber()) {
            output.writeEnum(1, module_);
        }
        // A set Status is written as a nested length-delimited message even when it is empty,
        // because presence depends on the reference, not on content.
        if (result_ != null) {
            output.writeMessage(2, getResult());
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Returns the stored size once it has been computed; -1 marks it as not yet computed.
        if (size != -1) return size;

        size = 0;
        if (module_ != com.caldatra.mx.android.sdk.messages.Module.FINGERPRINT.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(1, module_);
        }
        // computeMessageSize counts the tag, the length prefix and the nested body. For example,
        // an empty but set Status costs 2 bytes: tag 18 and length 0.
        if (result_ != null) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, getResult());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every overload below starts from DEFAULT_INSTANCE and ends in MERGE_FROM_STREAM, so invalid
     * bytes surface as InvalidProtocolBufferException or IOException.
     */
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, which allows several messages
     * to share one stream.
     */
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder begins empty; later calls to its setters never change the shared default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies every non-default field of prototype into a fresh builder, including its Status when
     * it is set.
     */
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.SetPowerLevelResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code SetPowerLevelResult}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.SetPowerLevelResult, Builder> implements
            com.caldatra.mx.android.sdk.messages.SetPowerLevelResultOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.newBuilder()
        private Builder() {
            // The working instance is derived from DEFAULT_INSTANCE. Each setter calls copyOnWrite
            // first, so built messages stay unchanged.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional .Module module = 1;</code>
         */
        public int getModuleValue() {
            return instance.getModuleValue();
        }
        /**
         * <code>optional .Module module = 1;</code>
         */
        public Builder setModuleValue(int value) {
            // Copies the instance first, then stores the raw number without checking it, matching
            // what parsing does with unknown enum numbers.
            copyOnWrite();
            instance.setModuleValue(value);
            return this;
        }
        /**
         * <code>optional .Module module = 1;</code>
         */
        public com.caldatra.mx.android.sdk.messages.Module getModule() {
            return instance.getModule();
        }
        /**
         * <code>optional .Module module = 1;</code>
         */
        public Builder setModule(com.caldatra.mx.android.sdk.messages.Module value) {
            copyOnWrite();
            // The instance setter throws NullPointerException for a null value.
            instance.setModule(value);
            return this;
        }
        /**
         * <code>optional .Module module = 1;</code>
         */
        public Builder clearModule() {
            copyOnWrite();
            instance.clearModule();
            return this;
        }

        /**
         * <code>optional .SetPowerLevelResult.Status result = 2;</code>
         */
        public boolean hasResult() {
            return instance.hasResult();
        }
        /**
         * <code>optional .SetPowerLevelResult.Status result = 2;</code>
         */
        public com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status getResult() {
            return instance.getResult();
        }
        /**
         * <code>optional .SetPowerLevelResult.Status result = 2;</code>
         */
        public Builder setResult(com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status value) {
            // Null throws NullPointerException from the instance setter, so no absent value can be
            // stored this way; use clearResult instead.
            copyOnWrite();
            instance.setResult(value);
            return this;
            }
        /**
         * <code>optional .SetPowerLevelResult.Status result = 2;</code>
         */
        public Builder setResult(
                com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.Builder builderForValue) {
            copyOnWrite();
            instance.setResult(builderForValue);
            return this;
        }
        /**
         * <code>optional .SetPowerLevelResult.Status result = 2;</code>
         */
        public Builder mergeResult(com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status value) {
            // The instance's mergeResult decides whether value replaces the current Status or is
            // merged into it.
            copyOnWrite();
            instance.mergeResult(value);
            return this;
        }
        /**
         * <code>optional .SetPowerLevelResult.Status result = 2;</code>
         */
        public Builder clearResult() {  copyOnWrite();
            // Setting result_ to null makes hasResult false and drops field 2 from the encoding.
            instance.clearResult();
            return this;
        }

    }
    /**
     * The runtime's entry point for this type, with the same case layout as Status.dynamicMethod.
     * The cases differ only in how module and the nested Status are merged and parsed.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.SetPowerLevelResult();
            }
            case IS_INITIALIZED: {
                // Every field is optional, so any instance reports itself initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.SetPowerLevelResult other = (com.caldatra.mx.android.sdk.messages.SetPowerLevelResult) arg1;
                // Under a merge, other's module is taken only when it is nonzero; otherwise this
                // instance keeps its own value.
                module_ = visitor.visitInt(module_ != 0, module_,    other.module_ != 0, other.module_);
                // Combines the two Status references: when both are set they are merged, and
                // otherwise whichever one exists is kept.
                result_ = visitor.visitMessage(result_, other.result_);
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
                            // Tag 8 is field 1 as a varint. The raw number is stored without
                            // checking it against Module, just as setModuleValue does.
                            case 8: {
                                int rawValue = input.readEnum();

                                module_ = rawValue;
                                break;
                            }
                            // Tag 18 is field 2. If a Status is already present, the newly read
                            // one is merged into it instead of replacing it. For example, field 2
                            // arriving twice as {result=true} and then {message="ok"} yields
                            // {result=true, message="ok"}.
                            case 18: {
                                com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.Builder subBuilder = null;
                                if (result_ != null) {
                                    subBuilder = result_.toBuilder();
                                }
                                result_ = input.readMessage(com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.Status.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(result_);
                                    result_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A parse failure is rethrown unchecked, wrapping an
                    // InvalidProtocolBufferException that carries this partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Plain I/O errors become InvalidProtocolBufferException with the same text
                    // before they are wrapped.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // A finished MERGE_FROM_STREAM falls into this case and returns DEFAULT_INSTANCE,
            // while the parsed data stays in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER ensures that exactly one parser is
                // created and published, even when threads race.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.SetPowerLevelResult.class) {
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
     * Shared empty message: its module_ is 0 and its result_ is null, so hasResult on it is false.
     */
    private static final com.caldatra.mx.android.sdk.messages.SetPowerLevelResult DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SetPowerLevelResult();
        // Frozen at class load, before any builder or parser can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.SetPowerLevelResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SetPowerLevelResult> PARSER;

    public static com.google.protobuf.Parser<SetPowerLevelResult> parser() {
        // Reaches GET_PARSER through getParserForType, so every caller gets the one shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

