/*
 * Builds a new Estimate with no ids from optional merchant defaults and an optional invoice
 * template. Each field takes its value from the defaults when present and otherwise from a fixed
 * fallback. The expiry date depends on the send date and delivery method already computed, so it
 * is set after both. Dates come from the injected CurrentTime, and the single package comes from
 * DefaultPackageFactory.
 */
package com.squareup.estimates.edit

import com.squareup.estimates.edit.workflow.packages.DefaultPackageFactory
import com.squareup.invoices.estimates.R
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDefaults
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.AssociatedContracts
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.time.CurrentTime
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Handles creating a default instance of [Estimate].
 */
class DefaultEstimateFactory @Inject constructor(
  private val defaultPackageFactory: DefaultPackageFactory,
  private val currentTime: CurrentTime,
  private val res: Res
) {

  /**
   * Builds up a default instance of [Estimate] given an [EstimateDefaults] and [InvoiceTemplate].
   */
  fun createDefaultEstimateTemplate(
    estimateDefaults: EstimateDefaults?,
    invoiceTemplate: InvoiceTemplate?
  ): Estimate {
    return Estimate.Builder().apply {
      id_pair = IdPair(null, null)
      estimate_name = titleOrDefault(estimateDefaults)
      description = messageOrDefault(estimateDefaults)
      delivery_method = deliveryMethodOrDefault(estimateDefaults)
      scheduled_on = scheduledOnOrDefault(estimateDefaults)
      // This reads scheduled_on and delivery_method back from the builder, so both must be
      // assigned before this step.
      expires_on = expiresOnOrDefault(estimateDefaults, scheduled_on, delivery_method)
      packages = listOf(defaultPackageFactory.create(invoiceTemplate))
      autoconvert_mode = Estimate.AutoconvertMode.DO_NOT_CONVERT
      associated_contracts = AssociatedContracts.Builder().contract_tokens(emptyList()).build()
    }.build()
  }

  private fun titleOrDefault(estimateDefaults: EstimateDefaults?) = estimateDefaults?.title

  private fun messageOrDefault(estimateDefaults: EstimateDefaults?) =
      estimateDefaults?.message ?: res.getString(R.string.estimate_message_default)

  private fun scheduledOnOrDefault(estimateDefaults: EstimateDefaults?): YearMonthDay {
    var scheduledOn = currentTime.yearMonthDay()

    // relative_send_on is a day offset from today; for example, 3 moves the date three days ahead,
    // while null keeps today's date.
    estimateDefaults?.relative_send_on?.let { sendOnDaysFromNow ->
      scheduledOn = ProtoDates.addDays(scheduledOn, sendOnDaysFromNow)
    }

    return scheduledOn
  }

  private fun expiresOnOrDefault(
    estimateDefaults: EstimateDefaults?,
    scheduledOn: YearMonthDay,
    deliveryMethod: Estimate.DeliveryMethod
  ): YearMonthDay? {

    val relativeExpiry = estimateDefaults?.relative_expiry_on ?: return null
    // A share-link estimate counts expiry from today, and any other method counts it from the send
    // date. For example, sending in 3 days with a 7-day expiry gives today plus 10 for email but
    // today plus 7 for a share link.
    return if (deliveryMethod == Estimate.DeliveryMethod.SHARE_LINK) {
      ProtoDates.addDays(currentTime.yearMonthDay(), relativeExpiry)
    } else {
      ProtoDates.addDays(scheduledOn, relativeExpiry)
    }
  }

  private fun deliveryMethodOrDefault(estimateDefaults: EstimateDefaults?) =
      (estimateDefaults?.delivery_method ?: Estimate.DeliveryMethod.EMAIL)
}
