package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModelContext

/** A header titled [text], its title laid out as [titleLayoutMode] says. */
fun <P> UiModelContext<P>.marketHeader(
  text: TextModel<CharSequence>,
  titleLayoutMode: Header.TitleLayoutMode,
  block: MarketHeader.Model<P>.() -> Unit = {}
) {
  marketHeader(text) {
    this.titleLayoutMode = titleLayoutMode
    block()
  }
}

/**
 * A header titled [text], laid out as [titleLayoutMode] says, with the nav icon button that
 * [navIcon] adds at its start (none when it is null); [block] sets the rest.
 */
fun <P> UiModelContext<P>.marketHeader(
  text: TextModel<CharSequence>,
  titleLayoutMode: Header.TitleLayoutMode,
  navIcon: (OneUiModelContext<Unit>.() -> Unit)?,
  block: MarketHeader.Model<P>.() -> Unit = {}
) {
  marketHeader(text, titleLayoutMode) {
    navIcon?.let { navIconButton(it) }
    block()
  }
}
