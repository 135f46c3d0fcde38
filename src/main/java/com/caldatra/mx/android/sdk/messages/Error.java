/*
 * Defines a protobuf-lite message carrying one UTF-8 string, error_message, as field 1. The
 * message's private setters are reached only through Builder, which calls copyOnWrite first so
 * that a message already handed out is never changed. Encoding skips the field when the string is
 * empty, so an Error with no text encodes to zero bytes and decodes back to "". Parsing runs
 * through dynamicMethod: MERGE_FROM_STREAM reads tag 10 into errorMessage_ and drops every other
 * field, while VISIT merges one message into another. DEFAULT_INSTANCE, frozen in the static
 * block, is the starting point for all parsers and builders.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code Error}
 */
public  final class Error extends
        com.google.protobuf.GeneratedMessageLite<
                Error, Error.Builder> implements
        ErrorOrBuilder {
    /**
     * Starts the field at "" rather than null; getErrorMessage, writeTo and getSerializedSize all
     * rely on it never being null.
     */
    private Error() {
        errorMessage_ = "";
    }
    /**
     * The field number written in the tag; together with wire type 2 it gives the tag 10 matched
     * in MERGE_FROM_STREAM.
     */
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 1;
    /**
     * Never null: it starts as "", setters reject null, and parsing assigns a decoded string.
     */
    private java.lang.String errorMessage_;
    /**
     * <code>optional string error_message = 1;</code>
     */
    public java.lang.String getErrorMessage() {
        // Returns "" when the field was never set or was set to "".
        return errorMessage_;
    }
    /**
     * <code>optional string error_message = 1;</code>
     */
    public com.google.protobuf.ByteString
            getErrorMessageBytes() {
        // Encodes the string afresh on each call, so the result is a new ByteString; e.g. "é"
        // gives 2 bytes.
        return com.google.protobuf.ByteString.copyFromUtf8(errorMessage_);
    }
    /**
     * <code>optional string error_message = 1;</code>
     */
    private void setErrorMessage(
            java.lang.String value) {
        // Null is rejected here; clearErrorMessage is the way to reset the field.
        if (value == null) {
        throw new NullPointerException();
    }
    
        errorMessage_ = value;
    }
    /**
     * <code>optional string error_message = 1;</code>
     */
    private void clearErrorMessage() {
        
        // Resets to the default instance's value, which is "" from the constructor.
        errorMessage_ = getDefaultInstance().getErrorMessage();
    }
    /**
     * <code>optional string error_message = 1;</code>
     */
    private void setErrorMessageBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before they are stored, so the field always holds
    // text that writeTo can encode.
    checkByteStringIsUtf8(value);
        
        errorMessage_ = value.toStringUtf8();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        // An empty string is the field's default and is not written, so "" costs zero bytes and
        // parses back as "".
        if (!errorMessage_.isEmpty()) {
            output.writeString(1, getErrorMessage());
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; after the first call the cached value is returned unchanged.
        if (size != -1) return size;

        size = 0;
        if (!errorMessage_.isEmpty()) {
            // Tag byte, length varint, then the UTF-8 bytes; e.g. "abc" gives 1 + 1 + 3 = 5, and
            // "" adds nothing because the field is skipped.
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(1, getErrorMessage());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Parses a complete message from a ByteString; invalid UTF-8 in field 1 raises
     * InvalidProtocolBufferException.
     */
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end, so it suits a stream holding only this message.
     */
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then that many bytes; returns null when the stream is already
     * at its end.
     */
    public static com.caldatra.mx.android.sdk.messages.Error parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Error parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parsing stops at tag 0, the end of the stream or of a pushed limit.
     */
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Error parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder wraps DEFAULT_INSTANCE until its first write makes a private copy.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Error prototype) {
        // Merging copies the prototype's text only when it is non-empty, via the VISIT case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Error}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.Error, Builder> implements
            com.caldatra.mx.android.sdk.messages.ErrorOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.Error.newBuilder()
        private Builder() {
            // Starts out sharing the frozen DEFAULT_INSTANCE; copyOnWrite in each setter replaces
            // it before the first change.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional string error_message = 1;</code>
         */
        public java.lang.String getErrorMessage() {
            // Reads the builder's current instance, so it reflects all setters called so far.
            return instance.getErrorMessage();
        }
        /**
         * <code>optional string error_message = 1;</code>
         */
        public com.google.protobuf.ByteString
                getErrorMessageBytes() {
            return instance.getErrorMessageBytes();
        }
        /**
         * <code>optional string error_message = 1;</code>
         */
        public Builder setErrorMessage(
                java.lang.String value) {
            // Copies the instance first so a message already built from this builder keeps its old
            // value; a null value then throws NullPointerException.
            copyOnWrite();
            instance.setErrorMessage(value);
            return this;
        }
        /**
         * <code>optional string error_message = 1;</code>
         */
        public Builder clearErrorMessage() {
            copyOnWrite();
            // Sets the builder's value back to "".
            instance.clearErrorMessage();
            return this;
        }
        /**
         * <code>optional string error_message = 1;</code>
         */
        public Builder setErrorMessageBytes(
                com.google.protobuf.ByteString value) {
            // Invalid UTF-8 is rejected by the message's setter after the copy is made.
            copyOnWrite();
            instance.setErrorMessageBytes(value);
            return this;
        }

    }
    /**
     * Single dispatch point GeneratedMessageLite uses for creation, parsing, merging, freezing and
     * parser lookup.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.Error();
            }
            case IS_INITIALIZED: {
                // No field is required, so a non-null answer marks every Error as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There is no mutable state such as a list to freeze, so nothing is done.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.Error other = (com.caldatra.mx.android.sdk.messages.Error) arg1;
                // With the merge visitor, the other message's text replaces this one only if it is
                // non-empty: merging "" into "a" keeps "a", merging "b" into "a" gives "b".
                errorMessage_ = visitor.visitString(!errorMessage_.isEmpty(), errorMessage_,
                        !other.errorMessage_.isEmpty(), other.errorMessage_);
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
                        // readTag returns 0 at the end of input, so empty bytes parse to an Error
                        // with "".
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept, so re-encoding writes
                                // only field 1.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Tag 10 is field 1 with wire type 2; invalid UTF-8 here makes
                                // readStringRequireUtf8 throw InvalidProtocolBufferException. A
                                // repeated field 1 keeps the last value read.
                                String s = input.readStringRequireUtf8();

                                errorMessage_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the error is wrapped
                    // together with the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return, so after its loop control falls into this case; the
            // parsed text stays in this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking; the volatile PARSER means another thread sees either
                // null or a complete parser.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Error.class) {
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
     * Shared frozen prototype with errorMessage_ = "", used by every parse and builder.
     */
    private static final com.caldatra.mx.android.sdk.messages.Error DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Error();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.Error getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request, then reused.
     */
    private static volatile com.google.protobuf.Parser<Error> PARSER;

    /**
     * Reaches GET_PARSER through getParserForType, creating PARSER on first use.
     */
    public static com.google.protobuf.Parser<Error> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

