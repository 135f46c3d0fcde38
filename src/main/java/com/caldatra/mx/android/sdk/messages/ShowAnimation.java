/*
 * Defines a protobuf-lite message that asks for an animation to be shown, plus a timeout. The
 * animation is given either inline as an Animation (image frames as byte strings, a frame interval
 * and a loop flag) or by a string name. The two choices share the slot type_, and typeCase_
 * records which one is active, so setting one member replaces the other. Both message classes keep
 * their setters private, and their Builders copy the instance on write before delegating to them.
 * Creation, merging, parsing and parser lookup all pass through dynamicMethod, which the protobuf
 * runtime dispatches to. writeTo and getSerializedSize emit fields in ascending field-number order
 * and leave out fields that hold their default value.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the timeout and the shared slot for content or name. The constructor is private, so
 * instances come only from newBuilder, the parse methods or getDefaultInstance.
 */
public final class ShowAnimation extends
        com.google.protobuf.GeneratedMessageLite<
                ShowAnimation, ShowAnimation.Builder> implements
        ShowAnimationOrBuilder {
    private ShowAnimation() {
    }

    /**
     * Inline animation payload. Frames are kept as raw byte strings in the order they were added
     * or parsed, and this message nests as field 1 of ShowAnimation.
     */
    public static final class Animation extends
            com.google.protobuf.GeneratedMessageLite<
                    Animation, Animation.Builder> implements
            AnimationOrBuilder {
        /**
         * Starts with the shared empty list, which cannot be modified, so the first add goes
         * through ensureImagesIsMutable to get a private copy.
         */
        private Animation() {
            images_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int IMAGES_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> images_;
        @java.lang.Override
        public java.util.List<com.google.protobuf.ByteString> getImagesList() {
            // Returns the backing list itself rather than a copy; once the message has been made
            // immutable, that list rejects changes.
            return images_;
        }
        @java.lang.Override
        public int getImagesCount() {
            return images_.size();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString getImages(int index) {
            // An index outside 0 to getImagesCount() minus one fails inside the list's get.
            return images_.get(index);
        }
        private void ensureImagesIsMutable() {
            // Swaps in a modifiable copy when the current list is frozen, either the shared empty
            // list or one made immutable by MAKE_IMMUTABLE. Without this step, set and add would
            // throw on the frozen list.
            if (!images_.isModifiable()) {
                images_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(images_);
            }
        }
        /**
         * repeated bytes images = 1;
         */
        private void setImages(
                int index, com.google.protobuf.ByteString value) {
            // Null frames are rejected before the list is touched, so a failed call leaves the
            // frames unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureImagesIsMutable();
            // Replaces a frame that already exists; it cannot extend the list, so an index equal
            // to the count fails.
            images_.set(index, value);
        }
        /**
         * repeated bytes images = 1;
         */
        private void addImages(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureImagesIsMutable();
            images_.add(value);
        }
        /**
         * repeated bytes images = 1;
         */
        private void addAllImages(
                java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
            // The list is made modifiable first so that AbstractMessageLite.addAll can append the
            // values in iteration order after the existing frames.
            ensureImagesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, images_);
        }
        /**
         * repeated bytes images = 1;
         */
        private void clearImages() {
            // Points back at the shared empty list instead of emptying the current one, so the old
            // list object stays as it was and the next add makes a fresh copy.
            images_ = emptyProtobufList();
        }

        public static final int FRAME_INTERVAL_FIELD_NUMBER = 2;
        /**
         * Holds an unsigned 32-bit wire value in a Java int, so wire values above 2147483647 read
         * back as negative numbers; for example, 4294967295 becomes -1.
         */
        private int frameInterval_;
        /**
         * uint32 frame_interval = 2;
         */
        @java.lang.Override
        public int getFrameInterval() {
            return frameInterval_;
        }
        /**
         * uint32 frame_interval = 2;
         */
        private void setFrameInterval(int value) {

            frameInterval_ = value;
        }
        /**
         * uint32 frame_interval = 2;
         */
        private void clearFrameInterval() {

            // Zero is the default, and writeTo then leaves field 2 out entirely.
            frameInterval_ = 0;
        }

        public static final int SHOULD_LOOP_FIELD_NUMBER = 3;
        private boolean shouldLoop_;
        /**
         * bool should_loop = 3;
         */
        @java.lang.Override
        public boolean getShouldLoop() {
            return shouldLoop_;
        }
        /**
         * bool should_loop = 3;
         */
        private void setShouldLoop(boolean value) {

            shouldLoop_ = value;
        }
        /**
         * bool should_loop = 3;
         */
        private void clearShouldLoop() {

            shouldLoop_ = false;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each frame is written as its own field-1 record, empty frames included, so the frame
            // count and order survive a round trip.
            for (int i = 0; i < images_.size(); i++) {
                output.writeBytes(1, images_.get(i));
            }
            // A zero interval is omitted, so a reader cannot tell an explicit 0 from an unset
            // field.
            if (frameInterval_ != 0) {
                output.writeUInt32(2, frameInterval_);
            }
            // Only true is written; false is the default and costs no bytes.
            if (shouldLoop_) {
                output.writeBool(3, shouldLoop_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // -1 means not yet computed; after the first call the stored sum is returned without
            // recounting.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                // Sums each frame's length prefix and its bytes; for two 3-byte frames that is (1
                // + 3) * 2 = 8.
                int dataSize = 0;
                for (int i = 0; i < images_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(images_.get(i));
                }
                size += dataSize;
                // Adds one tag byte per frame, because tag 10 for field 1 fits in one byte; with
                // the two frames above, the images part totals 10 bytes.
                size += 1 * getImagesList().size();
            }
            // With frameInterval_ at 100 this adds 2 bytes (one tag byte, one varint byte); with
            // 300 it adds 3.
            if (frameInterval_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, frameInterval_);
            }
            if (shouldLoop_) {
                size += CodedOutputStream
                        .computeBoolSize(3, shouldLoop_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parse method starts from DEFAULT_INSTANCE as the prototype, so fields absent from
         * the input keep their defaults; malformed input throws InvalidProtocolBufferException.
         */
        public static Animation parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Animation parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Animation parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Animation parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Animation parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Animation parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can
         * share one stream; the runtime returns null when the stream is already at its end.
         */
        public static Animation parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Animation parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Animation parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Animation parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Each call gives a new builder seeded from the immutable default, and that builder copies
         * the default on its first change.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Animation prototype) {
            // Merging the prototype into a default builder appends all its frames and copies its
            // nonzero interval and true loop flag, giving a builder equal to the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every mutator calls copyOnWrite before changing instance, so a message already returned
         * by build is not altered by later builder calls.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Animation, Builder> implements
                AnimationOrBuilder {
            // Construct using com.caldatra.mx.android.sdk.messages.ShowAnimation.Animation.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * repeated bytes images = 1;
             */
            @java.lang.Override
            public java.util.List<com.google.protobuf.ByteString> getImagesList() {
                // Wrapped as read-only so that callers cannot bypass copyOnWrite by editing the
                // list directly.
                return java.util.Collections.unmodifiableList(
                        ((Animation) instance).getImagesList());
            }
            /**
             * repeated bytes images = 1;
             */
            @java.lang.Override
            public int getImagesCount() {
                return ((Animation) instance).getImagesCount();
            }
            /**
             * repeated bytes images = 1;
             */
            @java.lang.Override
            public com.google.protobuf.ByteString getImages(int index) {
                return ((Animation) instance).getImages(index);
            }
            /**
             * repeated bytes images = 1;
             */
            public Builder setImages(
                    int index, com.google.protobuf.ByteString value) {
                // copyOnWrite must run before the delegate call, so the change lands on this
                // builder's own copy and not on a message it already handed out or on the default
                // instance.
                copyOnWrite();
                ((Animation) instance).setImages(index, value);
                return this;
            }
            /**
             * repeated bytes images = 1;
             */
            public Builder addImages(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((Animation) instance).addImages(value);
                return this;
            }
            /**
             * repeated bytes images = 1;
             */
            public Builder addAllImages(
                    java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
                copyOnWrite();
                ((Animation) instance).addAllImages(values);
                return this;
            }
            /**
             * repeated bytes images = 1;
             */
            public Builder clearImages() {
                copyOnWrite();
                ((Animation) instance).clearImages();
                return this;
            }

            /**
             * uint32 frame_interval = 2;
             */
            @java.lang.Override
            public int getFrameInterval() {
                return ((Animation) instance).getFrameInterval();
            }
            /**
             * uint32 frame_interval = 2;
             */
            public Builder setFrameInterval(int value) {
                copyOnWrite();
                ((Animation) instance).setFrameInterval(value);
                return this;
            }
            /**
             * uint32 frame_interval = 2;
             */
            public Builder clearFrameInterval() {
                copyOnWrite();
                ((Animation) instance).clearFrameInterval();
                return this;
            }

            /**
             * bool should_loop = 3;
             */
            @java.lang.Override
            public boolean getShouldLoop() {
                return ((Animation) instance).getShouldLoop();
            }
            /**
             * bool should_loop = 3;
             */
            public Builder setShouldLoop(boolean value) {
                copyOnWrite();
                ((Animation) instance).setShouldLoop(value);
                return this;
            }
            /**
             * bool should_loop = 3;
             */
            public Builder clearShouldLoop() {
                copyOnWrite();
                ((Animation) instance).clearShouldLoop();
                return this;
            }
        }
        /**
         * Single entry point the protobuf-lite runtime calls, chosen by method. Depending on the
         * case, arg0 and arg1 carry a visitor and the other message, or an input stream and an
         * extension registry.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Animation();
                }
                // Any non-null result counts as initialized, and no field is checked here.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the frame list, so set or add on a built message would fail; the two
                    // scalar fields need no freezing.
                    images_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Animation other = (Animation) arg1;
                    // Under the merge visitor, other's frames are appended after the current ones;
                    // for example, merging [a] with [b, c] gives [a, b, c].
                    images_= visitor.visitList(images_, other.images_);
                    // Presence is judged as value != 0, so during a merge a nonzero interval in
                    // other overwrites this one and a zero leaves it alone.
                    frameInterval_ = visitor.visitInt(frameInterval_ != 0, frameInterval_,
                            other.frameInterval_ != 0,
                            other.frameInterval_);
                    // The flag serves as its own presence marker, so a merge can turn looping on
                    // but never reset it to false.
                    shouldLoop_ = visitor.visitBoolean(shouldLoop_, shouldLoop_, other.shouldLoop_,
                            other.shouldLoop_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tagged fields until the end of input and merges them into this instance in
                // place.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left three bits plus the wire
                            // type: 10 is field 1 length-delimited, 16 is field 2 varint and 24 is
                            // field 3 varint, while 0 marks the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are read past and dropped rather than kept;
                                    // skipField returns false on an end-group tag, which also ends
                                    // the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // A parsed message may still hold the frozen empty list, so it
                                    // is copied before the first frame is appended.
                                    if (!images_.isModifiable()) {
                                        images_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(images_);
                                    }
                                    images_.add(input.readBytes());
                                    break;
                                }
                                case 16: {

                                    // A repeated field 2 overwrites the earlier value, so the last
                                    // one in the input wins.
                                    frameInterval_ = input.readUInt32();
                                    break;
                                }
                                case 24: {

                                    shouldLoop_ = input.readBool();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse failures leave as a RuntimeException wrapping the protobuf
                        // exception, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Plain I/O errors are first rewrapped as InvalidProtocolBufferException,
                        // so both failure paths carry the same exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // A finished stream merge also falls through to here; the merged data lives in
                    // this instance, and the value returned is not the result.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class, together with the volatile PARSER
                    // field, creates the parser only once even when threads race.
                    if (PARSER == null) {    synchronized (Animation.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Animation DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Animation();
            // Frozen in the static initializer before any other code can reach it, so the shared
            // default's frame list cannot be changed through it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Animation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that a parser published inside the synchronized block is fully visible to
         * threads reading it without the lock.
         */
        private static volatile com.google.protobuf.Parser<Animation> PARSER;

        public static com.google.protobuf.Parser<Animation> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-side contract shared by Animation and its Builder, so code can read frames, interval
     * and loop flag from either one.
     */
    public interface AnimationOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * repeated bytes images = 1;
         */
        java.util.List<com.google.protobuf.ByteString> getImagesList();
        /**
         * repeated bytes images = 1;
         */
        int getImagesCount();
        /**
         * repeated bytes images = 1;
         */
        com.google.protobuf.ByteString getImages(int index);

        /**
         * uint32 frame_interval = 2;
         */
        int getFrameInterval();

        /**
         * bool should_loop = 3;
         */
        boolean getShouldLoop();
    }

    /**
     * Tells which member type_ holds: 0 for none, 1 for content (an Animation) and 3 for a name (a
     * String). It must always change together with type_.
     */
    private int typeCase_ = 0;
    /**
     * Holds an Animation when typeCase_ is 1, a String when it is 3, and null after a clear.
     */
    private java.lang.Object type_;
    /**
     * Names the slot cases; each number equals the field number of the member it stands for.
     */
    public enum TypeCase implements Internal.EnumLite {
        CONTENT(1),
        NAME(3),
        TYPE_NOT_SET(0);
        private final int value;
        private TypeCase(int value) {
            this.value = value;
        }
        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number other than 0, 1 or 3.
         */
        public static TypeCase forNumber(int value) {
            switch (value) {
                case 1: return CONTENT;
                case 3: return NAME;
                case 0: return TYPE_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    @java.lang.Override
    public TypeCase
    getTypeCase() {
        // typeCase_ is only ever assigned 0, 1 or 3 here, so this does not come back null.
        return TypeCase.forNumber(
                typeCase_);
    }

    /**
     * Empties the slot whatever it holds, unlike clearContent and clearName, which act only when
     * their own member is active.
     */
    private void clearType() {
        typeCase_ = 0;
        type_ = null;
    }

    public static final int CONTENT_FIELD_NUMBER = 1;
    /**
     * <pre>
     * content: 有内容的动画，动画信息都在 content 中。
     * </pre>
     *
     * <code>ShowAnimation.Animation content = 1;</code>
     */
    @java.lang.Override
    public Animation getContent() {
        // Never returns null. Without content set it returns the immutable default Animation with
        // no frames, so use getTypeCase to tell "unset" from an empty animation.
        if (typeCase_ == 1) {
            return (Animation) type_;
        }
        return Animation.getDefaultInstance();
    }
    /**
     * <pre>
     * content: 有内容的动画，动画信息都在 content 中。
     * </pre>
     *
     * <code>ShowAnimation.Animation content = 1;</code>
     */
    private void setContent(Animation value) {
        // Checked before any state changes, so a null argument leaves the current name or content
        // in place.
        if (value == null) {
            throw new NullPointerException();
        }
        // Replaces a name if one was set, because both members share type_.
        type_ = value;
        typeCase_ = 1;
    }
    /**
     * <pre>
     * content: 有内容的动画，动画信息都在 content 中。
     * </pre>
     *
     * <code>ShowAnimation.Animation content = 1;</code>
     */
    private void setContent(
            Animation.Builder builderForValue) {
        // The builder's current state is built at call time, so later changes to that builder do
        // not reach this message.
        type_ = builderForValue.build();
        typeCase_ = 1;
    }
    /**
     * <pre>
     * content: 有内容的动画，动画信息都在 content 中。
     * </pre>
     *
     * <code>ShowAnimation.Animation content = 1;</code>
     */
    private void mergeContent(Animation value) {
        // Merges only into content that is already set and is not the default instance: the
        // current frames stay first, value's frames follow, and value's nonzero interval and true
        // loop flag win. In every other case, including when a name is set, value simply takes the
        // slot.
        if (typeCase_ == 1 && type_ != Animation.getDefaultInstance()) {
            type_ = Animation.newBuilder((Animation) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 1;
    }
    /**
     * <pre>
     * content: 有内容的动画，动画信息都在 content 中。
     * </pre>
     *
     * <code>ShowAnimation.Animation content = 1;</code>
     */
    private void clearContent() {
        // Does nothing when the slot holds a name, so clearing content cannot wipe a name.
        if (typeCase_ == 1) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int NAME_FIELD_NUMBER = 3;
    /**
     * <code>string name = 3;</code>
     */
    @java.lang.Override
    public String getName() {
        // Yields the empty string when the slot holds content or nothing.
        java.lang.String ref = "";
        if (typeCase_ == 3) {
            ref = (java.lang.String) type_;
        }
        return ref;
    }
    /**
     * <code>string name = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        java.lang.String ref = "";
        if (typeCase_ == 3) {
            ref = (java.lang.String) type_;
        }
        // Encodes the string afresh on every call; an unset name gives an empty ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <code>string name = 3;</code>
     */
    private void setName(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        typeCase_ = 3;
        type_ = value;
    }
    /**
     * <code>string name = 3;</code>
     */
    private void clearName() {
        if (typeCase_ == 3) {
            typeCase_ = 0;
            type_ = null;
        }
    }
    /**
     * <code>string name = 3;</code>
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected before typeCase_ changes, so bad bytes never replace the
        // current member.
        checkByteStringIsUtf8(value);
        typeCase_ = 3;
        type_ = value.toStringUtf8();
    }

    public static final int TIMEOUT_FIELD_NUMBER = 2;
    /**
     * Same unsigned-in-an-int rule as the frame interval: wire values above 2147483647 show up as
     * negative here.
     */
    private int timeout_;
    /**
     * <code>uint32 timeout = 2;</code>
     */
    @java.lang.Override
    public int getTimeout() {
        return timeout_;
    }
    /**
     * <code>uint32 timeout = 2;</code>
     */
    private void setTimeout(int value) {

        timeout_ = value;
    }
    /**
     * <code>uint32 timeout = 2;</code>
     */
    private void clearTimeout() {

        timeout_ = 0;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in the order 1, 2, 3, so on the wire the timeout sits between the two
        // slot members; at most one of fields 1 and 3 is written.
        if (typeCase_ == 1) {
            output.writeMessage(1, (Animation) type_);
        }
        if (timeout_ != 0) {
            output.writeUInt32(2, timeout_);
        }
        if (typeCase_ == 3) {
            output.writeString(3, getName());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // Cached the same way as in Animation. With timeout 100 and name "abc" the total is 2 + 5
        // = 7 bytes: a tag and one varint byte, then a tag, a length byte and three characters.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // The nested size includes the Animation's own length prefix, so its cached size is
        // computed here as well.
        if (typeCase_ == 1) {
            size += CodedOutputStream
                    .computeMessageSize(1, (Animation) type_);
        }
        if (timeout_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(2, timeout_);
        }
        if (typeCase_ == 3) {
            size += CodedOutputStream
                    .computeStringSize(3, getName());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Parsing starts from the default, so any of timeout, name or content missing from the input
     * stays at its default.
     */
    public static ShowAnimation parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ShowAnimation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShowAnimation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ShowAnimation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShowAnimation parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ShowAnimation parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed variant for streams that hold several messages; it returns null when the
     * stream is already exhausted.
     */
    public static ShowAnimation parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ShowAnimation parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShowAnimation parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ShowAnimation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Seeded from the immutable default, which the builder copies on its first change.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ShowAnimation prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Same copy-on-write pattern as Animation.Builder; the getters read straight from instance
     * without copying.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ShowAnimation, Builder> implements
            ShowAnimationOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.ShowAnimation.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public TypeCase
        getTypeCase() {
            return instance.getTypeCase();
        }

        public Builder clearType() {
            // Empties the slot whatever it holds, whereas clearContent and clearName leave the
            // other member alone.
            copyOnWrite();
            instance.clearType();
            return this;
        }


        /**
         * <pre>
         * content: 有内容的动画，动画信息都在 content 中。
         * </pre>
         *
         * <code>ShowAnimation.Animation content = 1;</code>
         */
        @java.lang.Override
        public Animation getContent() {
            return instance.getContent();
        }
        /**
         * <pre>
         * content: 有内容的动画，动画信息都在 content 中。
         * </pre>
         *
         * <code>ShowAnimation.Animation content = 1;</code>
         */
        public Builder setContent(Animation value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }
        /**
         * <pre>
         * content: 有内容的动画，动画信息都在 content 中。
         * </pre>
         *
         * <code>ShowAnimation.Animation content = 1;</code>
         */
        public Builder setContent(
                Animation.Builder builderForValue) {
            copyOnWrite();
            instance.setContent(builderForValue);
            return this;
        }
        /**
         * <pre>
         * content: 有内容的动画，动画信息都在 content 中。
         * </pre>
         *
         * <code>ShowAnimation.Animation content = 1;</code>
         */
        public Builder mergeContent(Animation value) {
            copyOnWrite();
            instance.mergeContent(value);
            return this;
        }
        /**
         * <pre>
         * content: 有内容的动画，动画信息都在 content 中。
         * </pre>
         *
         * <code>ShowAnimation.Animation content = 1;</code>
         */
        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }

        /**
         * <code>string name = 3;</code>
         */
        @java.lang.Override
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 3;</code>
         */
        public Builder setName(
                java.lang.String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string name = 3;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>string name = 3;</code>
         */
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>uint32 timeout = 2;</code>
         */
        @java.lang.Override
        public int getTimeout() {
            return instance.getTimeout();
        }
        /**
         * <code>uint32 timeout = 2;</code>
         */
        public Builder setTimeout(int value) {
            copyOnWrite();
            instance.setTimeout(value);
            return this;
        }
        /**
         * <code>uint32 timeout = 2;</code>
         */
        public Builder clearTimeout() {
            copyOnWrite();
            instance.clearTimeout();
            return this;
        }
    }
    /**
     * Runtime dispatch point, as in Animation, but this one also has to keep typeCase_ and type_
     * in step while merging and parsing.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ShowAnimation();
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
                ShowAnimation other = (ShowAnimation) arg1;
                // Nonzero counts as present, so a merge copies other's timeout only when it is
                // nonzero.
                timeout_ = visitor.visitInt(timeout_ != 0, timeout_,
                        other.timeout_ != 0, other.timeout_);
                // Branches on the member set in other. Content merges into existing content when
                // this message also holds content, and otherwise takes other's value; a name
                // always takes the slot.
                switch (other.getTypeCase()) {
                    case CONTENT:
                        type_ = visitor.visitOneofMessage(
                                typeCase_ == 1, type_,
                                other.type_);
                        break;
                    case NAME:
                        type_ = visitor.visitOneofString(
                                typeCase_ == 3, type_,
                                other.type_);
                        break;
                    case TYPE_NOT_SET:
                        visitor.visitOneofNotSet(typeCase_ != 0);
                        break;
                }
                // For a merge, the case number is copied only after type_ has been updated, and
                // only when other has a member; otherwise this instance keeps its own member and
                // case.
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    if (other.typeCase_ != 0) {
                        typeCase_ = other.typeCase_;
                    }

                }
                return this;
            }
            // Reads fields until the end of input, merging into this instance in place; the same
            // tag scheme as in Animation applies.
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
                                Animation.Builder subBuilder = null;
                                // When content is already present, it is kept as a builder so the
                                // newly read message merges into it rather than replacing it; two
                                // field-1 records therefore concatenate their frame lists.
                                if (typeCase_ == 1) {
                                    subBuilder = ((Animation) type_).toBuilder();
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes as a nested Animation.
                                type_ =
                                        input.readMessage(Animation.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Animation) type_);
                                    type_ = subBuilder.buildPartial();
                                }
                                // Set after type_ is assigned, so the case always matches what the
                                // slot now holds, even if a name was there before.
                                typeCase_ = 1;
                                break;
                            }
                            case 16: {

                                timeout_ = input.readUInt32();
                                break;
                            }
                            // Tag 26 is field 3 length-delimited. A later name or content in the
                            // same input replaces this one.
                            case 26: {
                                // Fails the parse if the bytes are not valid UTF-8, so type_ never
                                // holds a badly decoded name.
                                java.lang.String s = input.readStringRequireUtf8();
                                typeCase_ = 3;
                                type_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Same wrapping as in Animation: the partly parsed message travels with the
                    // exception.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Also reached from a completed stream merge, whose result stays in this instance.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Created lazily under the class lock, and checked twice so that only the first
                // racing thread builds it.
                if (PARSER == null) {    synchronized (ShowAnimation.class) {
                    if (PARSER == null) {
                        PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ShowAnimation DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ShowAnimation();
        // Frozen before publication; because the outer message's MAKE_IMMUTABLE does nothing, the
        // default stays unchanged only because every setter is private and the builders copy on
        // write.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ShowAnimation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ShowAnimation> PARSER;

    public static com.google.protobuf.Parser<ShowAnimation> parser() {
        // Goes through the default instance, which ends in the GET_PARSER case and its create-once
        // logic.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
