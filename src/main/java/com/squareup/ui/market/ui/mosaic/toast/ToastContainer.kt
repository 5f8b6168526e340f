/*
 * Lays out a toast's icon, text, one or two buttons with an optional divider, and an optional
 * progress view inside a ConstraintLayout, picking a one-, two- or three-row arrangement from
 * measured widths. On every measure, onMeasure derives a width cap, measureAndSelectLayout
 * measures the children against the room left after the margins and the icon, and selectLayout
 * turns those widths into a Layout value. maybeApplyLayout builds and applies a new ConstraintSet
 * only when that value differs from currentLayout. Adding or removing a child clears the cache so
 * the next measure reapplies constraints. Separately, the accessibility methods move accessibility
 * focus onto the text through a one-shot flag and a delayed retry.
 */
package com.squareup.ui.market.ui.mosaic.toast

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT_WRAP
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import com.squareup.ui.blueprint.connectAndLog
import com.squareup.ui.internal.utils.doOnceWhenAttached
import com.squareup.ui.market.core.theme.styles.MarketToastLayoutStyle
import com.squareup.ui.market.ui.extensions.keepAsChildren
import com.squareup.ui.market.ui.extensions.keepAsOptionalChildren
import com.squareup.ui.market.ui.mosaic.R
import com.squareup.ui.model.resources.DimenModel

internal class ToastContainer(
  context: Context,
  private val style: MarketToastLayoutStyle
) : ConstraintLayout(context) {

  /**
   * The previously-applied layout, or null. Set to null when the view hierarchy changes.
   */
  private var currentLayout: Layout? = null

  /**
   * Required children found by these ids; every Layout reads their ids when building constraints.
   */
  var iconView: View by keepAsChildren(R.id.market_toast_icon)
  var textView: TextView by keepAsChildren(R.id.market_toast_text)
  var button1: View by keepAsChildren(R.id.market_toast_button_1)
  var buttonDivider: View by keepAsChildren(R.id.market_toast_button_divider)

  /**
   * Optional children: every Layout checks them for null, except ThreeRowsLayout, which requires
   * button2.
   */
  var button2: View? by keepAsOptionalChildren(R.id.market_toast_button_2)
  var progress: View? by keepAsOptionalChildren(R.id.market_toast_progress)

  /**
   * Set by requestAccessibilityFocusWhenReady and cleared when onInitializeAccessibilityNodeInfo
   * consumes it, so each setting triggers one focus request.
   */
  internal var requestAccessibilityFocusOnInitialization = false

  /**
   * Clearing the cache makes the next onMeasure reapply constraints even when the selected Layout
   * equals the cached one, so the new child gets constraints.
   */
  override fun onViewAdded(child: View) {
    super.onViewAdded(child)
    invalidateLayout()
  }

  /**
   * Also clears the cache, so a removed optional child (button2 or progress) is dropped from the
   * next constraint set.
   */
  override fun onViewRemoved(child: View) {
    super.onViewRemoved(child)
    invalidateLayout()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // UNSPECIFIED carries no usable bound, so it is treated as unlimited. EXACTLY and AT_MOST both
    // use the given size as the cap.
    val maxWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
      MeasureSpec.UNSPECIFIED -> Int.MAX_VALUE
      else -> MeasureSpec.getSize(widthMeasureSpec)
    }
    // Constraints are applied before super.onMeasure so ConstraintLayout measures with the
    // arrangement chosen for this width.
    maybeApplyLayout(maxWidth)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * Invalidates any cached info about the default layout, because the view hierarchy changed.
   */
  private fun invalidateLayout() {
    currentLayout = null
  }

  /**
   * Measures the children of this layout, and if they no longer match the current layout
   * configuration, apply the appropriate layout.
   */
  private fun maybeApplyLayout(maxWidth: Int) {
    val masterLayout = measureAndSelectLayout(maxWidth)

    // Layouts are data classes, so equal kind and fields mean the constraints are already in
    // place. For example, OneRowLayout(2) equals OneRowLayout(2), and the rebuild is skipped.
    if (currentLayout == masterLayout) return
    currentLayout = masterLayout

    // A new set is built each time rather than editing the previous one, so constraints come only
    // from the selected Layout.
    val constraintSet = ConstraintSet()
    with(masterLayout) { layout(constraintSet) }
    constraintSet.applyTo(this)
  }

  /**
   * Measure the children of this container, using [maxWidth] as a constraint, and return a [Layout]
   * that is appropriate for these dimensions.
   */
  private fun measureAndSelectLayout(maxWidth: Int): Layout {
    val paddingStart = style.startMargin.toOffset(context)
    val paddingEnd = style.endMargin.toOffset(context)
    // A spec of 0 is UNSPECIFIED mode with size 0, so the icon reports its natural width for the
    // room calculation below.
    iconView.measure(0, 0)
    val iconWidth = iconView.measuredWidth
    val iconMargin = style.iconMargin.toOffset(context)

    // Width left for the text and buttons. For example, a cap of 400 with margins of 16 and 16, a
    // 24 px icon and an 8 px icon margin leaves 336.
    val availableWidth = maxWidth - paddingStart - paddingEnd - iconWidth - iconMargin
    val childWidthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST)

    // AT_MOST caps each natural width at availableWidth, and the height spec 0 (UNSPECIFIED)
    // leaves heights natural.
    iconView.measure(childWidthSpec, 0)
    textView.measure(childWidthSpec, 0)
    button1.measure(childWidthSpec, 0)
    button2?.measure(childWidthSpec, 0)

    val buttonsMargin = style.buttonsHorizontalMargin.toOffset(context)
    // The text's line height is used to centre the icon on the first text line.
    val textLineHeight = textView.lineHeight
    val iconNaturalHeight = iconView.measuredHeight
    val textNaturalWidth = textView.measuredWidth
    val button1NaturalWidth = button1.measuredWidth
    val button2NaturalWidth = button2?.measuredWidth

    return selectLayout(
      SelectLayoutInput(
        buttonsHorizontalMargin = buttonsMargin,
        availableWidth = availableWidth,
        textLineHeight = textLineHeight,
        iconNaturalHeight = iconNaturalHeight,
        textNaturalWidth = textNaturalWidth,
        button1NaturalWidth = button1NaturalWidth,
        button2NaturalWidth = button2NaturalWidth
      )
    )
  }

  /**
   * Example: with availableWidth 300, text 150, button1 60, button2 50 and margin 8,
   * maxButtonWidth is 118 and oneRowMinWidth is 276, which is 300 or less. So maxTextRowWidth is
   * 142, 118 is not more than 142, and OneRowLayout is chosen.
   */
  private fun selectLayout(input: SelectLayoutInput): Layout {
    // Center the icon vertically in the line height of the text
    val extraIconTopPadding = (input.textLineHeight - input.iconNaturalHeight) / 2

    // Width of the buttons side by side: button1, plus button2 and one margin when button2 exists.
    val maxButtonWidth = input.button1NaturalWidth +
      (input.button2NaturalWidth?.let { it + input.buttonsHorizontalMargin } ?: 0)

    val oneRowMinWidth = maxButtonWidth + input.buttonsHorizontalMargin + input.textNaturalWidth
    val fitsInOneRow = oneRowMinWidth <= input.availableWidth
    // When everything fits in one row, the buttons get the width left beside the text.
    val maxTextRowWidth = if (fitsInOneRow) {
      input.availableWidth - input.textNaturalWidth - input.buttonsHorizontalMargin
    } else {
      // The buttons get a row of their own below the text
      input.availableWidth
    }
    // If one row fits, this is never true, because oneRowMinWidth <= availableWidth gives
    // maxButtonWidth <= maxTextRowWidth. With one button it is also false, since button1 was
    // measured AT_MOST availableWidth. So three rows happens only with two buttons that can't
    // share a row.
    val buttonsDoNotFitInTextRow = maxButtonWidth > maxTextRowWidth

    return when {
      buttonsDoNotFitInTextRow -> {
        // fitsInOneRow is always false in this branch, so the text wraps by default exactly when
        // it is wider than the wider button.
        val maxButtonNaturalWidth = maxOf(
          input.button1NaturalWidth,
          input.button2NaturalWidth ?: 0
        )
        ThreeRowsLayout(
          textDefaultsToWrap = !fitsInOneRow && input.textNaturalWidth > maxButtonNaturalWidth,
          extraIconTopPadding = extraIconTopPadding
        )
      }
      !fitsInOneRow -> {
        // Example: availableWidth 200, text 150, button1 60 and no button2 give oneRowMinWidth
        // 218, which is more than 200. That selects two rows with textDefaultsToWrap true, since
        // 150 > 60.
        TwoRowsLayout(
          textDefaultsToWrap = input.textNaturalWidth > maxButtonWidth,
          extraIconTopPadding = extraIconTopPadding
        )
      }
      else -> {
        OneRowLayout(extraIconTopPadding = extraIconTopPadding)
      }
    }
  }

  /**
   * Holds the measured numbers, so selection is plain integer arithmetic.
   */
  private data class SelectLayoutInput(
    val buttonsHorizontalMargin: Int,
    val availableWidth: Int,
    val textLineHeight: Int,
    val iconNaturalHeight: Int,
    val textNaturalWidth: Int,
    val button1NaturalWidth: Int,
    val button2NaturalWidth: Int?
  )

  /**
   * The layout function is an extension on ToastContainer so implementations can read its
   * children, style and context. Equality between implementations drives the cache check in
   * maybeApplyLayout.
   */
  private interface Layout {

    /**
     * A layout applies its constraints to the ConstraintSet it is passed.
     */
    fun ToastContainer.layout(cs: ConstraintSet)
  }

  /**
   * Chains the views horizontally: icon, text, button1, then divider and button2 when present, to
   * the end edge.
   */
  private data class OneRowLayout(
    val extraIconTopPadding: Int
  ) : Layout {

    override fun ToastContainer.layout(cs: ConstraintSet) {
      cs.apply {
        constrainWidth(iconView.id, WRAP_CONTENT)
        constrainHeight(iconView.id, WRAP_CONTENT)
        constrainWidth(textView.id, WRAP_CONTENT)
        constrainHeight(textView.id, WRAP_CONTENT)
        constrainWidth(button1.id, WRAP_CONTENT)
        constrainHeight(button1.id, WRAP_CONTENT)
        button2?.let { first ->
          constrainWidth(first.id, WRAP_CONTENT)
          constrainHeight(first.id, WRAP_CONTENT)
        }
        progress?.let { progressView ->
          constrainWidth(progressView.id, MATCH_CONSTRAINT)
          constrainHeight(progressView.id, WRAP_CONTENT)
        }

        with(style) {
          constrainWidth(buttonDivider.id, buttonDividerWidth.toSize(context))
          constrainHeight(buttonDivider.id, buttonDividerHeight.toSize(context))

          // The divider is shown only when there is a second button to separate.
          setVisibility(buttonDivider.id, if (button2 == null) View.GONE else View.VISIBLE)

          // Horizontal constraints
          connectAndLog(iconView.id, START, PARENT_ID, START, layoutPx(startMargin))

          connectAndLog(textView.id, START, iconView.id, END, layoutPx(iconMargin))

          connectAndLog(
            button1.id, START, textView.id, END, oneRow.textHorizontalMargin.toOffset(context)
          )

          button2?.let { first ->
            connectAndLog(
              buttonDivider.id, START, button1.id, END, buttonsHorizontalMargin.toOffset(context)
            )
            connectAndLog(
              first.id,
              START,
              buttonDivider.id,
              END,
              buttonsHorizontalMargin.toOffset(context)
            )
          }

          // Pinning the last button to the parent end closes the horizontal chain.
          connectAndLog(
            (button2 ?: button1).id,
            END,
            PARENT_ID,
            END,
            layoutPx(endMargin)
          )

          // Progress spans the full width with no margins and sits at the bottom edge.
          progress?.let { progressView ->
            connectAndLog(progressView.id, START, PARENT_ID, START, 0)
            connectAndLog(progressView.id, END, PARENT_ID, END, 0)
          }

          // Vertical constraints
          connectAndLog(textView.id, TOP, PARENT_ID, TOP, layoutPx(oneRow.topMargin))

          // The icon follows the text's top edge, shifted by the centring offset.
          connectAndLog(iconView.id, TOP, textView.id, TOP, extraIconTopPadding)

          // Text and buttons are each tied to both the top and bottom of the parent with the
          // oneRow margins, so ConstraintLayout's default bias centres them vertically.
          connectAndLog(button1.id, TOP, PARENT_ID, TOP, layoutPx(oneRow.topMargin))
          // The divider spans exactly button1's height.
          connectAndLog(buttonDivider.id, TOP, button1.id, TOP, 0)
          connectAndLog(buttonDivider.id, BOTTOM, button1.id, BOTTOM, 0)

          button2?.let { first ->
            connectAndLog(first.id, TOP, PARENT_ID, TOP, layoutPx(oneRow.topMargin))
            connectAndLog(first.id, BOTTOM, PARENT_ID, BOTTOM, layoutPx(oneRow.bottomMargin))
          }

          connectAndLog(textView.id, BOTTOM, PARENT_ID, BOTTOM, layoutPx(oneRow.bottomMargin))
          connectAndLog(button1.id, BOTTOM, PARENT_ID, BOTTOM, layoutPx(oneRow.bottomMargin))

          progress?.let { progressView ->
            connectAndLog(progressView.id, BOTTOM, PARENT_ID, BOTTOM, 0)
          }
        }
      }
    }

    private fun ToastContainer.layoutPx(model: DimenModel): Int {
      return model.toOffset(context)
    }
  }

  /**
   * Puts the icon and text in a first row and the buttons, aligned to the end, in a row below.
   */
  private data class TwoRowsLayout(
    val textDefaultsToWrap: Boolean,
    val extraIconTopPadding: Int
  ) : Layout {

    override fun ToastContainer.layout(cs: ConstraintSet) {
      cs.apply {
        constrainWidth(iconView.id, WRAP_CONTENT)
        constrainHeight(iconView.id, WRAP_CONTENT)
        // MATCH_CONSTRAINT fills the room between the icon and the end margin. With
        // MATCH_CONSTRAINT_WRAP the text wraps its content instead, without exceeding that room.
        constrainWidth(textView.id, MATCH_CONSTRAINT)
        if (textDefaultsToWrap) {
          constrainDefaultWidth(textView.id, MATCH_CONSTRAINT_WRAP)
        }
        constrainHeight(textView.id, WRAP_CONTENT)
        constrainWidth(button1.id, WRAP_CONTENT)
        constrainHeight(button1.id, WRAP_CONTENT)
        button2?.let { button ->
          constrainWidth(button.id, WRAP_CONTENT)
          constrainHeight(button.id, WRAP_CONTENT)
        }

        constrainWidth(buttonDivider.id, style.buttonDividerWidth.toSize(context))
        constrainHeight(buttonDivider.id, style.buttonDividerHeight.toSize(context))
        progress?.let { progressView ->
          constrainWidth(progressView.id, MATCH_CONSTRAINT)
          constrainHeight(progressView.id, WRAP_CONTENT)
        }

        setVisibility(buttonDivider.id, if (button2 == null) View.GONE else View.VISIBLE)

        // Horizontal constraints
        connectAndLog(iconView.id, START, PARENT_ID, START, layoutPx(style.startMargin))
        connectAndLog(textView.id, START, iconView.id, END, layoutPx(style.iconMargin))
        connectAndLog(textView.id, END, PARENT_ID, END, layoutPx(style.endMargin))
        // With a second button, button1 and the divider end against the next view, forming an
        // end-aligned row. Without it, only button1 is pinned to the end below.
        button2?.also { button ->
          connectAndLog(button1.id, END, buttonDivider.id, START, layoutPx(style.buttonsHorizontalMargin))
          connectAndLog(buttonDivider.id, END, button.id, START, layoutPx(style.buttonsHorizontalMargin))
        }
        connectAndLog((button2 ?: button1).id, END, PARENT_ID, END, layoutPx(style.endMargin))
        progress?.also { progressView ->
          connectAndLog(progressView.id, START, PARENT_ID, START, 0)
          connectAndLog(progressView.id, END, PARENT_ID, END, 0)
        }

        // Vertical constraints
        connectAndLog(iconView.id, TOP, textView.id, TOP, extraIconTopPadding)

        // Try to allow the text to take its desired height first, with the buttons pushed down as
        // needed
        connectAndLog(textView.id, TOP, PARENT_ID, TOP, layoutPx(style.twoRows.topMargin))
        // Buttons start below the text, so taller text pushes them down.
        connectAndLog(button1.id, TOP, textView.id, BOTTOM, layoutPx(style.twoRows.verticalSpacing))

        connectAndLog(buttonDivider.id, TOP, button1.id, TOP, 0)
        connectAndLog(buttonDivider.id, BOTTOM, button1.id, BOTTOM, 0)

        button2?.let { button ->
          connectAndLog(button.id, TOP, textView.id, BOTTOM, layoutPx(style.twoRows.verticalSpacing))
        }

        // Only button1 is tied to the parent bottom. button2 is positioned from the text by its
        // top alone.
        connectAndLog(button1.id, BOTTOM, PARENT_ID, BOTTOM, layoutPx(style.twoRows.bottomMargin))
        progress?.also { progressView ->
          connectAndLog(progressView.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        }
      }
    }

    private fun ToastContainer.layoutPx(model: DimenModel): Int {
      return model.toOffset(context)
    }
  }

  /**
   * Stacks the text row, then button1, then button2, each aligned to the end edge.
   */
  private data class ThreeRowsLayout(
    val textDefaultsToWrap: Boolean,
    val extraIconTopPadding: Int
  ) : Layout {

    override fun ToastContainer.layout(cs: ConstraintSet) {
      // selectLayout picks this layout only when button2 exists, as traced there. checkNotNull
      // throws IllegalStateException if that ever fails.
      val button2 = checkNotNull(button2)

      cs.apply {
        constrainWidth(iconView.id, WRAP_CONTENT)
        constrainHeight(iconView.id, WRAP_CONTENT)
        constrainWidth(textView.id, MATCH_CONSTRAINT)
        if (textDefaultsToWrap) {
          constrainDefaultWidth(textView.id, MATCH_CONSTRAINT_WRAP)
        }
        constrainHeight(textView.id, WRAP_CONTENT)
        constrainWidth(button1.id, WRAP_CONTENT)
        constrainHeight(button1.id, WRAP_CONTENT)
        constrainWidth(button2.id, WRAP_CONTENT)
        constrainHeight(button2.id, WRAP_CONTENT)

        progress?.let { progressView ->
          constrainWidth(progressView.id, MATCH_CONSTRAINT)
          constrainHeight(progressView.id, WRAP_CONTENT)
        }

        // The buttons are stacked, so the divider is hidden.
        setVisibility(buttonDivider.id, View.GONE)

        connectAndLog(iconView.id, START, PARENT_ID, START, layoutPx(style.startMargin))
        connectAndLog(textView.id, START, iconView.id, END, layoutPx(style.iconMargin))
        connectAndLog(textView.id, END, PARENT_ID, END, layoutPx(style.endMargin))
        connectAndLog(button1.id, END, PARENT_ID, END, layoutPx(style.endMargin))
        connectAndLog(button2.id, END, PARENT_ID, END, layoutPx(style.endMargin))

        progress?.also { progressView ->
          connectAndLog(progressView.id, START, PARENT_ID, START, 0)
          connectAndLog(progressView.id, END, PARENT_ID, END, 0)
        }

        // Vertical constraints
        connectAndLog(iconView.id, TOP, textView.id, TOP, extraIconTopPadding)

        connectAndLog(textView.id, TOP, PARENT_ID, TOP, layoutPx(style.threeRows.topMargin))

        connectAndLog(button1.id, TOP, textView.id, BOTTOM, layoutPx(style.threeRows.verticalSpacing))
        // button2 sits below button1, and its bottom sets the toast's bottom margin.
        connectAndLog(button2.id, TOP, button1.id, BOTTOM, layoutPx(style.threeRows.verticalSpacing))
        connectAndLog(button2.id, BOTTOM, PARENT_ID, BOTTOM, layoutPx(style.threeRows.bottomMargin))

        progress?.also { progressView ->
          connectAndLog(progressView.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        }
      }
    }

    private fun ToastContainer.layoutPx(model: DimenModel): Int {
      return model.toOffset(context)
    }
  }

  /**
   * Once this view is attached, requests accessibility focus on the text the next time the node
   * info is initialized, and again after a delay if the view is not yet accessibility focused.
   */
  internal fun requestAccessibilityFocusWhenReady() {
    // The flag is set only after attachment. The delayed post retries once after 500 ms if the
    // text is still not accessibility focused at that point.
    doOnceWhenAttached {
      // The next node-info initialisation consumes this flag and requests focus.
      requestAccessibilityFocusOnInitialization = true

      postDelayed(
        /* action = */ {
          // The retry runs only if the text still lacks accessibility focus, so a focus that
          // already landed is not redone.
          if (!textView.isAccessibilityFocused) {
            performAccessibilityFocusRequest()
          }
        },
        /* delayMillis = */ 500L
      )
    }
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)

    // The flag is reset before the request, so each setting causes one request from here.
    if (requestAccessibilityFocusOnInitialization) {
      requestAccessibilityFocusOnInitialization = false
      performAccessibilityFocusRequest()
    }
  }

  /**
   * Focus is aimed at the text node, not the container. Clearing first means the focus action
   * starts from an unfocused text node.
   */
  internal fun performAccessibilityFocusRequest() {
    // Focus goes to the text node instead of the container.
    textView.performAccessibilityAction(
      /* action = */ AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
      /* arguments = */ null
    )
    textView.performAccessibilityAction(
      /* action = */ AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
      /* arguments = */ null
    )
  }
}
