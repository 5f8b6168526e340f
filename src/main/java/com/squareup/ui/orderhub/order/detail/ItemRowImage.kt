/*
 * Gives the row's image model a rounded drawable for the item, forwarding the image loading input
 * unchanged to roundedItemDrawable.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.ImageModel
import com.squareup.ui.orderhub.detail.roundedItemDrawable

internal class ItemRowImage(
  private val item: FulfillmentItemSection.Item,
  private val imageLoadingInput: ImageLoadingInput
) : (ImageModel<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(
    imageModel: ImageModel<MosaicUpdateContext.MosaicItemParams>
  ) {
    imageModel.apply {
      roundedItemDrawable(item, imageLoadingInput = imageLoadingInput)
    }
  }
}
