/*
 * Declares the analytics events for quick amounts: picking each mode, creating items, showing
 * walkthroughs, keypad amounts, tutorials, and saving set amounts.
 */
package com.squareup.quickamounts

import com.squareup.protos.connect.v2.common.Money

interface QuickAmountsAnalytics {
  fun onClickedAutoAmounts()
  fun onClickedSetAmounts()
  fun onClickedOff()
  fun onClickedCreateItem()
  fun onShownCreateItem()
  fun onClickedWalkthrough()
  fun onShownWalkthrough()
  fun onCreateSetAmounts(
    amounts: List<Money>,
    autoAmountsEnabled: Boolean
  )
  fun onClickedKeypadAmount(itemizationClientId: String)
  fun onClickedTutorial(showMarketUi: Boolean, appRefreshEnabled: Boolean)
}
