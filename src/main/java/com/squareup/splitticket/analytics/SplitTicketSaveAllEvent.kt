package com.squareup.splitticket.analytics

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent

/**
 * Logged when every split ticket is saved at once: how many were saved by this action, and how
 * many split tickets have been saved in all.
 */
class SplitTicketSaveAllEvent(
  @JvmField val tickets_saved: Int,
  @JvmField val total_saved_ticket_count: Int
) : ActionEvent(RegisterActionName.SPLIT_TICKET_SAVE_ALL)
