package com.squareup.ui.market.ui.mosaic.row

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.theme.styles.MarketRowBlockStyle

/**
 * This is a utility that will provide gap padding between list items and the border
 * and apply the correctly styled background and additionally run the provided customLambda.
 */
private class CustomRowBlock(
    private val style: MarketRowBlockStyle,
    private val rowBlock: MarketRowBlock<Unit>
) : (ConstraintLayout) -> Unit {
  override fun invoke(custom: ConstraintLayout) {
    val context = custom.context
    custom.apply {
      background = createBackground(context, style)
    }
    val onClick = rowBlock.onClick
    if (onClick == null) {
      // Clearing the listener stops a reused view from keeping a handler set for an earlier row.
      custom.setOnClickListener(null)
    } else {
      custom.onClickDebounced(
             ClickDebounceBlock(onClick)
          )
    }
    // Set after the listener calls, because setting a listener, even null, makes the view
    // clickable; this restores false when there is no handler.
    custom.isClickable = rowBlock.onClick != null
    // Runs last so the custom lambda can override the background and click state set above.
    rowBlock.customLambda.invoke(custom)
  }
}
