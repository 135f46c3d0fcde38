/*
 * Sends firmware update commands over a MessageChannel and blocks the calling thread until the
 * matching result arrives. Each public call builds a Protocol message and creates a fresh
 * CompletableFuture and an anonymous subscriber object, then passes them to sendAndGet. The
 * subscriber's annotated handler checks the result and completes the future, either normally or
 * exceptionally. sendAndGet then turns that outcome into a return or a thrown exception. Uploading
 * and applying are separate calls, and nothing here enforces their order.
 */
package com.caldatra.mx.android.sdk.internal

import com.google.protobuf.ByteString
import com.caldatra.mx.android.sdk.messages.ApplySoftwareUpdate
import com.caldatra.mx.android.sdk.messages.ApplySoftwareUpdateResult
import com.caldatra.mx.android.sdk.messages.Protocol
import com.caldatra.mx.android.sdk.messages.UploadSoftwareUpdate
import com.caldatra.mx.android.sdk.messages.UploadSoftwareUpdateResult
import com.caldatra.plugin.sdk.logger.L
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

internal class MxFirmware(private val channel: MessageChannel) {

    @JvmOverloads
    fun uploadSoftwareUpdate(softwareUpdate: ByteArray, softwareUpdateSignature: String? = null) {
        val future = CompletableFuture<Void>()
        val packedSoftwareSignature = softwareUpdateSignature ?: SoftwareUpdateSignature.asString(softwareUpdate)
        val uploadSoftwareUpdate = UploadSoftwareUpdate.newBuilder()
            .setUpdate(ByteString.copyFrom(softwareUpdate))
            .setSignature(ByteString.copyFromUtf8(packedSoftwareSignature))
            .build()

        val protocol = Protocol.newBuilder()
            .setUploadSoftwareUpdate(uploadSoftwareUpdate)
            .build()
        L.d("", "Sending packed software update")

        sendAndGet(protocol, future, object {
            @Subscription(value = "MxFirmware.uploadSoftwareUpdate", once = true)
            fun onUploadSoftwareUpdateResult(result: UploadSoftwareUpdateResult) {
                try {
                    L.d("", "Sent software update")
                    handleUploadSoftwareUpdateResult(result, future)
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }
            }
        })
    }

    fun softwareUpdateComplete() {
    }

    /**
     * A missing result becomes an IOException, and a result flagged as failed becomes an
     * IllegalArgumentException with the result's message. sendAndGet rethrows the
     * IllegalArgumentException unchanged but wraps the checked IOException in a RuntimeException.
     */
    private fun handleUploadSoftwareUpdateResult(result: UploadSoftwareUpdateResult, future: CompletableFuture<Void>) {
        when {
            !result.hasResult() -> throw IOException("empty upload software update result")
            !result.result.result -> throw IllegalArgumentException(result.result.message)
        }

        future.complete(null)
    }

    fun applySoftwareUpdate() {
        val future = CompletableFuture<Void>()
        val apply = ApplySoftwareUpdate.newBuilder().build()

        val protocol = Protocol.newBuilder()
            .setApplySoftwareUpdate(apply)
            .build()

        sendAndGet(protocol, future, object {
            @Subscription("MxFirmware.applySoftwareUpdate", once = true)
            fun onApplySoftwareUpdateResult(result: ApplySoftwareUpdateResult) {
                try {
                    handleApplySoftwareUpdateResult(result, future)
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }
            }
        })
    }

    /**
     * Same checks as the upload handler, except that a failed flag is also reported as an
     * IOException, so callers of applySoftwareUpdate see it wrapped in a RuntimeException.
     */
    private fun handleApplySoftwareUpdateResult(result: ApplySoftwareUpdateResult, future: CompletableFuture<Void>) {
        when {
            !result.hasResult() -> throw IOException("empty apply software update result")
            !result.result.result -> throw IOException(result.result.message)
        }

        future.complete(null)
    }

    // Sends the message and blocks until the subscriber completes the future.
    private fun <T> sendAndGet(message: Protocol, future: CompletableFuture<T>, subscriber: Any): T {
        channel.send(message, subscriber) {
            L.d("MxFirmware", it.message.toString())
        }
        // There is no timeout, so if no result ever reaches the subscriber this call waits
        // forever. An unchecked cause is rethrown as is, while a checked cause, or an interrupt,
        // is wrapped in a RuntimeException.
        return try {
            future.get()
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        } catch (e: ExecutionException) {
            throw when (val throwable = e.cause) {
                is RuntimeException -> throwable
                else -> RuntimeException(e.cause)
            }
        }
    }
}
