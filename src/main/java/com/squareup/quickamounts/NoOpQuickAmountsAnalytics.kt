/*
 * Implements every quick amounts analytics callback with an empty body, so nothing is recorded for
 * any click, view or amount event. The binding is contributed to the logged-in scope, so injecting
 * QuickAmountsAnalytics there yields this class.
 */
package com.squareup.quickamounts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.connect.v2.common.Money
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoOpQuickAmountsAnalytics @Inject constructor() : QuickAmountsAnalytics {
  override fun onClickedAutoAmounts() {
  }

  override fun onClickedSetAmounts() {
  }

  override fun onClickedOff() {
  }

  override fun onClickedCreateItem() {
  }

  override fun onShownCreateItem() {
  }

  override fun onClickedWalkthrough() {
  }

  override fun onShownWalkthrough() {
  }

  /**
   * The amounts and flag are accepted and dropped unread.
   */
  override fun onCreateSetAmounts(
      amounts: List<Money>,
      autoAmountsEnabled: Boolean
  ) {
  }

  override fun onClickedKeypadAmount(itemizationClientId: String) {
  }

  override fun onClickedTutorial(
    showMarketUi: Boolean,
    appRefreshEnabled: Boolean
  ) {
  }
}
