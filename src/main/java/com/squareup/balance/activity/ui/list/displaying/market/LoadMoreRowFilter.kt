/*
 * A stateless singleton predicate that returns true only for UiBalanceActivity.LoadMore items.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity

object LoadMoreRowFilter  : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is UiBalanceActivity.LoadMore
}
