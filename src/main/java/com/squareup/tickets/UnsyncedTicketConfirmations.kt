/*
 * Builds the title, message and button labels for a confirmation dialog, drawing every string from
 * Res. disableConfirmation pairs a fixed title and disable/cancel labels with the message from
 * buildMessage, which picks singular or plural text by count.
 */
package com.squareup.tickets

import com.squareup.opentickets.R
import com.squareup.register.widgets.ConfirmationStrings
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Generate appropriate confirmation dialog strings.
 */
class UnsyncedTicketConfirmations @Inject constructor(
  private val res: Res
) {

  /** Strings for a dialog to disable Tickets when there are unsynced tickets.  */
  fun disableConfirmation(unsyncedTickets: Int): ConfirmationStrings {
    return ConfirmationStrings(
        res.getString(R.string.open_tickets_syncing),
        buildMessage(unsyncedTickets),
        res.getString(com.squareup.widgets.R.string.disable),
        res.getString(com.squareup.widgets.R.string.cancel)
    )
  }

  fun buildMessage(unsyncedTickets: Int): String {
    // Counts of 0 and 1 both take the singular string; only 2 or more fill ticket_count in the
    // plural phrase.
    return if (unsyncedTickets > 1) {
      res.phrase(R.string.open_tickets_syncing_message_plural)
          .put("ticket_count", unsyncedTickets)
          .format()
          .toString()
    } else {
      res.getString(R.string.open_tickets_syncing_message)
    }
  }
}
