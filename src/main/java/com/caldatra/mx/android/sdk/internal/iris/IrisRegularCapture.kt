/*
 * Turns one grayscale iris frame into two glint-centred 640x480 eye crops plus the full frame and
 * passes them to the capture callback. handleCapture splits every row of the frame into two halves
 * and finds the bright corneal glint in each half. Glint finding uses a brightness threshold,
 * two-pass component labelling and a test for the darkest surroundings. A window is then cut
 * around each glint, with any overhang past the image edge padded by an edge average, and the crop
 * is contrast-stretched by a square law and a percentile min-max stretch. markedEye decides which
 * halves must yield a glint and which crops are built, and helper failures are thrown as
 * RuntimeException and turned into onError by the catch in handleCapture.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.Range
import android.util.Size

import com.caldatra.mx.android.sdk.FocusEye
import com.caldatra.plugin.sdk.GrayscaleRawImage
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.iris.IrisCaptureCallback
import com.caldatra.plugin.sdk.captures.iris.IrisImage
import com.caldatra.plugin.sdk.logger.L

internal class IrisRegularCapture : IrisCapture() {
    override fun mxCaptureType(): String {
        return "auto"
    }

    /**
     * Runs the pipeline in a fixed order: split, bitmap check with optional debug save, glint crop
     * of both halves, per-eye rescale, metadata merge, then the callback. Each failure either
     * returns early with onError or throws, so onResult is reached only after the glint checks for
     * markedEye have passed.
     */
    override fun handleCapture(
        image: RawImage,
        metadata: Map<String, Any>?,
        attributes: Map<String, String>
    ) {
        L.d("IRIS", "RECEIVED IRIS IMAGE AND MATEDATA", false)
        try {
            //step one split in half
            val images = splitGrayscaleImageToHalf(image)
            L.d("IRIS", "IRIS IMAGE SPLIT IN HALF", false)
            // A frame that cannot become a bitmap ends the capture with onError even when debug
            // saving is off.
            val bitmap = image.toBitmap()
            if (bitmap != null) {
                if (saveDebugImages) {
                    // Without the sleeve geometry there is nothing to draw, so only the plain
                    // frame is saved before the glint search.
                    if (sleeveCaptureRect == null || sleeveLeftEyeCenter == null || sleeveRightEyeCenter == null) {
                        save(bitmap, "iris.png")
                    } else {
                        saveWithEyeRects(image as GrayscaleRawImage, "iris-focus-rects.png")
                    }
                }
            } else {
                callback?.onError(RuntimeException("Can't make bitmap from returned image "))
                return
            }

            //step two find glints

            if (images != null) {
                L.d("IRIS", "WILL START FINDING GLINTS", false)
                var foundLeftGlint = false
                var foundRightGlint = false
                // Both buffers have the fixed crop size and the crop writes into them at
                // row*640+col, so outputSize has to match these dimensions.
                val lCroppedBytes = ByteArray(640 * 480)
                val rCroppedBytes = ByteArray(640 * 480)
                val outputSize = Size(640, 480)
                // With these values a glint is a connected run of pixels brighter than 185,
                // holding more than 20 and fewer than 500 pixels, whose ring from 5 to 10 pixels
                // outside its bounding box averages under 140.
                val glintParams = GlintFindingParams().apply {
                    this.glintSizeLowerThreshold = 20
                    this.glintSizeUpperThreshold = 500
                    this.minGlintDiameter = 5
                    this.maxGlintDiameter = 20
                    this.glintBuffer = 5
                    this.glintBackgroundSize = 5
                    this.glintBackgroundUpperThreshold = 140f
                    this.saturationValue = 185
                }
                // rCroppedBytes is filled from images[0] and lCroppedBytes from images[1]. Each
                // call returns false when no candidate passes and throws when the crop window
                // would need more than 10% padding.
                foundRightGlint = cropImageGlintCentered(
                    images[0],
                    glintParams,
                    rCroppedBytes,
                    outputSize
                )
                foundLeftGlint =
                    cropImageGlintCentered(images[1], glintParams, lCroppedBytes, outputSize)
                // A missing glint throws only for the half the marked eye needs: lCroppedBytes
                // unless markedEye is LEFT, rCroppedBytes unless it is RIGHT.
                if (foundLeftGlint) {
                    L.d("IRIS", "Found left glint", false)
                } else if (!foundLeftGlint && markedEye != FocusEye.LEFT) {
                    throw RuntimeException("Glint Finder - min background index is 0 or min background > background upper threshold")
                }
                if (foundRightGlint) {
                    L.d("IRIS", "Found right glint", false)
                } else if (!foundRightGlint && markedEye != FocusEye.RIGHT) {
                    throw RuntimeException("Glint Finder - min background index is 0 or min background > background upper threshold")
                }
                // && binds tighter than ||, so this reads as (left found and LEFT marked) or right
                // found or RIGHT marked or (no mark and both found).
                if ((foundLeftGlint && markedEye == FocusEye.LEFT)
                    || foundRightGlint
                    || markedEye == FocusEye.RIGHT
                    || (markedEye == null)
                    && foundRightGlint
                    && foundLeftGlint
                ) {
                    //passed eyeglint and half image
                    var leftIrisData: IrisImage? = null
                    var rightIrisData: IrisImage? = null
                    // A crop is rescaled only when its glint was required by the checks above.
                    // With LEFT marked only the right crop is built, with RIGHT marked only the
                    // left crop, and with no mark both; the slot that is not built stays null in
                    // the result.
                    if (markedEye == FocusEye.LEFT || markedEye == null) {
                        val rightMatching = ByteArray(outputSize.width * outputSize.height)
                        // The rescale writes into a fresh buffer, so the cropped bytes themselves
                        // are left as they were.
                        rescaleImageSQRTMinMax(rCroppedBytes, rightMatching)
                        val rightMatchData = GrayscaleRawImage(
                            rightMatching,
                            outputSize.width,
                            outputSize.height
                        )
                        rightIrisData = IrisImage()
                        rightIrisData.setImage(rightMatchData)
                    }
                    if (markedEye == FocusEye.RIGHT || markedEye == null) {
                        val leftMatching = ByteArray(outputSize.width * outputSize.height)
                        rescaleImageSQRTMinMax(lCroppedBytes, leftMatching)
                        val leftMatchData = GrayscaleRawImage(
                            leftMatching,
                            outputSize.width,
                            outputSize.height
                        )
                        leftIrisData = IrisImage()
                        leftIrisData.setImage(leftMatchData)
                    }
                    // Metadata values are turned into strings one by one. A null value makes !!
                    // throw, and the catch logs it and drops only that key. attributes are added
                    // last, so when both share a key the attribute wins.
                    val irisInfo = HashMap<String, String>()
                    val keys: Set<String> = metadata?.keys?:emptySet()
                    for (key in keys) {
                        val value = metadata?.get(key)
                        try {
                            irisInfo[key] = value!!.toString()
                        } catch (e: Exception) {
                            L.d("IRIS", "Can't transform request metadata to string", false)
                        }
                    }
                    irisInfo.putAll(attributes)
                    L.d("IRIS_RESULT", "Iris Capture Metadata")
                    irisInfo.forEach { key, value ->
                        L.d("IRIS_RESULT", "$key = $value")
                    }

                    // The combined image carries the unsplit source frame with the merged
                    // metadata. The result triple is ordered right crop, left crop, full frame.
                    val combinedImage = IrisImage()
                    combinedImage.setImage(image)
                    combinedImage.metadata = irisInfo
                    L.d("IRIS", "IRIS IMAGES RESCALED, READY TO SHOW", false)
                    (callback as IrisCaptureCallback?)?.onResult(Triple(rightIrisData, leftIrisData, combinedImage))
                } else {
                    callback?.onError(RuntimeException("Glint not found"))
                }
            } else {
                callback?.onError(RuntimeException("Can't split image in half "))
                return
            }
        } catch (exception: RuntimeException) {
            // Only RuntimeException is caught here. Every throw in this class is of that kind, as
            // is out-of-range array indexing in the crop, so all of them end as onError.
            L.d("IRIS", "Caught runtime exception during capture handle: $exception")
            callback?.onError(exception)
        }
    }

    /**
     * Tunables for findGlints, filled in handleCapture. Intensities are on the unsigned 0 to 255
     * scale and sizes are in pixels.
     */
    private inner class GlintFindingParams {
        /**
         * Pixels strictly above this value count as glint candidates.
         */
        internal var saturationValue = 0
        /**
         * A component's pixel count must lie strictly between the lower and upper thresholds.
         */
        internal var glintSizeLowerThreshold = 0
        internal var glintSizeUpperThreshold = 0
        internal var minGlintDiameter = 0
        internal var maxGlintDiameter = 0
        /**
         * Gap between a component's bounding box and the ring used to measure its background.
         */
        internal var glintBuffer = 0
        /**
         * Thickness of that background ring.
         */
        internal var glintBackgroundSize = 0
        /**
         * The darkest candidate's mean ring intensity must be strictly below this value, or no
         * glint is reported.
         */
        internal var glintBackgroundUpperThreshold = 0f
    }

    /**
     * Reads a signed Kotlin byte as its unsigned value, e.g. -56 becomes 200.
     */
    private fun byteToUnsigned(b: Byte): Int {
        return b.toInt() and 0xFF
    }

    /**
     * Copies the first width/2 bytes of each row into one buffer and the next width/2 into the
     * other, giving two half-width images of full height. For example, a 1280x480 frame yields two
     * 640x480 images taken from row offsets 0 and 640. leftEyeData is returned first.
     */
    private fun splitGrayscaleImageToHalf(image: RawImage?): Array<RawImage>? {
        if (image == null) {
            throw RuntimeException("Splitting image - No image returned")
        }
        val imageBytes = image.bytes
        val grayscaleWidth = image.width
        val grayscaleHeight = image.height
        // The byte count must equal width*height exactly, so padded or multi-byte formats are
        // rejected before any copy.
        if (imageBytes == null || imageBytes.size != grayscaleWidth * grayscaleHeight) {
            throw RuntimeException("Splitting image - Empty image")
        }
        val grayscaleHalfWidth = grayscaleWidth / 2
        val rightEyeData = ByteArray(imageBytes.size / 2)
        val leftEyeData = ByteArray(imageBytes.size / 2)
        var fullImageStartIndex = 0
        var halfImageStartIndex = 0
        // the first half of each row holds the right eye, the second half the left eye
        for (i in 0 until grayscaleHeight) {
            System.arraycopy(
                imageBytes,
                fullImageStartIndex,
                rightEyeData,
                halfImageStartIndex,
                grayscaleHalfWidth
            )
            // fullImageStartIndex advances twice per row while halfImageStartIndex advances once,
            // which keeps both cursors at the start of matching rows.
            fullImageStartIndex += grayscaleHalfWidth
            System.arraycopy(
                imageBytes,
                fullImageStartIndex,
                leftEyeData,
                halfImageStartIndex,
                grayscaleHalfWidth
            )
            fullImageStartIndex += grayscaleHalfWidth
            halfImageStartIndex += grayscaleHalfWidth
        }
        return arrayOf<RawImage>(
            GrayscaleRawImage(leftEyeData, grayscaleHalfWidth, grayscaleHeight),
            GrayscaleRawImage(rightEyeData, grayscaleHalfWidth, grayscaleHeight)
        )
    }

    /**
     * Cuts an outputSize window centred on the glint from image into outputImage and returns true,
     * or returns false when findGlints finds none. Window parts outside the image are padded with
     * the mean of a 5-pixel strip lying 5 pixels inside the nearest edge. Example: a 640x480 half
     * with the glint at x=300, y=200 gives startRow -40 and startCol -20. Output rows 0..39 and
     * columns 0..19 are padded, and every other output (row, col) takes input (row-40, col-20).
     */
    private fun cropImageGlintCentered(
        image: RawImage,
        glintFindingParams: GlintFindingParams,
        outputImage: ByteArray,
        outputSize: Size
    ): Boolean {
        val inputImage = image.bytes
        val inputImageWidth = image.width
        val inputImageHeight = image.height
        val outputImageWidth = outputSize.width
        val outputImageHeight = outputSize.height
        var glintRow = 0
        var glintCol = 0

        //search for eye glint
        val glint = findGlints(
            inputImage!!,
            inputImageWidth,
            inputImageHeight,
            glintFindingParams
        )
        if (glint != null) {
            glintCol = glint.x
            glintRow = glint.y
            //crop image with eye glint at center
            val filledRegionLimit = 0.1f
            var startRow = 0
            var endRow = 0
            var startCol = 0
            var endCol = 0
            var fillRows = 0
            var fillCols = 0
            val fillImageBuffer = 5
            // endRow and endCol are exclusive, so a window that ends exactly on the image edge
            // still takes the >= branches below, with zero fill.
            startRow = glintRow - outputImageHeight / 2
            endRow = startRow + outputImageHeight
            startCol = glintCol - outputImageWidth / 2
            endCol = startCol + outputImageWidth
            var averagePixelVal = 0
            var sumPixelVal = 0
            var fillStartRow = 0
            var fillEndRow = 0
            var fillStartCol = 0
            var fillEndCol = 0
            var copyStartRow = 0
            var copyEndRow = 0
            var copyStartCol = 0
            var copyEndCol = 0

            //fill in left or right columns
            copyStartRow = 0
            copyEndRow = outputImageHeight
            copyStartCol = 0
            copyEndCol = outputImageWidth
            fillRows = 0
            fillCols = 0
            // Only one vertical side is measured: the top if the window starts above row 0,
            // otherwise the bottom.
            if (startRow < 0) {
                fillRows = -1 * startRow
            } else if (endRow >= inputImageHeight) {
                fillRows = endRow - inputImageHeight
            }
            // When the window also overhangs vertically, the column padding spans only the rows
            // that lie inside the image. The corner block is filled separately below.
            if (startCol < 0 || endCol >= inputImageWidth) {
                if (startRow >= 0 && endRow < inputImageHeight) {
                    fillStartRow = 0
                    fillEndRow = outputImageHeight
                } else if (startRow < 0) {
                    fillStartRow = fillRows
                    fillEndRow = outputImageHeight
                } else {
                    fillStartRow = 0
                    fillEndRow = outputImageHeight - fillRows
                }

                // Fill in columns
                if (startCol < 0) {
                    fillCols = -1 * startCol
                } else {
                    fillCols = endCol - inputImageWidth
                }
            }
            if (fillRows <= (filledRegionLimit * outputImageHeight).toInt()
                && fillCols <= (filledRegionLimit * outputImageWidth).toInt()
            ) {
                // Left overhang: output columns 0..fillCols-1 get the mean of input columns 5..9
                // over the in-image rows. The corner above or below gets the same value.
                if (startCol < 0) {
                    copyStartCol = fillCols
                    copyEndCol = outputImageWidth
                    sumPixelVal = 0
                    for (row in fillStartRow until fillEndRow) {
                        for (k in fillImageBuffer until 2 * fillImageBuffer) {
                            sumPixelVal += byteToUnsigned(inputImage[(startRow + row) * inputImageWidth + k])
                        }
                    }
                    // Integer division truncates the mean. The byte cast keeps its 0 to 255 value
                    // in the byte's bits.
                    averagePixelVal = sumPixelVal / (fillImageBuffer * (fillEndRow - fillStartRow))
                    for (row in fillStartRow until fillEndRow) {
                        for (
                            j in 0 until fillCols
                        ) {
                            outputImage[row * outputImageWidth + j] = averagePixelVal.toByte()
                        }
                    }
                    if (startRow < 0) {
                        for (row in 0 until fillRows) {
                            for (
                                j in 0 until fillCols
                            ) {
                                outputImage[row * outputImageWidth + j] = averagePixelVal.toByte()
                            }
                        }
                    } else if (endRow >= inputImageHeight) {
                        for (row in outputImageHeight - fillRows until outputImageHeight) {
                            for (
                                j in 0 until fillCols
                            ) {
                                outputImage[row * outputImageWidth + j] = averagePixelVal.toByte()
                            }
                        }
                    }
                } else if (endCol >= inputImageWidth) {
                    // Right overhang: the mean comes from input columns width-10..width-6 and
                    // fills the last fillCols output columns. averagePixelVal stays 0 when no rows
                    // take part.
                    copyStartCol = 0
                    copyEndCol = outputImageWidth - fillCols
                    sumPixelVal = 0
                    for (row in fillStartRow until fillEndRow) {
                        for (k in inputImageWidth - 2 * fillImageBuffer until inputImageWidth - fillImageBuffer) {
                            sumPixelVal += byteToUnsigned(inputImage[(startRow + row) * inputImageWidth + k])
                        }
                    }
                    if (fillImageBuffer * (fillEndRow - fillStartRow) != 0) averagePixelVal =
                        sumPixelVal / (fillImageBuffer * (fillEndRow - fillStartRow))
                    for (row in fillStartRow until fillEndRow) {
                        for (
                            j in outputImageWidth - fillCols until outputImageWidth
                        ) {
                            outputImage[row * outputImageWidth + j] = averagePixelVal.toByte()
                        }
                    }
                    if (startRow < 0) {
                        for (row in 0 until fillRows) {
                            for (
                                j in outputImageWidth - fillCols until outputImageWidth
                            ) {
                                outputImage[row * outputImageWidth + j] = averagePixelVal.toByte()
                            }
                        }
                    } else if (endRow >= inputImageHeight) {
                        for (row in outputImageHeight - fillRows until outputImageHeight) {
                            for (
                                j in outputImageWidth - fillCols until outputImageWidth
                            ) {
                                outputImage[row * outputImageWidth + j] = averagePixelVal.toByte()
                            }
                        }
                    }
                }
                // The row padding runs along the columns that lie inside the image, starting after
                // the corner columns already filled by the column step.
                if (startRow < 0 || endRow >= inputImageHeight) {
                    if (startCol >= 0 && endCol < inputImageWidth) {
                        fillStartCol = 0
                        fillEndCol = outputImageWidth
                    } else if (startCol < 0) {
                        fillCols = -1 * startCol
                        fillStartCol = fillCols
                        fillEndCol = outputImageWidth
                    } else {
                        fillCols = endCol - inputImageWidth
                        fillStartCol = 0
                        fillEndCol = outputImageWidth - fillCols
                    }
                }
                // Top overhang: output rows 0..fillRows-1 take the mean of input rows 5..9 across
                // those columns, and copying starts at output row fillRows.
                if (startRow < 0) {
                    fillRows = -1 * startRow
                    copyStartRow = fillRows
                    copyEndRow = outputImageHeight
                    sumPixelVal = 0
                    for (col in fillStartCol until fillEndCol) {
                        for (k in fillImageBuffer until 2 * fillImageBuffer) {
                            sumPixelVal += byteToUnsigned(inputImage[k * inputImageWidth + (startCol + col)])
                        }
                    }
                    averagePixelVal = sumPixelVal / (fillImageBuffer * (fillEndCol - fillStartCol))
                    for (col in fillStartCol until fillEndCol) {
                        for (
                            row in 0 until fillRows
                        ) {
                            outputImage[row * outputImageWidth + col] = averagePixelVal.toByte()
                        }
                    }
                } else if (endRow >= inputImageHeight) {
                    // Bottom overhang: the mean comes from input rows height-10..height-6, and
                    // copying stops fillRows before the last output row.
                    fillRows = endRow - inputImageHeight
                    copyStartRow = 0
                    copyEndRow = outputImageHeight - fillRows
                    sumPixelVal = 0
                    for (col in fillStartCol until fillEndCol) {
                        for (k in inputImageHeight - 2 * fillImageBuffer until inputImageHeight - fillImageBuffer) {
                            sumPixelVal += byteToUnsigned(inputImage[k * inputImageWidth + (startCol + col)])
                        }
                    }
                    if (fillImageBuffer * (fillEndCol - fillStartCol) != 0) averagePixelVal =
                        sumPixelVal / (fillImageBuffer * (fillEndCol - fillStartCol))
                    for (col in fillStartCol until fillEndCol) {
                        for (
                            row in outputImageHeight - fillRows until outputImageHeight
                        ) {
                            outputImage[row * outputImageWidth + col] = averagePixelVal.toByte()
                        }
                    }
                }
                // Every output pixel outside the padded bands is copied from input (startRow+row,
                // startCol+col).
                for (row in copyStartRow until copyEndRow) {
                    for (col in copyStartCol until copyEndCol) {
                        outputImage[row * outputImageWidth + col] =
                            inputImage[(startRow + row) * inputImageWidth + col + startCol]
                    }
                }
                return true
            } else {
                throw RuntimeException("Cropping Image - filled rows > filled region limit")
            }
        } else {
            return false
        }
    }

    /**
     * Marks pixels brighter than saturationValue and groups them into 4-connected components by
     * two-pass labelling. It keeps components whose size lies between the thresholds and picks the
     * one whose surrounding ring is darkest. It returns that component's bounding-box centre as
     * Point(x=col, y=row), or null when no component qualifies or the darkest ring is not below
     * the background threshold.
     */
    private fun findGlints(
        imageData: ByteArray,
        width: Int,
        height: Int,
        glintFindingParams: GlintFindingParams
    ): Point? {
        var glintRow = 0
        var glintCol = 0
        val saturationValue: Int
        val glintSizeLowerThreshold: Int
        val glintSizeUpperThreshold: Int
        val minGlintDiameter: Int
        val maxGlintDiameter: Int
        val glintBuffer: Int
        val glintBackgroundSize: Int
        val glintBackgroundUpperThreshold: Double
        saturationValue = glintFindingParams.saturationValue
        glintSizeLowerThreshold = glintFindingParams.glintSizeLowerThreshold
        glintSizeUpperThreshold = glintFindingParams.glintSizeUpperThreshold
        minGlintDiameter = glintFindingParams.minGlintDiameter
        maxGlintDiameter = glintFindingParams.maxGlintDiameter
        glintBuffer = glintFindingParams.glintBuffer
        glintBackgroundSize = glintFindingParams.glintBackgroundSize
        glintBackgroundUpperThreshold = glintFindingParams.glintBackgroundUpperThreshold.toDouble()
        var glintImage = ByteArray(0)
        var labelEq = IntArray(0)
        var labelIm = IntArray(0)
        var rowTotal = 0
        var colTotal = 0
        var numGlintPixels = 0
        // glintImage is a 0/1 mask of pixels strictly above saturationValue.
        glintImage = ByteArray(width * height)
        for (row in 0 until height) {
            for (col in 0 until width) {
                if (byteToUnsigned(imageData[row * width + col]) > saturationValue) {
                    glintImage[row * width + col] = 1
                    rowTotal += row
                    colTotal += col
                    numGlintPixels += 1
                }
            }
        }
        // An image with no bright pixel throws rather than returning null, so handleCapture
        // reports it through onError and not through the glint checks.
        if (numGlintPixels == 0) {
            throw RuntimeException("Glint Finder - Number of pixels over threshold saturation is zero")
        }
        // A new label is issued only for a glint pixel, so at most numGlintPixels labels exist,
        // and labelEq, indexed by label, needs numGlintPixels+1 slots. labelEq[x] holds a smaller
        // label that x joins, or 0 when x is a root.
        labelEq = IntArray(numGlintPixels + 1)
        labelIm = IntArray(width * height)
        var currentLabel = 1
        var label_max = 0
        var labelVal = 0
        var minLabel = 0
        // First pass: each glint pixel takes the smaller positive label of its upper and left
        // neighbours, or a fresh label when both are 0. When the two differ, the larger is linked
        // to the smaller in labelEq, keeping the smallest link seen. Example: upper 3 and left 2
        // give the pixel label 2 and set labelEq[3] to 2 unless it already holds something
        // smaller.
        for (row in 0 until height) {
            for (col in 0 until width) {
                minLabel = 0
                if (glintImage[row * width + col] == 1.toByte()) {
                    if (row > 0) {
                        labelVal = labelIm[(row - 1) * width + col]
                        if (labelVal > 0) {
                            minLabel = labelVal
                        }
                    }
                    if (col > 0) {
                        labelVal = labelIm[row * width + (col - 1)]
                        if (labelVal > 0) {
                            if (minLabel == 0) {
                                minLabel = labelVal
                            } else if (labelVal < minLabel) {
                                if (labelEq[minLabel] == 0) {
                                    labelEq[minLabel] = labelVal
                                } else if (labelVal < labelEq[minLabel]) {
                                    labelEq[minLabel] = labelVal
                                }
                                minLabel = labelVal
                            } else if (labelVal > minLabel) {
                                if (labelEq[labelVal] == 0) {
                                    labelEq[labelVal] = minLabel
                                } else if (labelEq[labelVal] > minLabel) {
                                    labelEq[labelVal] = minLabel
                                }
                            }
                        }
                    }
                    if (minLabel == 0) {
                        labelIm[row * width + col] = currentLabel
                        if (currentLabel > label_max) {
                            label_max = currentLabel
                        }
                        currentLabel += 1
                    } else {
                        labelIm[row * width + col] = minLabel
                        if (minLabel > label_max) {
                            label_max = minLabel
                        }
                    }
                }
            }
        }
        // Per-label arrays are sized label_max+1 so that labels index them directly; index 0 is
        // never counted.
        var numberofLabeledPixels = IntArray(0)
        var rowMinLabel = IntArray(0)
        var rowMaxLabel = IntArray(0)
        var colMinLabel = IntArray(0)
        var colMaxLabel = IntArray(0)
        if (label_max > 0) {
            numberofLabeledPixels = IntArray(label_max + 1)
            rowMinLabel = IntArray(label_max + 1)
            rowMaxLabel = IntArray(label_max + 1)
            colMinLabel = IntArray(label_max + 1)
            colMaxLabel = IntArray(label_max + 1)
            var l = 0
            while (l < label_max + 1) {
                rowMinLabel[l] = -1
                rowMaxLabel[l] = -1
                colMinLabel[l] = -1
                colMaxLabel[l] = -1
                l += 1
            }
            var previousLabel = 0
            // Second pass: each label is followed through labelEq until 0, and the last non-zero
            // label is its root. For example, labelEq[4]=3, labelEq[3]=1 and labelEq[1]=0 resolve
            // 4 to 1. The pixel is relabelled to its root while the root's pixel count and
            // bounding box are accumulated, with -1 marking a box side not yet set.
            for (row in 0 until height) {
                for (col in 0 until width) {
                    if (labelIm[row * width + col] > 0) {
                        currentLabel = labelIm[row * width + col]
                        while (currentLabel > 0) {
                            previousLabel = currentLabel
                            currentLabel = labelEq[currentLabel]
                        }
                        currentLabel = previousLabel
                        labelIm[row * width + col] = currentLabel
                        numberofLabeledPixels[currentLabel]++
                        if (rowMinLabel[currentLabel] == -1) rowMinLabel[currentLabel] = row else if (row < rowMinLabel[currentLabel]) {
                            rowMinLabel[currentLabel] = row
                        }
                        if (rowMaxLabel[currentLabel] == -1) rowMaxLabel[currentLabel] = row else if (row > rowMaxLabel[currentLabel]) {
                            rowMaxLabel[currentLabel] = row
                        }
                        if (colMinLabel[currentLabel] == -1) colMinLabel[currentLabel] = col else if (col < colMinLabel[currentLabel]) {
                            colMinLabel[currentLabel] = col
                        }
                        if (colMaxLabel[currentLabel] == -1) colMaxLabel[currentLabel] = col else if (col > colMaxLabel[currentLabel]) {
                            colMaxLabel[currentLabel] = col
                        }
                    }
                }
            }

            //find eye glint
            var minBackground = -1.0
            var minBackgroundIndex = 0
            var startRow = 0
            var endRow = 0
            var startCol = 0
            var endCol = 0
            var glintStartRow = 0
            var glintEndRow = 0
            var glintStartCol = 0
            var glintEndCol = 0
            var numBackgroundPixels = 0
            var totalBackground = 0.0
            var averageBackground = 0.0
            // Each size-qualified component is scored by the mean of its ring. Example: a
            // component in rows 100..106 and columns 200..207 has an outer box of rows 90..116 and
            // columns 190..217 (756 pixels). Its inner box of rows 95..111 and columns 195..212
            // (306 pixels) is excluded, leaving a ring of 450 pixels.
            l = 1
            while (l <= label_max) {
                if (numberofLabeledPixels[l] > glintSizeLowerThreshold && numberofLabeledPixels[l] < glintSizeUpperThreshold) {
                    startRow = rowMinLabel[l] - (glintBuffer + glintBackgroundSize)
                    endRow = rowMaxLabel[l] + (glintBuffer + glintBackgroundSize)
                    startCol = colMinLabel[l] - (glintBuffer + glintBackgroundSize)
                    endCol = colMaxLabel[l] + (glintBuffer + glintBackgroundSize)
                    // Only the outer box is clamped to the image. The inner box is used just for
                    // the containment test, so it can extend past the edges.
                    if (startRow < 0) startRow = 0
                    if (endRow > height - 1) endRow = height - 1
                    if (startCol < 0) startCol = 0
                    if (endCol > width - 1) endCol = width - 1
                    numBackgroundPixels = 0
                    totalBackground = 0.0
                    glintStartRow = rowMinLabel[l] - glintBuffer
                    glintEndRow = rowMaxLabel[l] + glintBuffer
                    glintStartCol = colMinLabel[l] - glintBuffer
                    glintEndCol = colMaxLabel[l] + glintBuffer
                    run {
                        var row = startRow
                        while (row <= endRow) {
                            var col = startCol
                            while (col <= endCol) {
                                if (row < glintStartRow || row > glintEndRow || col < glintStartCol || col > glintEndCol) {
                                    totalBackground += byteToUnsigned(imageData[row * width + col]).toDouble()
                                    numBackgroundPixels += 1
                                }
                                col++
                            }
                            row++
                        }
                    }
                    // A candidate whose ring is empty scores 0.0, which no other can undercut. On
                    // equal averages the lower label is kept, since only a strictly smaller
                    // average replaces it.
                    if (numBackgroundPixels == 0) averageBackground =
                        0.0 else averageBackground = totalBackground / numBackgroundPixels
                    if (minBackground == -1.0) {
                        minBackground = averageBackground
                        minBackgroundIndex = l
                    } else if (averageBackground < minBackground) {
                        minBackground = averageBackground
                        minBackgroundIndex = l
                    }
                }
                l++
            }
            // minBackgroundIndex stays 0 when no component passed the size test. The centre is
            // rounded half up: rows 100..106 give 103, and columns 200..207 give 203.5, rounded to
            // 204.
            return if (minBackgroundIndex > 0 && minBackground < glintBackgroundUpperThreshold) {
                glintRow = Math.round((rowMinLabel[minBackgroundIndex] + rowMaxLabel[minBackgroundIndex]) / 2.0).toInt()
                glintCol = Math.round((colMinLabel[minBackgroundIndex] + colMaxLabel[minBackgroundIndex]) / 2.0).toInt()
                Point(
                    glintCol,
                    glintRow
                )
            } else {
                null
            }
        } else {
            throw RuntimeException("Glint Finder - Max label <= 0 (check with algorithm details)")
        }
    }

    /**
     * Maps each 8-bit pixel v to 0.0635*v*v + 108.72, capped at 4095. It then stretches the span
     * left after skipping about 0.1% of pixels at each end to 0..4095, and stores the result
     * divided by 16. First-step examples: v=0 gives 108, v=200 gives 2648, and v=255 passes the
     * cap and becomes 4095.
     */
    private fun rescaleImageSQRTMinMax(imageData: ByteArray, scaledImage: ByteArray) {
        // SQRT transform parameters
        val sqrtScale = 0.0635f
        val sqrtOffset = 108.72f

        //Rescale parameters
        var minPixel = 0
        var maxPixel = 4095
        var scale = 0f
        var offset = 0f
        val maxBoundary = 4095

        //Min Max Percentage
        val lowPercentage = 0.1f
        val highPercentage = 0.1f

        var imageData16Bits = ShortArray(imageData.size)
        for (i in imageData16Bits.indices) {
            val r = sqrtScale * byteToUnsigned(imageData[i]) * byteToUnsigned(imageData[i]) + sqrtOffset
            if (r > maxBoundary) {
                imageData16Bits[i] = maxBoundary.toShort()
            } else {
                imageData16Bits[i] = r.toInt().toShort()
            }
        }

        val minMax = findImageMinMax12Bits(imageData16Bits, lowPercentage, highPercentage)
        minPixel = minMax.lower.toInt()
        maxPixel = minMax.upper.toInt()

        // Rescale the image from the pixel minimum and maximum
        scale = maxBoundary.toFloat() / (maxPixel - minPixel)
        offset = -1.0f * (minPixel * scale)
        var f_r = 0.0f
        // scaledImage must be at least as long as imageData, since both are indexed by i.
        for (i in 0 until imageData16Bits.size) {
            f_r = (scale * imageData16Bits[i] + offset)
            // Adding 0.5 before truncation rounds to the nearest value. Clamping to 0..4095 keeps
            // the /16 below within 0..255.
            if (f_r + 0.5f > maxBoundary) {
                imageData16Bits[i] = maxBoundary.toShort()
            } else if (f_r + 0.5f < 0) {
                imageData16Bits[i] = 0.toShort()
            } else {
                imageData16Bits[i] = (f_r + 0.5f).toInt().toShort()
            }
            // Values 128..255 wrap to negative Kotlin bytes but keep the unsigned pixel value in
            // their bits.
            scaledImage[i] = ((imageData16Bits[i] / 16).toByte())
        }
    }

    /**
     * Finds the min and max pixel values of a 12-bit image, skipping the given
     * percentages of the darkest and brightest pixels.
     */

    private fun findImageMinMax12Bits(
        imageData: ShortArray,
        lowPercentage: Float,
        highPercentage: Float
    ): Range<Short> {
        // The percentages are scaled by 0.01, so 0.1 means 0.1% of the pixels; for 640x480 =
        // 307200 pixels each limit is 307. Every value must lie in 0..4095 to index the histogram.
        val length = imageData.size
        //Variables
        var pixelVal = 0.toShort()
        var minPixelVal = 0
        var maxPixelVal = 0
        var lowPixelLimit = 0
        var highPixelLimit = 0
        var totalPixels = 0
        var pixelIndex = 0
        var i = 0

        //boundaries are 0 to 2^12 - 1 (12 bit image)
        var maxBoundary = (1 shl 12) - 1
        totalPixels = 0
        //determine the lower and upper bounds of the pixel values 
        lowPixelLimit = (length * lowPercentage * 0.01f).toInt()
        highPixelLimit = (length * highPercentage * 0.01f).toInt()

        //create histogram array
        val pixelHist = IntArray(maxBoundary + 1)
        //init array
        for (index in 0..maxBoundary) {
            pixelHist[index] = 0
        }

        //for all pixels, determine pixel value
        //and place that pixel value in the histogram
        for (index in 0 until length) {
            pixelVal = imageData[index]
            pixelHist[pixelVal.toInt()]++
        }

        //sums up the pixels as they are iterated through 
        //the array until the total reaches the low
        //pixel limit.
        i = 0
        // The walk stops one past the bin that reaches the limit, and that index becomes the
        // minimum. With bins 0..107 empty and 500 pixels at 108, a limit of 307 gives 109, and a
        // limit of 0 gives 0.
        while (totalPixels < lowPixelLimit) {
            //sum up the total
            totalPixels += pixelHist[i]
            i++
        }
        pixelIndex = i
        //sets the min pixel.
        minPixelVal = pixelIndex
        totalPixels = 0
        i = maxBoundary
        // Mirror walk down from 4095 that stops one below the bin reaching the limit; a limit of 0
        // leaves 4095.
        while (totalPixels < highPixelLimit) {
            totalPixels += pixelHist[i]
            i--
        }
        //sets max pixel
        pixelIndex = i
        maxPixelVal = pixelIndex
        return Range(minPixelVal.toShort(), maxPixelVal.toShort())
    }


    /**
     * Draws the sleeve geometry on the frame and saves it: a red box and a blue box of
     * sleeveFocusSize around the left and right eye centres, and a red box 10 pixels larger each
     * way around sleeveFocusEyeCenter. Each centre is shifted by sleeveCaptureRect's top-left
     * corner into frame coordinates. For example, a left centre at x=500 with a 200-wide focus
     * size and a capture rect starting at x=100 gives a box from x=300 to 500.
     */
    private fun saveWithEyeRects(data: GrayscaleRawImage, name: String) {
        val bitmap = data.toBitmap()!!
        val canvas = Canvas(bitmap)
        val leftPaint = Paint()
        leftPaint.color = Color.RED
        leftPaint.style = Paint.Style.STROKE
        val rightPaint = Paint()
        rightPaint.color = Color.BLUE
        rightPaint.style = Paint.Style.STROKE
        val leftX =
            sleeveLeftEyeCenter.x - sleeveFocusSize.width / 2 - sleeveCaptureRect.left
        val leftY =
            sleeveLeftEyeCenter.y - sleeveFocusSize.height / 2 - sleeveCaptureRect.top
        val left = Rect(
            leftX,
            leftY,
            leftX + sleeveFocusSize.width,
            leftY + sleeveFocusSize.height
        )
        val rightX =
            sleeveRightEyeCenter.x - sleeveFocusSize.width / 2 - sleeveCaptureRect.left
        val rightY =
            sleeveRightEyeCenter.y - sleeveFocusSize.height / 2 - sleeveCaptureRect.top
        val right = Rect(
            rightX,
            rightY,
            rightX + sleeveFocusSize.width,
            rightY + sleeveFocusSize.height
        )
        val focusWX = sleeveFocusSize.width + 10
        val focusHX = sleeveFocusSize.height + 10
        val focusX = sleeveFocusEyeCenter.x - focusWX / 2 - sleeveCaptureRect.left
        val focusY = sleeveFocusEyeCenter.y - focusHX / 2 - sleeveCaptureRect.top
        val focus = Rect(
            focusX, focusY,
            focusX + focusWX,
            focusY + focusHX
        )
        canvas.drawRect(left, leftPaint)
        canvas.drawRect(right, rightPaint)
        canvas.drawRect(focus, leftPaint)
        save(bitmap, name)
    }

}
