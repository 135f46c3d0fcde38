/*
 * Models a message whose single "result" choice holds either a text value under field 1 or an
 * Error message under field 2, never both at once. The pair resultCase_ and result_ records which
 * branch is set, and every getter checks the case number before casting result_. Published
 * instances are not changed; the nested Builder copies its instance before each write and forwards
 * to the private mutators below. Serialization, size calculation, merging and stream parsing all
 * branch on the same case number, and dynamicMethod answers the protobuf runtime's requests for
 * new instances, builders, merges and parsers.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code Property}
 */
public  final class Property extends
        com.google.protobuf.GeneratedMessageLite<
                Property, Property.Builder> implements
        PropertyOrBuilder {
    private Property() {
    }
    /**
     * Holds the field number of the branch currently set, or 0 when none is. result_ must agree
     * with it: a String when 1, an Error when 2, null when 0, so every mutator changes both fields
     * together.
     */
    private int resultCase_ = 0;
    private java.lang.Object result_;
    /**
     * Maps the case numbers stored in resultCase_ to named constants; each constant keeps its
     * field number so getNumber returns exactly the value written to resultCase_.
     */
    public enum ResultCase
            implements com.google.protobuf.Internal.EnumLite {
        VALUE(1),
        ERROR(2),
        RESULT_NOT_SET(0);
        private final int value;
        private ResultCase(int value) {
            this.value = value;
        }
        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static ResultCase valueOf(int value) {
            return forNumber(value);
        }

        public static ResultCase forNumber(int value) {
            switch (value) {
                case 1: return VALUE;
                case 2: return ERROR;
                case 0: return RESULT_NOT_SET;
                // Unknown numbers yield null instead of throwing, so forNumber(3) returns null and
                // callers must handle that.
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public ResultCase
    getResultCase() {
        return ResultCase.forNumber(
                resultCase_);
    }

    /**
     * Clears whichever branch is set, unlike clearValue and clearError below, which only act when
     * their own branch is the one present.
     */
    private void clearResult() {
        resultCase_ = 0;
        result_ = null;
    }

    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * <code>optional string value = 1;</code>
     */
    public java.lang.String getValue() {
        // Starts from the empty string so that a message with no branch, or with the Error branch
        // set, reads as "" rather than null or a failed cast.
        java.lang.String ref = "";
        if (resultCase_ == 1) {
            ref = (java.lang.String) result_;
        }
        return ref;
    }
    /**
     * <code>optional string value = 1;</code>
     */
    public com.google.protobuf.ByteString
            getValueBytes() {
        java.lang.String ref = "";
        if (resultCase_ == 1) {
            ref = (java.lang.String) result_;
        }
        // The String is encoded to UTF-8 on each call; with the Error branch set this returns the
        // encoding of "", an empty ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <code>optional string value = 1;</code>
     */
    private void setValue(
            java.lang.String value) {
        // Null is rejected before either field changes, so a failed call leaves the message
        // exactly as it was.
        if (value == null) {
        throw new NullPointerException();
    }
    // Setting the text branch discards any Error previously held, since both branches share
    // result_.
    resultCase_ = 1;
        result_ = value;
    }
    /**
     * <code>optional string value = 1;</code>
     */
    private void clearValue() {
        // Does nothing when the Error branch is set, so clearing the text branch never removes an
        // Error.
        if (resultCase_ == 1) {
            resultCase_ = 0;
            result_ = null;
        }
    }
    /**
     * <code>optional string value = 1;</code>
     */
    private void setValueBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are refused before the state changes; valid bytes are stored
    // decoded as a String, the same form getValue casts to.
    checkByteStringIsUtf8(value);
        resultCase_ = 1;
        result_ = value.toStringUtf8();
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    /**
     * <code>optional .Error error = 2;</code>
     */
    public com.caldatra.mx.android.sdk.messages.Error getError() {
        // Never returns null: when the text branch or no branch is set, the shared empty Error
        // default instance is returned instead.
        if (resultCase_ == 2) {
             return (com.caldatra.mx.android.sdk.messages.Error) result_;
        }
        return com.caldatra.mx.android.sdk.messages.Error.getDefaultInstance();
    }
    /**
     * <code>optional .Error error = 2;</code>
     */
    private void setError(com.caldatra.mx.android.sdk.messages.Error value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result_ = value;
        resultCase_ = 2;
    }
    /**
     * <code>optional .Error error = 2;</code>
     */
    private void setError(
            com.caldatra.mx.android.sdk.messages.Error.Builder builderForValue) {
        result_ = builderForValue.build();
        resultCase_ = 2;
    }
    /**
     * <code>optional .Error error = 2;</code>
     */
    private void mergeError(com.caldatra.mx.android.sdk.messages.Error value) {
        // Merges field by field only when an Error is already held and it is not the shared
        // default instance; otherwise the incoming value simply replaces result_. For example,
        // with the text branch set, the string is dropped and value becomes the Error.
        if (resultCase_ == 2 &&
                result_ != com.caldatra.mx.android.sdk.messages.Error.getDefaultInstance()) {
            result_ = com.caldatra.mx.android.sdk.messages.Error.newBuilder((com.caldatra.mx.android.sdk.messages.Error) result_)
                    .mergeFrom(value).buildPartial();
        } else {
            result_ = value;
        }
        resultCase_ = 2;
    }
    /**
     * <code>optional .Error error = 2;</code>
     */
    private void clearError() {
        if (resultCase_ == 2) {
            resultCase_ = 0;
            result_ = null;
        }
    }

    /**
     * Writes at most one field, because resultCase_ can name only one branch; an empty message
     * writes nothing at all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        if (resultCase_ == 1) {
            output.writeString(1, getValue());
        }
        if (resultCase_ == 2) {
            output.writeMessage(2, (com.caldatra.mx.android.sdk.messages.Error) result_);
        }
    }

    /**
     * The cached size is -1 until first computed; caching is sound because a built instance is not
     * mutated afterwards.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // A value branch holding "ab" adds one tag byte, one length byte and two data bytes,
        // giving a size of 4.
        if (resultCase_ == 1) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(1, getValue());
        }
        if (resultCase_ == 2) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, (com.caldatra.mx.android.sdk.messages.Error) result_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype, which then
     * drives parsing through the MERGE_FROM_STREAM case of dynamicMethod.
     */
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static com.caldatra.mx.android.sdk.messages.Property parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Property parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // A fresh builder starts from the shared empty default instance, so its first write copies
        // before changing anything.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Property prototype) {
        // The prototype is merged into the new builder, so its set branch, value or Error, is
        // carried over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Property}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.Property, Builder> implements
            com.caldatra.mx.android.sdk.messages.PropertyOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.Property.newBuilder()
        private Builder() {
            // The builder starts out sharing the immutable default instance; copyOnWrite replaces
            // it with a private copy before any change.
            super(DEFAULT_INSTANCE);
        }

        public ResultCase
                getResultCase() {
            return instance.getResultCase();
        }

        public Builder clearResult() {
            // Copying first keeps messages already returned by build unaffected by later edits to
            // this builder.
            copyOnWrite();
            instance.clearResult();
            return this;
        }

        /**
         * <code>optional string value = 1;</code>
         */
        public java.lang.String getValue() {
            return instance.getValue();
        }
        /**
         * <code>optional string value = 1;</code>
         */
        public com.google.protobuf.ByteString
                getValueBytes() {
            return instance.getValueBytes();
        }
        /**
         * <code>optional string value = 1;</code>
         */
        public Builder setValue(
                java.lang.String value) {
            copyOnWrite();
            // The instance-level setter does the null check, so a null value throws only after the
            // copy has been made.
            instance.setValue(value);
            return this;
        }
        /**
         * <code>optional string value = 1;</code>
         */
        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }
        /**
         * <code>optional string value = 1;</code>
         */
        public Builder setValueBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setValueBytes(value);
            return this;
        }

        /**
         * <code>optional .Error error = 2;</code>
         */
        public com.caldatra.mx.android.sdk.messages.Error getError() {
            return instance.getError();
        }
        /**
         * <code>optional .Error error = 2;</code>
         */
        public Builder setError(com.caldatra.mx.android.sdk.messages.Error value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }
        /**
         * <code>optional .Error error = 2;</code>
         */
        public Builder setError(
                com.caldatra.mx.android.sdk.messages.Error.Builder builderForValue) {
            copyOnWrite();
            // The Error builder is built at this point, so later edits to builderForValue do not
            // reach this message.
            instance.setError(builderForValue);
            return this;
        }
        /**
         * <code>optional .Error error = 2;</code>
         */
        public Builder mergeError(com.caldatra.mx.android.sdk.messages.Error value) {
            copyOnWrite();
            // Follows the instance merge rule: an existing non-default Error is combined with
            // value, anything else is replaced.
            instance.mergeError(value);
            return this;
        }
        /**
         * <code>optional .Error error = 2;</code>
         */
        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }

    }
    /**
     * Single entry point through which the protobuf runtime asks this class for new instances,
     * builders, merges, parsing and the parser; any other request throws
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.Property();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no repeated or map fields to freeze, so nothing needs doing to make an
                // instance immutable.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.Property other = (com.caldatra.mx.android.sdk.messages.Property) arg1;
                // Dispatches on the other message's branch so the visitor can combine each branch
                // with this one's current contents.
                switch (other.getResultCase()) {
                    case VALUE: {
                        result_ = visitor.visitOneofString(
                             resultCase_ == 1, result_, other.result_);
                        break;
                    }
                    case ERROR: {
                        result_ = visitor.visitOneofMessage(
                                resultCase_ == 2,
                                result_,
                                other.result_);
                        break;
                    }
                    case RESULT_NOT_SET: {
                        visitor.visitOneofNotSet(resultCase_ != 0);
                        break;
                    }
                }
                // Only a real merge copies the case number, and only when other has a branch set;
                // merging an empty message therefore leaves this message's branch intact.
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    if (other.resultCase_ != 0) {
                        resultCase_ = other.resultCase_;
                    }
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
                        // A tag of 0 means the input has ended; each other tag packs field number
                        // and wire type as (field << 3) | type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // skipField returns false on an end-group tag, which also ends
                                // this message's loop; unknown fields are otherwise skipped and
                                // not kept.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is (1 << 3) | 2: field 1 sent length-delimited, read as a
                            // string that must be valid UTF-8.
                            case 10: {
                                String s = input.readStringRequireUtf8();
                                resultCase_ = 1;
                                result_ = s;
                                break;
                            }
                            // Tag 18 is (2 << 3) | 2: field 2 as an embedded, length-delimited
                            // Error message.
                            case 18: {
                                com.caldatra.mx.android.sdk.messages.Error.Builder subBuilder = null;
                                // If field 2 appears more than once, the later Error is merged
                                // into the earlier one rather than replacing it; an earlier text
                                // value is simply overwritten.
                                if (resultCase_ == 2) {
                                    subBuilder = ((com.caldatra.mx.android.sdk.messages.Error) result_).toBuilder();
                                }
                                result_ =
                                         input.readMessage(com.caldatra.mx.android.sdk.messages.Error.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.caldatra.mx.android.sdk.messages.Error) result_);
                                    result_ = subBuilder.buildPartial();
                                }
                                resultCase_ = 2;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Parsing errors are wrapped in RuntimeException with the partly filled
                    // message attached, so callers can see what was read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // The stream case has no return of its own, so after its loop ends normally control
            // continues here and the default instance is returned.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class object, together with the volatile field,
                // creates one parser lazily and publishes it to all threads.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Property.class) {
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

    private static final com.caldatra.mx.android.sdk.messages.Property DEFAULT_INSTANCE;
    static {
        // Made immutable before use, since it is shared by getDefaultInstance, every new builder
        // and every parse.
        DEFAULT_INSTANCE = new Property();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.Property getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Property> PARSER;

    public static com.google.protobuf.Parser<Property> parser() {
        // getParserForType reaches the GET_PARSER case above, so the same lazily created parser is
        // returned each time.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

