/*
 * Insets the error content by the 16 spacing dimension both horizontally and vertically, then
 * centers it horizontally only, passing that block to ErrorCenterContent. The factory is forwarded
 * unchanged so the retry action can reach its screen.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.ui.blueprint.CenterBlock.Type.HORIZONTALLY
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.mosaic.core.dimen

internal class ErrorInsetContent(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<@JvmSuppressWildcards InsetBlock<Unit>, Unit> {
  override fun invoke(inset: InsetBlock<Unit>) = inset.run {
    horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_16)
    verticalInset = dimen(R.dimen.unified_activity_detail_spacing_16)

    center(type = HORIZONTALLY) { ErrorCenterContent(factory).invoke(this) }
  }
}
