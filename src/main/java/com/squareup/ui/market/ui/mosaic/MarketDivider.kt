/*
 * Draws a horizontal line as a plain view whose background is a filled, rounded drawable.
 * marketDivider fills the model's colour, height and radius from the stylesheet's divider tokens
 * and then lets the block change them. On each bind, the Ref applies these values to the view.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/** A market divider: a line of the divider colour and height across its parent. */
object MarketDivider {
  class Model<P>(
    override val params: P,
    var color: MarketColor,
    var height: DimenModel,
    var radius: DimenModel
  ) : StandardUiModel<View, P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)
  }

  internal class Ref(context: Context) : StandardViewRef<Model<*>, View>(context) {
    override fun createView(context: Context, model: Model<*>): View = View(context)

    override fun doBind(oldModel: Model<*>?, newModel: Model<*>) {
      super.doBind(oldModel, newModel)
      // Only a floor on the height: the parent's layout params can still make the line taller.
      androidView.minimumHeight = newModel.height.toSize(context)
      // A new drawable is made on every bind, so a changed colour or radius always shows.
      androidView.background = GradientDrawable().apply {
        setColor(newModel.color.argb)
        cornerRadius = newModel.radius.toFloat(context)
      }
    }
  }
}

/** Adds a divider in this context's market colours and sizes. */
fun <P> UiModelContext<P>.marketDivider(block: MarketDivider.Model<P>.() -> Unit = {}) {
  val stylesheet = marketStylesheet()
  // block runs after the token defaults are set, so it can replace color, height or radius, since
  // all three are vars.
  add(
    MarketDivider.Model(
      createParams(),
      color = MarketColor(stylesheet.colorTokens.dividerFillColor),
      height = stylesheet.dimenTokens.dividerHeight.dp,
      radius = stylesheet.dimenTokens.dividerRadius.dp
    ).apply(block)
  )
}
