package com.caldatra.mx.android.sdk

/**
 * As a data class, instances compare equal when all five scores match.
 */
data class IrisQualityMetrics(
    val overallQuality: Int,     // Overall quality score
    val usableIrisArea: Int,     // Usable iris area
    val sharpness: Int,          // Iris sharpness (focus)
    val pupilContrast: Int,      // Pupil contrast score
    val scleraContrast: Int      // Iris-sclera contrast score
)
