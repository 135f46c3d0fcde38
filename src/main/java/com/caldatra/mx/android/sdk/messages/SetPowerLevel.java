/*
 * Carries two enum settings, a Module and a PowerLevel, as a protobuf-lite message. Each is kept
 * as its raw int number, so numbers outside the known constants survive parsing and re-encoding.
 * Callers change values only through Builder, whose setters call copyOnWrite and then the
 * message's private setters. The static parse helpers give DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls back into dynamicMethod to create an instance and fill it from
 * tags 8 and 16. writeTo and getSerializedSize must skip the same fields, since the cached size
 * frames what writeTo emits.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code SetPowerLevel}
 */
public  final class SetPowerLevel extends
        com.google.protobuf.GeneratedMessageLite<
                SetPowerLevel, SetPowerLevel.Builder> implements
        SetPowerLevelOrBuilder {
    private SetPowerLevel() {
    }
    /**
     * Field numbers fix the wire tags: field 1 as a varint has tag (1 << 3) | 0 = 8 and field 2
     * has (2 << 3) | 0 = 16, the values MERGE_FROM_STREAM switches on.
     */
    public static final int MODULE_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number rather than a Module, so an unknown number read from the wire is
     * kept as is.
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
        // forNumber gives null for a number with no Module constant, and that maps to
        // UNRECOGNIZED, so this never returns null. If module_ is 42 and no constant has 42, this
        // returns UNRECOGNIZED while getModuleValue still returns 42.
        com.caldatra.mx.android.sdk.messages.Module result = com.caldatra.mx.android.sdk.messages.Module.forNumber(module_);
        return result == null ? com.caldatra.mx.android.sdk.messages.Module.UNRECOGNIZED : result;
    }
    /**
     * <code>optional .Module module = 1;</code>
     */
    private void setModuleValue(int value) {
            // Stores any int with no range check, including numbers no Module constant has;
            // getModule then reports UNRECOGNIZED for them.
            module_ = value;
    }
    /**
     * <code>optional .Module module = 1;</code>
     */
    private void setModule(com.caldatra.mx.android.sdk.messages.Module value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        module_ = value.getNumber();
    }
    /**
     * <code>optional .Module module = 1;</code>
     */
    private void clearModule() {
        
        // Back to 0, the state a new instance starts in, which VISIT treats as unset.
        module_ = 0;
    }

    public static final int POWER_LEVEL_FIELD_NUMBER = 2;
    private int powerLevel_;
    /**
     * <code>optional .PowerLevel power_level = 2;</code>
     */
    public int getPowerLevelValue() {
        return powerLevel_;
    }
    /**
     * <code>optional .PowerLevel power_level = 2;</code>
     */
    public com.caldatra.mx.android.sdk.messages.PowerLevel getPowerLevel() {
        com.caldatra.mx.android.sdk.messages.PowerLevel result = com.caldatra.mx.android.sdk.messages.PowerLevel.forNumber(powerLevel_);
        return result == null ? com.caldatra.mx.android.sdk.messages.PowerLevel.UNRECOGNIZED : result;
    }
    /**
     * <code>optional .PowerLevel power_level = 2;</code>
     */
    private void setPowerLevelValue(int value) {
            powerLevel_ = value;
    }
    /**
     * <code>optional .PowerLevel power_level = 2;</code>
     */
    private void setPowerLevel(com.caldatra.mx.android.sdk.messages.PowerLevel value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        powerLevel_ = value.getNumber();
    }
    /**
     * <code>optional .PowerLevel power_level = 2;</code>
     */
    private void clearPowerLevel() {
        
        powerLevel_ = 0;
    }

    /**
     * Writes module before power level, in field-number order. Each field is skipped when it
     * equals the constant it is compared with, so such a field adds no bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
        // getSerializedSize repeats this exact test; if the two drift apart, the cached size no
        // longer matches the bytes written here.
        if (module_ != com.caldatra.mx.android.sdk.messages.Module.FINGERPRINT.getNumber()) {
            output.writeEnum(1, module_);
        }
        if (powerLevel_ != com.caldatra.mx.android.sdk.messages.PowerLevel.OFF.getNumber()) {
            output.writeEnum(2, powerLevel_);
        }
    }

    /**
     * Computed once and cached in memoizedSerializedSize, where -1 marks a size not yet computed.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (module_ != com.caldatra.mx.android.sdk.messages.Module.FINGERPRINT.getNumber()) {
            // computeEnumSize counts one tag byte plus the value as a varint. module_ 3 gives 1 +
            // 1 = 2 bytes, 300 gives 1 + 2 = 3, and any negative number gives 1 + 10 = 11, because
            // enums are encoded as sign-extended int32.
            size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(1, module_);
        }
        if (powerLevel_ != com.caldatra.mx.android.sdk.messages.PowerLevel.OFF.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(2, powerLevel_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the template;
     * malformed input throws InvalidProtocolBufferException.
     */
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then only that many bytes. Returns null when the stream is
     * already at its end.
     */
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.caldatra.mx.android.sdk.messages.SetPowerLevel prototype) {
        // mergeFrom reaches VISIT, where a field counts as set only when it is nonzero, so a 0 in
        // prototype is not taken as set.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code SetPowerLevel}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                com.caldatra.mx.android.sdk.messages.SetPowerLevel, Builder> implements
            com.caldatra.mx.android.sdk.messages.SetPowerLevelOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.SetPowerLevel.newBuilder()
        private Builder() {
            // DEFAULT_INSTANCE is the template for a new working instance, so the shared default
            // itself is never written to.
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
            // copyOnWrite runs before each change, so a message already returned by build() keeps
            // its values when this builder changes again. The int is stored unchecked.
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
            // A null value throws NullPointerException in the message's setModule, after
            // copyOnWrite has already run.
            copyOnWrite();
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
         * <code>optional .PowerLevel power_level = 2;</code>
         */
        public int getPowerLevelValue() {
            return instance.getPowerLevelValue();
        }
        /**
         * <code>optional .PowerLevel power_level = 2;</code>
         */
        public Builder setPowerLevelValue(int value) {
            copyOnWrite();
            instance.setPowerLevelValue(value);
            return this;
        }
        /**
         * <code>optional .PowerLevel power_level = 2;</code>
         */
        public com.caldatra.mx.android.sdk.messages.PowerLevel getPowerLevel() {
            return instance.getPowerLevel();
        }
        /**
         * <code>optional .PowerLevel power_level = 2;</code>
         */
        public Builder setPowerLevel(com.caldatra.mx.android.sdk.messages.PowerLevel value) {
            copyOnWrite();
            instance.setPowerLevel(value);
            return this;
        }
        /**
         * <code>optional .PowerLevel power_level = 2;</code>
         */
        public Builder clearPowerLevel() {
            copyOnWrite();
            instance.clearPowerLevel();
            return this;
        }

    }
    /**
     * GeneratedMessageLite calls this with a MethodToInvoke for each per-type step. Values not
     * handled here end in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.caldatra.mx.android.sdk.messages.SetPowerLevel();
            }
            case IS_INITIALIZED: {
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
                com.caldatra.mx.android.sdk.messages.SetPowerLevel other = (com.caldatra.mx.android.sdk.messages.SetPowerLevel) arg1;
                // Each field goes to the visitor with a flag that is true only when its value is
                // nonzero, and the result is stored back. For example, merging other with module 0
                // and power level 2 into one with module 5 and power level 1 passes (true, 5,
                // false, 0) and (true, 1, true, 2).
                module_ = visitor.visitInt(module_ != 0, module_,    other.module_ != 0, other.module_);
                powerLevel_ = visitor.visitInt(powerLevel_ != 0, powerLevel_,    other.powerLevel_ != 0, other.powerLevel_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            // Fills this instance in place, one tag at a time, until end of input or until
            // skipField returns false.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag packs (field number << 3) | wire type; 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped. So is field 1 or 2 sent with a wire
                                // type other than varint, because its tag then differs from 8 or
                                // 16; field 1 as length-delimited has tag (1 << 3) | 2 = 10.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                int rawValue = input.readEnum();

                                // Stored raw without checking Module, so an unknown number is
                                // kept. If field 1 appears twice, the later value overwrites the
                                // earlier one.
                                module_ = rawValue;
                                break;
                            }
                            case 16: {
                                int rawValue = input.readEnum();

                                powerLevel_ = rawValue;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse errors are wrapped
                    // unchecked, carrying the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to here, so that call returns
            // DEFAULT_INSTANCE while the parsed values stay in this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Builds the parser at most once. The outer check skips the lock once PARSER is
                // set, and the inner check stops two threads that both saw null from each creating
                // one.
                if (PARSER == null) {    synchronized (com.caldatra.mx.android.sdk.messages.SetPowerLevel.class) {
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
     * Set and frozen by the static initializer; it is the parse template and the starting state of
     * every builder.
     */
    private static final com.caldatra.mx.android.sdk.messages.SetPowerLevel DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SetPowerLevel();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.caldatra.mx.android.sdk.messages.SetPowerLevel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SetPowerLevel> PARSER;

    public static com.google.protobuf.Parser<SetPowerLevel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

