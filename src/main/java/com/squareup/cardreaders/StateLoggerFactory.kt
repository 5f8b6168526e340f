/*
 * Builds StateLogger instances that share the injected Analytics and Features, so callers pass
 * only the workflow name and optional reader details.
 */
package com.squareup.cardreaders

import com.squareup.analytics.Analytics
import com.squareup.settings.server.Features
import javax.inject.Inject

class StateLoggerFactory @Inject constructor(
  private val analytics: Analytics,
  private val features: Features
) {
  /**
   * By default the reader identifier and connection id are null, states are logged by class name,
   * and transitions are sent as events.
   */
  fun create(
    workflowName: String,
    cardreaderIdentifier: CardreaderIdentifier? = null,
    cardreaderConnectionId: Int? = null,
    useClassName: Boolean = true,
    logTransitions: Boolean = true
  ) = StateLogger(
      analytics,
      workflowName,
      cardreaderIdentifier,
      cardreaderConnectionId,
      useClassName,
      features,
      logTransitions
  )
}
