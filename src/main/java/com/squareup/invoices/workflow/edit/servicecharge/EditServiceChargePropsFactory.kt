/*
 * Builds EditServiceChargeProps from a surcharge line item. The item is converted to a cart
 * service charge using the currency read from the provider on each call, and the given order is
 * then set on the props.
 */
package com.squareup.invoices.workflow.edit.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeProps
import com.squareup.payment.Order
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.CurrencyCode
import javax.inject.Inject
import javax.inject.Provider

class EditServiceChargePropsFactory @Inject constructor(
  private val currencyCodeProvider: Provider<CurrencyCode>
) {

  fun create(
    surchargeLineItem: SurchargeLineItem,
    order: Order
  ): EditServiceChargeProps {
    return EditServiceChargeProps(
      surchargeLineItem.toCartServiceCharge(currencyCodeProvider.get())
    ).apply {
      this.order = order
    }
  }
}
