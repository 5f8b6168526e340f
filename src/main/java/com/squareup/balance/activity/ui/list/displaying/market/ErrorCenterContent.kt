/*
 * Fills the centered block with a vertical stack built by ErrorVerticalContent, forwarding the
 * factory that the retry button later reads.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.vertical

internal class ErrorCenterContent(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<@JvmSuppressWildcards CenterBlock<Unit>, Unit> {
  override fun invoke(center: CenterBlock<Unit>) = center.run {
    vertical(ErrorVerticalContent(factory))
  }
}
