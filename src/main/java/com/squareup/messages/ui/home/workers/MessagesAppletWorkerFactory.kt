/*
 * Turns the worker keys held in the applet's state into running workers during a render. The
 * render has to call runWorkersByKeys with the current keys every time, because workflow keeps a
 * worker running only while each render asks for it; a key that is dropped from the state stops
 * its worker. The worker's key string is built from the conversation id, so the same conversation
 * keeps the same worker across renders.
 */
package com.squareup.messages.ui.home.workers

import com.squareup.messages.MessagesDataStore
import com.squareup.messages.ui.home.MessagesAppletOutput
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.actions.MessagesAppletWorkerActionFactory
import com.squareup.messages.ui.home.state.MessagesAppletState
import com.squareup.messages.ui.home.workers.MessagesAppletWorkerKey.MarkAsUnreadWorkerKey
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Runs the applet's workers named by the keys in its state.
 */
internal class MessagesAppletWorkerFactory @Inject constructor(
  private val actionFactory: MessagesAppletWorkerActionFactory,
  private val messagesDataStore: MessagesDataStore
) {

  fun runWorkersByKeys(
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>,
    keys: Set<MessagesAppletWorkerKey>
  ) {
    // Every key type needs its own branch here, or its worker never starts.
    keys.forEach { key ->
      when (key) {
        is MarkAsUnreadWorkerKey -> runMarkAsUnreadWorker(context, key)
      }
    }
  }

  /**
   * Worker.from wraps the single markAsUnread call, so the worker emits one result and then
   * finishes.
   */
  private fun runMarkAsUnreadWorker(
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>,
    key: MarkAsUnreadWorkerKey
  ) {
    // One worker per conversation; its result, whatever it is, drops the key from the state.
    context.runningWorker(
      Worker.from { messagesDataStore.markAsUnread(key.conversation) },
      "mark-as-unread-${key.conversation.id}"
    ) { actionFactory.handleMarkAsUnreadResult(key) }
  }
}
