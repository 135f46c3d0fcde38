/*
 * Splits outgoing bytes into TransportMessage chunks of at most MAX_CHUNK_SIZE bytes and puts
 * incoming chunks back together into whole messages. handleBlock parses each block and groups it
 * by transaction id in a pending map. It returns the joined bytes once that transaction holds as
 * many chunks as totalChunks declares and one of them is flagged last; until then it returns null.
 */
package com.caldatra.mx.android.sdk.internal

import com.google.protobuf.ByteString
import com.caldatra.mx.android.sdk.messages.Protocol
import com.caldatra.mx.android.sdk.messages.Transport.TransportMessage
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.min

internal class TransportHandler {

    companion object {
        val MAX_CHUNK_SIZE = 16000
    }

    private inner class TransportTransaction {

        internal var messageContent = ByteArrayOutputStream()

        internal var isComplete = false

        internal var messages: ArrayList<TransportMessage> = ArrayList()

        internal val completeMessage: ByteArray
            get() = messageContent.toByteArray()

        internal var messageLock = Object()

        @Throws(IOException::class)
        internal fun appendTransportBlock(transportMessage: TransportMessage) {
            synchronized(messageLock) {
                messages.add(transportMessage)
                // Chunks may arrive in any order, so nothing is joined until the count reaches
                // totalChunks, and the chunks are then sorted by index before writing.
                if (messages.size == transportMessage.totalChunks) {
                    if (messages.size > 1) {
                        messages.sortBy { it.chunk }
                    }
                    for (msg in messages) {
                        messageContent.write(msg.content.toByteArray())
                        // Completion follows the lastChunk flag rather than the count, so a full
                        // set with no chunk flagged last stays pending.
                        if (msg.lastChunk) {
                            isComplete = true
                        }
                    }
                }
            }
        }
    }

    /**
     * An entry is removed only when its transaction completes.
     */
    private val pendingTransactions = HashMap<Int, TransportTransaction>()

    @Throws(IOException::class)
    fun handleBlock(bytes: ByteArray): ByteArray? {
        val message = TransportMessage.parseFrom(bytes)
        var transfer: TransportTransaction? = pendingTransactions[message.transactionId]

        if (transfer == null) {
            transfer = TransportTransaction()
            pendingTransactions[message.transactionId] = transfer
        }

        transfer.appendTransportBlock(message)

        if (transfer.isComplete) {
            val result = transfer.completeMessage
            pendingTransactions.remove(message.transactionId)
            return result
        }

        //Transport is not yet complete, everything is fine
        return null
    }

    fun chunk(transactionId: Int, messageBytes: ByteArray): Array<TransportMessage> {

        // For 40000 bytes, 40000/16000 = 2.5 rounds up to 3 chunks covering 0..16000, 16000..32000
        // and 32000..40000. An empty array gives zero chunks and an empty result.
        val numberOfChunks = ceil((messageBytes.size.toFloat() / MAX_CHUNK_SIZE)).toInt()
        val chunkedResult = arrayOfNulls<TransportMessage>(numberOfChunks)

        for (i in 0 until numberOfChunks) {
            val startPosition = i * MAX_CHUNK_SIZE
            val endPosition = min((i + 1) * MAX_CHUNK_SIZE, messageBytes.size)
            val len = endPosition - startPosition

            val chunkContent = ByteString.copyFrom(messageBytes, startPosition, len)

            chunkedResult[i] = TransportMessage.newBuilder()
                    .setTransactionId(transactionId)
                    .setChunk(i)
                    .setTotalChunks(numberOfChunks)
                    .setLastChunk(i == (numberOfChunks - 1))
                    .setContent(chunkContent)
                    .setProtocolVersion(1)
                    .build()
        }

        return chunkedResult.filterNotNull().toTypedArray()
    }

    /**
     * Serialises the protocol message and chunks the resulting bytes.
     */
    fun chunk(transactionId: Int, protocol: Protocol): Array<TransportMessage> {
        return chunk(transactionId, protocol.toByteArray())
    }
}
