package com.squareup.ui.market.workflow.modals

import com.squareup.ui.market.ui.mosaic.modals.AnchorReceiver

/**
 * A modal in the market style, shown over the screens beneath it: its [content] (any rendering)
 * in a dialog, a sheet or a popover. [onDismiss] is called when the user dismisses it (a tap
 * outside it, or back); a modal without it can't be dismissed that way.
 */
sealed class MarketModalScreen<out C : Any> {
  abstract val content: C
  abstract val onDismiss: (() -> Unit)?

  /** The same modal around [transform]'s content. */
  abstract fun <R : Any> map(transform: (C) -> R): MarketModalScreen<R>
}

/** [content] in a dialog, centred over the screens beneath it. */
data class DialogModalScreen<C : Any>(
  override val content: C,
  override val onDismiss: (() -> Unit)? = null
) : MarketModalScreen<C>() {
  override fun <R : Any> map(transform: (C) -> R): DialogModalScreen<R> =
    DialogModalScreen(transform(content), onDismiss)
}

/** [content] in a sheet rising from the bottom. */
data class SheetModalScreen<C : Any>(
  override val content: C,
  override val onDismiss: () -> Unit
) : MarketModalScreen<C>() {
  override fun <R : Any> map(transform: (C) -> R): SheetModalScreen<R> =
    SheetModalScreen(transform(content), onDismiss)
}

/** [content] in a popover pointing at the view [anchor] receives. */
data class PopoverModalScreen<C : Any>(
  val anchor: AnchorReceiver,
  override val content: C,
  override val onDismiss: () -> Unit
) : MarketModalScreen<C>() {
  override fun <R : Any> map(transform: (C) -> R): PopoverModalScreen<R> =
    PopoverModalScreen(anchor, transform(content), onDismiss)
}
