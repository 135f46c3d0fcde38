/*
 * Contract for sending Protocol messages on behalf of a subscriber, with an error callback that
 * does nothing by default.
 */
package com.caldatra.mx.android.sdk.internal

import com.caldatra.mx.android.sdk.messages.Protocol

interface MessageChannel {
    fun subscribe(subscriber: Any)
    fun unsubscribe(subscriber: Any)
    fun send(message: Protocol, subscriber: Any, onError: (error: Exception) -> Unit = {})
    fun startMonitoring()
    fun stopMonitoring()
}
