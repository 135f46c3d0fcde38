/*
 * Holds a message of three fields (a UTF-8 version string and two raw byte payloads named update
 * and signature) and converts it to and from the protobuf lite wire format. Its setters are
 * private, so values go in through the nested Builder, which calls copyOnWrite before each change.
 * The parseFrom overloads and parser() instead send bytes through the stream-merge case of
 * dynamicMethod. writeTo and getSerializedSize handle the same fields in the same order and both
 * skip empty ones, and the size is cached once computed. One shared, frozen default instance with
 * every field empty backs builders, parsers and the clear methods.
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

public final class UploadSoftwareUpdate extends GeneratedMessageLite<UploadSoftwareUpdate, UploadSoftwareUpdate.Builder> implements UploadSoftwareUpdateOrBuilder {
    /**
     * Private, so instances come only from the static default, from the NEW_MUTABLE_INSTANCE case
     * of dynamicMethod or through builders, and each starts with every field empty.
     */
    private UploadSoftwareUpdate() {
    }

    /**
     * Field 1 on the wire, sent with the length-delimited wire type 2, so its tag is (1 << 3) | 2
     * = 10, which is the value matched when parsing.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Never null, because the setters reject null; the empty string counts as not set, so it is
     * neither written nor counted in the size.
     */
    private String version_ = "";
    /**
     * @return The version.
     */
    @Override
    public String getVersion() {
        return version_;
    }
    /**
     * @return The bytes for version.
     */
    @Override
    public ByteString getVersionBytes() {
        // Encodes the stored string to UTF-8 again on every call instead of keeping bytes
        // alongside it.
        return ByteString.copyFromUtf8(version_);
    }
    /**
     * @param value The version to set.
     */
    private void setVersion(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        version_ = value;
    }

    private void clearVersion() {

        // Restores the default instance's value, which is the empty string, so a cleared version
        // is left out of serialization.
        version_ = getDefaultInstance().getVersion();
    }
    /**
     * @param value The bytes for version to set.
     */
    private void setVersionBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws on bytes that are not valid UTF-8 before version_ is assigned, so a failed call
        // keeps the old value.
        checkByteStringIsUtf8(value);
        version_ = value.toStringUtf8();

    }

    /**
     * Field 2, with tag (2 << 3) | 2 = 18.
     */
    public static final int UPDATE_FIELD_NUMBER = 2;
    /**
     * Raw payload with no encoding check; an empty value means absent and is not written.
     */
    private ByteString update_ = ByteString.EMPTY;
    /**
     * @return The update.
     */
    @Override
    public ByteString getUpdate() {
        return update_;
    }
    /**
     * @param value The update to set.
     */
    private void setUpdate(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        update_ = value;
    }

    private void clearUpdate() {

        update_ = getDefaultInstance().getUpdate();
    }

    /**
     * Field 3, with tag (3 << 3) | 2 = 26.
     */
    public static final int SIGNATURE_FIELD_NUMBER = 3;
    private ByteString signature_ = ByteString.EMPTY;
    /**
     * @return The signature.
     */
    @Override
    public ByteString getSignature() {
        return signature_;
    }
    /**
     * @param value The signature to set.
     */
    private void setSignature(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        signature_ = value;
    }

    private void clearSignature() {

        signature_ = getDefaultInstance().getSignature();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field-number order, and only when non-empty, which mirrors
        // the checks in getSerializedSize; a message with all fields empty writes zero bytes.
        if (!version_.isEmpty()) {
            output.writeString(1, getVersion());
        }
        if (!update_.isEmpty()) {
            output.writeBytes(2, update_);
        }
        if (!signature_.isEmpty()) {
            output.writeBytes(3, signature_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation, and after that the stored
        // value is returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: version "1.0" costs 1 tag byte + 1 length byte + 3 data bytes = 5. A 200-byte
        // update costs 1 tag byte + 2 length bytes (200 is over 127, so its varint takes two
        // bytes) + 200 = 203. With an empty signature the total is 208.
        size = 0;
        if (!version_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getVersion());
        }
        if (!update_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, update_);
        }
        if (!signature_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, signature_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static UploadSoftwareUpdate parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands DEFAULT_INSTANCE to the library as the template for the
        // result, and malformed input surfaces as InvalidProtocolBufferException or IOException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadSoftwareUpdate parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadSoftwareUpdate parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadSoftwareUpdate parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadSoftwareUpdate parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadSoftwareUpdate parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadSoftwareUpdate parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length prefix before the message bytes, so several messages can be read
        // in turn from one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadSoftwareUpdate parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadSoftwareUpdate parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadSoftwareUpdate parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UploadSoftwareUpdate prototype) {
        // Starts from the empty default, then merges the prototype, so the builder ends up holding
        // the prototype's non-empty fields.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code UploadSoftwareUpdate}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UploadSoftwareUpdate, Builder> implements
            UploadSoftwareUpdateOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.UploadSoftwareUpdate.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The version.
         */
        @Override
        public String getVersion() {
            return instance.getVersion();
        }
        /**
         * @return The bytes for version.
         */
        @Override
        public ByteString getVersionBytes() {
            return instance.getVersionBytes();
        }
        /**
         * @param value The version to set.
         */
        public Builder setVersion(
                String value) {
            // copyOnWrite runs before every change, so a message already returned by build() is
            // copied first rather than altered under whoever holds it.
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }
        /**
         * @param value The bytes for version to set.
         */
        public Builder setVersionBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 makes the message's setter throw, and the builder's version stays as
            // it was.
            instance.setVersionBytes(value);
            return this;
        }

        /**
         * @return The update.
         */
        @Override
        public ByteString getUpdate() {
            return instance.getUpdate();
        }
        /**
         * @param value The update to set.
         */
        public Builder setUpdate(ByteString value) {
            copyOnWrite();
            instance.setUpdate(value);
            return this;
        }

        public Builder clearUpdate() {
            copyOnWrite();
            instance.clearUpdate();
            return this;
        }

        /**
         * @return The signature.
         */
        @Override
        public ByteString getSignature() {
            return instance.getSignature();
        }
        /**
         * @param value The signature to set.
         */
        public Builder setSignature(ByteString value) {
            copyOnWrite();
            instance.setSignature(value);
            return this;
        }

        public Builder clearSignature() {
            copyOnWrite();
            instance.clearSignature();
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The library routes instance creation, builders, merging, stream parsing and parser
        // lookup through this one dispatcher, and a method kind not listed throws
        // UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UploadSoftwareUpdate();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze, since every field holds an immutable String or ByteString.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UploadSoftwareUpdate other = (UploadSoftwareUpdate) arg1;
                // For each field the visitor receives whether this and other hold non-empty
                // values, plus both values, and the value it returns replaces the field.
                version_ = visitor.visitString(
                        !version_.isEmpty(), version_,
                        !other.version_.isEmpty(), other.version_);
                update_ = visitor.visitByteString(
                        update_ != ByteString.EMPTY, update_,
                        other.update_ != ByteString.EMPTY, other.update_);
                signature_ = visitor.visitByteString(
                        signature_ != ByteString.EMPTY, signature_,
                        other.signature_ != ByteString.EMPTY, other.signature_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop; tags 10, 18
                        // and 26 are fields 1 to 3 as length-delimited values.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Invalid UTF-8 raises InvalidProtocolBufferException here instead
                                // of storing a garbled version.
                                String s = input.readStringRequireUtf8();

                                // If a field occurs twice on the wire, the later value overwrites
                                // the earlier one, so the last occurrence wins.
                                version_ = s;
                                break;
                            }
                            case 18: {

                                update_ = input.readBytes();
                                break;
                            }
                            case 26: {

                                signature_ = input.readBytes();
                                break;
                            }
                            default: {
                                // Unknown tags are skipped and their data dropped; skipField
                                // returns false on an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the error is wrapped
                    // unchecked, with the partly filled message attached through
                    // setUnfinishedMessage.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Plain I/O failures are first turned into InvalidProtocolBufferException, so
                    // callers get one exception type with the partial message attached.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Falls through after merging from the stream.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so the unlocked first read sees a
                // fully built parser, and the second check inside the lock makes sure only one is
                // created.
                if (PARSER == null) {
                    synchronized (UploadSoftwareUpdate.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UploadSoftwareUpdate DEFAULT_INSTANCE;
    static {
        // Built once at class load and frozen; its empty fields are what the clear methods restore
        // and what every builder starts from.
        DEFAULT_INSTANCE = new UploadSoftwareUpdate();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UploadSoftwareUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadSoftwareUpdate> PARSER;

    public static com.google.protobuf.Parser<UploadSoftwareUpdate> parser() {
        // Goes through the GET_PARSER case, so each call returns the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
