/*
 * Maps the protobuf enum numbers 0 and 1 to OFF and ON, with forNumber doing the lookup both for
 * callers and for the library's internalValueMap.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.Internal;

public enum PowerLevel
        implements Internal.EnumLite {
    /**
     * <code>OFF = 0;</code>
     */
    OFF(0),
    /**
     * <code>ON = 1;</code>
     */
    ON(1),
    /**
     * Not returned by forNumber; getNumber on this constant yields -1.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>OFF = 0;</code>
     */
    public static final int OFF_VALUE = 0;
    /**
     * <code>ON = 1;</code>
     */
    public static final int ON_VALUE = 1;

    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PowerLevel valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Unknown numbers, for example 2 or -1, return null rather than UNRECOGNIZED, so callers must
     * check for null.
     */
    public static PowerLevel forNumber(int value) {
        switch (value) {
            case 0:
                return OFF;
            case 1:
                return ON;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PowerLevel>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            PowerLevel> internalValueMap =
            new Internal.EnumLiteMap<PowerLevel>() {
                @Override
                public PowerLevel findValueByNumber(int number) {
                    // Delegates to forNumber, so the library sees the same null for unknown
                    // numbers.
                    return PowerLevel.forNumber(number);
                }
            };


    private final int value;

    PowerLevel(int value) {
        this.value = value;
    }
}
