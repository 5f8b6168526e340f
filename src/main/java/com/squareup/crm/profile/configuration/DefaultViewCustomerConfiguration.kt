/*
 * Supplies the app-wide default view-customer settings: fixed string resources for the exposed
 * action titles, the overflow flag turned off, and the default appointments renderer.
 */
package com.squareup.crm.profile.configuration

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.resources.R
import com.squareup.dagger.AppScope

@ContributesBinding(AppScope::class)
object DefaultViewCustomerConfiguration : ViewCustomerConfiguration {
  override val exposedActionShortTitle: Int = R.string.crm_add_to_sale
  override val exposedActionLongTitle: Int = R.string.crm_add_customer_title
  override val displayAposOverflow: Boolean = false
  override val crmAppointmentsDataRenderer: CrmAppointmentsDataRenderer = DefaultCrmAppointmentsDataRenderer
}
