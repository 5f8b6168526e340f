/*
 * Sets a tender row's image to the icon for the tender's type.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.ImageModel
import com.squareup.ui.mosaic.core.simple

internal class TenderRowImage(
  private val information: TenderInformation.FullTenderInformation
) : (ImageModel<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(
    imageModel: ImageModel<MosaicUpdateContext.MosaicItemParams>
  ) {
    imageModel.apply {
      // tenderType must be set by this point; the !! throws a NullPointerException if it is null.
      simple(information.tenderType!!.icon())
    }
  }
}
