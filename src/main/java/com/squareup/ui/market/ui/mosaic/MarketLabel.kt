/*
 * Shows text in a market label style. MarketLabel applies a style only when it differs from the
 * last one applied, so rebinding with an equal style does no restyling work. On every bind, the
 * view ref sets the style first and then the text, id, line limit, truncation and click. Each
 * field is reset even when it is null or off, so settings from an earlier model never carry over.
 * marketLabel builds the model with the paragraph style by default.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.text.MarketTextTransform
import com.squareup.ui.market.core.text.font.MarketFontStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.model.resources.TextModel

/** A text view styled by a [MarketLabelStyle]. */
class MarketLabel(context: Context) : AppCompatTextView(context) {
  private var appliedStyle: MarketLabelStyle? = null

  /** Applies [style] to this view, where it differs from the one applied last. */
  fun setStyle(style: MarketLabelStyle) {
    // Equality of the style objects decides whether anything is reapplied.
    if (style == appliedStyle) return
    appliedStyle = style
    val textStyle = style.textStyle
    // In pixels, so the size already resolved from the style is not scaled again by the font
    // scale.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textStyle.size.value.toFloat(context))
    // Only set where the style gives a line height; otherwise the view keeps its current one.
    textStyle.lineHeight?.let { lineHeight = it.value.toSize(context) }
    // The weight is the style's numeric font weight, and italic is the only font style that
    // changes the slant.
    typeface = Typeface.create(
      Typeface.DEFAULT, textStyle.fontWeight.weight, textStyle.fontStyle == MarketFontStyle.ITALIC
    )
    // Only ALL_CAPS changes the text here; other transforms leave it as written.
    isAllCaps = textStyle.textTransform == MarketTextTransform.ALL_CAPS
    setTextColor(style.colors.toColorStateList())
    // Gravity changes only where the style sets an alignment.
    style.textAlignment?.let { gravity = it.gravity }
  }

  /** Where a label that doesn't fit its lines cuts its text. */
  enum class TruncatingMode {
    /**
     * No ellipsis: text past the last allowed line is simply not shown.
     */
    NONE,
    END,
  }

  /** A [MarketLabel] with [text] in [style]. */
  class Model<P>(
    override val params: P,
    var style: MarketLabelStyle,
  ) : StandardUiModel<MarketLabel, P>() {
    var text: TextModel<CharSequence>? = null
    var id: Int = View.NO_ID
    var maxLines: Int? = null
    var truncating: TruncatingMode = TruncatingMode.NONE
    var onClick: (() -> Unit)? = null
    var accessibility: Accessibility? = null

    /**
     * A label of [text] in [style], at most [maxNumberOfLines] lines (no limit where null), cut
     * as [truncatingMode] says.
     */
    constructor(
      params: P,
      text: TextModel<CharSequence>?,
      truncatingMode: TruncatingMode = TruncatingMode.NONE,
      maxNumberOfLines: Int? = null,
      style: MarketLabelStyle,
    ) : this(params, style) {
      // These run after the primary constructor, so they replace its defaults.
      this.text = text
      this.truncating = truncatingMode
      this.maxLines = maxNumberOfLines
    }

    override fun createViewRef(context: Context): ViewRef<*, *> = MarketLabelViewRef(context)
  }
}

internal class MarketLabelViewRef(
  context: Context
) : StandardViewRef<MarketLabel.Model<*>, MarketLabel>(context) {
  override fun createView(context: Context, model: MarketLabel.Model<*>): MarketLabel =
    MarketLabel(context)

  override fun doBind(oldModel: MarketLabel.Model<*>?, newModel: MarketLabel.Model<*>) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      setStyle(newModel.style)
      text = newModel.text?.evaluate(context)
      id = newModel.id
      // A null limit becomes Int.MAX_VALUE, which also lifts any limit set by an earlier bind.
      maxLines = newModel.maxLines ?: Int.MAX_VALUE
      contentDescription = newModel.accessibility?.contentDescription?.evaluate(context)
      // Null clears an ellipsis left from an earlier model that used END.
      ellipsize = if (newModel.truncating == MarketLabel.TruncatingMode.END) TextUtils.TruncateAt.END else null
      val onClick = newModel.onClick
      if (onClick == null) {
        // Clearing the listener does not make the view unclickable, so the next line does that
        // too.
        setOnClickListener(null)
        isClickable = false
      } else {
        // Setting a listener also makes the view clickable again.
        setOnClickListener { onClick() }
      }
    }
  }
}

/**
 * Adds a [MarketLabel] showing [text] in [style] (by default the paragraph style of this context's
 * stylesheet); [content] sets the rest.
 */
fun <P> UiModelContext<P>.marketLabel(
  text: TextModel<CharSequence>? = null,
  style: MarketLabelStyle = labelStyle(MarketLabelType.PARAGRAPH_30),
  content: MarketLabel.Model<P>.() -> Unit = {}
) {
  // The text is set before content runs, so content can replace it.
  add(
    MarketLabel.Model(createParams(), style)
      .apply { this.text = text }
      .apply(content)
  )
}
