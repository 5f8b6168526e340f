/*
 * Centers the tender image in the row by delegating the image model setup to
 * TenderRowImageModelLambda, using the same tender data.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.ui.mosaic.image

/**
 * Renders an image for the tender row.
 */
internal class TenderRowImageLambda(
  private val data: TenderInformation.FullTenderInformation
) : (CenterBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(center: CenterBlock<LinearBlock.Params>) {
    center.image(TenderRowImageModelLambda(data))
  }
}
