package com.squareup.cardreaders

import com.squareup.analytics.Analytics
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.VERBOSE_CARDREADER_LOGS
import timber.log.Timber

/**
 * Does basic timber logging of any time a workflow renders a new value for its state.
 *
 * @param useClassName use the class name of the state rather than the return value of toString.
 * @param logTransitions when false, transitions are only written to Timber, never sent as events.
 */
class StateLogger(
  private val analytics: Analytics,
  private val workflowName: String,
  private val cardreaderIdentifier: CardreaderIdentifier?,
  private val cardreaderConnectionId: Int?,
  private val useClassName: Boolean = true,
  private val features: Features,
  private val logTransitions: Boolean = true
) {
  private var lastState: Any? = null

  fun onRendered(state: Any) {
    // Compared with equals, so re-rendering an equal state logs nothing. With useClassName, two
    // unequal states of one class log as "Foo -> Foo".
    if (state != lastState) {
      val prevStateName =
        (if (useClassName) lastState?.javaClass?.simpleName else lastState?.toString())
          ?: "<none>"
      val newStateName =
        if (useClassName) state.javaClass.simpleName else state.toString()

      Timber.tag("StateLogger")
        .d(
            "%s: id=%s %s: %s -> %s",
            workflowName,
            cardreaderConnectionId,
            cardreaderIdentifier,
            prevStateName,
            newStateName
        )

      // The Timber line is always written; the analytics event is sent only when transitions are
      // logged and verbose cardreader logs are enabled.
      if (logTransitions && features.isEnabled(VERBOSE_CARDREADER_LOGS)) {
        analytics.logEvent(
            CardreaderStateTransitionEvent(
                workflowId = workflowName,
                readerModel = cardreaderIdentifier?.name,
                address = cardreaderIdentifier?.addressOrNull(),
                connectionId = cardreaderConnectionId,
                from = prevStateName,
                to = newStateName
            )
        )
      }

      // Updated only after logging, so "from" names the prior state.
      lastState = state
    }
  }
}
