/*
 * Defines a protobuf-lite message that holds exactly one of five notification kinds as a oneof.
 * Each kind is an empty nested message, and the active one is kept in a single Object slot next to
 * an integer case marker. Callers build values through Notification.Builder: its public setters
 * call copyOnWrite and then the message's private setters, so a built Notification is not changed
 * afterward. Output goes through writeTo and a memoized getSerializedSize. Every parseFrom
 * overload hands the shared immutable DEFAULT_INSTANCE to the library, which calls back into
 * dynamicMethod for new instances, stream merging and a lazily created parser. The five nested
 * types repeat the same plumbing with no fields, so each always encodes to zero bytes.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code Notification}
 */
public  final class Notification extends
        com.google.protobuf.GeneratedMessageLite<
                Notification, Notification.Builder> implements
        NotificationOrBuilder {
    /**
     * Private, so instances come only from the static initializer and from dynamicMethod's
     * NEW_MUTABLE_INSTANCE case. A fresh instance has notificationTypeCase_ 0 and
     * notificationType_ null, so getNotificationTypeCase reports NOTIFICATIONTYPE_NOT_SET until a
     * setter or the parser fills in a member.
     */
    private Notification() {
    }
    /**
     * Read interface shared by Log and Log.Builder. It declares nothing beyond
     * MessageLiteOrBuilder because Log carries no data to read.
     */
    public interface LogOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code Notification.Log}
     */
    public  static final class Log extends
            com.google.protobuf.GeneratedMessageLite<
                    Log, Log.Builder> implements
            LogOrBuilder {
        /**
         * Private; new Log objects come only from the class initializer and from
         * NEW_MUTABLE_INSTANCE, which the library uses when it parses or copies.
         */
        private Log() {
        }
        /**
         * Writes nothing, because Log has no fields and keeps no unknown fields. Any Log therefore
         * serializes to an empty byte sequence, including one parsed from non-empty input.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
        }

        public int getSerializedSize() {
            // memoizedSerializedSize is inherited and starts at -1, meaning not yet computed. Any
            // other value is returned at once, which relies on a built message not changing
            // afterward.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // With no fields the size is always 0. It is still cached, because the enclosing
            // Notification asks for it through computeMessageSize and writeMessage each time it
            // needs the length prefix.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload passes DEFAULT_INSTANCE to the library, which uses it to get a
         * new mutable Log and then runs MERGE_FROM_STREAM over the input. Malformed input is
         * reported as InvalidProtocolBufferException.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Same as the plain ByteString form, but forwards extensionRegistry. MERGE_FROM_STREAM
         * casts the registry and never reads it, because Log declares nothing an extension could
         * fill.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * An empty array yields a Log with the same empty content as the default, since the merge
         * loop reads tag 0 immediately and stops.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream to its end as a single Log. Use parseDelimitedFrom instead when
         * several messages share one stream.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so consecutive
         * length-prefixed messages can be taken one by one from the same stream.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Takes an already positioned CodedInputStream, which lets a caller decode a Log from
         * inside a larger buffer it is reading itself.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Log parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * A builder starts from the immutable DEFAULT_INSTANCE. toBuilder obtains the Builder
         * through dynamicMethod's NEW_BUILDER case and merges the default into it.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges prototype into a builder started from the default. Log has no fields, so the
         * merge changes nothing visible and the built result has the same empty content as any
         * other Log.
         */
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Notification.Log prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Notification.Log}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.Notification.Log, Builder> implements
                com.caldatra.mx.android.sdk.messages.Notification.LogOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.Notification.Log.newBuilder()
            private Builder() {
                // The builder's working instance starts as DEFAULT_INSTANCE. Log.Builder adds no
                // setters, so building only ever produces the empty Log content.
                super(DEFAULT_INSTANCE);
            }

        }
        /**
         * Single dispatch point that the lite runtime calls in place of reflection. Each
         * MethodToInvoke constant selects one operation, and a constant not handled in the switch
         * ends in UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh mutable Log, handed to the parser and to copy-on-write builders.
                    return new com.caldatra.mx.android.sdk.messages.Notification.Log();
                }
                case IS_INITIALIZED: {
                    // A non-null result tells the runtime the message is initialized. Log has no
                    // required fields, so the answer is always yes.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or map fields to freeze, so making a Log immutable
                    // needs no work here.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder bound to DEFAULT_INSTANCE. toBuilder then merges the current message
                    // into it.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor and arg1 the other Log. Both are cast, but there are no
                    // fields to walk, so merging or comparing two Logs leaves this one unchanged
                    // and returns it.
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.Notification.Log other = (com.caldatra.mx.android.sdk.messages.Notification.Log) arg1;
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Decodes wire data into this mutable instance. arg0 is the coded input and
                    // arg1 the extension registry.
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 once the input is exhausted, and that value ends
                            // the loop through the case 0 branch.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Every tag is unknown to Log, so its field is read past and
                                    // dropped. skipField returns false on an end-group tag, which
                                    // also ends the loop. For example, the bytes 8 5 are tag 8
                                    // (field 1, varint) followed by the value 5; both are skipped
                                    // and the Log stays empty.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse failures leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled instance.
                        // The library's parseFrom unwraps it back into the checked exception that
                        // its callers see.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Any other I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same message, so callers face
                        // one exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by fall-through when MERGE_FROM_STREAM finishes, because that case
                // has no return of its own.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. The volatile PARSER is read without a lock,
                    // and only a thread that still sees null locks Log.class and checks again, so
                    // only one parser is ever stored.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Notification.Log.class) {
                            if (PARSER == null) {
                                // The parser makes new Log objects from DEFAULT_INSTANCE and fills
                                // them through MERGE_FROM_STREAM.
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke constant that the switch does not handle.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared immutable Log. getDefaultInstance returns it, getLog returns it whenever the
         * Notification oneof holds something else, and every parse and builder entry point starts
         * from it.
         */
        private static final com.caldatra.mx.android.sdk.messages.Notification.Log DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Log();
            // Runs inside the class initializer, which completes before any static method of Log
            // can run, so the default is frozen before it is handed out.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.Notification.Log getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the double-checked locking in GET_PARSER publishes a fully built parser to
         * other threads.
         */
        private static volatile com.google.protobuf.Parser<Log> PARSER;

        /**
         * getParserForType routes to dynamicMethod's GET_PARSER case, which creates the parser on
         * first use.
         */
        public static com.google.protobuf.Parser<Log> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read interface shared by CameraFrame and its Builder. There is nothing to read, so it adds
     * no methods.
     */
    public interface CameraFrameOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code Notification.CameraFrame}
     */
    public  static final class CameraFrame extends
            com.google.protobuf.GeneratedMessageLite<
                    CameraFrame, CameraFrame.Builder> implements
            CameraFrameOrBuilder {
        /**
         * Private; the class initializer and NEW_MUTABLE_INSTANCE are the only callers.
         */
        private CameraFrame() {
        }
        /**
         * Empty body, because a CameraFrame carries no data on the wire. Inside a Notification,
         * the frame member therefore costs only its tag byte 18 and a length byte 0.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
        }

        public int getSerializedSize() {
            // Returns the cached size when it has already been computed; -1 marks the
            // not-yet-computed state.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Always 0. For that reason computeMessageSize(2, frame) in
            // Notification.getSerializedSize adds exactly 2 bytes: one for the tag and one for the
            // zero length.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands DEFAULT_INSTANCE to the library. Whatever well-formed fields the bytes contain,
         * the result is an empty CameraFrame, because MERGE_FROM_STREAM skips them all.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Registry overload; the registry travels to MERGE_FROM_STREAM but is not read there,
         * since CameraFrame declares no fields.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the whole stream as one CameraFrame, so trailing bytes meant for another message
         * would be consumed too.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read. A prefix of 0 gives an empty CameraFrame and leaves the stream
         * positioned at the next message.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder starting from the shared default, obtained through NEW_BUILDER.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Notification.CameraFrame prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Notification.CameraFrame}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.Notification.CameraFrame, Builder> implements
                com.caldatra.mx.android.sdk.messages.Notification.CameraFrameOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.newBuilder()
            private Builder() {
                // Working instance starts as DEFAULT_INSTANCE. CameraFrame.Builder has no setters,
                // so there is nothing to change before build.
                super(DEFAULT_INSTANCE);
            }

        }
        /**
         * Same dispatch scheme as in Log, bound to CameraFrame types and CameraFrame's own
         * DEFAULT_INSTANCE and PARSER.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.Notification.CameraFrame();
                }
                case IS_INITIALIZED: {
                    // A non-null answer marks every CameraFrame as initialized, since it has no
                    // required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // No fields to walk, so equality and merge visits both reduce to returning
                    // this unchanged.
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.Notification.CameraFrame other = (com.caldatra.mx.android.sdk.messages.Notification.CameraFrame) arg1;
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
                            // Tag 0 means the end of input has been reached.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields of every wire type are skipped whole. For
                                    // example, bytes 10 2 7 7 are tag 10 (field 1,
                                    // length-delimited), a length of 2 and two payload bytes, and
                                    // all four are dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Carries this partial instance inside the exception so the library can
                        // report what was parsed before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also the landing point of MERGE_FROM_STREAM's fall-through.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Locks on CameraFrame.class, which is separate from the other types' locks,
                    // so each message type creates its parser independently.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.class) {
                            if (PARSER == null) {
                                // Built from this type's DEFAULT_INSTANCE, so it only ever yields
                                // CameraFrame objects.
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
         * Immutable empty CameraFrame. getFrame returns it when frame is not the active oneof
         * member.
         */
        private static final com.caldatra.mx.android.sdk.messages.Notification.CameraFrame DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CameraFrame();
            // Frozen inside the static block, before getDefaultInstance or any parse method can
            // hand it out.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.Notification.CameraFrame getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Written once under the class lock and read without locking; volatile makes that
         * publication visible to other threads.
         */
        private static volatile com.google.protobuf.Parser<CameraFrame> PARSER;

        /**
         * Goes through getParserForType and therefore through GET_PARSER's lazy creation.
         */
        public static com.google.protobuf.Parser<CameraFrame> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read interface for SoftwareUpdateProgress and its Builder. It is empty because the message
     * has nothing to read.
     */
    public interface SoftwareUpdateProgressOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code Notification.SoftwareUpdateProgress}
     */
    public  static final class SoftwareUpdateProgress extends
            com.google.protobuf.GeneratedMessageLite<
                    SoftwareUpdateProgress, SoftwareUpdateProgress.Builder> implements
            SoftwareUpdateProgressOrBuilder {
        /**
         * Private; new values come only from the static block and NEW_MUTABLE_INSTANCE.
         */
        private SoftwareUpdateProgress() {
        }
        /**
         * Nothing to write. A progress member inside a Notification encodes as tag 26 and length
         * 0, two bytes in total.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
        }

        public int getSerializedSize() {
            // Returns the cached value unless it is still the -1 marker.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // A field-less message always measures 0 bytes, and that value is cached like any
            // other.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses with DEFAULT_INSTANCE as the starting point. Every field in the input is skipped,
         * so well-formed input always yields an empty SoftwareUpdateProgress.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Byte-array entry. Truncated input surfaces as InvalidProtocolBufferException instead of
         * returning a partial result.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length and then that many bytes, leaving later stream content for the
         * next read.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream overload with a registry that the merge code never reads.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Fresh builder made from the shared default via NEW_BUILDER.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Notification.SoftwareUpdateProgress}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress, Builder> implements
                com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgressOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.newBuilder()
            private Builder() {
                // Starts on the shared default. The Builder has no setters, so build always yields
                // the empty content.
                super(DEFAULT_INSTANCE);
            }

        }
        /**
         * Dispatch for SoftwareUpdateProgress. Its cases mirror Log's, each bound to this type's
         * default instance and parser.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress();
                }
                case IS_INITIALIZED: {
                    // Non-null result: always initialized, since there are no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No repeated or map fields exist, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Casts the visitor and the other message, but there are no fields to compare
                    // or merge, so this is returned as is.
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress other = (com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress) arg1;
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
                            // A value of 0 from readTag signals the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any field present in the input is unknown here and is
                                    // skipped. An end-group tag makes skipField return false,
                                    // which stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped as RuntimeException with this partial instance attached; the
                        // parse entry points turn it back into InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Reached both directly and by fall-through from MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation, locking on this nested class so that parser setup
                    // here never contends with the other message types.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.class) {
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
         * Immutable empty instance, returned by getProgress whenever progress is not the active
         * member.
         */
        private static final com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SoftwareUpdateProgress();
            // Frozen before the class finishes initializing.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so a parser created under the lock is fully visible to threads that read it
         * without locking.
         */
        private static volatile com.google.protobuf.Parser<SoftwareUpdateProgress> PARSER;

        /**
         * First use creates the parser through dynamicMethod's GET_PARSER case.
         */
        public static com.google.protobuf.Parser<SoftwareUpdateProgress> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Within Notification, the simple name Error refers to the nested message type below rather
     * than java.lang.Error, as in Parser<Error>. This interface is empty because that message has
     * no fields.
     */
    public interface ErrorOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code Notification.Error}
     */
    public  static final class Error extends
            com.google.protobuf.GeneratedMessageLite<
                    Error, Error.Builder> implements
            ErrorOrBuilder {
        /**
         * Private; created only by the static block and NEW_MUTABLE_INSTANCE.
         */
        private Error() {
        }
        /**
         * Emits no bytes. An error member in a Notification therefore encodes as tag 34 followed
         * by length 0.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
        }

        public int getSerializedSize() {
            // Returns the memoized size once it is no longer -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Zero fields give a size of 0, which is stored so later calls return early.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Starts from DEFAULT_INSTANCE and skips every field in the input, so well-formed bytes
         * always produce an empty Error.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Treats the whole stream as one Error.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed variant for reading one Error among several in a stream.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Error parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder, obtained from the default through NEW_BUILDER.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Notification.Error prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Notification.Error}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.Notification.Error, Builder> implements
                com.caldatra.mx.android.sdk.messages.Notification.ErrorOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.Notification.Error.newBuilder()
            private Builder() {
                // Working instance begins as the shared default. Without setters, build yields the
                // empty content.
                super(DEFAULT_INSTANCE);
            }

        }
        /**
         * Dispatch for the nested Error, following the same cases as the other field-less types.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.Notification.Error();
                }
                case IS_INITIALIZED: {
                    // Always reports initialized, since there are no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // The visitor and the other Error are cast. No fields exist, so equality and
                    // merging both return this unchanged.
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.Notification.Error other = (com.caldatra.mx.android.sdk.messages.Notification.Error) arg1;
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
                            // readTag yields 0 at the end of input, which ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Every field is unknown to Error and is skipped; skipField's
                                    // false result on an end-group tag ends parsing early.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The partial instance rides along in the exception, and the library's
                        // parse methods unwrap it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Converts a plain IOException into InvalidProtocolBufferException so
                        // callers handle one exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also where MERGE_FROM_STREAM ends up, because that case has no return of its
                // own.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser creation with a second null check under the Error.class lock, so
                    // at most one parser is stored.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Notification.Error.class) {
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
         * Immutable empty Error, returned by getError whenever error is not the active member.
         */
        private static final com.caldatra.mx.android.sdk.messages.Notification.Error DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Error();
            // Frozen inside the class initializer, before anything can read it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.Notification.Error getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile for safe publication under the double-checked locking in GET_PARSER.
         */
        private static volatile com.google.protobuf.Parser<Error> PARSER;

        /**
         * Creates the parser on first call through GET_PARSER.
         */
        public static com.google.protobuf.Parser<Error> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read interface for Shutter and its Builder, empty because Shutter has no fields.
     */
    public interface ShutterOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code Notification.Shutter}
     */
    public  static final class Shutter extends
            com.google.protobuf.GeneratedMessageLite<
                    Shutter, Shutter.Builder> implements
            ShutterOrBuilder {
        /**
         * Private; instances come from the static block and NEW_MUTABLE_INSTANCE only.
         */
        private Shutter() {
        }
        /**
         * Nothing to write. As a Notification member, shutter encodes as tag 42 and length 0.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
        }

        public int getSerializedSize() {
            // Returns the memoized size unless it is still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Fixed at 0 for a message with no fields, and then memoized.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses from DEFAULT_INSTANCE. All input fields are skipped, so the result is always an
         * empty Shutter for well-formed bytes.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed Shutter and stops, so the next message in the stream stays
         * unread.
         */
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder made through NEW_BUILDER from the default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Notification.Shutter prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Notification.Shutter}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.caldatra.mx.android.sdk.messages.Notification.Shutter, Builder> implements
                com.caldatra.mx.android.sdk.messages.Notification.ShutterOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.Notification.Shutter.newBuilder()
            private Builder() {
                // Starts on the shared default. Shutter.Builder has no setters, so build yields
                // the empty content.
                super(DEFAULT_INSTANCE);
            }

        }
        /**
         * Dispatch for Shutter, identical in shape to the other field-less nested types.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.caldatra.mx.android.sdk.messages.Notification.Shutter();
                }
                case IS_INITIALIZED: {
                    // Always initialized, since no required fields exist.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Nothing to visit: the cast values are unused for a field-less message, and
                    // this is returned unchanged.
                    Visitor visitor = (Visitor) arg0;
                    com.caldatra.mx.android.sdk.messages.Notification.Shutter other = (com.caldatra.mx.android.sdk.messages.Notification.Shutter) arg1;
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
                            // A tag of 0 marks the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Fields in the input are all unknown to Shutter and are
                                    // skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The failing parse keeps this partial instance attached to the wrapped
                        // exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by fall-through once MERGE_FROM_STREAM finishes.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on Shutter.class, so only one Shutter parser is ever
                    // stored.
                    if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Notification.Shutter.class) {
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
         * Immutable empty Shutter, returned by getShutter whenever shutter is not the active
         * member.
         */
        private static final com.caldatra.mx.android.sdk.messages.Notification.Shutter DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Shutter();
            // Frozen before the class initializer completes.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.caldatra.mx.android.sdk.messages.Notification.Shutter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the parser assigned under the lock is visible to readers that skip the lock.
         */
        private static volatile com.google.protobuf.Parser<Shutter> PARSER;

        /**
         * Lazily creates the parser through GET_PARSER on first use.
         */
        public static com.google.protobuf.Parser<Shutter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Oneof discriminator. 0 means no member is set, and 1 to 5 match the field numbers of log,
     * frame, progress, error and shutter. Every setter, merge, clear and parse step updates it
     * together with notificationType_.
     */
    private int notificationTypeCase_ = 0;
    /**
     * Holds the single active member, typed only as Object. The getters cast it according to
     * notificationTypeCase_, so the two fields must always agree, or a getter fails with
     * ClassCastException.
     */
    private java.lang.Object notificationType_;
    /**
     * Enum view of notificationTypeCase_. Each constant's number equals its member's field number,
     * and 0 stands for the empty state.
     */
    public enum NotificationTypeCase
            implements com.google.protobuf.Internal.EnumLite {
        LOG(1),
        FRAME(2),
        PROGRESS(3),
        ERROR(4),
        SHUTTER(5),
        NOTIFICATIONTYPE_NOT_SET(0);
        /**
         * Case number reported by getNumber; it equals the stored notificationTypeCase_ value.
         */
        private final int value;
        private NotificationTypeCase(int value) {
            this.value = value;
        }
        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static NotificationTypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a stored case number back to a constant. Numbers outside 0 to 5 give null, but
         * getNotificationTypeCase never gets one, because the code only stores 0 to 5 or copies
         * those values from another Notification.
         */
        public static NotificationTypeCase forNumber(int value) {
            switch (value) {
                case 1: return LOG;
                case 2: return FRAME;
                case 3: return PROGRESS;
                case 4: return ERROR;
                case 5: return SHUTTER;
                case 0: return NOTIFICATIONTYPE_NOT_SET;
                default: return null;
            }
        }
        /**
         * Returns the field number, for example 4 for ERROR.
         */
        public int getNumber() {
            return this.value;
        }
    };

    /**
     * Converts the stored integer on each call. For example, a stored value of 2 returns FRAME,
     * and a fresh or cleared Notification returns NOTIFICATIONTYPE_NOT_SET.
     */
    public NotificationTypeCase
    getNotificationTypeCase() {
        return NotificationTypeCase.forNumber(
                notificationTypeCase_);
    }

    /**
     * Private mutator reached only through Builder.clearNotificationType, after the builder has
     * called copyOnWrite. It empties whichever member is set, unlike the per-member clears.
     */
    private void clearNotificationType() {
        notificationTypeCase_ = 0;
        notificationType_ = null;
    }

    /**
     * Field number of log. It forms wire tag 10, which is 1 shifted left by 3 plus wire type 2 for
     * length-delimited, the value MERGE_FROM_STREAM matches.
     */
    public static final int LOG_FIELD_NUMBER = 1;
    /**
     * <code>optional .Notification.Log log = 1;</code>
     */
    public com.caldatra.mx.android.sdk.messages.Notification.Log getLog() {
        // Never returns null. When another member or none is active, the shared empty Log default
        // comes back, so a caller that needs to know whether log is set must check
        // getNotificationTypeCase.
        if (notificationTypeCase_ == 1) {
             return (com.caldatra.mx.android.sdk.messages.Notification.Log) notificationType_;
        }
        return com.caldatra.mx.android.sdk.messages.Notification.Log.getDefaultInstance();
    }
    /**
     * <code>optional .Notification.Log log = 1;</code>
     */
    private void setLog(com.caldatra.mx.android.sdk.messages.Notification.Log value) {
        // Rejects null before any state changes, so the previously active member survives the
        // exception.
        if (value == null) {
            throw new NullPointerException();
        }
        // All five members share one slot, so this replaces whatever was active. Setting log while
        // frame is set drops the frame.
        notificationType_ = value;
        notificationTypeCase_ = 1;
    }
    /**
     * <code>optional .Notification.Log log = 1;</code>
     */
    private void setLog(
            com.caldatra.mx.android.sdk.messages.Notification.Log.Builder builderForValue) {
        // Stores the message that builderForValue builds and marks case 1, replacing any other
        // active member.
        notificationType_ = builderForValue.build();
        notificationTypeCase_ = 1;
    }
    /**
     * <code>optional .Notification.Log log = 1;</code>
     */
    private void mergeLog(com.caldatra.mx.android.sdk.messages.Notification.Log value) {
        // Merges only when log is already active and the stored object is not the identical
        // default instance; otherwise value simply becomes the member. For example, with frame
        // active, mergeLog stores value as is and switches the case from 2 to 1.
        if (notificationTypeCase_ == 1 &&
                notificationType_ != com.caldatra.mx.android.sdk.messages.Notification.Log.getDefaultInstance()) {
            // Builds a merged copy starting from the current Log. buildPartial skips the
            // initialization check, and for the field-less Log the result has the same empty
            // content.
            notificationType_ = com.caldatra.mx.android.sdk.messages.Notification.Log.newBuilder((com.caldatra.mx.android.sdk.messages.Notification.Log) notificationType_)
                    .mergeFrom(value).buildPartial();
        } else {
            notificationType_ = value;
        }
        // Set after the slot is updated, so the marker always names the type now stored in
        // notificationType_.
        notificationTypeCase_ = 1;
    }
    /**
     * <code>optional .Notification.Log log = 1;</code>
     */
    private void clearLog() {
        // Acts only when log is the active member. Calling clearLog while shutter is set leaves
        // shutter untouched.
        if (notificationTypeCase_ == 1) {
            notificationTypeCase_ = 0;
            notificationType_ = null;
        }
    }

    /**
     * Field number of frame, giving wire tag 2 * 8 + 2 = 18.
     */
    public static final int FRAME_FIELD_NUMBER = 2;
    /**
     * <code>optional .Notification.CameraFrame frame = 2;</code>
     */
    public com.caldatra.mx.android.sdk.messages.Notification.CameraFrame getFrame() {
        // Casts only when case 2 is active; otherwise it returns the CameraFrame default and never
        // null.
        if (notificationTypeCase_ == 2) {
             return (com.caldatra.mx.android.sdk.messages.Notification.CameraFrame) notificationType_;
        }
        return com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.getDefaultInstance();
    }
    /**
     * <code>optional .Notification.CameraFrame frame = 2;</code>
     */
    private void setFrame(com.caldatra.mx.android.sdk.messages.Notification.CameraFrame value) {
        // Null is refused before the slot is touched, so the previous member stays in place.
        if (value == null) {
            throw new NullPointerException();
        }
        // Overwrites the shared slot, discarding any log, progress, error or shutter set before.
        notificationType_ = value;
        notificationTypeCase_ = 2;
    }
    /**
     * <code>optional .Notification.CameraFrame frame = 2;</code>
     */
    private void setFrame(
            com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.Builder builderForValue) {
        // Takes the message the builder produces and switches the case to 2.
        notificationType_ = builderForValue.build();
        notificationTypeCase_ = 2;
    }
    /**
     * <code>optional .Notification.CameraFrame frame = 2;</code>
     */
    private void mergeFrame(com.caldatra.mx.android.sdk.messages.Notification.CameraFrame value) {
        // Merges into the existing frame only when frame is active and is not the default object
        // itself; otherwise value is stored directly.
        if (notificationTypeCase_ == 2 &&
                notificationType_ != com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.getDefaultInstance()) {
            notificationType_ = com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.newBuilder((com.caldatra.mx.android.sdk.messages.Notification.CameraFrame) notificationType_)
                    .mergeFrom(value).buildPartial();
        } else {
            notificationType_ = value;
        }
        // Case 2 is recorded even when the previous member was of another type, so the oneof now
        // reports FRAME.
        notificationTypeCase_ = 2;
    }
    /**
     * <code>optional .Notification.CameraFrame frame = 2;</code>
     */
    private void clearFrame() {
        // Leaves the oneof alone unless frame is the active member.
        if (notificationTypeCase_ == 2) {
            notificationTypeCase_ = 0;
            notificationType_ = null;
        }
    }

    /**
     * Field number of progress; its length-delimited wire tag is 3 * 8 + 2 = 26.
     */
    public static final int PROGRESS_FIELD_NUMBER = 3;
    /**
     * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
     */
    public com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress getProgress() {
        // Returns the active progress member, or the shared empty default when another member or
        // none is active.
        if (notificationTypeCase_ == 3) {
             return (com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress) notificationType_;
        }
        return com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.getDefaultInstance();
    }
    /**
     * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
     */
    private void setProgress(com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress value) {
        // A null argument throws before any field changes.
        if (value == null) {
            throw new NullPointerException();
        }
        // Replaces any other active member, since all members share the one slot.
        notificationType_ = value;
        notificationTypeCase_ = 3;
    }
    /**
     * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
     */
    private void setProgress(
            com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.Builder builderForValue) {
        // Builds the value from the given builder and marks case 3.
        notificationType_ = builderForValue.build();
        notificationTypeCase_ = 3;
    }
    /**
     * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
     */
    private void mergeProgress(com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress value) {
        // With progress already active and not the identical default object, the two messages are
        // merged; otherwise value becomes the member.
        if (notificationTypeCase_ == 3 &&
                notificationType_ != com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.getDefaultInstance()) {
            // newBuilder(existing).mergeFrom(value) combines the two, and buildPartial finishes
            // without the initialization check.
            notificationType_ = com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.newBuilder((com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress) notificationType_)
                    .mergeFrom(value).buildPartial();
        } else {
            notificationType_ = value;
        }
        // The marker follows the slot, keeping the casts in the getters valid.
        notificationTypeCase_ = 3;
    }
    /**
     * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
     */
    private void clearProgress() {
        // Clears only when progress is the active member; any other member is left in place.
        if (notificationTypeCase_ == 3) {
            notificationTypeCase_ = 0;
            notificationType_ = null;
        }
    }

    /**
     * Field number of error; its wire tag is 4 * 8 + 2 = 34.
     */
    public static final int ERROR_FIELD_NUMBER = 4;
    /**
     * <code>optional .Notification.Error error = 4;</code>
     */
    public com.caldatra.mx.android.sdk.messages.Notification.Error getError() {
        // Never null: the Error default stands in when error is not the active member.
        if (notificationTypeCase_ == 4) {
             return (com.caldatra.mx.android.sdk.messages.Notification.Error) notificationType_;
        }
        return com.caldatra.mx.android.sdk.messages.Notification.Error.getDefaultInstance();
    }
    /**
     * <code>optional .Notification.Error error = 4;</code>
     */
    private void setError(com.caldatra.mx.android.sdk.messages.Notification.Error value) {
        // Throws on null before changing any state.
        if (value == null) {
            throw new NullPointerException();
        }
        // Shares the slot with the other four members, so they are displaced.
        notificationType_ = value;
        notificationTypeCase_ = 4;
    }
    /**
     * <code>optional .Notification.Error error = 4;</code>
     */
    private void setError(
            com.caldatra.mx.android.sdk.messages.Notification.Error.Builder builderForValue) {
        // Stores the message built from builderForValue and sets case 4.
        notificationType_ = builderForValue.build();
        notificationTypeCase_ = 4;
    }
    /**
     * <code>optional .Notification.Error error = 4;</code>
     */
    private void mergeError(com.caldatra.mx.android.sdk.messages.Notification.Error value) {
        // Merges into the current error only when it is active and is not the very default object;
        // in every other state value replaces the slot.
        if (notificationTypeCase_ == 4 &&
                notificationType_ != com.caldatra.mx.android.sdk.messages.Notification.Error.getDefaultInstance()) {
            notificationType_ = com.caldatra.mx.android.sdk.messages.Notification.Error.newBuilder((com.caldatra.mx.android.sdk.messages.Notification.Error) notificationType_)
                    .mergeFrom(value).buildPartial();
        } else {
            notificationType_ = value;
        }
        // Case 4 is recorded after the slot is updated, so it matches the stored type.
        notificationTypeCase_ = 4;
    }
    /**
     * <code>optional .Notification.Error error = 4;</code>
     */
    private void clearError() {
        // No effect unless error is the active member.
        if (notificationTypeCase_ == 4) {
            notificationTypeCase_ = 0;
            notificationType_ = null;
        }
    }

    /**
     * Field number of shutter; its wire tag is 5 * 8 + 2 = 42.
     */
    public static final int SHUTTER_FIELD_NUMBER = 5;
    /**
     * <code>optional .Notification.Shutter shutter = 5;</code>
     */
    public com.caldatra.mx.android.sdk.messages.Notification.Shutter getShutter() {
        // Falls back to the shared Shutter default when case 5 is not active.
        if (notificationTypeCase_ == 5) {
             return (com.caldatra.mx.android.sdk.messages.Notification.Shutter) notificationType_;
        }
        return com.caldatra.mx.android.sdk.messages.Notification.Shutter.getDefaultInstance();
    }
    /**
     * <code>optional .Notification.Shutter shutter = 5;</code>
     */
    private void setShutter(com.caldatra.mx.android.sdk.messages.Notification.Shutter value) {
        // A null value throws and leaves the current member untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        // Replaces whichever member was active before.
        notificationType_ = value;
        notificationTypeCase_ = 5;
    }
    /**
     * <code>optional .Notification.Shutter shutter = 5;</code>
     */
    private void setShutter(
            com.caldatra.mx.android.sdk.messages.Notification.Shutter.Builder builderForValue) {
        // Stores the built Shutter and sets case 5.
        notificationType_ = builderForValue.build();
        notificationTypeCase_ = 5;
    }
    /**
     * <code>optional .Notification.Shutter shutter = 5;</code>
     */
    private void mergeShutter(com.caldatra.mx.android.sdk.messages.Notification.Shutter value) {
        // Merges only with an active, non-default shutter; otherwise value is stored as the new
        // member.
        if (notificationTypeCase_ == 5 &&
                notificationType_ != com.caldatra.mx.android.sdk.messages.Notification.Shutter.getDefaultInstance()) {
            notificationType_ = com.caldatra.mx.android.sdk.messages.Notification.Shutter.newBuilder((com.caldatra.mx.android.sdk.messages.Notification.Shutter) notificationType_)
                    .mergeFrom(value).buildPartial();
        } else {
            notificationType_ = value;
        }
        // The marker is set last, matching the new slot contents.
        notificationTypeCase_ = 5;
    }
    /**
     * <code>optional .Notification.Shutter shutter = 5;</code>
     */
    private void clearShutter() {
        // Only clears when shutter is the member currently set.
        if (notificationTypeCase_ == 5) {
            notificationTypeCase_ = 0;
            notificationType_ = null;
        }
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        // At most one branch matches, because the case marker holds a single value; with nothing
        // set the output is empty. For log, the output is tag 10 and then length 0, since Log
        // writes nothing.
        if (notificationTypeCase_ == 1) {
            // writeMessage writes the tag, the member's getSerializedSize as a varint length, and
            // then the member's own bytes.
            output.writeMessage(1, (com.caldatra.mx.android.sdk.messages.Notification.Log) notificationType_);
        }
        if (notificationTypeCase_ == 2) {
            output.writeMessage(2, (com.caldatra.mx.android.sdk.messages.Notification.CameraFrame) notificationType_);
        }
        if (notificationTypeCase_ == 3) {
            output.writeMessage(3, (com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress) notificationType_);
        }
        if (notificationTypeCase_ == 4) {
            output.writeMessage(4, (com.caldatra.mx.android.sdk.messages.Notification.Error) notificationType_);
        }
        if (notificationTypeCase_ == 5) {
            output.writeMessage(5, (com.caldatra.mx.android.sdk.messages.Notification.Shutter) notificationType_);
        }
    }

    public int getSerializedSize() {
        // Reuses the memoized size unless it is still -1. This size becomes the length prefix when
        // this Notification is nested or written delimited, so it must agree with writeTo.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each branch adds the tag size, the length-varint size and the body size. For any set
        // member that is 1 + 1 + 0 = 2, so a Notification measures either 0 or 2 bytes.
        if (notificationTypeCase_ == 1) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(1, (com.caldatra.mx.android.sdk.messages.Notification.Log) notificationType_);
        }
        if (notificationTypeCase_ == 2) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, (com.caldatra.mx.android.sdk.messages.Notification.CameraFrame) notificationType_);
        }
        if (notificationTypeCase_ == 3) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(3, (com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress) notificationType_);
        }
        if (notificationTypeCase_ == 4) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(4, (com.caldatra.mx.android.sdk.messages.Notification.Error) notificationType_);
        }
        if (notificationTypeCase_ == 5) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(5, (com.caldatra.mx.android.sdk.messages.Notification.Shutter) notificationType_);
        }
        // Cached so later calls, including those made by writeMessage in an enclosing message,
        // return without recomputing.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Parses through DEFAULT_INSTANCE and MERGE_FROM_STREAM. For example, the bytes 18 0 give a
     * Notification whose case is FRAME, and empty input gives NOTIFICATIONTYPE_NOT_SET.
     */
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Byte-array entry. If the input holds several member fields, the last one read decides the
     * case.
     */
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the whole stream as one Notification; use parseDelimitedFrom when messages follow one
     * another.
     */
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length and then that many bytes. A Notification with log set is written as
     * the length 2 followed by 10 0.
     */
    public static com.caldatra.mx.android.sdk.messages.Notification parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.Notification parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    /**
     * Registry overload. The registry is forwarded to readMessage for each member, though the
     * member types declare no fields for it to fill.
     */
    public static com.caldatra.mx.android.sdk.messages.Notification parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from the empty default, so its case is NOTIFICATIONTYPE_NOT_SET until a
     * setter runs.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.Notification prototype) {
        // Merges prototype through the VISIT case with the merge visitor, so the builder starts
        // with the same active member and case as prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Notification}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.Notification, Builder> implements
            com.caldatra.mx.android.sdk.messages.NotificationOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.Notification.newBuilder()
        private Builder() {
            // The working instance starts as the shared default; copyOnWrite in each mutator
            // ensures the default itself is never modified.
            super(DEFAULT_INSTANCE);
        }

        public NotificationTypeCase
                getNotificationTypeCase() {
            // Reads the builder's current working instance directly, without copying.
            return instance.getNotificationTypeCase();
        }

        public Builder clearNotificationType() {
            // copyOnWrite runs first so the instance about to change belongs to this builder
            // alone, not to DEFAULT_INSTANCE or to a message built earlier.
            copyOnWrite();
            // Empties the oneof whatever member it held.
            instance.clearNotificationType();
            return this;
        }

        /**
         * <code>optional .Notification.Log log = 1;</code>
         */
        public com.caldatra.mx.android.sdk.messages.Notification.Log getLog() {
            // Same fallback as the message getter: the Log default when log is not active.
            return instance.getLog();
        }
        /**
         * <code>optional .Notification.Log log = 1;</code>
         */
        public Builder setLog(com.caldatra.mx.android.sdk.messages.Notification.Log value) {
            // Copies before mutating. The message's setLog then throws on null and replaces any
            // other member with log.
            copyOnWrite();
            instance.setLog(value);
            return this;
        }
        /**
         * <code>optional .Notification.Log log = 1;</code>
         */
        public Builder setLog(
                com.caldatra.mx.android.sdk.messages.Notification.Log.Builder builderForValue) {
            // Builder form of setLog. It stores the message built from builderForValue.
            copyOnWrite();
            instance.setLog(builderForValue);
            return this;
        }
        /**
         * <code>optional .Notification.Log log = 1;</code>
         */
        public Builder mergeLog(com.caldatra.mx.android.sdk.messages.Notification.Log value) {
            // Merges into an existing log, or stores value when another member or none is active.
            copyOnWrite();
            instance.mergeLog(value);
            return this;
        }
        /**
         * <code>optional .Notification.Log log = 1;</code>
         */
        public Builder clearLog() {
            // Removes log only if it is the active member; another active member stays.
            copyOnWrite();
            instance.clearLog();
            return this;
        }

        /**
         * <code>optional .Notification.CameraFrame frame = 2;</code>
         */
        public com.caldatra.mx.android.sdk.messages.Notification.CameraFrame getFrame() {
            // Reads frame from the working instance without copying.
            return instance.getFrame();
        }
        /**
         * <code>optional .Notification.CameraFrame frame = 2;</code>
         */
        public Builder setFrame(com.caldatra.mx.android.sdk.messages.Notification.CameraFrame value) {
            // Switches the builder to FRAME, displacing any other member, after copyOnWrite.
            copyOnWrite();
            instance.setFrame(value);
            return this;
        }
        /**
         * <code>optional .Notification.CameraFrame frame = 2;</code>
         */
        public Builder setFrame(
                com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.Builder builderForValue) {
            // Builder-argument variant; it stores the message that builderForValue builds.
            copyOnWrite();
            instance.setFrame(builderForValue);
            return this;
        }
        /**
         * <code>optional .Notification.CameraFrame frame = 2;</code>
         */
        public Builder mergeFrame(com.caldatra.mx.android.sdk.messages.Notification.CameraFrame value) {
            // Merges into an active frame, or installs value as the frame.
            copyOnWrite();
            instance.mergeFrame(value);
            return this;
        }
        /**
         * <code>optional .Notification.CameraFrame frame = 2;</code>
         */
        public Builder clearFrame() {
            // A no-op on the oneof unless frame is active, although copyOnWrite still runs.
            copyOnWrite();
            instance.clearFrame();
            return this;
        }

        /**
         * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
         */
        public com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress getProgress() {
            // Returns progress, or its default when progress is not active.
            return instance.getProgress();
        }
        /**
         * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
         */
        public Builder setProgress(com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress value) {
            // After copyOnWrite, makes progress the single active member.
            copyOnWrite();
            instance.setProgress(value);
            return this;
        }
        /**
         * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
         */
        public Builder setProgress(
                com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.Builder builderForValue) {
            // Stores the result of building builderForValue as the progress member.
            copyOnWrite();
            instance.setProgress(builderForValue);
            return this;
        }
        /**
         * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
         */
        public Builder mergeProgress(com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress value) {
            // Merges into an active progress, or installs value.
            copyOnWrite();
            instance.mergeProgress(value);
            return this;
        }
        /**
         * <code>optional .Notification.SoftwareUpdateProgress progress = 3;</code>
         */
        public Builder clearProgress() {
            // Clears progress only if it is the active member.
            copyOnWrite();
            instance.clearProgress();
            return this;
        }

        /**
         * <code>optional .Notification.Error error = 4;</code>
         */
        public com.caldatra.mx.android.sdk.messages.Notification.Error getError() {
            // Returns error, or the Error default when another member is active.
            return instance.getError();
        }
        /**
         * <code>optional .Notification.Error error = 4;</code>
         */
        public Builder setError(com.caldatra.mx.android.sdk.messages.Notification.Error value) {
            // After copying, replaces any active member with error.
            copyOnWrite();
            instance.setError(value);
            return this;
        }
        /**
         * <code>optional .Notification.Error error = 4;</code>
         */
        public Builder setError(
                com.caldatra.mx.android.sdk.messages.Notification.Error.Builder builderForValue) {
            // Stores the built Error as the member and sets case 4.
            copyOnWrite();
            instance.setError(builderForValue);
            return this;
        }
        /**
         * <code>optional .Notification.Error error = 4;</code>
         */
        public Builder mergeError(com.caldatra.mx.android.sdk.messages.Notification.Error value) {
            // Merges into an existing error, or sets value when error is not active.
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }
        /**
         * <code>optional .Notification.Error error = 4;</code>
         */
        public Builder clearError() {
            // Leaves other members intact and removes error only when it is active.
            copyOnWrite();
            instance.clearError();
            return this;
        }

        /**
         * <code>optional .Notification.Shutter shutter = 5;</code>
         */
        public com.caldatra.mx.android.sdk.messages.Notification.Shutter getShutter() {
            // Returns shutter, or the Shutter default when it is not active.
            return instance.getShutter();
        }
        /**
         * <code>optional .Notification.Shutter shutter = 5;</code>
         */
        public Builder setShutter(com.caldatra.mx.android.sdk.messages.Notification.Shutter value) {
            // Makes shutter the active member after copyOnWrite.
            copyOnWrite();
            instance.setShutter(value);
            return this;
        }
        /**
         * <code>optional .Notification.Shutter shutter = 5;</code>
         */
        public Builder setShutter(
                com.caldatra.mx.android.sdk.messages.Notification.Shutter.Builder builderForValue) {
            // Stores the Shutter built from builderForValue.
            copyOnWrite();
            instance.setShutter(builderForValue);
            return this;
        }
        /**
         * <code>optional .Notification.Shutter shutter = 5;</code>
         */
        public Builder mergeShutter(com.caldatra.mx.android.sdk.messages.Notification.Shutter value) {
            // Merges into an active shutter, or installs value.
            copyOnWrite();
            instance.mergeShutter(value);
            return this;
        }
        /**
         * <code>optional .Notification.Shutter shutter = 5;</code>
         */
        public Builder clearShutter() {
            // Removes shutter only if it is the member currently set.
            copyOnWrite();
            instance.clearShutter();
            return this;
        }

    }
    /**
     * Dispatch point for the outer message. Unlike the nested types, VISIT and MERGE_FROM_STREAM
     * here do real work on the oneof.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.Notification();
            }
            case IS_INITIALIZED: {
                // Non-null means initialized. None of the members has required fields, so this is
                // always the answer.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or map fields exist, so making the message immutable needs no work
                // here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the other Notification. The switch is keyed on the
                // other's case, so only the member active in other is visited.
                Visitor visitor = (Visitor) arg0;
                com.caldatra.mx.android.sdk.messages.Notification other = (com.caldatra.mx.android.sdk.messages.Notification) arg1;
                switch (other.getNotificationTypeCase()) {
                    case LOG: {
                        // Passes whether this side holds the same member, this side's value and
                        // the other's value. The merge visitor combines or takes the other's Log,
                        // and the equality visitor compares the two.
                        notificationType_ = visitor.visitOneofMessage(
                                notificationTypeCase_ == 1,
                                notificationType_,
                                other.notificationType_);
                        break;
                    }
                    case FRAME: {
                        notificationType_ = visitor.visitOneofMessage(
                                notificationTypeCase_ == 2,
                                notificationType_,
                                other.notificationType_);
                        break;
                    }
                    case PROGRESS: {
                        notificationType_ = visitor.visitOneofMessage(
                                notificationTypeCase_ == 3,
                                notificationType_,
                                other.notificationType_);
                        break;
                    }
                    case ERROR: {
                        notificationType_ = visitor.visitOneofMessage(
                                notificationTypeCase_ == 4,
                                notificationType_,
                                other.notificationType_);
                        break;
                    }
                    case SHUTTER: {
                        notificationType_ = visitor.visitOneofMessage(
                                notificationTypeCase_ == 5,
                                notificationType_,
                                other.notificationType_);
                        break;
                    }
                    case NOTIFICATIONTYPE_NOT_SET: {
                        // Other has no member. The visitor learns whether this side has one, so an
                        // equality check can fail when only this side is set, while a merge keeps
                        // this side unchanged.
                        visitor.visitOneofNotSet(notificationTypeCase_ != 0);
                        break;
                    }
                }
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    // Only a merge copies the case marker, and only when other had a member, so
                    // merging an empty Notification keeps the current one. For example, if this
                    // holds log (1) and other holds shutter (5), the visitor stores other's
                    // Shutter and the case becomes 5.
                    if (other.notificationTypeCase_ != 0) {
                        notificationTypeCase_ = other.notificationTypeCase_;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Decodes wire data into this mutable instance. arg0 is the coded input and arg1
                // the registry, which is passed on to each member's readMessage.
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag of 0 means the input is exhausted and ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognized tags are skipped and lost, including a known field
                                // number sent with a different wire type, such as tag 8 for field
                                // 1 as a varint. Its place before the numbered cases does not
                                // matter, since a Java switch matches by value.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // If log is already active, its current value is captured as a
                                // builder, so a second log field in the same input merges into the
                                // first instead of replacing it.
                                com.caldatra.mx.android.sdk.messages.Notification.Log.Builder subBuilder = null;
                                if (notificationTypeCase_ == 1) {
                                    subBuilder = ((com.caldatra.mx.android.sdk.messages.Notification.Log) notificationType_).toBuilder();
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes with Log's parser.
                                notificationType_ =
                                         input.readMessage(com.caldatra.mx.android.sdk.messages.Notification.Log.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.caldatra.mx.android.sdk.messages.Notification.Log) notificationType_);
                                    // Merges the newly read Log into the earlier one, and
                                    // buildPartial stores the result without an initialization
                                    // check.
                                    notificationType_ = subBuilder.buildPartial();
                                }
                                // Set after reading, so a member of another type parsed earlier is
                                // discarded. For example, the bytes 10 0 18 0 end with case 2
                                // holding the frame.
                                notificationTypeCase_ = 1;
                                break;
                            }
                            case 18: {
                                com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.Builder subBuilder = null;
                                // Only an already active frame is carried forward to merge with
                                // the one about to be read.
                                if (notificationTypeCase_ == 2) {
                                    subBuilder = ((com.caldatra.mx.android.sdk.messages.Notification.CameraFrame) notificationType_).toBuilder();
                                }
                                // Reads a length-prefixed CameraFrame. Its fields are skipped by
                                // CameraFrame's own merge loop.
                                notificationType_ =
                                         input.readMessage(com.caldatra.mx.android.sdk.messages.Notification.CameraFrame.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.caldatra.mx.android.sdk.messages.Notification.CameraFrame) notificationType_);
                                    notificationType_ = subBuilder.buildPartial();
                                }
                                // Marks FRAME as the active member, overriding any earlier member
                                // of another type.
                                notificationTypeCase_ = 2;
                                break;
                            }
                            case 26: {
                                com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.Builder subBuilder = null;
                                // Keeps an already active progress member so repeated progress
                                // fields merge.
                                if (notificationTypeCase_ == 3) {
                                    subBuilder = ((com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress) notificationType_).toBuilder();
                                }
                                notificationType_ =
                                         input.readMessage(com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.caldatra.mx.android.sdk.messages.Notification.SoftwareUpdateProgress) notificationType_);
                                    notificationType_ = subBuilder.buildPartial();
                                }
                                // Marks progress as the active member.
                                notificationTypeCase_ = 3;
                                break;
                            }
                            case 34: {
                                com.caldatra.mx.android.sdk.messages.Notification.Error.Builder subBuilder = null;
                                // Captures an existing error as a builder so a repeated tag 34
                                // merges instead of replacing.
                                if (notificationTypeCase_ == 4) {
                                    subBuilder = ((com.caldatra.mx.android.sdk.messages.Notification.Error) notificationType_).toBuilder();
                                }
                                notificationType_ =
                                         input.readMessage(com.caldatra.mx.android.sdk.messages.Notification.Error.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.caldatra.mx.android.sdk.messages.Notification.Error) notificationType_);
                                    notificationType_ = subBuilder.buildPartial();
                                }
                                // Records ERROR as the active case.
                                notificationTypeCase_ = 4;
                                break;
                            }
                            case 42: {
                                com.caldatra.mx.android.sdk.messages.Notification.Shutter.Builder subBuilder = null;
                                // Carries forward an existing shutter so repeated tag 42 fields
                                // merge.
                                if (notificationTypeCase_ == 5) {
                                    subBuilder = ((com.caldatra.mx.android.sdk.messages.Notification.Shutter) notificationType_).toBuilder();
                                }
                                notificationType_ =
                                         input.readMessage(com.caldatra.mx.android.sdk.messages.Notification.Shutter.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.caldatra.mx.android.sdk.messages.Notification.Shutter) notificationType_);
                                    notificationType_ = subBuilder.buildPartial();
                                }
                                // Records SHUTTER as the active case; a later member field of
                                // another type would override it again.
                                notificationTypeCase_ = 5;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Wraps the failure with this partly parsed Notification attached; the
                    // library's parse methods unwrap it back into the checked exception.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Plain IOExceptions are recast as InvalidProtocolBufferException so callers
                    // handle one type.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Also reached by fall-through when MERGE_FROM_STREAM completes, since that case does
            // not return.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on Notification.class, so concurrent first calls store a
                // single parser.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.Notification.class) {
                        if (PARSER == null) {
                            // The parser makes new Notification objects from DEFAULT_INSTANCE and
                            // fills them through MERGE_FROM_STREAM.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Thrown for any MethodToInvoke constant that the switch does not handle.
        throw new UnsupportedOperationException();
    }

    /**
     * Shared immutable empty Notification. Builders and parsers start from it, and it reports
     * NOTIFICATIONTYPE_NOT_SET.
     */
    private static final com.caldatra.mx.android.sdk.messages.Notification DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Notification();
        // Frozen in the class initializer, before any static method can hand it out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared empty instance. Every getter on it returns its member type's default, and
     * its case is NOTIFICATIONTYPE_NOT_SET.
     */
    public static com.caldatra.mx.android.sdk.messages.Notification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile so the parser created under the lock in GET_PARSER is seen fully built by other
     * threads.
     */
    private static volatile com.google.protobuf.Parser<Notification> PARSER;

    /**
     * getParserForType reaches GET_PARSER, creating the parser on first call.
     */
    public static com.google.protobuf.Parser<Notification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

