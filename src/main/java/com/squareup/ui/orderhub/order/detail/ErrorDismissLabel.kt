/*
 * Configures the dismiss label model. It sets the text to the dismiss string resource and
 * registers a one-time view customizer that attaches the click handler for this error.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.ResourceString

internal class ErrorDismissLabel(private val error: OrderDetailError) :
    Function1<MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {

  override fun invoke(label: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    label.text = ResourceString(R.string.orderhub_detail_error_dismiss)
    label.customOnce(ErrorDismissLabelCustomizer(error))
  }
}
