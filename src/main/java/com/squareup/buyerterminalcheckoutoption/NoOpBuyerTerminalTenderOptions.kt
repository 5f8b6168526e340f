/*
 * Binds BuyerTerminalTenderOptions in activity scope to an implementation whose getter returns an
 * empty list on every read, so no buyer-terminal tender options are offered.
 */
package com.squareup.buyerterminalcheckoutoption

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoOpBuyerTerminalTenderOptions @Inject constructor() : BuyerTerminalTenderOptions {
  override val tenderOptions: List<TenderOption>
    get() = emptyList()
}
