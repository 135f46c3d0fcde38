/*
 * Fixed string keys for iris capture settings such as illumination, integration times, liquid lens
 * focus, standoff range, focus eye and grayscale use.
 */
package com.caldatra.mx.android.sdk.internal

/**
 * The constant names differ from their string values, so code that matches keys compares against
 * these values, not the names; changing a value changes the key that readers and writers of these
 * settings must share.
 */
internal const val ADVANCED_KEYS_KEY = "WhichKeysThatArePassedByInTheIntent"
internal const val IRIS_KEY_SETTINGS_AUTOFOCUS_CAPTURE_ILLUMINATION = "autofocusCaptureIllumination"
internal const val IRIS_KEY_SETTINGS_AUTOFOCUS_ILLUMINATION = "autofocusIllumination"
internal const val IRIS_KEY_SETTINGS_MANUAL_CAPTURE_ILLUMINATION = "manualCaptureIllumination"
internal const val IRIS_KEY_SETTINGS_CAPTURE_INTEGRATION_TIME = "captureIntegrationTime"
internal const val IRIS_KEY_SETTINGS_LIQUID_LENS_START_VALUE = "liquidLensStartValue"
internal const val IRIS_KEY_SETTINGS_FOCUS_STEP = "focusStep"
internal const val IRIS_KEY_SETTINGS_FOCUS_INTEGRATION_TIME = "focusIntegrationTime"
internal const val IRIS_KEY_SETTINGS_MIN_STANDOFF = "minStandoff"
internal const val IRIS_KEY_SETTINGS_MAX_STANDOFF = "maxStandoff"
internal const val IRIS_KEY_SETTINGS_OFFSET_STANDOFF = "standoffOffset"
internal const val IRIS_KEY_SETTINGS_FOCUS_RECT_SIDE_SIZE = "focusRectSideSize"
internal const val IRIS_KEY_SETTINGS_FOCUS_EYE = "irisFocusEye"
internal const val IRIS_KEY_SETTINGS_USE_GRAYSCALE = "irisUseGrayscale"
