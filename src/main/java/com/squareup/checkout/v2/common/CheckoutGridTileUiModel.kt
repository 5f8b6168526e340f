package com.squareup.checkout.v2.common

import android.content.Context
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

/**
 * Represents a tile in a [CheckoutGridTile].
 */
data class CheckoutGridTileUiModel<P : Any>(
  override val params: P,

  /**
   * Optional background color for the bottom layer of the preview image, if present.
   */
  var previewBackgroundColor: ColorModel? = null,
  /**
   * Optional DrawableModel for the top layer of the preview image, if present.
   */
  var previewImage: DrawableModel? = null,
  /**
   * Optional tint ColorModel for the top preview image, if present.
   */
  var previewImageTint: ColorModel? = null,
  /**
   * Optional text to display as the preview, if present.
   */
  var previewText: TextModel<CharSequence>? = null,
  /**
   * The label of the tile, if present.
   */
  var label: TextModel<CharSequence>? = null,
  /**
   * The label to show temporarily on click, if present.
   */
  var animatedLabelOnClick: TextModel<CharSequence>? = null,
  /**
   * Indicates whether the tile is a stack of merged tiles.
   */
  val isStacked: Boolean = false,
  /**
   * Indicates whether the tile is empty.
   */
  var isEmpty: Boolean = false,
  /**
   * Indicates whether the tile is in edit mode.
   */
  var isEditMode: Boolean = false,
  /**
   * Indicates whether the tile is displayed in its compact form.
   */
  var isCompact: Boolean = false,
  /**
   * The view tag object to associate with the tile.
   */
  var viewTag: Any? = null,
  /**
   * Debounced click listener.
   */
  var onDebouncedClick: () -> Unit = {},
  /**
   * Debounced remove click listener, similar to [onDebouncedClick].
   */
  var onDebouncedRemoveClick: () -> Unit = {},
) : StandardUiModel<CheckoutGridTile, P>() {
  // Equality comes from the data class and covers every constructor property, including viewTag
  // and both click lambdas, which compare by reference, so tiles built with new lambda instances
  // are never equal. The view ref made here gets only the context, so none of the tile's values
  // reach it at creation.
  override fun createViewRef(context: Context): ViewRef<*, *> = CheckoutGridTileViewRef(context)
}
