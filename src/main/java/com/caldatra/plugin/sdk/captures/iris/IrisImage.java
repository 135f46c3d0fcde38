/*
 * Extends a capture result with a map of string metadata. The map stays null until setMetadata is
 * called, because the no-argument constructor leaves it unset.
 */
package com.caldatra.plugin.sdk.captures.iris;

import com.caldatra.plugin.sdk.CaptureResult;

import java.util.Map;

/**
 * A captured iris image, with the capture metadata as strings.
 */
public class IrisImage extends CaptureResult {

    private Map<String, String> metadata;

    public IrisImage() {
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }
}
