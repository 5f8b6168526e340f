package com.squareup.crm.profile.configuration

import androidx.annotation.StringRes

/** What a customer's profile offers in this app: its exposed action and its appointments. */
interface ViewCustomerConfiguration {
  /** The short title of the profile's exposed action (adding the customer to a sale). */
  @get:StringRes
  val exposedActionShortTitle: Int

  /** The long title of the same action. */
  @get:StringRes
  val exposedActionLongTitle: Int

  /** Whether the profile's overflow menu offers the appointments app's actions. */
  val displayAposOverflow: Boolean

  /** Gives the profile's appointments sections. */
  val crmAppointmentsDataRenderer: CrmAppointmentsDataRenderer
}
