/*
 * Sets the error banner's icon: when invoked on a drawable model context, it assigns the market
 * warning vector drawable.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple

/**
 * Icon for error banners.
 */
internal object ErrorBannerIcon : Function1<DrawableModelContext, Unit> {

  override fun invoke(icon: DrawableModelContext) {
    icon.simple(com.squareup.vectoricons.R.drawable.market_warning)
  }
}
