/*
 * Registers the buyer-link view builder in ActivityScope through Anvil. It is bound both into the
 * PosViewBuilder multibinding, qualified with ForPayment, and as the CashAppBuyerLinkViewBuilder
 * binding, where ignoreQualifier drops that qualifier.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.tenderpayment.ForPayment
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import javax.inject.Inject

/**
 * Binds the Cash App Pay Buyer Link layout runner to its screens.
 */
@ForPayment
@ContributesMultibinding(ActivityScope::class, boundType = PosViewBuilder::class)
@ContributesBinding(
  ActivityScope::class,
  boundType = CashAppBuyerLinkViewBuilder::class,
  ignoreQualifier = true
)
/**
 * Declares no members, so its behavior comes from BasePosViewBuilder built with
 * PosCashAppBuyerLinkLayoutRunner.
 */
internal class PosCashAppBuyerLinkViewBuilder @Inject constructor() :
  CashAppBuyerLinkViewBuilder,
  BasePosViewBuilder(
    PosCashAppBuyerLinkLayoutRunner
  )
