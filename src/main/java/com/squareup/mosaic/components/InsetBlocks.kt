package com.squareup.mosaic.components

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.DimenModel

/** [InsetBlock.topInset] under its short name. */
internal var InsetBlock<*>.top: DimenModel?
  get() = topInset
  set(value) { topInset = value }

/** [InsetBlock.bottomInset] under its short name. */
internal var InsetBlock<*>.bottom: DimenModel?
  get() = bottomInset
  set(value) { bottomInset = value }

/** [InsetBlock.horizontalInset] under its short name. */
internal var InsetBlock<*>.horizontal: DimenModel
  get() = horizontalInset
  set(value) { horizontalInset = value }

/** Runs [block] with the market stylesheet of this context. */
internal fun BlueprintContext<*>.withStylesheet(block: (MarketStylesheet) -> Unit) =
  block(marketStylesheet())
