/*
 * Read-only view of firmware, exposing a version string and a build version string.
 */
package com.caldatra.mx.android.sdk

interface Firmware {
  val version: String

  val buildVersion: String
}
