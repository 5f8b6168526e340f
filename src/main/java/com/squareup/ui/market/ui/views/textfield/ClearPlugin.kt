package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.squareup.ui.market.ui.mosaic.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.drawables.getCustomDrawable

/**
 * SidePlugin that clears the text field when it is clicked. Places the given drawable at the end
 * of the field, 16dp after the text.
 *
 * @param [context]: Used to determine pixels to dp.
 * @param [drawable]: Drawable to use as the icon.
 * @param [tintColors]: Optional tint colors. When omitted, we do not adjust tint so the drawable
 *  can self-tint from XML.
 */
class ClearPlugin(
  context: Context,
  drawable: Drawable,
  tintColors: ColorStateList? = null
) : IconPlugin(
    side = SidePlugin.Side.END,
    drawable = drawable,
    marginBefore = 16.dp.toOffset(context),
    tintColors = tintColors
  ),
  SidePlugin.Interaction {

  constructor(
    context: Context,
    drawableId: Int,
    tintColors: ColorStateList? = null
  ) : this(context, context.getCustomDrawable(drawableId), tintColors)

  override fun onClick(): Boolean {
    // Throws if the plugin is clicked while detached. Clearing the Editable in place passes the
    // change through the field's text watchers, including any formatter.
    textField!!.text?.clear()
    return false
  }

  override fun description(textfieldDescription: String): String =
    PhraseModel(R.string.textfield_sideplugin_clear)
      .with("textfield", textfieldDescription)
      .evaluate(textField!!.context)
      .toString()

  /**
   * Returning this is what makes the field send clicks to onClick above.
   */
  override val interaction: ClearPlugin
    get() = this
}
