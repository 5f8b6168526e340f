package com.squareup.ui.orderhub.order.billhistory

import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Convenience class that wraps the Bills conversions to BillHistory in the Order Hub applet
 * to manage complexities such as their dependencies in order-hub applet scope
 */
class OrderHubBillHistoryCreator @Inject constructor(
  private val res: Res,
  private val voidCompSettings: VoidCompSettings,
  private val features: Features,
  private val categoryFactory: CatalogModelCategoryFactory
) {

  /**
   * The comp setting and the multiple-coupons flag are read on every call, so each conversion uses
   * their values at that time.
   */
  internal fun toBill(bill: GetBillFamiliesResponse.BillFamily): BillHistory {
    return Bills.toBill(
      bill, res, voidCompSettings.isCompEnabled,
      features.isEnabled(Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS), categoryFactory
    )
  }

  /**
   * Unlike toBill, refund conversion takes only resources and needs no settings or feature flags.
   */
  internal fun toRefundBill(billHistory: BillHistory, refundBill: Bill): BillHistory {
    return Bills.toRefundBill(billHistory, refundBill, res)
  }
}
