/*
 * Converts an invoice proto into an Order for editing, using the account's rounding type, the
 * multiple-coupon flag, and the injected resources and category factory.
 */
package com.squareup.invoices.editv2

import com.squareup.calc.constants.RoundingType
import com.squareup.payment.Order
import com.squareup.payment.OrderProtoConversions
import com.squareup.protos.client.invoice.Invoice
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import javax.inject.Inject

class EditInvoiceOrderFactory @Inject constructor(
  private val settings: AccountStatusSettings,
  private val res: Res,
  private val features: Features,
  private val categoryFactory: CatalogModelCategoryFactory
) {

  fun createOrder(invoice: Invoice): Order {
    val roundingType: RoundingType = settings.paymentSettings.roundingType
    // The flag and the rounding type are read on each call, so orders built before and after a
    // settings change can differ.
    return OrderProtoConversions.makeOrderFromInvoiceProto(
        invoice,
        roundingType,
        false,
        res,
        features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS),
        categoryFactory
    )
  }
}
