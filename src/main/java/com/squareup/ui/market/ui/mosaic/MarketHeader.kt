package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.ConfigurationCompat
import com.squareup.ui.internal.utils.animations.alphaAnimate
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.dimension.MarketSize
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.MarketHeaderLayoutStyle
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupOverflowBehavior
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.ifChangedOrNew
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.replaceChild
import com.squareup.ui.mosaic.core.toView
import com.squareup.ui.mosaic.core.updateView

/**
 * A header with text, optional sub text, a nav icon button and an action button group.
 */
@Suppress("MemberVisibilityCanPrivate")
public object MarketHeader {

  public class Ref(context: Context) : StandardViewRef<Model<*>, ConstraintLayout>(context) {
    /**
     * Sub text and top text refs are not listed here.
     */
    override val children: Sequence<ViewRef<*, *>>
      get() = sequenceOf(textViewRef, navIconButtonViewRef, actionButtonGroupViewRef).filterNotNull()

    /** Layout style of the last bound model. */
    private lateinit var layout: MarketHeaderLayoutStyle

    private var textViewRef: ViewRef<*, *>? = null
    private var navIconButtonViewRef: ViewRef<*, *>? = null
    private var subTextViewRef: ViewRef<*, *>? = null
    private var actionButtonGroupViewRef: ViewRef<*, *>? = null
    private var topTextViewRef: ViewRef<*, *>? = null

    /** Cached measured width, so re-layouts are only triggered when the measured width changes. */
    private var cachedActionButtonGroupWidth: Int = 0

    /** Whether the title is in compact mode with a nav icon button. */
    private var isNavBarTitleMode: Boolean = false

    /** View ID for the main text. */
    private val textViewId = View.generateViewId()

    /** View ID for the nav icon button. */
    private val iconButtonViewId = View.generateViewId()

    /** View ID for the action button group. */
    private val buttonGroupViewId = View.generateViewId()

    /** View ID for the sub text. */
    private val subTextViewId = View.generateViewId()

    /** View ID for the top text. */
    private val topTextViewId = View.generateViewId()

    private val hasIconButton get() = navIconButtonViewRef != null
    private val hasSubText get() = subTextViewRef != null
    private val hasButtons get() = actionButtonGroupViewRef != null
    private val hasText get() = textViewRef != null

    override fun createView(
      context: Context,
      initialModel: Model<*>
    ): ConstraintLayout = ConstraintLayout(context).apply {
      // Allows the top text to draw in the padding region.
      clipToPadding = false

      // Padding is applied only when the view is created; later changes to the style's layout do
      // not update it.
      val horizontalPadding = (layout.horizontalPadding ?: layout.textHorizontalSpace).toOffset(context)
      val topPadding = layout.topPadding.toOffset(context)
      val bottomPadding = layout.bottomPadding.toOffset(context)
      setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)

      // Watches the whole header's height to drive the top text crossfade.
      addOnLayoutChangeListener(onHeaderLayoutChangeListener)
    }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      // Assigned before super.doBind() because createView reads this lateinit property to set
      // padding, so it must hold a value before the view is first created.
      layout = newModel.style.layout

      // Always run `super.doBind()` first, so we don't override bindings here.
      super.doBind(oldModel, newModel)
      androidView.id = newModel.id

      // In compact mode with a nav icon, the main label is not built and the title shows only as
      // top text beside the icon.
      isNavBarTitleMode = newModel.titleLayoutMode == Header.TitleLayoutMode.COMPACT &&
        newModel.navIconButton != null

      newModel.text?.let { text ->
        val topTextStyle = newModel.style.topTextStyle
        val topTextColor = newModel.style.textColor

        if (!isNavBarTitleMode) {
          textViewRef = updateView(
            context = context,
            existingView = textViewRef,
            oldModel = null,
            newModel = MarketLabel.Model(
              params = Unit,
              text = text,
              truncatingMode = MarketLabel.TruncatingMode.NONE,
              style = MarketLabelStyle(
                textStyle = newModel.style.textStyle,
                textColor = newModel.style.textColor
              )
            ),
            id = textViewId
          )
        }

        // Top text is built whenever there is a nav icon and text, including compact mode.
        if (newModel.navIconButton != null) { // NavBar host needs top text.
          topTextViewRef = updateView(
            context = context,
            existingView = topTextViewRef,
            oldModel = null,
            newModel = createTopTextModel(text, topTextStyle, topTextColor),
            id = topTextViewId
          )
        }
      }

      newModel.subText?.let {
        // Uses the first configured locale, since uppercase rules differ by locale.
        val currentLocale = ConfigurationCompat.getLocales(androidView.resources.configuration)[0]!!
        // Capitalize if necessary.
        val subText = if (newModel.style.subTextAllCaps) {
          // The text is evaluated once here and frozen as fixed text, so it will not follow later
          // changes to its source.
          FixedText(it.evaluate(context).toString().uppercase(currentLocale))
        } else {
          it
        }

        subTextViewRef = updateView(
          context = context,
          existingView = subTextViewRef,
          oldModel = null,
          newModel = MarketLabel.Model(
            params = Unit,
            text = subText,
            truncatingMode = MarketLabel.TruncatingMode.NONE,
            maxNumberOfLines = 1,
            style = MarketLabelStyle(
              textStyle = newModel.style.subTextStyle,
              textColor = newModel.style.subTextColor
            )
          ),
          id = subTextViewId
        )
      }

      navIconButtonViewRef = updateView(
        context = context,
        existingView = navIconButtonViewRef,
        oldModel = oldModel?.navIconButton,
        newModel = newModel.navIconButton,
        id = iconButtonViewId
      )
      actionButtonGroupViewRef = updateView(
        context = context,
        existingView = actionButtonGroupViewRef,
        oldModel = oldModel?.actionButtonGroup,
        newModel = newModel.actionButtonGroup,
        id = buttonGroupViewId
      )

      // Built only after every child ref is updated, because buildConstraintSet decides anchors
      // from which refs are non-null.
      val constraintSet = buildConstraintSet(newModel.style)
      actionButtonGroupViewRef?.let { actionButtonGroup ->
        val topTextMinWidth = layout.topTextMinWidth.toSize(context)
        // This callback captures this bind's constraintSet and model, and each bind registers a
        // new one on the new model.
        newModel.actionButtonGroup?.setOnMeasured { measuredSize, fullSize ->
          // Called once the action button group has been measured.
          val width = calculateWidth(measuredSize, fullSize, topTextMinWidth)

          // Swaps in a freshly built button group view whenever the computed width differs from
          // the cached one, including the first pass from 0.
          if (width != cachedActionButtonGroupWidth) {
            // Width has changed (or initial pass).
            val oldView = (this@Ref.actionButtonGroupViewRef ?: actionButtonGroup).androidView
            this@Ref.actionButtonGroupViewRef = newModel.actionButtonGroup?.toView(context)?.also {
              // The replacement keeps the same ID so the constraints built for buttonGroupViewId
              // still apply to it.
              it.androidView.id = buttonGroupViewId
              replaceChild(androidView, old = oldView, new = it.androidView)
            }
            // Runs after the swap so the first-row listener moves onto the new button group view.
            reportCollapsedHeightWhenNeeded(newModel)
          }

          // Update forced width.
          if (cachedActionButtonGroupWidth != width) {
            // Cached before reapplying, so later callbacks with the same width skip both the swap
            // and the relayout.
            cachedActionButtonGroupWidth = width
            // Reset top text container animation when width changes.
            onHeaderLayoutChangeListener.reset()

            // Reapply view bindings to place the action button.
            constraintSet.setSize(buttonGroupViewId, width = width)
            // 0 means match-constraints in ConstraintLayout, so a cached 0 lets the group stretch
            // between its anchors until a real width is known.
            constraintSet.applyTo(androidView)
          }
        }
      }

      // Apply the complete constraint set.
      constraintSet.applyTo(androidView)

      // Reported after the constraints are applied so the chosen first-row view has its listener
      // attached.
      reportCollapsedHeightWhenNeeded(newModel)

      onFirstRowLayoutChangeListener.model = newModel
      onHeaderLayoutChangeListener.model = newModel

      // Reset top text container animation when text changes.
      onHeaderLayoutChangeListener.reset()

      // Announce text for Accessibility.
      ifChangedOrNew(oldModel?.text, newModel.text) { text ->
        text?.evaluate(context)?.let(androidView::announceForAccessibility)
      }
    }

    private fun calculateWidth(
      measuredSize: MarketSize,
      fullSize: MarketSize?,
      topTextMinWidth: Int
    ): Int {
      val measuredWidth = measuredSize.width.toSize(context)
      val fullAviatorWidth = fullSize?.width?.toSize(context) ?: 0
      // Worked example with a 400 px wide header, textHorizontalSpace 16, a 48 px icon and
      // topTextHorizontalSpace 8: 400 - 32 - 16 - 56 = 296.
      val topTextAndActionButtonsWidth = availableWidthForTopTextAndActionButtons
      // Room left for the buttons once the top text keeps its minimum. For example, 300 available
      // and a minimum of 100 leaves 200.
      val widthRemoved = topTextAndActionButtonsWidth - topTextMinWidth
      // With 300 available, a minimum of 100 and measured 180: a full width of 250 gives 300 - 250
      // = 50 < 100, so the result is min(200, 180) = 180. A full width of 150 gives 150, and a
      // null fullSize counts as 0.
      return when {
        // Not enough room for the full width next to the minimum [topText] width.
        (topTextAndActionButtonsWidth - fullAviatorWidth) < topTextMinWidth -> {
          // Take the smaller of the remaining room and the measured width.
          if (widthRemoved <= measuredWidth) widthRemoved else measuredWidth
        }

        // Enough room for the full width.
        widthRemoved > fullAviatorWidth -> fullAviatorWidth

        // Otherwise, use the measured width.
        else -> measuredWidth
      }
    }

    private val availableWidthForTopTextAndActionButtons: Int
      get() {
        val iconButtonWidth = navIconButtonViewRef?.androidView?.let {
          it.measuredWidth + layout.topTextHorizontalSpace.toOffset(context)
        } ?: 0
        // Based on measuredWidth, so this is only meaningful after the header has been measured;
        // before that it reads 0.
        val availableWidth = androidView.measuredWidth -
          2 * layout.textHorizontalSpace.toOffset(context)

        return availableWidth -
          layout.textHorizontalSpace.toOffset(context) -
          iconButtonWidth
      }

    /**
     * Detaches the first-row listener from both candidates first, so only the view chosen below
     * keeps it.
     */
    private fun reportCollapsedHeightWhenNeeded(newModel: Model<*>) {
      navIconButtonViewRef?.androidView?.removeOnLayoutChangeListener(onFirstRowLayoutChangeListener)
      actionButtonGroupViewRef?.androidView?.removeOnLayoutChangeListener(
        onFirstRowLayoutChangeListener
      )

      // The view that sets the height of the first row. Without a nav icon and text there is no
      // collapsed state.
      val collapsibleView = when {
        // Nav icon button, buttons and text: the action button group sets the first row height.
        (hasIconButton && hasButtons && hasText) -> actionButtonGroupViewRef
        // Nav icon button and text with no buttons: the nav icon button sets the first row height.
        (hasIconButton && !hasButtons && hasText) -> navIconButtonViewRef
        else -> null
      }

      if (collapsibleView != null) {
        collapsibleView.androidView.addOnLayoutChangeListener(onFirstRowLayoutChangeListener)
      } else {
        // No collapsible first row.
        newModel.collapsedHeight = null
      }
    }

    private fun buildConstraintSet(style: MarketHeaderStyle): ConstraintSet {
      val constraintSet = ConstraintSet()

      // Constrain the text's left edge to the parent; its top depends on the other children.
      constraintSet.setSize(textViewId, width = 0, height = ViewGroup.LayoutParams.WRAP_CONTENT)
      // Width 0 together with left and right connections makes the text fill the space between its
      // anchors.
      constraintSet.connect(textViewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

      // Set vertical constraints for text and icon button.
      if (!hasIconButton && !hasSubText) {
        // No nav icon button or sub text: offset from the top of the parent.
        val topPadding = layout.textParentTopMargin.toOffset(context)
        constraintSet.connect(textViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topPadding)
      } else if (hasIconButton && !hasSubText) {
        // Text sits below the nav icon button.
        val verticalSpace = layout.textNavButtonVerticalSpace.toOffset(context)
        constraintSet.connect(textViewId, ConstraintSet.TOP, iconButtonViewId, ConstraintSet.BOTTOM, verticalSpace)
      } else {
        val verticalSpace = layout.textSubTextVerticalSpace.toOffset(context)
        // Sub text is present, with or without an icon, so the title sits under it.
        constraintSet.connect(textViewId, ConstraintSet.TOP, subTextViewId, ConstraintSet.BOTTOM, verticalSpace)
      }

      // Set the right constraint, either to the action buttons or the parent.
      if (hasButtons && !hasIconButton) {
        // Text runs up to the buttons only when there is no nav icon; with an icon the buttons
        // live in the top row instead.
        constraintSet.setSize(textViewId, width = 0)
        val horizontalSpace = layout.textHorizontalSpace.toOffset(context)
        constraintSet.connect(textViewId, ConstraintSet.RIGHT, buttonGroupViewId, ConstraintSet.LEFT, horizontalSpace)
      } else {
        constraintSet.connect(textViewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
      }

      // Set subText position constraints.
      if (subTextViewRef != null) {
        constraintSet.setSize(subTextViewId, width = 0, height = ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.connect(subTextViewId, ConstraintSet.LEFT, textViewId, ConstraintSet.LEFT)
        constraintSet.connect(subTextViewId, ConstraintSet.RIGHT, textViewId, ConstraintSet.RIGHT)
        if (!hasIconButton) {
          // Without an icon the sub text is the first row, so it starts at the parent top.
          constraintSet.connect(subTextViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        } else {
          val vertical = layout.subTextNavButtonVerticalSpace.toOffset(context)
          constraintSet.connect(subTextViewId, ConstraintSet.TOP, iconButtonViewId, ConstraintSet.BOTTOM, vertical)
        }
      }
      // Set icon button position constraints.
      if (navIconButtonViewRef != null) {
        constraintSet.setSize(iconButtonViewId)
        constraintSet.connect(iconButtonViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(iconButtonViewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
      }

      // Set action button group position constraints.
      if (actionButtonGroupViewRef != null) {
        // Starts at 0, meaning match-constraints, until the measured callback caches a real width.
        constraintSet.setSize(buttonGroupViewId, width = cachedActionButtonGroupWidth)
        constraintSet.connect(buttonGroupViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(buttonGroupViewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

        // No text but a nav icon button: use an empty top text so the top row keeps its layout.
        if (!hasText && hasIconButton && !isNavBarTitleMode) {
          topTextViewRef = updateView(
            context = context,
            existingView = topTextViewRef,
            oldModel = null,
            newModel = createTopTextModel(
              text = TextModel.empty,
              textStyle = style.topTextStyle,
              textColor = style.textColor
            ),
            id = topTextViewId
          )
        } else {
          // Only here are the buttons linked back to the text, forming a horizontal chain on one
          // row.
          if (hasText && !hasIconButton) {
            // Action buttons sit to the right of the text.
            val horizontalSpace = layout.textHorizontalSpace.toOffset(context)
            constraintSet.connect(
              buttonGroupViewId,
              ConstraintSet.LEFT,
              textViewId,
              ConstraintSet.RIGHT,
              horizontalSpace
            )
          }
        }
      }

      // Set top text position constraints.
      if (topTextViewRef != null) {
        val space = layout.topTextHorizontalSpace.toOffset(context)
        constraintSet.setSize(topTextViewId, width = 0)
        // Top text fills the gap between the icon and the buttons and is vertically bounded by the
        // icon.
        constraintSet.connect(topTextViewId, ConstraintSet.LEFT, iconButtonViewId, ConstraintSet.RIGHT, space)
        constraintSet.connect(topTextViewId, ConstraintSet.RIGHT, buttonGroupViewId, ConstraintSet.LEFT, space)
        constraintSet.connect(topTextViewId, ConstraintSet.TOP, iconButtonViewId, ConstraintSet.TOP)
        constraintSet.connect(topTextViewId, ConstraintSet.BOTTOM, iconButtonViewId, ConstraintSet.BOTTOM)
      }

      return constraintSet
    }

    /**
     * Both dimensions default to WRAP_CONTENT, so each call overwrites any earlier size for that
     * ID.
     */
    private fun ConstraintSet.setSize(
      viewId: Int,
      width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
      height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) {
      constrainWidth(viewId, width)
      constrainHeight(viewId, height)
    }

    private fun createTopTextModel(
      text: TextModel<CharSequence>,
      textStyle: MarketTextStyle,
      textColor: MarketStateColors
    ): MarketLabel.Model<Unit> {
      return MarketLabel.Model(
        params = Unit,
        text = text,
        truncatingMode = MarketLabel.TruncatingMode.END,
        maxNumberOfLines = 1,
        style = MarketLabelStyle(
          textStyle = textStyle,
          textColor = textColor
        )
      )
    }

    /** Fades the top text in or out as the header collapses or expands. */
    private val onHeaderLayoutChangeListener = OnHeaderLayoutChangeListener()
    private val onFirstRowLayoutChangeListener = OnFirstRowLayoutChangeListener()

    /**
     * Fades the top text in or out as the header collapses or expands.
     */
    public inner class OnHeaderLayoutChangeListener : View.OnLayoutChangeListener {
      public var model: Model<*>? = null

      /** Reference to the top text container in the header. */
      private val view: View?
        get() = topTextViewRef?.androidView

      /**
       * Whether the top text is showing; null until seeded by the next layout.
       */
      private var isTopTextShowing: Boolean? = null

      public fun reset() {
        isTopTextShowing = null
      }

      override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // Crossfading only applies when the title lives below the icon; compact mode shows top
        // text permanently.
        if (!hasIconButton || !hasText || isNavBarTitleMode) return

        val model = model ?: return
        // Does nothing until a first-row listener has reported a collapsed height.
        val collapsedHeight = model.collapsedHeight ?: return
        val isTopTextAwaitingAnimation = isTopTextShowing

        val bounds = bottom - top
        // The header is fully collapsed exactly when its height equals the collapsed height.
        // Heights below it neither show nor hide the top text.
        val isBottomRowVisible = bounds == collapsedHeight
        val expanded = bounds > collapsedHeight

        // The first layout after a reset sets visibility directly without animating.
        if (isTopTextAwaitingAnimation == null) {
          // Seed initial header state and return.
          isTopTextShowing = isBottomRowVisible
          view?.visibility = if (isBottomRowVisible) View.VISIBLE else View.INVISIBLE
          return
        }

        val waitingToCrossfadeIn = isBottomRowVisible && !isTopTextAwaitingAnimation

        val fadeDuration = model.style.topTextFadeDuration

        if (waitingToCrossfadeIn) {
          // Trigger crossfade in and return.
          showTopText(fadeDuration)
        } else if (expanded && isTopTextAwaitingAnimation) {
          // Trigger crossfade out and return.
          hideTopText(fadeDuration)
        }
      }

      /** Wrapper to simplify assigning [isTopTextShowing] before the animation starts. */
      private fun hideTopText(fadeDuration: Long) {
        // Flag set before the animation so the end callback can tell whether a show call has
        // happened since.
        isTopTextShowing = false
        view?.alphaAnimate(
          start = 1f,
          end = 0f,
          duration = fadeDuration
        ) {
          // Only hide if the top text hasn't been shown again meanwhile.
          if (isTopTextShowing == false) {
            view?.visibility = View.INVISIBLE
          }
        }
      }

      /** Wrapper to simplify assigning [isTopTextShowing] before the animation starts. */
      private fun showTopText(fadeDuration: Long) {
        isTopTextShowing = true
        // Alpha set to 0 before making the view visible so it does not flash at full opacity.
        view?.alpha = 0f
        view?.visibility = View.VISIBLE

        view?.alphaAnimate(
          start = 0f,
          end = 1f,
          duration = fadeDuration
        )
      }
    }

    /** Repeatedly called when the first row [View] resizes. */
    public inner class OnFirstRowLayoutChangeListener : View.OnLayoutChangeListener {
      public var model: Model<*>? = null
      override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // Example: 16 top padding plus a 48 high first row plus 12 bottom padding gives a
        // collapsed height of 76.
        val startHeight = androidView.paddingTop + v!!.measuredHeight
        val collapsedHeight = startHeight + layout.bottomPadding.toOffset(context)
        model?.collapsedHeight = collapsedHeight
      }
    }
  }

  public data class Model<P> internal constructor(
    override val params: P,
    public var text: TextModel<CharSequence>?,
    public var subText: TextModel<CharSequence>?,
    public var titleLayoutMode: Header.TitleLayoutMode,
    public var style: MarketHeaderStyle,
    public override var onCollapsedHeightUpdated: (Int?) -> Unit = {},
    @PublishedApi internal var navIconButton: MarketIconButton.Model<Unit>? = null,
    @PublishedApi internal var actionButtonGroup: MarketButtonGroup.Model<Unit>? = null
  ) : StandardUiModel<ConstraintLayout, P>(), MarketCollapsibleHeader, LateLocals {

    /** Notifies [onCollapsedHeightUpdated] whenever the value changes. */
    internal var collapsedHeight: Int? = null
      set(value) {
        // Skipping equal values keeps repeated layout passes from calling onCollapsedHeightUpdated
        // again.
        if (value != field) {
          // Invoked before the field is written, so reading collapsedHeight inside the callback
          // still returns the previous value.
          onCollapsedHeightUpdated(value)
          field = value
        }
      }

    override lateinit var locals: Locals

    /** The header view's id. */
    public var id: Int = View.NO_ID

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    /**
     * Sets the nav icon button at the start of the header.
     */
    public fun navIconButton(block: OneUiModelContext<Unit>.() -> Unit) {
      // Reads locals, which is lateinit, so it must be set before this is called.
      @Suppress("UNCHECKED_CAST")
      navIconButton = OneUiModelContext.getModelInternal(
        locals,
        MarketIconButton.Model::class,
        block
      ) as MarketIconButton.Model<Unit>
    }

    /**
     * Sets a group of buttons at the end of the header.
     */
    public fun actionButtonGroup(block: MarketButtonGroup.Model<Unit>.() -> Unit) {
      // Locals are attached before block runs so nested models built inside it can use them.
      actionButtonGroup = MarketButtonGroup.Model(
        params = Unit,
        style = style.buttonGroupStyle,
        distribution = MarketButtonGroupDistribution.Reversed,
        overflowBehavior = MarketButtonGroupOverflowBehavior.Button,
        equalWidth = true
      ).locals(locals).apply(block)
    }

    // Equality covers only the constructor properties; collapsedHeight and locals are left out, so
    // layout feedback never makes two models unequal. The lambda is compared by reference.
    override fun equals(other: Any?): Boolean =
      if (this === other) {
        true
      } else if (other !is Model<*> ||
        params != other.params ||
        text != other.text ||
        subText != other.subText ||
        titleLayoutMode != other.titleLayoutMode ||
        style != other.style ||
        onCollapsedHeightUpdated != other.onCollapsedHeightUpdated ||
        navIconButton != other.navIconButton ||
        actionButtonGroup != other.actionButtonGroup
      ) {
        false
      } else {
        true
      }

    // Kept consistent with equals, using the same fields and 0 for nulls.
    override fun hashCode(): Int {
      var result = params.hashCode()
      result = 31 * result + (text?.hashCode() ?: 0)
      result = 31 * result + (subText?.hashCode() ?: 0)
      result = 31 * result + titleLayoutMode.hashCode()
      result = 31 * result + style.hashCode()
      result = 31 * result + onCollapsedHeightUpdated.hashCode()
      result = 31 * result + (navIconButton?.hashCode() ?: 0)
      result = 31 * result + (actionButtonGroup?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Model(params=$params, text=$text, subText=$subText, titleLayoutMode=$titleLayoutMode, " +
        "style=$style, onCollapsedHeightUpdated=$onCollapsedHeightUpdated, " +
        "navIconButton=$navIconButton, actionButtonGroup=$actionButtonGroup)"
    }
  }
}
