package com.caldatra.mx.android.sdk

import android.graphics.Bitmap

/**
 * Interface for implementing custom quality checking logic.
 * This interface provides methods for checking quality of different biometric data types (face,
 * fingerprint, iris).
 */
public interface ExternalQualityInterface {
  /**
   * Check if the quality checking service is properly initialized.
   *
   * @return true if the service is ready to perform quality checks
   */
  fun isInitialized(): Boolean

  /**
   * Check face image quality.
   *
   * @param bitmap The face image to check
   * @return Pair(qualityScore, message)
   */
  fun checkFaceQuality(bitmap: Bitmap): Pair<Int, String>

  /**
   * Check fingerprint quality.
   *
   * @param bitmap The fingerprint image to check
   * @return NFIQ quality score
   */
  fun checkNFIQ(bitmap: Bitmap): Int

  /**
   * Check fingerprint quality.
   *
   * @param bitmap The fingerprint image to check
   * @return quality score
   */
  fun checkFingerQuality(bitmap: Bitmap): Int

  /**
   * Check iris validity.
   *
   * @param bitmap The iris image to check
   * @return null for not checking validity, otherwise the iris quality score
   */
  fun checkIrisQuality(bitmap: Bitmap): Int?

  /**
   * Extended iris quality check.
   *
   * @param bitmap The iris image to check
   * @return null for not checking quality, or IrisQualityMetrics with detailed iris quality analysis.
   */
  fun checkIrisQualityExtended(bitmap: Bitmap): IrisQualityMetrics?

  /**
   * Convert raw face quality score to percentage.
   * This method is responsible for knowing the quality scale of your implementation.
   *
   * @param part The part being captured (FACE, FINGER, IRIS)
   * @param rawValue The raw quality score returned by the quality check
   * @return Quality percentage
   */
  fun convertRawFaceQualityToPercent(part: ExternalQualityCapturedPart, rawValue: Int): Double

  /**
   * The constant is a plain val in the companion, not const, so Java callers reach it through the
   * Companion getter.
   */
  public companion object {
    /**
     * Reserved score meaning the quality check threw. A real score of -1 from an implementation
     * cannot be told apart from it, so keep real scores clear of this value.
     */
    val QUALITY_CHECK_RAISED_EXCEPTION = -1
  }
}
