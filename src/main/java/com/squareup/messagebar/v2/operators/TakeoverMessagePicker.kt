/*
 * Chooses one card reader or connectivity event to take over the bar, then sets the takeover text,
 * an optional issue-count block and warningLevel from it. It returns null when no event qualifies.
 */
package com.squareup.messagebar.v2.operators

import com.squareup.features.connected.peripheral.monitoring.EventCategory.BARCODE_SCANNER
import com.squareup.features.connected.peripheral.monitoring.EventCategory.CARD_READER
import com.squareup.features.connected.peripheral.monitoring.EventCategory.CONNECTIVITY
import com.squareup.features.connected.peripheral.monitoring.EventCategory.PRINTER
import com.squareup.features.connected.peripheral.monitoring.EventCategory.SCALE
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.EventPriority.WARNING
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty.HasProgress
import com.squareup.messagebar.v2.MessageBarEventOperator
import com.squareup.messagebar.v2.MessageBarProcessFrame
import com.squareup.messagebar.v2.MessageBarState
import com.squareup.messagebar.v2.MessageBarTextBlock
import com.squareup.messagebar.v2.TextBlockIcon.Count
import com.squareup.messagebar.v2.TextBlockIcon.InProgress
import com.squareup.messagebar.v2.utils.takeOverCategoryIssuesRes
import com.squareup.ui.model.resources.ResourceString

/**
 * Determine what among the current peripheral events to takeover the message bar.
 *
 * We want the takeover event to be:
 * - sufficiently urgent (determined by canTakeOver) and
 * - ranked first by [EventCategory] order
 * - then by the highest priority (determined by [EventPriority])
 */
object TakeoverMessagePicker : MessageBarEventOperator() {

  /**
   * Only these categories feed the issue count; connectivity events never do.
   */
  private val validIssueCountTypes =
    listOf(CARD_READER, PRINTER, SCALE, BARCODE_SCANNER)

  /**
   * The score category.ordinal × (number of priorities) + priority.ordinal makes category
   * dominate. With five priorities, category 0 at priority 4 scores 4 and beats category 1 at
   * priority 0, which scores 5. On equal scores minByOrNull keeps the first event.
   */
  override fun onFrameUpdate(frame: MessageBarProcessFrame): MessageBarState? {
    // Rank by category ordinal first, then by priority ordinal.
    val takeoverEvent = frame.events.filter { it.canTakeOver() }
      .minByOrNull { it.category.ordinal * EventPriority.values().size + it.priority.ordinal }
    if (takeoverEvent == null) return null

    // Counts events, not distinct categories, over the whole frame: two non-READY printer events
    // add 2.
    val issuesTypeCount = frame.events.count {
      it.priority != EventPriority.READY && it.category in validIssueCountTypes
    }

    return frame.state.copy(
      takeoverText = takeoverEvent.message?.let {
        MessageBarTextBlock(
          icon = if (takeoverEvent.properties.any { it is HasProgress }) InProgress else null,
          text = it,
          category = takeoverEvent.category
        )
      },
      takeoverIssueCount = if (issuesTypeCount > 1 &&
        takeoverEvent.message != null &&
        takeoverEvent.priority == WARNING
      ) {
        // Shown only with more than one counted issue, a non-null message and a priority of
        // exactly WARNING.
        MessageBarTextBlock(
          icon = Count(issuesTypeCount),
          text = ResourceString(takeOverCategoryIssuesRes),
          category = takeoverEvent.category
        )
      } else {
        null
      },
      warningLevel = takeoverEvent.priority
    )
  }

  /**
   * True only for CONNECTIVITY or CARD_READER events whose priority is WARNING or earlier in
   * EventPriority order.
   */
  private fun PeripheralEvent.canTakeOver(): Boolean {
    val category = category
    val priority = priority
    return (category == CONNECTIVITY || category == CARD_READER) && priority <= WARNING
  }
}
