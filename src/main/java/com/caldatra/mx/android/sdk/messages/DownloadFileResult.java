/*
 * Defines a protobuf-lite message with no fields. It always encodes to zero bytes, and any
 * well-formed input becomes an empty instance. The static parseFrom and parseDelimitedFrom helpers
 * give DEFAULT_INSTANCE to GeneratedMessageLite, which runs the parse through dynamicMethod:
 * NEW_MUTABLE_INSTANCE creates the target and MERGE_FROM_STREAM reads into it. The static block
 * builds and freezes DEFAULT_INSTANCE at class load, ahead of any helper call. That instance then
 * backs builders, parsers and the lazily created PARSER.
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

/**
 * Protobuf type {@code DownloadFileResult}
 */

public  final class DownloadFileResult extends
        GeneratedMessageLite<
                DownloadFileResult, DownloadFileResult.Builder> implements
        DownloadFileResultOrBuilder {
    /**
     * DownloadFileResult has no fields, so every instance has the same content as DEFAULT_INSTANCE.
     */
    private DownloadFileResult() {
    }

    /**
     * Nothing to write: the encoding is always zero bytes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is the cache field from the base message. The first call stores 0
        // there, and every later call returns that cached value immediately.
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the computed size is always 0.
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    public static DownloadFileResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // All parse helpers start from DEFAULT_INSTANCE. Malformed bytes raise
        // InvalidProtocolBufferException, while any well-formed bytes give an empty message
        // because no field is retained.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DownloadFileResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DownloadFileResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DownloadFileResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DownloadFileResult parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DownloadFileResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so messages can be written
     * back to back on one stream and read one at a time.
     */
    public static DownloadFileResult parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DownloadFileResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DownloadFileResult parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DownloadFileResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The Builder has no setters, so build() always yields an empty message.
     */
    public static Builder newBuilder() {
        // The cast is valid because toBuilder gets its builder from NEW_BUILDER in dynamicMethod,
        // which creates this Builder class.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DownloadFileResult prototype) {
        // Merging the prototype copies nothing because VISIT has no fields to walk, so this
        // behaves exactly like newBuilder().
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
            DownloadFileResult, Builder>
            implements
            DownloadFileResultOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.DownloadFileResult.newBuilder()
        private Builder() {
            // Starts from the shared DEFAULT_INSTANCE, so a new builder matches it until it is
            // built.
            super(DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // There are no required fields, so the message always counts as initialized.
                return DEFAULT_INSTANCE;
            // VISIT pairs each field of this with the same field of other. There are no fields, so
            // no visitor has work to do and this comes back unchanged.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DownloadFileResult other = (DownloadFileResult) arg1;
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            // Reads into this, a fresh instance, one tag at a time until the input ends or an
            // end-group tag appears.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, so an empty byte array parses to an
                        // empty message.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Every field is unknown here and is dropped rather than kept, so
                                // re-encoding a parsed DownloadFileResult always gives zero bytes.
                                if (!input.skipField(tag)) {
                                    // skipField returns false for an end-group tag. Stopping here
                                    // lets an enclosing group continue from that point.
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped
                    // together with the partly parsed message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are wrapped in a new InvalidProtocolBufferException
                    // first, so the cause inside the RuntimeException is always of that type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM, when it finishes without error, has no return and falls through
            // to this case. The value returned for a stream merge is therefore DEFAULT_INSTANCE
            // rather than this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. PARSER is volatile, so another thread sees a fully built
                // parser.
                if (PARSER == null) {
                    synchronized (DownloadFileResult.class) {
                        if (PARSER == null) {
                            // This parser builds every result from DEFAULT_INSTANCE, so each parse
                            // passes through NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM in this
                            // method.
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            case MAKE_IMMUTABLE: {
                // There is no state to freeze.
                return null;
            }
            // Hands parsing a new object to write into, which keeps the frozen DEFAULT_INSTANCE
            // unchanged.
            case NEW_MUTABLE_INSTANCE: {
                return new DownloadFileResult();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        // Rejects any MethodToInvoke value that none of the cases above handle.
        throw new UnsupportedOperationException();
    }

    /**
     * One shared empty instance. It serves as the prototype for builders and parsers and as the
     * non-null answer to IS_INITIALIZED.
     */
    private static final DownloadFileResult DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new DownloadFileResult();
        // Frozen at class load, so the shared default can never be changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DownloadFileResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until GET_PARSER first runs, and written only inside that case's synchronized block.
     */
    private static volatile Parser<DownloadFileResult> PARSER;

    public static Parser<DownloadFileResult> parser() {
        // getParserForType asks dynamicMethod for GET_PARSER, so the first call creates the parser
        // and later calls reuse it.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
