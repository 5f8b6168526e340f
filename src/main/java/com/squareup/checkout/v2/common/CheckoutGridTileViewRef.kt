/*
 * Binds a CheckoutGridTileUiModel onto a CheckoutGridTile view for the mosaic view-ref framework.
 * createView builds a bare tile, and doBind pushes each model property onto it only when it
 * differs from the previous model. Click handlers are replaced only when the handler itself
 * changes between models.
 */
package com.squareup.checkout.v2.common

import android.content.Context
import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

class CheckoutGridTileViewRef(context: Context) :
  StandardViewRef<CheckoutGridTileUiModel<*>, CheckoutGridTile>(context) {
  /**
   * The tile contains no nested view refs, so there is nothing to traverse.
   */
  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()

  /**
   * The model is not read here; all of its state is applied later in doBind.
   */
  override fun createView(context: Context, model: CheckoutGridTileUiModel<*>): CheckoutGridTile {
    return CheckoutGridTile(context)
  }

  /**
   * Comparisons use oldModel?., so on a first bind every non-null property is applied, while a
   * null new property is skipped because null equals null.
   */
  override fun doBind(oldModel: CheckoutGridTileUiModel<*>?, newModel: CheckoutGridTileUiModel<*>) {
    super.doBind(oldModel, newModel)
    if (oldModel?.previewBackgroundColor != newModel.previewBackgroundColor) {
      androidView.setPreviewBackgroundColor(newModel.previewBackgroundColor)
    }
    if (oldModel?.previewImage != newModel.previewImage) {
      androidView.setPreviewImage(newModel.previewImage)
    }
    if (oldModel?.previewImageTint != newModel.previewImageTint) {
      androidView.setPreviewImageTint(newModel.previewImageTint)
    }
    if (oldModel?.previewText != newModel.previewText) {
      androidView.setPreviewText(newModel.previewText)
    }
    if (oldModel?.label != newModel.label) {
      androidView.setLabel(newModel.label)
    }
    if (oldModel?.animatedLabelOnClick != newModel.animatedLabelOnClick) {
      androidView.setAnimatedLabelOnClick(newModel.animatedLabelOnClick)
    }
    if (oldModel?.isStacked != newModel.isStacked) {
      androidView.isStacked = newModel.isStacked
    }
    if (oldModel?.isEmpty != newModel.isEmpty) {
      androidView.isEmpty = newModel.isEmpty
    }
    if (oldModel?.isEditMode != newModel.isEditMode) {
      androidView.isEditMode = newModel.isEditMode
    }
    if (oldModel?.isCompact != newModel.isCompact) {
      androidView.isCompact = newModel.isCompact
    }
    if (oldModel?.viewTag != newModel.viewTag) {
      androidView.tag = newModel.viewTag
    }
    // Held in a local so the listener calls this bind's handler; a handler that is not equal to
    // the old one installs a new listener.
    val onDebouncedClick = newModel.onDebouncedClick
    if (oldModel?.onDebouncedClick != onDebouncedClick) {
      androidView.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              view as CheckoutGridTile
              onDebouncedClick()
            }
          })
    }

    // Unlike the tile click, the remove handler is passed to the tile as is rather than wrapped in
    // a listener here.
    val onDebouncedRemoveActionClick = newModel.onDebouncedRemoveClick
    if (oldModel?.onDebouncedRemoveClick != onDebouncedRemoveActionClick) {
      androidView.onRemoveActionClicked(onDebouncedRemoveActionClick)
    }
  }
}
