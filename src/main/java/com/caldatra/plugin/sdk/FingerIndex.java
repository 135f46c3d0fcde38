/*
 * Each constant's ordinal equals its finger code, for example LEFT_THUMB.ordinal() is 6, so
 * reordering the constants changes the ordinals.
 */
package com.caldatra.plugin.sdk;

/**
 * The fingers, declared in the order of their ISO/ANSI-NIST finger codes: unknown (0), right thumb
 * (1) to right little (5), left thumb (6) to left little (10).
 */
public enum FingerIndex {
    UNKNOWN,
    RIGHT_THUMB,
    RIGHT_INDEX,
    RIGHT_MIDDLE,
    RIGHT_RING,
    RIGHT_LITTLE,
    LEFT_THUMB,
    LEFT_INDEX,
    LEFT_MIDDLE,
    LEFT_RING,
    LEFT_LITTLE
}
