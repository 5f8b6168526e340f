/*
 * Describes one checkout button as a UI model whose mutable fields are set by a builder block.
 * CheckoutButtonViewRef then creates the view and pushes each changed field onto it.
 */
package com.squareup.checkout.v2.common

import android.content.Context
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

data class CheckoutButtonUiModel<P>(
  override val params: P,
  var title: TextModel<CharSequence>? = null,
  var subtitle: TextModel<CharSequence>? = null,
  var buttonStyle: ButtonStyle = ButtonStyle.Primary,
  var confirmModel: ConfirmModel? = null,
  var isConfirming: Boolean = false,
  var isEnabled: Boolean = true,
  var viewTag: Any? = null,
  var onDebouncedClick: () -> Unit = {}
) : StandardUiModel<CheckoutButton, P>() {
  // Becomes the view's confirmation state. The ViewRef evaluates these text models against its
  // context when binding, and null fields pass through as null.
  data class ConfirmModel(
    val title: TextModel<CharSequence>? = null,
    val subtitle: TextModel<CharSequence>? = null,
    val buttonStyle: ButtonStyle? = null
  )

  override fun createViewRef(context: Context): ViewRef<*, *> = CheckoutButtonViewRef(context)
}
