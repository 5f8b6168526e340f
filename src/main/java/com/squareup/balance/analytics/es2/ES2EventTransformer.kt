/*
 * Converts a balance analytics Event into an eventstream AppEvent, choosing the event type from
 * the action and describing it with one string built from the applet and whichever detail fields
 * are present.
 */
package com.squareup.balance.analytics.es2

import com.squareup.analytics.event.ClickEvent
import com.squareup.balance.analytics.Action
import com.squareup.balance.analytics.Event
import com.squareup.eventstream.v2.AppEvent
import com.squareup.log.balance.BizbankImpressionsEvent

@JvmSuppressWildcards
object ES2EventTransformer {
  fun transform(event: Event): AppEvent = event.run {
    val logContent = getLogContent(this)
    when (action) {
      Action.VIEW -> BizbankImpressionsEvent(logContent)
      Action.CLICK -> ClickEvent(logContent)
    }
  }

  private fun getLogContent(event: Event): String {
    val applet = event.applet
    val content = mutableListOf<String>().apply {
      event.feature?.let { add(it) }
      event.page?.let { add(it) }
      event.target?.let { add(it) }
    }

    // Null fields are skipped, so applet "Deposits", page "Home" and target "Done" give "Deposits:
    // Home Done"; with all three null only the applet is returned, without a colon.
    return if (content.isEmpty()) applet else "$applet: ${content.joinToString(" ")}"
  }
}
