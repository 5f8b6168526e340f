package com.squareup.checkoutflow.readersdkintegration

import com.squareup.ui.model.resources.TextModel

/** What the reader SDK integration asks the checkout to show while it runs a payment. */
sealed class ReaderScreen {
  /** Nothing to show; [onCancel] stops the reader. */
  data class NoScreen(val onCancel: () -> Unit) : ReaderScreen()

  /** The reader's state, with retry and cancel where the step allows them. */
  data class ReaderStatusScreen(
    val state: ReaderStatusScreenState,
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>?,
    val onRetry: (() -> Unit)?,
    val onCancel: (() -> Unit)?
  ) : ReaderScreen() {
    enum class ReaderStatusScreenState {
      ChipCard,
      SwipeCard,
      SwipeCardSwiping,
      TapCard,
      Approved,
      Error,
      Loading
    }
  }

  /** A choice the reader asks for; the chosen index goes to [onSelected]. */
  data class ReaderSelectionScreen(
    val title: TextModel<CharSequence>,
    val options: List<TextModel<CharSequence>>,
    val onSelected: (Int) -> Unit,
    val onCancel: () -> Unit
  ) : ReaderScreen()
}
