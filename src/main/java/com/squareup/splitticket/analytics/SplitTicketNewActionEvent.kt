package com.squareup.splitticket.analytics

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent

/** Logged when a new ticket is split off, with whether it holds an item priced per unit. */
class SplitTicketNewActionEvent(
  @JvmField val has_unit_priced_item: Boolean
) : ActionEvent(RegisterActionName.SPLIT_TICKET_NEW)
