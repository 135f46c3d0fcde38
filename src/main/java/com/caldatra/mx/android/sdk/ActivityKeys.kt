/*
 * Holds one internal string constant that names the capture error message key.
 */
package com.caldatra.mx.android.sdk

internal object ActivityKeys {
  val EXTRA_ERROR_MESSAGE = "CaptureError"
}
