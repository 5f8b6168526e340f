/*
 * Combines every payment-flow view builder into one CompoundPosViewBuilder and adds screen-key
 * matching for the select-method screen. The injected @ForPayment set comes first, followed by
 * eight fixed builders. Set elements keep the set's own iteration order. Key matching is delegated
 * to SelectMethodScreenKeys, so this class holds no state beyond what its parent keeps.
 */
package com.squareup.tenderpayment

import com.squareup.buyerterminalcheckout.BuyerTerminalCheckoutViewBuilder
import com.squareup.checkoutflow.BlockedByBuyerFacingDisplayViewBuilder
import com.squareup.checkoutflow.core.cash.PayCashViewBuilder
import com.squareup.checkoutflow.core.orderpaymentui.OrderPaymentViewBuilder
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodScreenKeys
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodViewBuilder
import com.squareup.checkoutflow.payother.PayOtherViewBuilder
import com.squareup.checkoutflow.separatetender.SeparateTenderViewBuilder
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject

class RealPaymentViewBuilder @Inject constructor(
  selectMethodFactory: SelectPaymentMethodViewBuilder,
  soloSellerCashReceivedViewFactory: SoloSellerCashReceivedViewBuilder,
  separateTenderViewFactory: SeparateTenderViewBuilder,
  @ForPayment viewFactories: Set<@JvmSuppressWildcards PosViewBuilder>,
  blockedByBuyerFacingDisplayViewFactory: BlockedByBuyerFacingDisplayViewBuilder,
  payCashViewFactory: PayCashViewBuilder,
  payOtherViewFactory: PayOtherViewBuilder,
  orderPaymentViewFactory: OrderPaymentViewBuilder,
  buyerTerminalCheckoutViewFactory: BuyerTerminalCheckoutViewBuilder
) : CompoundPosViewBuilder(
  *(
      viewFactories.toList() +
          listOf(
              selectMethodFactory,
              separateTenderViewFactory,
              payCashViewFactory,
              payOtherViewFactory,
              orderPaymentViewFactory,
              blockedByBuyerFacingDisplayViewFactory,
              buyerTerminalCheckoutViewFactory,
              soloSellerCashReceivedViewFactory
          )
      ).toTypedArray()
), PaymentViewBuilder {

  /**
   * This check does not consult the composed builders; it depends only on SelectMethodScreenKeys.
   */
  override fun matchesSelectMethodKey(screenKey: Screen.Key<*, *>): Boolean =
    SelectMethodScreenKeys.matchesSelectMethodScreenKey(screenKey)
}
