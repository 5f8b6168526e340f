/*
 * Binds a CheckoutButtonUiModel to a CheckoutButton view with no child references. createView
 * builds a bare button, then doBind compares the new model with the previous one field by field
 * and sets only the values that changed.
 */
package com.squareup.checkout.v2.common

import android.content.Context
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

class CheckoutButtonViewRef(context: Context) :
  StandardViewRef<CheckoutButtonUiModel<*>, CheckoutButton>(context) {

  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()

  override fun createView(
    context: Context,
    model: CheckoutButtonUiModel<*>
  ): CheckoutButton = CheckoutButton(context)

  override fun doBind(
    oldModel: CheckoutButtonUiModel<*>?,
    newModel: CheckoutButtonUiModel<*>
  ) {
    super.doBind(oldModel, newModel)

    // Each property is only pushed to the view when it differs from the previous model.
    val title = newModel.title
    // With no old model each comparison is against null, so a null title or subtitle is skipped on
    // first bind, while the non-null style and booleans are always applied.
    if (oldModel?.title != title) {
      androidView.setTitle(title)
    }
    val subtitle = newModel.subtitle
    if (oldModel?.subtitle != subtitle) {
      androidView.setSubtitle(subtitle)
    }
    val buttonStyle = newModel.buttonStyle
    if (oldModel?.buttonStyle != buttonStyle) {
      androidView.buttonStyle = buttonStyle
    }
    val confirmModel = newModel.confirmModel
    if (oldModel?.confirmModel != confirmModel) {
      // A null confirm model clears the confirmation state. Otherwise its text is evaluated into a
      // ButtonState.
      androidView.confirmationState = confirmModel?.let { confirm ->
        CheckoutButton.ButtonState(
          confirm.title?.evaluate(context),
          confirm.subtitle?.evaluate(context),
          confirm.buttonStyle
        )
      }
    }
    val isConfirming = newModel.isConfirming
    if (oldModel?.isConfirming != isConfirming) {
      androidView.isConfirming = isConfirming
    }
    val isEnabled = newModel.isEnabled
    if (oldModel?.isEnabled != isEnabled) {
      androidView.isEnabled = isEnabled
    }
    val viewTag = newModel.viewTag
    if (oldModel?.viewTag != viewTag) {
      androidView.tag = viewTag
    }
    val onDebouncedClick = newModel.onDebouncedClick
    // Lambdas compare by reference, so a builder that creates a fresh lambda on every render
    // re-registers the click handler on each bind.
    if (oldModel?.onDebouncedClick != onDebouncedClick) {
      androidView.onDebouncedClick(onDebouncedClick)
    }
  }
}
