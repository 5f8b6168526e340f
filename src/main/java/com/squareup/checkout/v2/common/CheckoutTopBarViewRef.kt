/*
 * Binds a CheckoutTopBarUiModel to a CheckoutTopBar and touches the view only for fields that
 * differ from the previous model.
 */
package com.squareup.checkout.v2.common

import android.content.Context
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import kotlin.sequences.Sequence

class CheckoutTopBarViewRef(
  context: Context
) : StandardViewRef<CheckoutTopBarUiModel<*>, CheckoutTopBar>(context) {
  /**
   * The top bar is a leaf with no child view refs.
   */
  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()

  override fun createView(
    context: Context,
    model: CheckoutTopBarUiModel<*>
  ): CheckoutTopBar = CheckoutTopBar(context)

  override fun doBind(
    oldModel: CheckoutTopBarUiModel<*>?,
    newModel: CheckoutTopBarUiModel<*>
  ) {
    super.doBind(oldModel, newModel)

    val upIcon = newModel.upIcon
    // On the first bind oldModel is null, so a null field compares equal and the view keeps its
    // inflated default instead of being hidden.
    if (oldModel?.upIcon != upIcon) {
      if (upIcon != null) {
        androidView.setUpIcon(
            icon = upIcon.icon,
            description = upIcon.description,
            onClick = upIcon.onClick
        )
      } else {
        androidView.hideUpIcon()
      }
    }

    if (oldModel?.title != newModel.title) {
      androidView.setTitle(newModel.title)
    }

    val action = newModel.action
    // A null action hides the button. Otherwise the title, style and listener are all reapplied,
    // even if only one of them changed.
    if (oldModel?.action != action) {
      if (action != null) {
        androidView.setAction(
            textModel = action.title,
            actionStyle = action.style,
            onClick = action.onClick
        )
      } else {
        androidView.hideAction()
      }
    }
  }
}
