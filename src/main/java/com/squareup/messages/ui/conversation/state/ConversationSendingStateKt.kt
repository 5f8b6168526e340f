@file:JvmName("ConversationSendingStateKt")

package com.squareup.messages.ui.conversation.state

import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.UtteranceSummary

/**
 * Appends [queueItem] to this state's queue, or starts sending it when nothing is being sent.
 */
operator fun ConversationSendingState.plus(
  queueItem: ConversationSendingQueueItem
): ConversationSendingState = when (this) {
  ConversationSendingState.NotSending -> queueItem.asConversationSendingState()
  is ConversationSendingState.Sending -> copy(queue = this.queue + queueItem)
  is ConversationSendingState.Retrying -> copy(queue = this.queue + queueItem)
}

/**
 * Consumes this [ConversationSendingState]. If [utterances] contains the [MerchantUtterance]
 * being sent, this function returns the next state from the queue or
 * [ConversationSendingState.NotSending] if there isn't one. Otherwise this state is returned.
 */
internal fun ConversationSendingState.consumeLatest(
  utterances: List<UtteranceSummary>
): ConversationSendingState {
  // Advances only once an utterance with the same clientId appears; the !! cannot fail because
  // both HasSending states require clientId on construction.
  if (this is HasSending && utterances.containsMerchantUtterance(sending!!.clientId!!)) {
    val newQueue = queue.toMutableList()
    // The head of the queue becomes the next state and the rest carries over, e.g. queue [A, B]
    // gives A with queue [B].
    val newSend = newQueue.removeFirstOrNull()

    return if (newSend == null) {
      ConversationSendingState.NotSending
    } else {
      newSend.asConversationSendingState(queue = newQueue)
    }
  }
  return this
}

internal fun ConversationSendingQueueItem.asConversationSendingState(
  queue: List<ConversationSendingQueueItem> = emptyList()
): ConversationSendingState = when (this) {
  is ConversationSendingQueueItem.Retry ->
    ConversationSendingState.Retrying(sending = send, queue = queue, deleting = delete)
  is ConversationSendingQueueItem.Send ->
    ConversationSendingState.Sending(sending = send, queue = queue)
}

/**
 * @returns `true` if this contains a [MerchantUtterance] with the [clientId].
 */
private fun Collection<UtteranceSummary>.containsMerchantUtterance(clientId: String): Boolean {
  // Only merchant utterances count; other summary types never match.
  return any { it is MerchantUtterance && it.clientId == clientId }
}

/**
 * Creates the worker key for the given [ConversationSendingState]. Fails for
 * [ConversationSendingState.NotSending].
 */
fun ConversationSendingState.getWorkerKey(): String = when (this) {
  ConversationSendingState.NotSending -> {
    // NotSending has nothing to run, so this throws IllegalStateException; callers must check the
    // state first.
    error("Cannot run a Worker for ${this::class.java.name}")
  }
  is ConversationSendingState.Sending -> {
    "${this::class.java.name}(sending=${sending.id})"
  }
  is ConversationSendingState.Retrying -> {
    "${this::class.java.name}(sending=${sending.id}/deleting=${deleting.id})"
  }
}
