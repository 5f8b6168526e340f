package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.squareup.mosaic.components.VerticalScrollStyle
import com.squareup.mosaic.components.VerticalScrollUiModel
import com.squareup.mosaic.components.verticalScroll
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.market.core.theme.styles.MarketIconButtonStyle
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateView

/**
 * Adds a [MarketHeader] in [style] (by default the stylesheet's header style), its title shown
 * large; [block] sets its text, nav button and action buttons.
 */
fun <P> UiModelContext<P>.marketHeader(
  style: MarketHeaderStyle? = null,
  block: MarketHeader.Model<P>.() -> Unit
) {
  val headerStyle = style ?: (locals.getOrNull(marketContextKey) ?: MarketContext.BASE)
    .stylesheet(MarketStylesheet::class).headerStyle
  add(
    MarketHeader.Model(
      params = createParams(),
      text = null,
      subText = null,
      titleLayoutMode = Header.TitleLayoutMode.LARGE,
      style = headerStyle
    ).locals(locals).apply(block)
  )
}

/**
 * Adds a [MarketIconButton] showing [icon] in [style], calling [onClick] when tapped; [init] sets
 * the rest.
 */
fun <P> UiModelContext<P>.marketIconButton(
  icon: DrawableModel?,
  style: MarketIconButtonStyle = iconButtonStyle(),
  onClick: (() -> Unit)? = null,
  init: MarketIconButton.Model<P>.() -> Unit = {}
) {
  marketIconButton(
    drawable = requireNotNull(icon) { "An icon button needs an icon." },
    style = style,
    onClick = onClick,
    init = init
  )
}

/**
 * A header above content: the [header] model (or, where none is given, a market header showing
 * [title]) on top, and the [scrollable] (or [content]) model filling the room below it.
 */
object MarketHeaderContainer {
  class Model<P>(
    override val params: P,
  ) : StandardUiModel<LinearLayout, P>(), LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    var title: TextModel<CharSequence>? = null

    /** True where a default header shows its title compact, in its nav button row. */
    var compact: Boolean = false
    internal var headerModel: UiModel<Unit>? = null
    internal var contentModel: UiModel<Unit>? = null

    /** Sets the header to the model [block] adds. */
    fun header(block: OneUiModelContext<Unit>.() -> Unit) {
      headerModel = OneUiModelContext.getModelInternal(locals, UiModel::class, block)
        .let {
          @Suppress("UNCHECKED_CAST")
          it as UiModel<Unit>
        }
    }

    /** Sets the content under the header to the (scrolling) model [block] adds. */
    fun scrollable(block: OneUiModelContext<Unit>.() -> Unit) = content(block)

    /** Sets the content under the header to the model [block] adds. */
    fun content(block: OneUiModelContext<Unit>.() -> Unit) {
      contentModel = OneUiModelContext.getModelInternal(locals, UiModel::class, block)
        .let {
          @Suppress("UNCHECKED_CAST")
          it as UiModel<Unit>
        }
    }

    /** The header shown: the one given, or a market header of [title]. */
    internal fun effectiveHeader(context: Context): UiModel<Unit>? {
      headerModel?.let { return it }
      val title = title ?: return null
      val stylesheet = (locals.getOrNull(marketContextKey) ?: context.marketContext)
        .stylesheet(MarketStylesheet::class)
      return MarketHeader.Model(
        params = Unit,
        text = title,
        subText = null,
        titleLayoutMode = if (compact) Header.TitleLayoutMode.COMPACT else Header.TitleLayoutMode.LARGE,
        style = stylesheet.headerStyle
      ).locals(locals)
    }

    override fun children(): Sequence<UiModel<*>> =
      listOfNotNull<UiModel<*>>(headerModel, contentModel).asSequence()

    override fun createViewRef(context: Context): ViewRef<*, *> = HeaderContainerViewRef(context)
  }
}

internal class HeaderContainerViewRef(
  context: Context
) : StandardViewRef<MarketHeaderContainer.Model<*>, LinearLayout>(context) {
  private val headerId = View.generateViewId()
  private val contentId = View.generateViewId()
  private var headerRef: ViewRef<*, *>? = null
  private var contentRef: ViewRef<*, *>? = null
  private var headerModel: UiModel<*>? = null
  private var contentModel: UiModel<*>? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = listOfNotNull(headerRef, contentRef).asSequence()

  override fun createView(context: Context, model: MarketHeaderContainer.Model<*>): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

  override fun doBind(
    oldModel: MarketHeaderContainer.Model<*>?,
    newModel: MarketHeaderContainer.Model<*>
  ) {
    super.doBind(oldModel, newModel)
    androidView.id = newModel.id
    val header = newModel.effectiveHeader(context)
    headerRef = updateView(context, headerRef, headerModel, header, headerId)
    headerModel = header
    contentRef = updateView(context, contentRef, contentModel, newModel.contentModel, contentId)
    contentModel = newModel.contentModel
    // The header keeps its height on top; the content takes the room left below it.
    headerRef?.androidView?.let { view ->
      if (androidView.indexOfChild(view) != 0) {
        androidView.removeView(view)
        androidView.addView(view, 0)
      }
      view.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
    contentRef?.androidView?.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f)
  }
}

/** Adds a header container that [block] sets up: its header and the content under it. */
fun <P> UiModelContext<P>.marketHeaderContainer(
  block: MarketHeaderContainer.Model<P>.() -> Unit
) {
  add(MarketHeaderContainer.Model(createParams()).locals(locals).apply(block))
}

/** Adds a market vertical scroll around the model [block] adds; it fills its room. */
fun <P> UiModelContext<P>.marketVerticalScroll(
  block: MarketVerticalScroll.Model<P>.() -> Unit
) {
  add(
    locals(
      MarketVerticalScroll.Model(
        createParams(), VerticalScrollStyle(fillViewport = true, clipToPadding = false)
      ),
      locals
    ).apply(block)
  )
}

/**
 * Adds a [MarketHeader] showing [text] in [style] (by default the stylesheet's header style);
 * [block] sets the rest.
 */
fun <P> UiModelContext<P>.marketHeader(
  text: TextModel<CharSequence>,
  style: MarketHeaderStyle? = null,
  block: MarketHeader.Model<P>.() -> Unit = {}
) {
  marketHeader(style) {
    this.text = text
    block()
  }
}
