/*
 * Defines TransportMessage, a flat protobuf message holding the uint32 fields transaction_id,
 * chunk, total_chunks and protocol_version, the bool last_chunk and the bytes content, together
 * with its conversion to and from the wire format. Callers cannot change an instance: the private
 * setters are reached only through Builder, which calls copyOnWrite before each change.
 * Serialization writes a field only when it differs from its zero default. Parsing reads fields by
 * tag in whatever order they arrive and drops unknown ones. The outer Transport class only holds
 * the message type.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Outer holder only; the private constructor keeps it from being instantiated.
 */
public final class Transport {
    private Transport() {}
    /**
     * Adds nothing to registry, so calling it has no effect.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Read accessors shared by TransportMessage and its Builder; a numeric field at 0, last_chunk
     * at false and empty content all mean the value was not sent.
     */
    public interface TransportMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional uint32 transaction_id = 1;</code>
         */
        int getTransactionId();

        /**
         * <code>optional uint32 chunk = 2;</code>
         */
        int getChunk();

        /**
         * <code>optional uint32 total_chunks = 3;</code>
         */
        int getTotalChunks();

        /**
         * <code>optional bool last_chunk = 4;</code>
         */
        boolean getLastChunk();

        /**
         * <code>optional bytes content = 5;</code>
         */
        com.google.protobuf.ByteString getContent();

        /**
         * <code>optional uint32 protocol_version = 6;</code>
         */
        int getProtocolVersion();
    }
    /**
     * Protobuf type {@code TransportMessage}
     */
    public  static final class TransportMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    TransportMessage, TransportMessage.Builder> implements
            TransportMessageOrBuilder {
        /**
         * Sets content_ to ByteString.EMPTY so getContent never returns null; the int and boolean
         * fields already start at 0 and false.
         */
        private TransportMessage() {
            content_ = com.google.protobuf.ByteString.EMPTY;
        }
        /**
         * The wire tag for transaction_id is (1 << 3) | 0 = 8, the value MERGE_FROM_STREAM
         * matches.
         */
        public static final int TRANSACTION_ID_FIELD_NUMBER = 1;
        /**
         * Holds a uint32 in a signed int, so values above 2147483647 read back as negative; for
         * example 4294967295 appears as -1, while the bytes on the wire are unchanged.
         */
        private int transactionId_;
        /**
         * <code>optional uint32 transaction_id = 1;</code>
         */
        public int getTransactionId() {
            return transactionId_;
        }
        /**
         * <code>optional uint32 transaction_id = 1;</code>
         */
        private void setTransactionId(int value) {
            
            // Setters are private, so callers change fields only through Builder, which calls
            // copyOnWrite first.
            transactionId_ = value;
        }
        /**
         * <code>optional uint32 transaction_id = 1;</code>
         */
        private void clearTransactionId() {
            
            transactionId_ = 0;
        }

        /**
         * The tag for chunk is (2 << 3) | 0 = 16.
         */
        public static final int CHUNK_FIELD_NUMBER = 2;
        private int chunk_;
        /**
         * <code>optional uint32 chunk = 2;</code>
         */
        public int getChunk() {
            return chunk_;
        }
        /**
         * <code>optional uint32 chunk = 2;</code>
         */
        private void setChunk(int value) {
            
            chunk_ = value;
        }
        /**
         * <code>optional uint32 chunk = 2;</code>
         */
        private void clearChunk() {
            
            chunk_ = 0;
        }

        /**
         * The tag for total_chunks is (3 << 3) | 0 = 24.
         */
        public static final int TOTAL_CHUNKS_FIELD_NUMBER = 3;
        private int totalChunks_;
        /**
         * <code>optional uint32 total_chunks = 3;</code>
         */
        public int getTotalChunks() {
            return totalChunks_;
        }
        /**
         * <code>optional uint32 total_chunks = 3;</code>
         */
        private void setTotalChunks(int value) {
            
            totalChunks_ = value;
        }
        /**
         * <code>optional uint32 total_chunks = 3;</code>
         */
        private void clearTotalChunks() {
            
            totalChunks_ = 0;
        }

        /**
         * The tag for last_chunk is (4 << 3) | 0 = 32; the flag travels as a varint 0 or 1.
         */
        public static final int LAST_CHUNK_FIELD_NUMBER = 4;
        private boolean lastChunk_;
        /**
         * <code>optional bool last_chunk = 4;</code>
         */
        public boolean getLastChunk() {
            return lastChunk_;
        }
        /**
         * <code>optional bool last_chunk = 4;</code>
         */
        private void setLastChunk(boolean value) {
            
            lastChunk_ = value;
        }
        /**
         * <code>optional bool last_chunk = 4;</code>
         */
        private void clearLastChunk() {
            
            lastChunk_ = false;
        }

        /**
         * The tag for content is (5 << 3) | 2 = 42, a length-delimited field.
         */
        public static final int CONTENT_FIELD_NUMBER = 5;
        /**
         * Never null, because the constructor sets EMPTY and setContent rejects null.
         */
        private com.google.protobuf.ByteString content_;
        /**
         * <code>optional bytes content = 5;</code>
         */
        public com.google.protobuf.ByteString getContent() {
            // ByteString is immutable, so the returned value can be shared without copying.
            return content_;
        }
        /**
         * <code>optional bytes content = 5;</code>
         */
        private void setContent(com.google.protobuf.ByteString value) {
            // Rejecting null keeps content_ non-null, which writeTo and getSerializedSize rely on
            // when they call isEmpty.
            if (value == null) {
        throw new NullPointerException();
    }
    
            content_ = value;
        }
        /**
         * <code>optional bytes content = 5;</code>
         */
        private void clearContent() {
            
            // Resets to the default instance's content, which the constructor set to
            // ByteString.EMPTY.
            content_ = getDefaultInstance().getContent();
        }

        /**
         * The tag for protocol_version is (6 << 3) | 0 = 48.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 6;
        private int protocolVersion_;
        /**
         * <code>optional uint32 protocol_version = 6;</code>
         */
        public int getProtocolVersion() {
            return protocolVersion_;
        }
        /**
         * <code>optional uint32 protocol_version = 6;</code>
         */
        private void setProtocolVersion(int value) {
            
            protocolVersion_ = value;
        }
        /**
         * <code>optional uint32 protocol_version = 6;</code>
         */
        private void clearProtocolVersion() {
            
            protocolVersion_ = 0;
        }

        /**
         * Emits fields in field-number order and leaves out any field equal to its zero default. A
         * message with all defaults therefore writes zero bytes, and a reader cannot tell an
         * explicit zero from an absent field.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
            if (transactionId_ != 0) {
                // writeUInt32 writes the int's bits as an unsigned varint, so -1 goes out as
                // 4294967295 in five bytes.
                output.writeUInt32(1, transactionId_);
            }
            if (chunk_ != 0) {
                output.writeUInt32(2, chunk_);
            }
            if (totalChunks_ != 0) {
                output.writeUInt32(3, totalChunks_);
            }
            if (lastChunk_ != false) {
                output.writeBool(4, lastChunk_);
            }
            // Empty content is skipped just like a zero number; only non-empty bytes get a tag, a
            // length and the data.
            if (!content_.isEmpty()) {
                output.writeBytes(5, content_);
            }
            if (protocolVersion_ != 0) {
                output.writeUInt32(6, protocolVersion_);
            }
        }

        /**
         * Must count exactly what writeTo emits, skipping the same zero-valued fields; the result
         * is cached in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (transactionId_ != 0) {
                // Each uint32 costs one tag byte plus its varint: a transaction_id of 300 gives 1
                // + 2 = 3 bytes, and 0 is left out entirely.
                size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(1, transactionId_);
            }
            if (chunk_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(2, chunk_);
            }
            if (totalChunks_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(3, totalChunks_);
            }
            if (lastChunk_ != false) {
                // A true flag costs 2 bytes: the tag 32 and the value 1.
                size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(4, lastChunk_);
            }
            if (!content_.isEmpty()) {
                // Counts the tag, the varint length and the data: 5 bytes of content give 1 + 1 +
                // 5 = 7 bytes.
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, content_);
            }
            if (protocolVersion_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(6, protocolVersion_);
            }
            // Caching is sound because DEFAULT_INSTANCE and parsed messages are frozen, and
            // builders edit their own copy.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parse overload uses DEFAULT_INSTANCE as the prototype and ends in
         * MERGE_FROM_STREAM, which fills a fresh instance.
         */
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end, so the stream must hold exactly one message.
         */
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length, then exactly that many bytes, so messages can be written one
         * after another on one stream.
         */
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's fields into a fresh builder by merging; fields at their zero
         * default stay at zero.
         */
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Transport.TransportMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code TransportMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.Transport.TransportMessage, Builder> implements
                com.caldatra.mx.android.sdk.messages.Transport.TransportMessageOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.Transport.TransportMessage.newBuilder()
            private Builder() {
                // The runtime derives the working instance from the frozen DEFAULT_INSTANCE;
                // copyOnWrite in each setter below guards any message already built.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional uint32 transaction_id = 1;</code>
             */
            public int getTransactionId() {
                // Getters read the current instance directly, since reading needs no copy.
                return instance.getTransactionId();
            }
            /**
             * <code>optional uint32 transaction_id = 1;</code>
             */
            public Builder setTransactionId(int value) {
                // copyOnWrite must run first, or the setter could change a message that build has
                // already returned.
                copyOnWrite();
                instance.setTransactionId(value);
                return this;
            }
            /**
             * <code>optional uint32 transaction_id = 1;</code>
             */
            public Builder clearTransactionId() {
                // Clearing sets the field back to 0, which writeTo treats the same as never set.
                copyOnWrite();
                instance.clearTransactionId();
                return this;
            }

            /**
             * <code>optional uint32 chunk = 2;</code>
             */
            public int getChunk() {
                return instance.getChunk();
            }
            /**
             * <code>optional uint32 chunk = 2;</code>
             */
            public Builder setChunk(int value) {
                copyOnWrite();
                instance.setChunk(value);
                return this;
            }
            /**
             * <code>optional uint32 chunk = 2;</code>
             */
            public Builder clearChunk() {
                copyOnWrite();
                instance.clearChunk();
                return this;
            }

            /**
             * <code>optional uint32 total_chunks = 3;</code>
             */
            public int getTotalChunks() {
                return instance.getTotalChunks();
            }
            /**
             * <code>optional uint32 total_chunks = 3;</code>
             */
            public Builder setTotalChunks(int value) {
                copyOnWrite();
                instance.setTotalChunks(value);
                return this;
            }
            /**
             * <code>optional uint32 total_chunks = 3;</code>
             */
            public Builder clearTotalChunks() {
                copyOnWrite();
                instance.clearTotalChunks();
                return this;
            }

            /**
             * <code>optional bool last_chunk = 4;</code>
             */
            public boolean getLastChunk() {
                return instance.getLastChunk();
            }
            /**
             * <code>optional bool last_chunk = 4;</code>
             */
            public Builder setLastChunk(boolean value) {
                copyOnWrite();
                instance.setLastChunk(value);
                return this;
            }
            /**
             * <code>optional bool last_chunk = 4;</code>
             */
            public Builder clearLastChunk() {
                copyOnWrite();
                instance.clearLastChunk();
                return this;
            }

            /**
             * <code>optional bytes content = 5;</code>
             */
            public com.google.protobuf.ByteString getContent() {
                return instance.getContent();
            }
            /**
             * <code>optional bytes content = 5;</code>
             */
            public Builder setContent(com.google.protobuf.ByteString value) {
                // A null value makes setContent throw NullPointerException after the copy step,
                // and content keeps its previous value.
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>optional bytes content = 5;</code>
             */
            public Builder clearContent() {
                // Restores the empty byte string rather than null.
                copyOnWrite();
                instance.clearContent();
                return this;
            }

            /**
             * <code>optional uint32 protocol_version = 6;</code>
             */
            public int getProtocolVersion() {
                return instance.getProtocolVersion();
            }
            /**
             * <code>optional uint32 protocol_version = 6;</code>
             */
            public Builder setProtocolVersion(int value) {
                copyOnWrite();
                instance.setProtocolVersion(value);
                return this;
            }
            /**
             * <code>optional uint32 protocol_version = 6;</code>
             */
            public Builder clearProtocolVersion() {
                copyOnWrite();
                instance.clearProtocolVersion();
                return this;
            }

        }
        /**
         * The runtime's single hook for this type; each MethodToInvoke case below maps to one
         * operation, and any other value throws.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.Transport.TransportMessage();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // No field needs freezing, because numbers and booleans are plain values and
                // ByteString is immutable.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.Transport.TransportMessage other = (com.caldatra.mx.android.sdk.messages.Transport.TransportMessage) arg1;
                    // Each field is passed with a flag saying whether it differs from its zero
                    // default, and the visitor acts on those flags. When merging, chunk 0 merged
                    // into chunk 3 keeps 3, while chunk 5 merged into 3 gives 5.
                    transactionId_ = visitor.visitInt(transactionId_ != 0, transactionId_,
                            other.transactionId_ != 0, other.transactionId_);
                    chunk_ = visitor.visitInt(chunk_ != 0, chunk_,
                            other.chunk_ != 0, other.chunk_);
                    totalChunks_ = visitor.visitInt(totalChunks_ != 0, totalChunks_,
                            other.totalChunks_ != 0, other.totalChunks_);
                    lastChunk_ = visitor.visitBoolean(lastChunk_ != false, lastChunk_,
                            other.lastChunk_ != false, other.lastChunk_);
                    // For content the flag compares references with ByteString.EMPTY, so only that
                    // shared empty value counts as unset here.
                    content_ = visitor.visitByteString(content_ != com.google.protobuf.ByteString.EMPTY, content_,
                            other.content_ != com.google.protobuf.ByteString.EMPTY, other.content_);
                    protocolVersion_ = visitor.visitInt(protocolVersion_ != 0, protocolVersion_,
                            other.protocolVersion_ != 0, other.protocolVersion_);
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
                            // Reads one tag at a time until readTag returns 0 at the end of input
                            // or skipField meets an end-group tag.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown tags are skipped and their data dropped; so is a known
                                // field number sent with an unexpected wire type, since its tag
                                // matches no case.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint; if the field occurs again it
                                // overwrites the earlier value, so the last occurrence wins.
                                case 8: {

                                    // readUInt32 keeps the low 32 bits in an int, so large values
                                    // arrive negative, as at transactionId_.
                                    transactionId_ = input.readUInt32();
                                    break;
                                }
                                case 16: {

                                    chunk_ = input.readUInt32();
                                    break;
                                }
                                case 24: {

                                    totalChunks_ = input.readUInt32();
                                    break;
                                }
                                case 32: {

                                    // readBool treats any nonzero varint as true.
                                    lastChunk_ = input.readBool();
                                    break;
                                }
                                // Tag 42 is field 5, length-delimited; readBytes reads the length
                                // prefix and then that many bytes.
                                case 42: {

                                    content_ = input.readBytes();
                                    break;
                                }
                                // Tag 48 is field 6 as a varint.
                                case 48: {

                                    protocolVersion_ = input.readUInt32();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod throws no checked exceptions, so errors are wrapped in
                        // RuntimeException, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // A finished parse falls through from MERGE_FROM_STREAM to this case and returns
                // DEFAULT_INSTANCE; the parsed fields stay in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class with a volatile PARSER creates the
                    // parser once and publishes it safely to other threads.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Transport.TransportMessage.class) {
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
         * Shared frozen default with all numbers zero, the flag false and content empty; it is the
         * prototype for parsing and the starting point for builders.
         */
        private static final com.caldatra.mx.android.sdk.messages.Transport.TransportMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TransportMessage();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.Transport.TransportMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TransportMessage> PARSER;

        /**
         * Resolves through the GET_PARSER case, so the first call creates the parser.
         */
        public static com.google.protobuf.Parser<TransportMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    static {
    }

}
