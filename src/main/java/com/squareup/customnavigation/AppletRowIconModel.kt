/*
 * Fills the image model for an applet row's main icon with the item's icon. It attaches
 * AppletRowIconAlpha, which then sets the view's alpha by applet type.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.ImageModel
import com.squareup.ui.mosaic.core.simple

internal class AppletRowIconModel(
  private val item: CustomNavUIRow.CustomNavItemRow
) : (ImageModel<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(imageModel: ImageModel<MosaicUpdateContext.MosaicItemParams>) {
    imageModel.simple(item.icon)
    imageModel.custom(AppletRowIconAlpha(item))
  }
}
