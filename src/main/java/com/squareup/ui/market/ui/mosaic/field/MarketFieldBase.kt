package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import com.squareup.ui.market.core.graphics.drawable.STATE_FOCUSED
import com.squareup.ui.market.core.graphics.drawable.STATE_NORMAL
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.theme.styles.MarketFieldBaseStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.views.textfield.TextField
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ifChangedOrNew

/** The model of a market field: a [TextField] showing [title] as its hint, styled by [style]. */
abstract class MarketFieldBaseModel<P, S : MarketFieldBaseStyle> : StandardUiModel<TextField, P>() {
  abstract var title: TextModel<String>
  abstract var isError: Boolean
  abstract var style: S
}

/**
 * Builds the [TextField] of a [MarketFieldBaseModel] and keeps its hint, text style, padding and
 * background (resting, focused or in error) in step with the model.
 */
abstract class MarketFieldViewRef<M : MarketFieldBaseModel<*, *>>(
  context: Context
) : StandardViewRef<M, TextField>(context) {

  /** Whether the user can focus the field; the code can always focus it. */
  open fun isPublicFocusable(): Boolean = true

  override fun createView(context: Context, model: M): TextField {
    val publicFocusable = isPublicFocusable()
    return TextField(context).apply {
      isSingleLine = true
      isPublicFocusable = publicFocusable
    }
  }

  override fun doBind(oldModel: M?, newModel: M) {
    super.doBind(oldModel, newModel)
    ifChangedOrNew(oldModel?.title, newModel.title) {
      androidView.hint = it.evaluate(context)
    }
    val fieldStyle = newModel.style.fieldStyle
    val oldFieldStyle = oldModel?.style?.fieldStyle
    if (oldFieldStyle != fieldStyle) {
      androidView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX, fieldStyle.textStyle.size.value.toFloat(context)
      )
      androidView.setTextColor(fieldStyle.textStateColors.toColorStateList())
      androidView.setHintTextColor(fieldStyle.hintColors.toColorStateList())
      androidView.setPadding(fieldStyle.padding)
    }
    if (oldFieldStyle != fieldStyle || oldModel?.isError != newModel.isError) {
      val background = fieldStyle.background
      val resting = if (newModel.isError) background.error else background.normal
      androidView.background = StateListDrawable().apply {
        // The first matching state wins, so the focused entry goes ahead of the resting one.
        addState(STATE_FOCUSED, background.focused.toDrawableModel().toDrawable(context))
        addState(STATE_NORMAL, resting.toDrawableModel().toDrawable(context))
      }
    }
  }
}
