/*
 * Wraps a single ByteString, carried as field 1, in a protobuf-lite message and handles its wire
 * encoding both ways. Static parseFrom and parseDelimitedFrom pass the frozen DEFAULT_INSTANCE to
 * the library, which uses dynamicMethod to make a fresh mutable instance and read tags into it.
 * Builder is the only public way to set or clear the payload, and it calls copyOnWrite first so
 * the message it started from is not touched. writeTo and getSerializedSize both leave out an
 * empty payload, and the size is computed once and then reused.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class NfcTranscieveResult extends
        GeneratedMessageLite<NfcTranscieveResult, NfcTranscieveResult.Builder> implements
        NfcTranscieveResultOrBuilder {
    /**
     * The payload begins as ByteString.EMPTY, never null, so a fresh message serializes to zero
     * bytes.
     */
    private NfcTranscieveResult() {
        payload_ = ByteString.EMPTY;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Field number 1 on the wire; initialised to ByteString.EMPTY and guarded against null by
     * setPayload.
     */
    private ByteString payload_;
    /**
     * <code>bytes payload = 1;</code>
     */
    @Override
    public ByteString getPayload() {
        return payload_;
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    private void setPayload(ByteString value) {
        // The builder's setPayload forwards here, so a null argument ends in NullPointerException
        // there as well, once copyOnWrite has run.
        if (value == null) {
            throw new NullPointerException();
        }

        payload_ = value;
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    private void clearPayload() {

        // The default instance's payload is the ByteString.EMPTY set by the constructor, so this
        // restores the unset state.
        payload_ = getDefaultInstance().getPayload();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Skipping an empty payload keeps the default message at zero encoded bytes, the same
        // count getSerializedSize returns.
        if (!payload_.isEmpty()) {
            output.writeBytes(1, payload_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // memoizedSerializedSize starts at -1; once filled it is returned directly, which assumes
        // the message no longer changes.
        if (size != -1) return size;

        size = 0;
        if (!payload_.isEmpty()) {
            // Sum of one tag byte, the varint length and the bytes themselves: 3 payload bytes
            // give 1 + 1 + 3 = 5, and 200 bytes need a 2-byte length, so 1 + 2 + 200 = 203.
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static NfcTranscieveResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // The library copies DEFAULT_INSTANCE into a new mutable message and fills it via the
        // MERGE_FROM_STREAM case below; the other overloads follow the same path.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NfcTranscieveResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NfcTranscieveResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NfcTranscieveResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NfcTranscieveResult parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static NfcTranscieveResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NfcTranscieveResult parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length before the message bytes, so consecutive messages can be read
        // one after another from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NfcTranscieveResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NfcTranscieveResult parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static NfcTranscieveResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Reaches the NEW_BUILDER case through toBuilder; the cast narrows the library's builder
        // type to this Builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NfcTranscieveResult prototype) {
        // Only a prototype payload other than ByteString.EMPTY is copied, so merging an empty
        // prototype leaves the default in place.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    NfcTranscieveResult, Builder> implements
            NfcTranscieveResultOrBuilder {
        private Builder() {
            // Starts out wrapping DEFAULT_INSTANCE, which is changed only after copyOnWrite has
            // replaced it with a copy.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bytes payload = 1;</code>
         */
        @Override
        public ByteString getPayload() {
            return instance.getPayload();
        }
        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder setPayload(ByteString value) {
            // copyOnWrite swaps in a private mutable copy first, so neither DEFAULT_INSTANCE nor a
            // message already returned by build is altered.
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }
        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder clearPayload() {
            copyOnWrite();
            instance.clearPayload();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single entry point the protobuf-lite runtime uses to create, build, merge and parse
        // instances without reflection.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NfcTranscieveResult();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The only field is an immutable ByteString, so freezing has no work to do.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                NfcTranscieveResult other = (NfcTranscieveResult) arg1;
                // The flags report whether each side holds something besides the ByteString.EMPTY
                // object, checked by reference; during a merge, a set payload on other wins.
                payload_ = visitor.visitByteString(
                        payload_ != ByteString.EMPTY,
                        payload_,
                        other.payload_ != ByteString.EMPTY,
                        other.payload_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag of 0 marks the end of the input and stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Fields with other tags are dropped; skipField returning false,
                                // as for an end-group tag, also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (1 << 3) | 2, that is field 1 with the length-delimited wire
                            // type; if the field appears twice, the later value stays.
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Since dynamicMethod throws no checked exceptions, errors are wrapped in
                    // RuntimeException and carry the partly read message through
                    // setUnfinishedMessage.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Without its own return, MERGE_FROM_STREAM falls through into this case after the
            // loop and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking; the volatile PARSER ensures a thread seeing it set also
                // sees the finished parser.
                if (PARSER == null) {
                    synchronized (NfcTranscieveResult.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value not listed above.
        throw new UnsupportedOperationException();
    }


    private static final NfcTranscieveResult DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NfcTranscieveResult();
        // Frozen once during class initialisation, before parseFrom or newBuilder can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static NfcTranscieveResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NfcTranscieveResult> PARSER;

    public static Parser<NfcTranscieveResult> parser() {
        // Uses the GET_PARSER case, so the parser is built lazily on the first call.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
