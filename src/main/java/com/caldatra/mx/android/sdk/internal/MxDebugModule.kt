/*
 * Implements MxDebugInterface by only holding a message channel and a Context.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context

internal class MxDebugModule(
    val channel: MessageChannel,
    val context: Context
) : MxDebugInterface
