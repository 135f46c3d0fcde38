/*
 * Lists the scan outcomes of a fingerprint image; OK is the only value.
 */
package com.caldatra.plugin.sdk.captures.fingerprint;

/**
 * Scan outcome of a fingerprint image.
 */
public enum FingerprintImageScanInfo {
    OK
}
