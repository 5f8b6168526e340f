/*
 * Creates a model from createParams, lets the block fill its fields, then adds it.
 */
@file:JvmName("CheckoutTopBarUiModelKt")

package com.squareup.checkout.v2.common

import com.squareup.ui.mosaic.core.UiModelContext

inline fun <P : Any> UiModelContext<P>.checkoutTopBar(
  block: CheckoutTopBarUiModel<P>.() -> Unit
) {
  val model = CheckoutTopBarUiModel(createParams())
  model.block()
  add(model)
}
