/*
 * Builds and starts the background jobs a conversation screen needs, each through the Workflow
 * render context's runningWorker. The jobs are data-store fetches and sends, a one-minute timer, a
 * notification stream and a multipass URL request. Each method wraps one call in a Worker, gives
 * it a string key and routes its output to a matching handler on ConversationActionFactory, which
 * turns results into actions. The caller must call these methods during a render pass, and only
 * while the work should keep running.
 */
package com.squareup.messages.ui.conversation

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.messages.MessagesDataStore
import com.squareup.messages.MessagesNotifier
import com.squareup.messages.UtterancesResult
import com.squareup.messages.model.UtteranceClientCursor
import com.squareup.messages.ui.conversation.state.ConversationMultipassState
import com.squareup.messages.ui.conversation.state.ConversationSendingState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.FetchLatestUtterancesWorkerKey
import com.squareup.messages.ui.conversation.state.HasSending
import com.squareup.messages.ui.conversation.state.getWorkerKey
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class ConversationWorkerFactory @Inject constructor(
  private val messagesDataStore: MessagesDataStore,
  private val notifier: MessagesNotifier,
  private val actionFactory: ConversationActionFactory,
  private val multipassHelper: MultipassOtkHelper
) {

  /**
   * Runs a worker to fetch the conversation for [customerToken].
   */
  fun runConversationWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    customerToken: String
  ) {
    // The key is a fixed string, so while this is called on every render the framework keeps one
    // running fetch rather than starting a new one each pass. Calling two workers with the same
    // key in one render pass is rejected by the framework.
    context.runningWorker(
      Worker.from {
        // Worker.from runs this call once and emits its single result to the handler.
        messagesDataStore.fetchConversation(customerToken)
      },
      "conversation-with-customer-token-worker",
      handler = actionFactory::handleConversationResult
    )
  }

  /**
   * Runs a worker to fetch the conversation for [transcriptId].
   */
  fun runConversationWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    transcriptId: Long
  ) {
    context.runningWorker(
      Worker.from {
        // Uses a separate key from the customer-token overload, so both lookups can run in the
        // same render without clashing.
        messagesDataStore.fetchConversation(transcriptId = transcriptId)
      },
      "conversation-with-transcript-id-worker",
      handler = actionFactory::handleConversationResult
    )
  }

  /**
   * Runs a worker to fetch the mediums for a new conversation with [customerToken].
   */
  fun runMediumsForNewConversationWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    customerToken: String
  ) {
    context.runningWorker(
      Worker.from {
        messagesDataStore.listMediums(customerToken = customerToken)
      },
      "mediums-for-new-conversation-worker",
      handler = actionFactory::handleMediumsForNewConversationResult
    )
  }

  /**
   * Runs a worker to fetch [UtterancesResult] page when there is
   * no previous page.
   */
  fun runInitialUtterancesWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    customerToken: String?,
    transcriptIds: Set<Long>
  ) {
    val initialUtterancesWorker = Worker.from {
      // Unlike the latest-utterances fetch below, no page size is passed, so the data store's own
      // default applies.
      messagesDataStore.fetchFirstUtterancesPage(customerToken, transcriptIds)
    }
    context.runningWorker(
      initialUtterancesWorker,
      "initial-utterances-worker",
      handler = actionFactory::handleInitialUtterancesResult
    )
  }

  /**
   * Runs a worker to fetch [UtterancesResult] page when there exists
   * at least one previous page.
   */
  fun runNextUtterancesPageWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    cursor: UtteranceClientCursor
  ) {
    val nextUtterancesPageWorker = Worker.from {
      // The cursor comes from a previously loaded page, so this should be rendered only after an
      // initial page exists.
      messagesDataStore.fetchNextUtterancesPage(cursor)
    }
    context.runningWorker(
      nextUtterancesPageWorker,
      "next-utterances-page-worker",
      handler = actionFactory::handleNextUtterancesPageResult
    )
  }

  /**
   * Runs a worker that fetches the latest utterances to update the list.
   */
  fun runFetchLatestUtterancesWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    key: FetchLatestUtterancesWorkerKey,
    customerToken: String?,
    transcriptIds: Set<Long>
  ) {
    context.runningWorker(
      Worker.from {
        // Asks for only the five newest utterances to refresh the top of the list. A new key value
        // starts a fresh fetch, while repeating the same key keeps the one already running.
        messagesDataStore.fetchFirstUtterancesPage(customerToken, transcriptIds, 5)
      },
      "latest-utterances-worker-${key.key}",
      handler = { result ->
        actionFactory.handleLatestUtterancesResult(key, result)
      }
    )
  }

  /**
   * Runs a worker to send the message in [sendingState].
   */
  fun runSendMessageWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    sendingState: ConversationSendingState,
    customerToken: String?
  ) {
    // Fails with IllegalArgumentException for other sending states. Passing the check smart-casts
    // sendingState so its sending value can be read.
    require(sendingState is HasSending) {
      "Can only runSendMessageWorker with a sending state that implements HasSending."
    }
    val sending = sendingState.sending
    // Only a Retrying state carries a message to delete. For every other state this is null, so no
    // deletion id is sent.
    val deleting = (sendingState as? ConversationSendingState.Retrying)?.deleting
    // Deriving the key from the sending state gives each send its own worker, so several sends can
    // be in flight at once.
    val workerKey = sendingState.getWorkerKey()
    context.runningWorker(
      Worker.from {
        messagesDataStore.sendMessage(
            sending,
            customerToken,
            deleting?.id
        )
      },
      workerKey,
      handler = actionFactory::handleSendMessageResult
    )
  }

  /**
   * Runs a worker to request SMS Marketing Consent.
   */
  fun runRequestSMSMarketingConsentWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    transcriptId: Long?,
    customerToken: String?
  ) {
    context.runningWorker(
      Worker.from {
        messagesDataStore
            .requestSMSMarketingConsent(customerToken, transcriptId)
      },
      "request-sms-marketing-conset-worker",
      handler = actionFactory::handleRequestSMSMarketingConsentResult
    )
  }

  /**
   * Runs a worker to refresh the current time millis once a minute.
   */
  fun runRefreshCurrentTimeWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    currentTimeMillis: Long
  ) {
    // Worker.timer emits once after 60,000 ms. Because the key embeds currentTimeMillis, rendering
    // with an updated time gives a new key and starts the next one-minute timer. This repeats the
    // refresh for as long as the time keeps changing. Example: a key ending in 1000 fires, and a
    // later value of 61000 makes a new timer.
    context.runningWorker(
      Worker.timer(60_000L),
      key = "refresh-current-time-worker-$currentTimeMillis",
      handler = { actionFactory.handleRefreshCurrentTimeMillis() }
    )
  }

  /**
   * Runs a worker to listen for notifications from the Messages service.
   */
  fun runNotificationsWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ) {
    // The Rx notification stream is subscribed while this key is rendered and dropped once a
    // render no longer calls this method.
    context.runningWorker(
      notifier.notifications().asWorker(),
      "notifications-worker",
      handler = actionFactory::handleNotifications
    )
  }

  /**
   * Runs a worker to fetch an authenticated URL for launching.
   */
  fun runMultipassWorker(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    state: ConversationMultipassState.LaunchingAuthenticatedUrl
  ) {
    // The multipass response stream from the helper is adapted through the rx2 asWorker, and the
    // worker runs under a fixed key.
    context.runningWorker(
      multipassHelper.authAndRedirectToUrl(state.url).asWorker(),
      "multipass-worker",
      handler = actionFactory::handleMultipassResponse
    )
  }
}
