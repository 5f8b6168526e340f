package com.squareup.ipossetupguide

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.protos.checklist.common.ActionItemName

/**
 * Logged when an action item within the checklist is clicked.
 */
internal class ActionItemClicked(
  name: ActionItemName
) : ActionEvent({ "Invoices: Setup Guide: Action Item Clicked" }) {
  // Stores the name's toString() text, not the enum value itself.
  val setup_guide_description = name.toString()
}
