/*
 * Adds a single label, configured by the empty SpacerLabel, to a mosaic block as filler.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.mosaic.components.label
import com.squareup.ui.blueprint.mosaic.MosaicBlock

internal val SpacerModel: MosaicBlock<*>.() -> Unit = {
  label(SpacerLabel)
}
