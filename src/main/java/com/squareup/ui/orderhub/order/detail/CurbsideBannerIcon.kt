/*
 * Supplies the curbside banner's icon: when a drawable model context invokes it, it sets that
 * context to the success drawable resource.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.orderhub.applet.R
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple

/**
 * Success icon shown in the curbside banner.
 */
internal object CurbsideBannerIcon : Function1<DrawableModelContext, Unit> {

  override fun invoke(drawable: DrawableModelContext) {
    drawable.simple(R.drawable.ic_success)
  }
}
