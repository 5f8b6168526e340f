package com.squareup.ui.market.ui.mosaic.row

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketRowStyle
import com.squareup.ui.market.ui.mosaic.ImageModel
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.R
import com.squareup.ui.market.ui.mosaic.marketRadio
import com.squareup.ui.market.ui.mosaic.toDrawable
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedColorListModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneDrawableModelContext
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.tinted
import com.squareup.ui.mosaic.core.updateOrReplace

/**
 * A market row for a list or table: a leading accessory (an image or custom models), a title with
 * an optional secondary text under it, an optional side text and a trailing accessory (a drill-in
 * chevron, a radio or custom models), drawn in the block its [MarketRowStyle] gives.
 */
object MarketRow {

  /** What a row shows before its texts. */
  sealed class LeadingAccessory {
    object NONE : LeadingAccessory()

    /** The image [data] describes. */
    data class Image(val data: Model.ImageData) : LeadingAccessory()

    /** An icon, tinted with the row's icon colour on the row's icon background. */
    data class Icon(val icon: DrawableModel) : LeadingAccessory()

    /** The models [block] adds. */
    class Custom(val block: UiModelContext<*>.() -> Unit) : LeadingAccessory()
  }

  /** What a row shows after its texts. */
  sealed class TrailingAccessory {
    object NONE : TrailingAccessory()

    /** A chevron telling that the row leads on. */
    object DRILLIN : TrailingAccessory()

    /** A radio button that [block] sets up (whether it is selected). */
    class Radio(val block: RadioState.() -> Unit) : TrailingAccessory()

    /**
     * The models [block] adds; where [hasNaturalSize] they keep their own width, otherwise they
     * wrap their content too but the row's texts are not shortened for them.
     */
    class Custom(
      val hasNaturalSize: Boolean = false,
      val block: UiModelContext<*>.() -> Unit,
    ) : TrailingAccessory() {
      constructor(block: UiModelContext<*>.() -> Unit) : this(false, block)

      companion object {
        /** A custom accessory whose [block] takes the context as its parameter. */
        operator fun invoke(block: (UiModelContext<*>) -> Unit): Custom =
          Custom(false) { block(this) }
      }
    }
  }

  /** The state of a [TrailingAccessory.Radio]. */
  class RadioState {
    var isSelected: Boolean = false
  }

  /** A market row of [title] and its accessories, in [style]. */
  class Model<P>(
    override val params: P,
    var leadingAccessory: LeadingAccessory = LeadingAccessory.NONE,
    var title: TextModel<out CharSequence> = TextModel.empty,
    var secondaryText: TextModel<out CharSequence>? = null,
    var sideText: TextModel<out CharSequence>? = null,
    var trailingAccessory: TrailingAccessory = TrailingAccessory.NONE,
    var style: MarketRowStyle,
    var onClick: (() -> Unit)? = null,
    var isSelected: Boolean = false,
  ) : StandardUiModel<LinearLayout, P>(), LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    var isEnabled: Boolean = true

    /** Whether a stack that honours it lets the row keep its own width instead of filling. */
    var hasNaturalSize: Boolean = false

    /**
     * A leading image: [tinted] takes the row's icon colour, [hasBackground] draws it on the row's
     * icon background, [size] (the style's leading image size where null) is its side.
     */
    data class ImageData(
      val tinted: Boolean,
      val hasBackground: Boolean,
      val size: DimenModel?,
      val drawable: DrawableModel,
    )

    /** Leads the row with the drawable [block] adds, as [ImageData] of [tinted] and [hasBackground]. */
    fun image(tinted: Boolean, hasBackground: Boolean, block: DrawableModelContext.() -> Unit) {
      leadingAccessory = LeadingAccessory.Image(
        ImageData(tinted, hasBackground, null, OneDrawableModelContext().apply(block).model)
      )
    }

    /** Leads the row with an icon: the drawable [block] adds, tinted, on the icon background. */
    fun icon(block: DrawableModelContext.() -> Unit) = image(true, true, block)

    /** Leads the row with an avatar: the drawable [block] adds, as it is. */
    fun avatar(block: DrawableModelContext.() -> Unit) = image(false, false, block)

    override fun createViewRef(context: Context): ViewRef<*, *> = MarketRowViewRef(context)
  }
}

internal class MarketRowViewRef(
  context: Context
) : StandardViewRef<MarketRow.Model<*>, LinearLayout>(context) {
  private lateinit var leading: FrameLayout
  private lateinit var title: MarketLabel
  private lateinit var secondary: MarketLabel
  private lateinit var side: MarketLabel
  private lateinit var trailing: FrameLayout
  private var leadingRef: ViewRef<*, *>? = null
  private var trailingRef: ViewRef<*, *>? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = listOfNotNull(leadingRef, trailingRef).asSequence()

  override fun createView(context: Context, model: MarketRow.Model<*>): LinearLayout {
    leading = FrameLayout(context)
    title = MarketLabel(context)
    secondary = MarketLabel(context)
    side = MarketLabel(context)
    trailing = FrameLayout(context)
    val texts = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      addView(title, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
      addView(secondary, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
    return LinearLayout(context).apply {
      orientation = LinearLayout.HORIZONTAL
      gravity = Gravity.CENTER_VERTICAL
      addView(leading, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
      addView(texts, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
      addView(side, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
      addView(trailing, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }
  }

  override fun doBind(oldModel: MarketRow.Model<*>?, newModel: MarketRow.Model<*>) {
    super.doBind(oldModel, newModel)
    val style = newModel.style
    val block = style.rowBlockStyle
    val elements = style.elementsStyle
    val row = androidView
    row.id = newModel.id
    row.isEnabled = newModel.isEnabled
    row.isSelected = newModel.isSelected

    val padding = block.padding
    row.setPadding(
      padding.left(context)?.toOffset(context) ?: 0,
      padding.top?.toOffset(context) ?: 0,
      padding.right(context)?.toOffset(context) ?: 0,
      padding.bottom?.toOffset(context) ?: 0,
    )
    row.background = background(newModel)

    val spacing = block.spacing.toOffset(context)
    bindText(title, newModel.title, MarketLabelStyle(elements.titleTextStyle, elements.titleColor))
    bindText(
      secondary, newModel.secondaryText,
      MarketLabelStyle(elements.secondaryTextStyle, elements.secondaryTextColor)
    )
    bindText(side, newModel.sideText, MarketLabelStyle(elements.sideTextStyle, elements.sideTextColor))
    (side.layoutParams as LinearLayout.LayoutParams).marginStart = spacing

    bindLeading(newModel, spacing)
    bindTrailing(newModel, spacing)

    val onClick = newModel.onClick
    if (onClick == null) {
      row.setOnClickListener(null)
      row.isClickable = false
    } else {
      row.setOnClickListener { onClick() }
    }
  }

  private fun background(model: MarketRow.Model<*>): android.graphics.drawable.Drawable {
    val block = model.style.rowBlockStyle
    val fill = block.background.toDrawable(context)
    val divider = block.bottomDivider.toSize(context)
    val topDivider = block.topDivider.toSize(context)
    if (divider <= 0 && topDivider <= 0) return fill
    val layers = mutableListOf<android.graphics.drawable.Drawable>(fill)
    val gravities = mutableListOf(Gravity.FILL)
    val heights = mutableListOf(-1)
    if (divider > 0) {
      layers += GradientDrawable().apply { color = block.bottomDividerColors.toColorStateList() }
      gravities += Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
      heights += divider
    }
    if (topDivider > 0) {
      layers += GradientDrawable().apply { color = block.bottomDividerColors.toColorStateList() }
      gravities += Gravity.TOP or Gravity.FILL_HORIZONTAL
      heights += topDivider
    }
    return LayerDrawable(layers.toTypedArray()).apply {
      for (i in 1 until layers.size) {
        setLayerGravity(i, gravities[i])
        setLayerHeight(i, heights[i])
      }
    }
  }

  private fun bindText(view: MarketLabel, text: TextModel<out CharSequence>?, style: MarketLabelStyle) {
    view.setStyle(style)
    val value = text?.evaluate(context)
    view.text = value
    view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
  }

  private fun bindLeading(model: MarketRow.Model<*>, spacing: Int) {
    val accessory = model.leadingAccessory
    val sub: UiModel<*>? = when (accessory) {
      MarketRow.LeadingAccessory.NONE -> null
      is MarketRow.LeadingAccessory.Image -> imageModel(model, accessory.data)
      is MarketRow.LeadingAccessory.Icon ->
        imageModel(model, MarketRow.Model.ImageData(true, true, null, accessory.icon))
      is MarketRow.LeadingAccessory.Custom -> customModel(model.locals, accessory.block)
    }
    leadingRef = bindSub(leading, leadingRef, sub)
    (leading.layoutParams as LinearLayout.LayoutParams).marginEnd = if (sub == null) 0 else spacing
  }

  private fun bindTrailing(model: MarketRow.Model<*>, spacing: Int) {
    val elements = model.style.elementsStyle
    val sub: UiModel<*>? = when (val accessory = model.trailingAccessory) {
      MarketRow.TrailingAccessory.NONE -> null
      MarketRow.TrailingAccessory.DRILLIN -> ImageModel(Unit).apply {
        tinted(FixedColorListModel(elements.chevronColor.toColorStateList())) {
          simple(R.drawable.market_drill_in)
        }
      }
      is MarketRow.TrailingAccessory.Radio -> {
        val state = MarketRow.RadioState().apply(accessory.block)
        customModel(model.locals) {
          @Suppress("UNCHECKED_CAST")
          (this as UiModelContext<Any?>).marketRadio {
            selected = state.isSelected
            onClick = model.onClick
          }
        }
      }
      is MarketRow.TrailingAccessory.Custom -> customModel(model.locals, accessory.block)
    }
    trailingRef = bindSub(trailing, trailingRef, sub)
    (trailing.layoutParams as LinearLayout.LayoutParams).marginStart = if (sub == null) 0 else spacing
  }

  private fun imageModel(model: MarketRow.Model<*>, data: MarketRow.Model.ImageData): UiModel<*> {
    val elements = model.style.elementsStyle
    val size = (data.size ?: elements.leadingImageSize).toSize(context)
    return ImageModel(Unit).apply {
      if (data.tinted) {
        tinted(FixedColorListModel(elements.iconColor.toColorStateList())) { add(data.drawable) }
      } else {
        add(data.drawable)
      }
      customOnce {
        layoutParams = FrameLayout.LayoutParams(size, size)
        scaleType = android.widget.ImageView.ScaleType.CENTER_INSIDE
        if (data.hasBackground) {
          background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(elements.iconBackgroundColor.argb)
          }
        }
      }
    }
  }

  private fun customModel(locals: Locals, block: UiModelContext<*>.() -> Unit): UiModel<*>? {
    val context = OneUiModelContext(locals) {}
    context.block()
    return runCatching { context.model }.getOrNull()
  }

  private fun bindSub(
    container: FrameLayout,
    ref: ViewRef<*, *>?,
    sub: UiModel<*>?,
  ): ViewRef<*, *>? {
    if (sub == null) {
      container.removeAllViews()
      container.visibility = View.GONE
      return null
    }
    container.visibility = View.VISIBLE
    return ref.updateOrReplace(context, sub) { old, new ->
      if (old != null) container.removeView(old)
      (new.parent as? android.view.ViewGroup)?.removeView(new)
      container.addView(new)
    }
  }
}
