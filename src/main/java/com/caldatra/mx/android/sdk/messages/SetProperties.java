/*
 * Holds one string-to-string map, field 1, and moves it to and from the protobuf lite wire format.
 * Reads go through internalGetProperties and return unmodifiable views. The Builder first calls
 * copyOnWrite and then edits its instance through getMutablePropertiesMap, which swaps a frozen
 * map for a mutable copy before any change. writeTo and getSerializedSize both walk the entries
 * through the shared PropertiesDefaultEntryHolder template, and the size is cached after the first
 * computation. The static parseFrom overloads all start from the immutable DEFAULT_INSTANCE and
 * fill a fresh instance through dynamicMethod.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * Protobuf type {@code SetProperties}
 */

public  final class SetProperties extends
        GeneratedMessageLite<
                SetProperties, SetProperties.Builder> implements
        SetPropertiesOrBuilder {
    /**
     * Private, so instances come only from DEFAULT_INSTANCE, from parsing (NEW_MUTABLE_INSTANCE)
     * and from builders.
     */
    private SetProperties() {
    }
    /**
     * writeTo, getSerializedSize and the tag 10 in MERGE_FROM_STREAM use the literal number rather
     * than this constant, so renumbering the field has to touch all of them.
     */
    public static final int PROPERTIES_FIELD_NUMBER = 1;
    /**
     * Nested holder class, so the entry template is created only on first use. Key and value are
     * both STRING typed, and each map pair is encoded through this template as a nested message.
     */
    private static final class PropertiesDefaultEntryHolder {
        static final MapEntryLite<
                String, String> defaultEntry =
                MapEntryLite
                        .<String, String>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }
    /**
     * Starts as the shared empty map field and is replaced by a mutable copy only on the first
     * write, so instances that never change share it.
     */
    private MapFieldLite<
            String, String> properties_ =
            MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetProperties() {
        return properties_;
    }
    /**
     * Copy-on-write guard: makeImmutable freezes the map, so every mutation must come through here
     * to get a private mutable copy first.
     */
    private MapFieldLite<String, String>
    internalGetMutableProperties() {
        if (!properties_.isMutable()) {
            properties_ = properties_.mutableCopy();
        }
        return properties_;
    }

    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */

    public int getPropertiesCount() {
        // Counts the entries now stored; an instance with no properties reports 0.
        return internalGetProperties().size();
    }
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */

    public boolean containsProperties(
            String key) {
        // Map keys may not be null, so the check throws before any lookup.
        if (key == null) { throw new NullPointerException(); }
        return internalGetProperties().containsKey(key);
    }
    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @java.lang.Deprecated
    public Map<String, String> getProperties() {
        return getPropertiesMap();
    }
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */

    public Map<String, String> getPropertiesMap() {
        // Read-only view over the live map, so callers cannot change a message without going
        // through the Builder.
        return Collections.unmodifiableMap(
                internalGetProperties());
    }
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */

    public String getPropertiesOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
                internalGetProperties();
        // containsKey is checked first so that a present key is told apart from an absent one;
        // with {"mode":"x"}, key "mode" gives "x" and key "other" gives defaultValue.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; properties = 1;</code>
     */

    public String getPropertiesOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
                internalGetProperties();
        if (!map.containsKey(key)) {
            // An absent key is reported as IllegalArgumentException, whereas
            // getPropertiesOrDefault falls back to its argument.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Only the Builder calls this, and always right after copyOnWrite, so any copy made here
     * belongs to the builder's own instance.
     */
    private Map<String, String>
    getMutablePropertiesMap() {
        return internalGetMutableProperties();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each pair is written as its own length-delimited entry under field 1, so an empty map
        // writes no bytes.
        for (Map.Entry<String, String> entry
                : internalGetProperties().entrySet()) {
            PropertiesDefaultEntryHolder.defaultEntry
                    .serializeTo(output, 1, entry.getKey(), entry.getValue());
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; once a size is stored it is returned without walking
        // the map again, which relies on a built message no longer changing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (Map.Entry<String, String> entry
                : internalGetProperties().entrySet()) {
            // Counts tag, length prefix and entry body: for {"a":"b"} the body is 3 bytes for the
            // key field plus 3 for the value field, and adding 1 tag byte and 1 length byte gives
            // 8.
            size += PropertiesDefaultEntryHolder.defaultEntry
                    .computeMessageSize(1, entry.getKey(), entry.getValue());
        }

        memoizedSerializedSize = size;
        return size;
    }

    public static SetProperties parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload starts from DEFAULT_INSTANCE, which supplies the fresh mutable
        // instance to fill.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetProperties parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SetProperties parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SetProperties parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SetProperties parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SetProperties parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SetProperties parseDelimitedFrom(InputStream input)
            throws IOException {
        // Delimited variants read a varint length and then exactly that many bytes, so several
        // messages can follow one another on a single stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SetProperties parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SetProperties parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SetProperties parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts on the shared default instance and copies it on its first edit, so
        // the default itself stays untouched.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SetProperties prototype) {
        // Seeds a new builder with the prototype's entries through mergeFrom; the prototype itself
        // is not changed.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code SetProperties}
     */

    public static final class Builder extends GeneratedMessageLite.Builder<
            SetProperties, Builder>
            implements
            SetPropertiesOrBuilder {
        // Construct using com.caldatra.mx.android.sdk.messages.SetProperties.newBuilder()
        private Builder() {
            // Because the builder starts on the frozen default instance, its first write goes
            // through copyOnWrite to a private instance.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>map&lt;string, string&gt; properties = 1;</code>
         */
        @Override
        public int getPropertiesCount() {
            // Reads answer from the builder's current instance, so they reflect every edit made so
            // far.
            return instance.getPropertiesMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; properties = 1;</code>
         */
        @Override
        public boolean containsProperties(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return instance.getPropertiesMap().containsKey(key);
        }

        public Builder clearProperties() {
            // Detaches the builder's instance from any message already built from it before the
            // map is cleared.
            copyOnWrite();
            instance.getMutablePropertiesMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; properties = 1;</code>
         */

        public Builder removeProperties(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            copyOnWrite();
            // Removing a key that is not present changes nothing.
            instance.getMutablePropertiesMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getPropertiesMap()} instead.
         */
        @Override
        @java.lang.Deprecated
        public Map<String, String> getProperties() {
            return getPropertiesMap();
        }
        /**
         * <code>map&lt;string, string&gt; properties = 1;</code>
         */
        @Override

        public Map<String, String> getPropertiesMap() {
            return Collections.unmodifiableMap(
                    instance.getPropertiesMap());
        }
        /**
         * <code>map&lt;string, string&gt; properties = 1;</code>
         */
        @Override

        public String getPropertiesOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            Map<String, String> map =
                    instance.getPropertiesMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; properties = 1;</code>
         */
        @Override

        public String getPropertiesOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            Map<String, String> map =
                    instance.getPropertiesMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putProperties(
                String key,
                String value) {
            // Key and value are both checked before copyOnWrite, so a rejected put leaves the
            // builder as it was.
            if (key == null) { throw new NullPointerException(); }
            if (value == null) { throw new NullPointerException(); }
            copyOnWrite();
            // A repeated key replaces the earlier value: putting "k"="1" and then "k"="2" leaves a
            // single entry holding "2".
            instance.getMutablePropertiesMap().put(key, value);
            return this;
        }

        public Builder putAllProperties(
                Map<String, String> values) {
            copyOnWrite();
            // Entries from values overwrite any matching keys already in the builder.
            instance.getMutablePropertiesMap().putAll(values);
            return this;
        }
    }

    /**
     * Single dispatch point the protobuf lite runtime calls for initialization checks, merging,
     * stream parsing, freezing and creating instances, builders and the parser.
     */
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // There are no required fields, so this non-null answer reports every instance as
                // initialized.
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                SetProperties other = (SetProperties) arg1;
                // When merging, visitMap adds other's entries to this map, and they replace values
                // under matching keys.
                properties_ = visitor.visitMap(
                        properties_, other.internalGetProperties());
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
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
                        // Tag 0 means the input has ended; tag 10 is field 1 with wire type 2 (1
                        // shifted left by 3, plus 2), the length-delimited map entry.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Parsing writes straight into this instance's map, so a frozen
                                // map must be copied first.
                                if (!properties_.isMutable()) {
                                    properties_ = properties_.mutableCopy();
                                }
                                // Entries are put into the map one by one, so when a key appears
                                // twice on the wire the later value wins.
                                PropertiesDefaultEntryHolder.defaultEntry.parseInto(properties_, input, extensionRegistry);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the parse failure, so the caller can
                    // see what was read before it stopped.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are rewrapped as InvalidProtocolBufferException, so callers
                    // see a single failure type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // The MERGE_FROM_STREAM case has no return of its own, so a finished parse falls
            // through to here and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: because PARSER is volatile, the unlocked read sees
                // a fully built parser, and the lock stops two threads from each making one.
                if (PARSER == null) {
                    synchronized (SetProperties.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the map, so any later write must first take a mutable copy.
                properties_.makeImmutable();
                return null;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new SetProperties();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        // Reached only for a method kind that none of the cases above handles.
        throw new UnsupportedOperationException();
    }

    private static final SetProperties DEFAULT_INSTANCE;
    static {
        // Created and frozen at class load; parsing and builders start from it, so it must never
        // change.
        DEFAULT_INSTANCE = new SetProperties();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static SetProperties getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SetProperties> PARSER;

    public static Parser<SetProperties> parser() {
        // Goes through GET_PARSER, so it returns the same lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
