@file:JvmName("CheckoutButtonUiModelKt")

package com.squareup.checkout.v2.common

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Builds a [CheckoutButton] on the screen in a layout.
 */
fun <P> UiModelContext<P>.checkoutButton(block: CheckoutButtonUiModel<P>.() -> Unit) {
  // The block runs before add, so the model is fully configured when added.
  CheckoutButtonUiModel(
    params = createParams()
  ).apply(block).also(::add)
}
