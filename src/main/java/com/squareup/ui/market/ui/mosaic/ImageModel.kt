package com.squareup.ui.market.ui.mosaic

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

/** An image view of the market design showing [drawable], the drawable model added to it. */
class ImageModel<P>(
  override val params: P,
) : StandardUiModel<ImageView, P>(), DrawableModelContext {
  var drawable: DrawableModel? = null
  var id: Int = View.NO_ID

  override fun add(model: DrawableModel) {
    drawable = model
  }

  override fun createViewRef(context: Context): ViewRef<*, *> = MarketImageViewRef(context)
}

internal class MarketImageViewRef(
  context: Context
) : StandardViewRef<ImageModel<*>, ImageView>(context) {
  private var drawableRef: DrawableRef<*, *>? = null

  override fun createView(context: Context, model: ImageModel<*>): ImageView = ImageView(context)

  override fun doBind(oldModel: ImageModel<*>?, newModel: ImageModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.id = newModel.id
    val drawable = newModel.drawable
    if (drawable == null) {
      drawableRef = null
      androidView.setImageDrawable(null)
    } else {
      drawableRef = drawableRef.updateOrReplace(context, drawable) { _, new ->
        androidView.setImageDrawable(new)
      }
    }
  }
}

/** Adds an image that [block] sets up (its drawable, id and view code). */
fun <P> UiModelContext<P>.image(block: ImageModel<P>.() -> Unit) {
  add(ImageModel(createParams()).apply(block))
}
