package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.ui.market.core.components.properties.IconButton
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.theme.IconButtonStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketIconButtonStyle
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateOrReplace

/** A button showing an icon, styled by a [MarketIconButtonStyle]. */
class MarketIconButton(context: Context) : AppCompatImageView(context) {
  private var appliedStyle: MarketIconButtonStyle? = null

  init {
    isClickable = true
    isFocusable = true
    scaleType = ScaleType.CENTER_INSIDE
  }

  /** Applies [style] to this view, where it differs from the one applied last. */
  fun setStyle(style: MarketIconButtonStyle) {
    if (style == appliedStyle) return
    appliedStyle = style
    val layers = listOfNotNull(style.background, style.stroke).map { it.toDrawable(context) }
    background = if (layers.size == 1) layers[0] else LayerDrawable(layers.toTypedArray<Drawable>())
    imageTintList = style.iconColors.toColorStateList()
    minimumHeight = style.minHeight.toSize(context)
    minimumWidth = style.minWidth.toSize(context)
    val padding = style.padding.toOffset(context)
    setPadding(padding, padding, padding, padding)
    // A set icon size fixes the button at that size plus the padding; CENTER_INSIDE fits the icon.
    val iconSize = style.size?.toSize(context)
    adjustViewBounds = iconSize != null
    if (iconSize != null) {
      minimumHeight = iconSize + 2 * padding
      minimumWidth = iconSize + 2 * padding
      maxHeight = iconSize + 2 * padding
      maxWidth = iconSize + 2 * padding
    } else {
      maxHeight = Int.MAX_VALUE
      maxWidth = Int.MAX_VALUE
    }
  }

  /** A [MarketIconButton] showing [icon] in [style], calling [onClick] when tapped. */
  class Model<P>(
    override val params: P,
    var icon: DrawableModel,
    var style: MarketIconButtonStyle,
  ) : StandardUiModel<MarketIconButton, P>() {
    var id: Int = View.NO_ID
    var enabled: Boolean = true
    var onClick: (() -> Unit)? = null
    var accessibility: Accessibility? = null

    override fun createViewRef(context: Context): ViewRef<*, *> = MarketIconButtonViewRef(context)
  }
}

internal class MarketIconButtonViewRef(
  context: Context
) : StandardViewRef<MarketIconButton.Model<*>, MarketIconButton>(context) {
  private var iconRef: DrawableRef<*, *>? = null

  override fun createView(context: Context, model: MarketIconButton.Model<*>): MarketIconButton =
    MarketIconButton(context)

  override fun doBind(oldModel: MarketIconButton.Model<*>?, newModel: MarketIconButton.Model<*>) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      setStyle(newModel.style)
      iconRef = iconRef.updateOrReplace(context, newModel.icon) { _, new -> setImageDrawable(new) }
      id = newModel.id
      isEnabled = newModel.enabled
      contentDescription = newModel.accessibility?.contentDescription?.evaluate(context)
      val onClick = newModel.onClick
      setOnClickListener(if (onClick == null) null else View.OnClickListener { onClick() })
    }
  }
}

/** The style of an icon button of [size] and [rank] in this context's stylesheet. */
fun UiModelContext<*>.iconButtonStyle(
  size: IconButton.Size = IconButton.Size.MEDIUM,
  rank: IconButton.Rank = IconButton.Rank.SECONDARY,
): MarketIconButtonStyle = marketStylesheet().iconButtonStyles[IconButtonStyleInputs(size, rank)]

/**
 * Adds a [MarketIconButton] showing [drawable] in [style], calling [onClick] when tapped; [init]
 * sets the rest.
 */
fun <P> UiModelContext<P>.marketIconButton(
  drawable: DrawableModel,
  style: MarketIconButtonStyle = iconButtonStyle(),
  onClick: (() -> Unit)? = null,
  init: MarketIconButton.Model<P>.() -> Unit = {}
) {
  add(
    MarketIconButton.Model(createParams(), drawable, style)
      .apply { this.onClick = onClick }
      .apply(init)
  )
}

/** [marketIconButton] under older names: [onClickListener] for its tap, [attributes] for the rest. */
@JvmName("marketIconButtonAttributes")
fun <P> UiModelContext<P>.marketIconButton(
  drawable: DrawableModel,
  style: MarketIconButtonStyle = iconButtonStyle(),
  onClickListener: () -> Unit,
  attributes: MarketIconButton.Model<P>.() -> Unit
) = marketIconButton(drawable = drawable, style = style, onClick = onClickListener, init = attributes)

/** Adds a [MarketIconButton] showing [drawableModel], calling [onClick] when tapped; [config] sets the rest. */
fun <P> UiModelContext<P>.marketIconButton(
  drawableModel: DrawableModel,
  onClick: () -> Unit,
  config: MarketIconButton.Model<P>.() -> Unit,
) = marketIconButton(drawable = drawableModel, onClick = onClick, init = config)
