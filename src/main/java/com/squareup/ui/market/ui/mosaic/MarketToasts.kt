package com.squareup.ui.market.ui.mosaic

import android.view.Gravity
import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.theme.styles.MarketToastStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/** The style of a toast of [type] in this context's stylesheet. */
fun UiModelContext<*>.toastStyle(type: ToastType): MarketToastStyle =
  marketStylesheet().toastStyles[type]

/**
 * Adds a toast showing [text], with a dismiss button calling [onDismiss] and an [action] button
 * where given; [block] sets the rest.
 */
fun <P> UiModelContext<P>.marketToast(
  text: TextModel<String> = TextModel.empty,
  onDismiss: (() -> Unit)? = null,
  action: MarketToast.Action? = null,
  style: MarketToastStyle = toastStyle(ToastType.INFO),
  block: MarketToast.Model<P>.() -> Unit = {}
) {
  add(
    locals(
      MarketToast.Model(
        params = createParams(),
        text = text,
        progress = null,
        onDismiss = onDismiss,
        action = action,
        style = style
      ),
      locals
    ).apply(block)
  )
}

/** Centres a toast button's label in the button. */
internal fun MarketButton.Model<*>.configureGravity() {
  custom { gravity = Gravity.CENTER }
}
