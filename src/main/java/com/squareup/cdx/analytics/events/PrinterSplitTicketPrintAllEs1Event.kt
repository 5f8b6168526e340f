package com.squareup.cdx.analytics.events

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent

/**
 * ES1 event recording how many tickets were printed by the split ticket print all button
 * and how many of them had already been printed.
 */
internal data class PrinterSplitTicketPrintAllEs1Event(
  val printed: Int,
  val previously_printed: Int
) : ActionEvent(RegisterActionName.SPLIT_TICKET_PRINT_ALL) {
  companion object {
    /**
     * Only builds the event from the two counts; nothing is sent here. Both counts are passed
     * through unchecked.
     */
    fun logSplitTicketPrintAllEs1Event(
      printedFromClick: Int,
      previouslyPrinted: Int
    ): PrinterSplitTicketPrintAllEs1Event {
      return PrinterSplitTicketPrintAllEs1Event(
          printed = printedFromClick,
          previously_printed = previouslyPrinted
      )
    }
  }
}
