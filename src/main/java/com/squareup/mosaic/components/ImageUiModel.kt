/*
 * Shows one drawable model in an ImageView. The model gathers its drawable through add, so inside
 * its block the last drawable added is the one kept. On each bind the view ref sets the id, then
 * either clears the image or hands the drawable, along with the ref kept from the last bind, to
 * updateOrReplace and stores the ref that call returns.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateOrReplace

/** An image view showing [drawable], the drawable model added to it. */
class ImageUiModel<P>(
  override val params: P,
) : StandardUiModel<ImageView, P>(), DrawableModelContext {
  var drawable: DrawableModel? = null
  var id: Int = View.NO_ID

  /**
   * Each call overwrites the last, so a model holds at most one drawable.
   */
  override fun add(model: DrawableModel) {
    drawable = model
  }

  override fun createViewRef(context: Context): ViewRef<*, *> = ImageViewRef(context)
}

internal class ImageViewRef(
  context: Context
) : StandardViewRef<ImageUiModel<*>, ImageView>(context) {
  private var drawableRef: DrawableRef<*, *>? = null

  override fun createView(context: Context, model: ImageUiModel<*>): ImageView = ImageView(context)

  override fun doBind(oldModel: ImageUiModel<*>?, newModel: ImageUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.id = newModel.id
    val drawable = newModel.drawable
    // A null drawable drops the kept ref as well as the image, so the next drawable is bound with
    // no ref to start from.
    if (drawable == null) {
      drawableRef = null
      androidView.setImageDrawable(null)
    } else {
      // The callback gets the old and new drawables; only the new one is put on the view.
      drawableRef = drawableRef.updateOrReplace(context, drawable) { _, new ->
        androidView.setImageDrawable(new)
      }
    }
  }
}

/** Adds an image that [block] sets up. */
fun <P> UiModelContext<P>.image(block: ImageUiModel<P>.() -> Unit) {
  add(ImageUiModel(createParams()).apply(block))
}
