package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import com.squareup.ui.internal.utils.drawables.DrawableWrapper
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.ui.mosaic.R
import com.squareup.ui.model.resources.DimenModel

/**
 * SidePlugin that renders a drop down icon at the end of a SelectField.
 *
 * @param [context]: Used to determine pixels to dp and to load the icon drawables.
 * @param [colors]: MarketStateColors that determine the icon color.
 * @param [marginBefore]: Size in dp to take before the icon.
 */
internal class DropDownPlugin(
  private val context: Context,
  private val colors: MarketStateColors,
  marginBefore: DimenModel
) : IconPlugin(
    side = SidePlugin.Side.END,
    drawable = DrawableWrapper(),
    marginBefore = marginBefore.toOffset(context)
  ) {

  init {
    // The drawable starts as an empty DrawableWrapper, so the collapsed icon must be set before
    // the first draw.
    setExpanded(false)
  }

  fun setExpanded(isExpanded: Boolean) {
    val drawableResid = if (isExpanded) R.drawable.selectfield_expand_less
    else R.drawable.selectfield_expand_more

    // The constructor always passes a DrawableWrapper, so this cast holds.
    val wrapper = drawable as DrawableWrapper
    // Each call loads a fresh drawable, so the tint must be applied every time. Throws if the
    // resource can't be loaded.
    val real = context.getDrawable(drawableResid)!!.apply {
      setTintList(colors.toColorStateList())
    }

    wrapper.delegate = real
  }
}
