package com.caldatra.plugin.sdk.captures.fingerprint;

/**
 * Listener of the fingerprint device connection, registered with the fingerprint capture setup.
 */
public interface FingerprintConnectionCallback {
}
