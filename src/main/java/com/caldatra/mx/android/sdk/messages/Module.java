/*
 * Maps the wire numbers 0 and 1 to FINGERPRINT and TORCH for protobuf-lite enum fields. forNumber
 * and the runtime's value map return null for any other number.
 */
package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf enum {@code Module}
 */
public enum Module
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>FINGERPRINT = 0;</code>
     */
    FINGERPRINT(0),
    /**
     * <code>TORCH = 1;</code>
     */
    TORCH(1),
    /**
     * Carries -1, and forNumber never returns it: forNumber(-1) and forNumber(2) both give null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>FINGERPRINT = 0;</code>
     */
    public static final int FINGERPRINT_VALUE = 0;
    /**
     * <code>TORCH = 1;</code>
     */
    public static final int TORCH_VALUE = 1;

    /**
     * Returns the number given at construction; for example, TORCH gives 1 and UNRECOGNIZED gives
     * -1.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Module valueOf(int value) {
        return forNumber(value);
    }

    public static Module forNumber(int value) {
        switch (value) {
            case 0: return FINGERPRINT;
            case 1: return TORCH;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Module>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lets the lite runtime look up constants by number. It delegates to forNumber, so an unknown
     * number also maps to null here.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Module> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Module>() {
                    public Module findValueByNumber(int number) {
                        return Module.forNumber(number);
                    }
                };

    private final int value;

    private Module(int value) {
        this.value = value;
    }

}

