/*
 * Holds the left, right and combined iris images of one capture in three mutable slots. Each slot
 * starts as null and is filled through its setter; a slot left null means that image was not
 * captured.
 */
package com.caldatra.plugin.sdk.captures.iris;

/**
 * The images of an iris capture; an eye that was not captured is null.
 */
public class IrisCaptureResult {

    private IrisImage leftIrisImage;
    private IrisImage rightIrisImage;
    private IrisImage combinedImage;

    public IrisImage getLeftIrisImage() {
        return leftIrisImage;
    }

    public void setLeftIrisImage(IrisImage leftIrisImage) {
        this.leftIrisImage = leftIrisImage;
    }

    public IrisImage getRightIrisImage() {
        return rightIrisImage;
    }

    public void setRightIrisImage(IrisImage rightIrisImage) {
        this.rightIrisImage = rightIrisImage;
    }

    public IrisImage getCombinedImage() {
        return combinedImage;
    }

    public void setCombinedImage(IrisImage combinedImage) {
        this.combinedImage = combinedImage;
    }
}
