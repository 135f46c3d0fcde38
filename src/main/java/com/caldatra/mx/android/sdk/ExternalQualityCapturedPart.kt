/*
 * Names the captured part (face, finger or iris) that is passed to ExternalQualityInterface score
 * conversion.
 */
package com.caldatra.mx.android.sdk

enum class ExternalQualityCapturedPart {
  FACE,
  FINGER,
  IRIS
}
