/*
 * Marker interface with no members, implemented by MxDebugModule.
 */
package com.caldatra.mx.android.sdk.internal

internal interface MxDebugInterface
