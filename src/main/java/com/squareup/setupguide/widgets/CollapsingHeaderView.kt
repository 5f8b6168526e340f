/*
 * Builds an app bar with a large header, made of a top label and a bottom value, that fades out as
 * it scrolls away while a smaller action bar title fades in. The layout is inflated in the first
 * init block so that the view fields after it can be found. The second init block applies margins
 * from XML attributes and registers the offset listener. On each layout pass, the on-screen
 * distance between the header container's top and the title row's bottom becomes the listener's
 * scroll range, and the listener turns the app bar's vertical offset into the two alphas. Callers
 * set text, colors, icons, the overflow menu and click callbacks through the public members.
 */
package com.squareup.setupguide.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoLabel
import com.squareup.setupguide.R
import com.squareup.util.findById
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisibleOrGone
import kotlin.math.abs
import kotlin.math.min

/**
 * A collapsing header widget that:
 * - Has an action bar title that fades in as the header collapses.
 * - Has an action button and an overflow menu in the toolbar.
 */
class CollapsingHeaderView(
  context: Context,
  attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

  private lateinit var overflowMenuConfig: Set<String>
  /**
   * Starts with a range of 0 and gets the measured range on every layout pass in onLayout.
   */
  private var animationOffsetListener = AnimationOffsetListener(0)

  init {
    // This must come before the property initializers below, which look up views in the inflated
    // layout. Kotlin runs init blocks and initializers in declaration order.
    inflate(context, R.layout.collapsing_header_view, this)
  }

  private val toolBar: Toolbar = findById(R.id.toolbar)
  private val headerContainer: RelativeLayout = findById(R.id.header_container)
  private val actionBarTitle: MarketTextView = findById(R.id.action_bar_title)
  private val titleAndGlyph: LinearLayout = findById(R.id.title_and_glyph)
  private val collapsableToolbar: CollapsingToolbarLayout = findById(R.id.collapse_toolbar)
  private val topTextView: NohoLabel = findById(R.id.top_text_view)
  private val bottomTextView: NohoLabel = findById(R.id.bottom_text_view)
  private val actionButton: ImageButton = findViewById(R.id.action_button)
  private val actionBarGlyphView: SquareGlyphView = findById(R.id.up_button_glyph)

  init {
    // The overlay_on_collapsing_header dimension is only the default overlay height, and the
    // overlay XML attribute overrides it when set.
    setHeaderMarginsAndOverlay(R.dimen.overlay_on_collapsing_header, attrs = attrs)

    addOnOffsetChangedListener(animationOffsetListener)
  }

  var headerTitle: CharSequence?
    get() = topTextView.text
    set(value) {
      topTextView.setTextAndVisibility(value)
    }

  var headerValue: CharSequence
    get() = bottomTextView.text
    set(value) {
      bottomTextView.text = value
    }

  var actionBarText: CharSequence
    get() = actionBarTitle.text
    set(value) {
      actionBarTitle.text = value
    }

  var actionButtonIcon: Drawable?
    get() = actionButton.background
    set(value) {
      // The drawable is used as the button's background rather than its image, and a null value
      // hides the button.
      actionButton.background = value
      actionButton.setVisibleOrGone(value != null)
    }

  var actionBarGlyph: GlyphTypeface.Glyph?
    get() = actionBarGlyphView.glyph
    set(value) {
      actionBarGlyphView.setGlyph(value)
      actionBarGlyphView.setVisibleOrGone(value != null)
    }

  var overflowMenuConfiguration: Set<String>
    get() = overflowMenuConfig
    set(menu) {
      val isMenuEmpty = menu.isEmpty()

      // An empty set only removes the overflow icon. The stored configuration and any existing
      // menu items stay as they were.
      if (!isMenuEmpty) {
        overflowMenuConfig = menu
        toolBar.apply {
          overflowIcon = resources.getDrawable(R.drawable.setup_guide_overflow_icon)
          // Clear existing items to avoid adding duplicates.
          this.menu.clear()
          overflowMenuConfig.forEach { this.menu.add(it) }
        }
      } else {
        toolBar.overflowIcon = null
      }
    }

  fun setHeaderColor(@ColorRes headerColorRes: Int) {
    collapsableToolbar.setBackgroundColor(resources.getColor(headerColorRes))
    toolBar.setBackgroundColor(resources.getColor(headerColorRes))
  }

  fun setTextColors(
    @ColorRes textColorRes: Int,
    @ColorRes actionBarTextColorRes: Int? = null
  ) {
    topTextView.setTextColor(resources.getColor(textColorRes))
    bottomTextView.setTextColor(resources.getColor(textColorRes))

    // For example, setTextColors(white) also tints the action bar title, the up glyph and the
    // overflow icon white. A second color overrides only those three.
    val actionBarTextRes = actionBarTextColorRes ?: textColorRes
    val actionBarColor = resources.getColor(actionBarTextRes)

    actionBarTitle.setTextColor(actionBarColor)
    actionBarGlyphView.setGlyphColor(actionBarColor)

    // Only an overflow icon present at call time is tinted; when none is set, this step does
    // nothing.
    val overflowDrawable = toolBar.overflowIcon
    overflowDrawable?.setTint(actionBarColor)
  }

  fun setHeaderMarginsAndOverlay(
    @DimenRes overlayRes: Int,
    attrs: AttributeSet? = null
  ) {
    val defaultToolBarHeight =
      resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_action_bar_height)
    val defaultMargin = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half)

    // Each attribute falls back to a resource default when the XML does not set it; with null
    // attrs, all of them fall back.
    context.obtainStyledAttributes(
        attrs, R.styleable.CollapsingHeaderView
    ).apply {
      val toolBarHeight: Int = getDimensionPixelSize(
          R.styleable.CollapsingHeaderView_toolBarHeight,
          defaultToolBarHeight
      )
      setHeight(toolBar, toolBarHeight)

      val topMargin = getDimensionPixelSize(
          R.styleable.CollapsingHeaderView_headerTopMargin, defaultMargin
      )
      val bottomMargin = getDimensionPixelSize(
          R.styleable.CollapsingHeaderView_headerBottomMargin, defaultMargin
      )
      val defaultOverlayHeight = resources.getDimensionPixelSize(overlayRes)
      val overlayHeight = getDimensionPixelSize(
          R.styleable.CollapsingHeaderView_overlay,
          defaultOverlayHeight
      )

      // The header container is pushed below the toolbar and gets the overlay height added to its
      // bottom margin. For example, a 56px toolbar, 8px margins and a 24px overlay give 64px top
      // and 32px bottom.
      setVerticalMargin(headerContainer, toolBarHeight + topMargin, overlayHeight + bottomMargin)

      // Releases the TypedArray after all attributes have been read.
      recycle()
    }
  }

  fun onAction(command: () -> Unit) {
    actionButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        command()
      }
    })
  }

  fun onClose(command: () -> Unit) {
    actionBarGlyphView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        command()
      }
    })
  }

  fun onOverflowMenuItemClicked(command: () -> Unit) {
    // Every menu item runs the same command, and returning true marks the click as handled.
    toolBar.setOnMenuItemClickListener { _ ->
      command()
      true
    }
  }

  private inner class AnimationOffsetListener(
    var totalScrollRange: Int
  ) : OnOffsetChangedListener {
    override fun onOffsetChanged(
      appBarLayout: AppBarLayout,
      verticalOffset: Int
    ) {
      // Clamps the offset's magnitude to the range and turns it into a fraction. For example,
      // range 200 and offset -50 give 0.25, so the header alpha is 0.75 and the title alpha is
      // 0.25. Offsets past -200 stay at 1.0.
      val offset = min(abs(verticalOffset), totalScrollRange).toFloat()
      val percentageCovered = offset / totalScrollRange
      headerContainer.alpha = 1 - percentageCovered
      actionBarTitle.alpha = percentageCovered
    }
  }

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    super.onLayout(changed, l, t, r, b)

    // Screen positions are read after super.onLayout so that they reflect the new layout.
    val scrollRange = headerContainer.topCoordinate - titleAndGlyph.bottomCoordinate

    animationOffsetListener.totalScrollRange = scrollRange
  }

  private fun setVerticalMargin(
    view: View,
    topMargin: Int,
    bottomMargin: Int
  ) {
    (view.layoutParams as MarginLayoutParams).apply {
      this.topMargin = topMargin
      this.bottomMargin = bottomMargin
    }
  }

  private fun setHeight(
    view: View,
    height: Int
  ) {
    view.layoutParams.height = height
  }
}
