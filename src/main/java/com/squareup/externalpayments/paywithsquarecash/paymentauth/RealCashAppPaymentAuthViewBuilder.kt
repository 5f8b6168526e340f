/*
 * Supplies the Cash App payment authorization layout runner to the view layer: one activity-scoped
 * class is bound both as CashAppPaymentAuthViewBuilder and into the set of PosViewBuilders.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.buyer.ForBuyer
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import javax.inject.Inject

/**
 * Registers the [CashAppPaymentAuthLayoutRunner] binding as a buyer-facing view builder.
 */
@ForBuyer
@ContributesBinding(
  scope = ActivityScope::class,
  boundType = CashAppPaymentAuthViewBuilder::class,
  ignoreQualifier = true
)
@ContributesMultibinding(scope = ActivityScope::class, boundType = PosViewBuilder::class)
internal class RealCashAppPaymentAuthViewBuilder @Inject constructor() :
  BasePosViewBuilder(CashAppPaymentAuthLayoutRunner),
  CashAppPaymentAuthViewBuilder
