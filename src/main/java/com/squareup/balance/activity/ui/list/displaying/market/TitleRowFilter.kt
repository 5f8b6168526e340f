/*
 * Predicate that returns true only for items that are UiBalanceActivity.Title instances.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity

class TitleRowFilter  : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is UiBalanceActivity.Title
}
