/*
 * Configures a label with nothing, so every property stays at its default; SpacerModel uses it for
 * spacing.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.mosaic.components.LabelUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext

internal val SpacerLabel: LabelUiModel<MosaicUpdateContext.MosaicItemParams>.() -> Unit = {}
