/*
 * Input to the fetch child, with an optional cached deposit limit that defaults to null.
 */
package com.squareup.ui.balance.accountandrouting

import com.squareup.protos.common.Money

data class FetchAccountAndRoutingProps(
  val limit: Money? = null
)
