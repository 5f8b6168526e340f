package com.squareup.ui.market.workflow.modals

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start
import kotlin.reflect.KClass

/**
 * The view of a market modal: a scrim over the screens beneath, and on it a rounded panel that
 * holds the view of the modal's content. A tap on the scrim dismisses the modal, where it can be.
 */
class MarketModalView internal constructor(context: Context) : FrameLayout(context) {
  internal val panel = FrameLayout(context)
  internal var contentView: View? = null

  init {
    isClickable = true
    addView(panel)
  }
}

/** Builds and updates the views of the market modals of type [type], placed as [place] says. */
abstract class MarketModalViewFactory<M : MarketModalScreen<*>>(
  @Suppress("unused") val marketTraits: MarketTraits,
  final override val type: KClass<in M>
) : ViewFactory<M> {
  /** Sizes and places the panel of a modal [modal] in its view. */
  protected abstract fun place(modal: M, view: MarketModalView): FrameLayout.LayoutParams

  /** The corners of the panel that are rounded: top left, top right, bottom right, bottom left. */
  protected open val roundedCorners: BooleanArray = booleanArrayOf(true, true, true, true)

  override fun buildView(
    initialRendering: M,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = MarketModalView(contextForNewView).apply {
    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    style(this)
    bindShowRendering(initialRendering, initialViewEnvironment) { modal, environment ->
      show(this, modal, environment)
    }
  }

  private fun style(view: MarketModalView) {
    val stylesheet = view.context.marketContext.stylesheet(MarketStylesheet::class)
    view.setBackgroundColor(stylesheet.colors.surfaceOverlay.argb)
    val radius = stylesheet.spacings.spacing200.toFloat(view.context)
    val corners = roundedCorners.map { if (it) radius else 0f }
    view.panel.background = GradientDrawable().apply {
      setColor(stylesheet.colors.surface5.argb)
      cornerRadii = floatArrayOf(
        corners[0], corners[0], corners[1], corners[1],
        corners[2], corners[2], corners[3], corners[3]
      )
    }
    view.panel.clipToOutline = true
    view.panel.isClickable = true
  }

  private fun show(view: MarketModalView, modal: M, environment: ViewEnvironment) {
    val content: Any = modal.content
    val existing = view.contentView
    if (existing != null && existing.canShowRendering(content)) {
      existing.showRendering(content, environment)
    } else {
      existing?.let { view.panel.removeView(it) }
      val built = environment[ViewRegistry].buildView(content, environment, view.context, view.panel)
      view.panel.addView(built, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
      view.contentView = built
      built.start()
    }
    view.panel.layoutParams = place(modal, view)
    val onDismiss = modal.onDismiss
    view.setOnClickListener(if (onDismiss == null) null else View.OnClickListener { onDismiss() })
  }
}

/** Shows [DialogModalScreen]s: the panel centred, at most as wide as a dialog. */
class DialogViewFactory(marketTraits: MarketTraits) :
  MarketModalViewFactory<DialogModalScreen<*>>(marketTraits, DialogModalScreen::class) {
  override fun place(modal: DialogModalScreen<*>, view: MarketModalView) =
    FrameLayout.LayoutParams(dialogWidth(view), WRAP_CONTENT, Gravity.CENTER)
}

/** Shows [SheetModalScreen]s: the panel along the bottom, as wide as the screen. */
class SheetViewFactory(marketTraits: MarketTraits) :
  MarketModalViewFactory<SheetModalScreen<*>>(marketTraits, SheetModalScreen::class) {
  override val roundedCorners: BooleanArray = booleanArrayOf(true, true, false, false)

  override fun place(modal: SheetModalScreen<*>, view: MarketModalView) =
    FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
}

/**
 * Shows [PopoverModalScreen]s: the panel under the view the popover is anchored to (over it where
 * there is no room below), or centred where it has no anchor.
 */
class PopoverViewFactory(marketTraits: MarketTraits) :
  MarketModalViewFactory<PopoverModalScreen<*>>(marketTraits, PopoverModalScreen::class) {
  override fun place(modal: PopoverModalScreen<*>, view: MarketModalView): FrameLayout.LayoutParams {
    val width = dialogWidth(view)
    val anchor = modal.anchor.anchorBoundsInWindow()
      ?: return FrameLayout.LayoutParams(width, WRAP_CONTENT, Gravity.CENTER)
    val origin = IntArray(2).also { view.getLocationInWindow(it) }
    view.panel.measure(
      if (width >= 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
      else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val panelHeight = view.panel.measuredHeight
    val height = if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels
    val below = anchor.bottom - origin[1]
    return FrameLayout.LayoutParams(width, WRAP_CONTENT, Gravity.TOP or Gravity.START).apply {
      leftMargin = (anchor.left - origin[0]).coerceAtLeast(0)
      topMargin = (
        if (below + panelHeight <= height) below else anchor.top - origin[1] - panelHeight
      ).coerceAtLeast(0)
    }
  }
}

/** A dialog's width: the view's, less a margin, and no more than 480dp. */
private fun dialogWidth(view: View): Int {
  val density = view.resources.displayMetrics.density
  val available = view.resources.displayMetrics.widthPixels - (32 * density).toInt()
  return minOf(available, (480 * density).toInt()).coerceAtLeast(WRAP_CONTENT)
}
