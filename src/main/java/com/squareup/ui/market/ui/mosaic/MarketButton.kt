package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.text.font.MarketFontStyle
import com.squareup.ui.market.core.theme.ButtonStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.model.resources.TextModel

/** The drawable of this rectangle: its fill in each state, border and corners. */
fun RectangleStyle.toDrawable(context: Context): Drawable =
  GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    color = fillColors.toColorStateList()
    cornerRadius = this@toDrawable.cornerRadius.toFloat(context)
    borderColors?.let { setStroke(borderWidth.toSize(context), it.toColorStateList()) }
  }

/** A button styled by a [MarketButtonStyle]. */
class MarketButton(context: Context) : AppCompatTextView(context) {
  private var appliedStyle: MarketButtonStyle? = null

  init {
    gravity = Gravity.CENTER
    isClickable = true
    isFocusable = true
  }

  /** Applies [style] to this view, where it differs from the one applied last. */
  fun setStyle(style: MarketButtonStyle) {
    if (style == appliedStyle) return
    appliedStyle = style
    val label = style.label
    setTextSize(TypedValue.COMPLEX_UNIT_PX, label.size.value.toFloat(context))
    typeface = Typeface.create(
      Typeface.DEFAULT, label.fontWeight.weight, label.fontStyle == MarketFontStyle.ITALIC
    )
    setTextColor(style.labelColors.toColorStateList())
    background = style.background.toDrawable(context)
    val layout = style.layout
    minHeight = layout.minHeight.toSize(context)
    minWidth = layout.minWidth?.toSize(context) ?: 0
    val horizontal = layout.horizontalPadding.toOffset(context)
    setPaddingRelative(
      horizontal, layout.topPadding.toOffset(context), horizontal,
      layout.bottomPadding.toOffset(context)
    )
  }

  /** A [MarketButton] showing [text] in [style], calling [onClick] when tapped. */
  class Model<P>(
    override val params: P,
    var style: MarketButtonStyle,
  ) : StandardUiModel<MarketButton, P>() {
    var text: TextModel<CharSequence>? = null
    var label: TextModel<CharSequence>?
      get() = text
      set(value) {
        text = value
      }
    var id: Int = View.NO_ID
    var enabled: Boolean = true
    var onClick: (() -> Unit)? = null

    /** The most lines the label takes; no limit where null. */
    var maxLines: Int? = null

    /** How a label longer than [maxLines] is cut. */
    var truncating: MarketLabel.TruncatingMode = MarketLabel.TruncatingMode.NONE

    /** Calls [block] when the button is tapped. */
    @JvmName("setOnClickBlock")
    fun setOnClick(block: () -> Unit) {
      onClick = block
    }

    override fun createViewRef(context: Context): ViewRef<*, *> = MarketButtonViewRef(context)
  }
}

internal class MarketButtonViewRef(
  context: Context
) : StandardViewRef<MarketButton.Model<*>, MarketButton>(context) {
  override fun createView(context: Context, model: MarketButton.Model<*>): MarketButton =
    MarketButton(context)

  override fun doBind(oldModel: MarketButton.Model<*>?, newModel: MarketButton.Model<*>) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      setStyle(newModel.style)
      text = newModel.text?.evaluate(context)
      id = newModel.id
      isEnabled = newModel.enabled
      maxLines = newModel.maxLines ?: Int.MAX_VALUE
      ellipsize =
        if (newModel.truncating == MarketLabel.TruncatingMode.END) TextUtils.TruncateAt.END else null
      val onClick = newModel.onClick
      setOnClickListener(if (onClick == null) null else View.OnClickListener { onClick() })
    }
  }
}

/** The style of a button of [rank], [size] and [variant] in this context's stylesheet. */
fun UiModelContext<*>.buttonStyle(
  rank: Button.Rank = Button.Rank.PRIMARY,
  size: Button.Size = Button.Size.MEDIUM,
  variant: Button.Variant = Button.Variant.NORMAL,
): MarketButtonStyle = marketStylesheet().buttonStyles[ButtonStyleInputs(rank, size, variant)]

/**
 * Adds a [MarketButton] showing [text] in [style] (by default a primary button), calling
 * [onClick] when tapped; [init] sets the rest.
 */
fun <P> UiModelContext<P>.marketButton(
  text: TextModel<CharSequence>? = null,
  style: MarketButtonStyle = buttonStyle(),
  onClick: (() -> Unit)? = null,
  enabled: Boolean = true,
  init: MarketButton.Model<P>.() -> Unit = {}
) {
  add(
    MarketButton.Model(createParams(), style)
      .apply {
        this.text = text
        this.onClick = onClick
        this.enabled = enabled
      }
      .apply(init)
  )
}

/** Adds a [MarketButton] in [style] that [content] sets up. */
fun <P> UiModelContext<P>.marketButton(
  style: MarketButtonStyle,
  content: MarketButton.Model<P>.() -> Unit,
) = marketButton(style = style, init = content)
