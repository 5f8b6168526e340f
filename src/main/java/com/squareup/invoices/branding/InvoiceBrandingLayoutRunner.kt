/*
 * Binds an InvoiceBrandingScreen to the inflated branding layout. The layout has an action bar, a
 * two-page tab pager for logo and color choices, and an invoice preview that shows the chosen logo
 * and invoice color. Construction finds the views, connects the pager to its tabs and to a
 * page-change callback, and formats a fixed preview total once. Each showRendering call reapplies
 * every part of the screen. It passes the newest rendering to the pager adapter and the page
 * callback, so user events reach that rendering's handlers, and then scrolls the preview to the
 * active tab's section.
 */
package com.squareup.invoices.branding

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.container.spot.Spots
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.branding.impl.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.of
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoTabLayout
import com.squareup.picasso.Picasso
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.util.picasso.RoundedCornersTransform
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * A [LayoutRunner] for invoice branding.
 */
class InvoiceBrandingLayoutRunner(
  private val view: View,
  private val picasso: Picasso,
  private val moneyFormatter: Formatter<Money>,
  private val currencyCode: CurrencyCode
) : LayoutRunner<InvoiceBrandingScreen> {

  /**
   * Uses the presenter of the stable action bar view, which the layout places in the right stable
   * action bar spot.
   */
  private val actionBar: MarinActionBar = Views.findById<ActionBarView>(
      view,
      com.squareup.containerconstants.R.id.stable_action_bar
  ).presenter

  private val tabLayout: TabLayout = Views.findById(view, R.id.tabLayout)
  private val viewPager: ViewPager2 = Views.findById(view, R.id.viewPager)
  private val logoSection: FrameLayout = Views.findById(view, R.id.logoSection)
  private val logo: ImageView = Views.findById(view, R.id.logo)
  private val logoLabel: NohoLabel = Views.findById(view, R.id.logoLabel)
  private val invoicePreviewScrollView: ScrollView = Views.findById(view, R.id.invoicePreview)
  private val invoicePreviewTotal: NohoLabel = Views.findById(view, R.id.invoiceTotal)
  private val invoiceButton: Button = Views.findById(view, R.id.invoiceButton)
  private val logoWidthSelection: NohoTabLayout = Views.findById(view, R.id.logoWidthSelection)

  /**
   * Holds the logo and color selection pages and gets fresh renderings on every showRendering
   * call.
   */
  private val logoStylePagerAdapter = LogoStylePagerAdapter()

  /**
   * Radius and margin come from the framed-logo dimensions and are applied only to Framed logos
   * that Picasso loads.
   */
  private val roundedCornersTransform: RoundedCornersTransform =
    RoundedCornersTransform(
      view.context.resources.getDimensionPixelSize(R.dimen.logo_framed_radius).toFloat(),
      view.context.resources.getDimension(R.dimen.logo_framed_margin)
    )

  /**
   * The same instance is registered on the pager and updated with each rendering, so page changes
   * always call the latest handlers.
   */
  private val logoBrandingOnPageChangeCallback = LogoBrandingOnPageChangeCallback()

  init {
    setupLogoStyleTabs()
    // Returning true consumes every touch, so the user cannot scroll the preview; it moves only
    // through smoothScrollTo in updateActiveTab.
    invoicePreviewScrollView.setOnTouchListener { _, _ -> true }
    // The preview total is a fixed amount of 10_000 built with of, so it is formatted once here
    // rather than on each rendering.
    invoicePreviewTotal.text = moneyFormatter.format(of(currencyCode, 10_000))
  }

  override fun showRendering(
    rendering: InvoiceBrandingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    with(rendering) {
      setTitle(rendering)
      updateLogoSection(rendering.logoStyle)
      updateInvoiceColor(rendering.logoStyle, rendering.invoiceColor)
      logoStylePagerAdapter.update(
          rendering.logoSelectionRendering,
          rendering.colorSelectionRendering,
          viewEnvironment
      )
      // Must run before updateActiveTab: setting currentItem there can fire onPageSelected, which
      // should see this rendering and not the previous one.
      logoBrandingOnPageChangeCallback.update(rendering = rendering)
      updateActiveTab(rendering.activeTab)
      updateLogoWidthSelection(rendering)
    }
    // The handler is replaced on every rendering, so system back calls the current rendering's
    // onBack.
    view.setBackHandler { rendering.onBack() }
  }

  private fun setTitle(rendering: InvoiceBrandingScreen) {
    // The up button calls the same onBack as the system back handler.
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.BACK_ARROW,
                view.context.getString(R.string.invoice_branding_title)
            )
            .showUpButton { rendering.onBack() }
            .build()
    )
  }

  private fun setupLogoStyleTabs() {
    viewPager.apply {
      adapter = logoStylePagerAdapter

      registerOnPageChangeCallback(logoBrandingOnPageChangeCallback)
    }

    // Attached after the adapter is set, because the mediator needs an adapter to create tabs. Tab
    // titles come from tabNames by page position.
    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
      tab.text = view.context.getString(tabNames[position])
    }.attach()
  }

  /**
   * When label is null the label view is hidden and its text cleared. The only call here passes no
   * label.
   */
  private fun updateLogoSection(
    logoStyle: LogoStyle,
    label: String? = null
  ) {
    // A Framed logo becomes a square of logo_framed_icon_size; any other style fills its parent in
    // both directions.
    logo.layoutParams = logo.layoutParams.apply {
      val isFramed = logoStyle is LogoStyle.Framed
      val dimension = if (isFramed) {
        logo.resources.getDimensionPixelSize(R.dimen.logo_framed_icon_size)
      } else {
        MATCH_PARENT
      }

      height = dimension
      width = dimension
    }

    // Resource 0 removes the placeholder background for styles that are not Framed.
    logo.setBackgroundResource(
        if (logoStyle is LogoStyle.Framed) {
          R.drawable.logo_placeholder_icon_background
        } else {
          0
        }
    )

    with(logo) {
      // Framed with a URL gets no padding, so the image fills the frame. Framed without a URL pads
      // the placeholder icon. Every other style gets the invoice preview border.
      val padding = when {
        logoStyle is LogoStyle.Framed && logoStyle.url != null -> {
          0
        }
        logoStyle is LogoStyle.Framed && logoStyle.url == null -> {
          resources.getDimensionPixelSize(R.dimen.logo_placeholder_icon_padding)
        }
        else -> resources.getDimensionPixelSize(R.dimen.invoice_preview_border)
      }

      setPadding(padding, padding, padding, padding)
    }

    // The shop placeholder shows only when there is no logo URL.
    logo.updateLogoPlaceHolder(logoStyle.url == null)

    // Posted so the load runs after the layout params set above take effect, because fit() sizes
    // the image to the ImageView's bounds.
    logoStyle.url?.also {
      view.post {
        val creator = picasso.load(it).fit()

        // Framed logos are rounded and center-cropped to fill the square; other styles are scaled
        // down whole with centerInside.
        when (logoStyle) {
          is LogoStyle.Framed -> creator.transform(roundedCornersTransform).centerCrop()
          else -> creator.centerInside()
        }
            .into(logo)
      }
    }

    logoLabel.apply {
      isVisible = label != null
      text = label
    }
  }

  private fun ImageView.updateLogoPlaceHolder(
    showPlaceHolder: Boolean
  ) {
    // The placeholder is tinted. The tint is cleared otherwise so a loaded logo keeps its own
    // colors.
    if (showPlaceHolder) {
      ImageViewCompat.setImageTintList(
          this,
          ColorStateList.valueOf(
              ContextCompat.getColor(context, R.color.logo_placeholder_icon_tint)
          )
      )
      setImageResource(com.squareup.vectoricons.R.drawable.buildings_building_shop_80)
    } else {
      ImageViewCompat.setImageTintList(this, null)
    }
  }

  private fun updateInvoiceColor(
    logoStyle: LogoStyle,
    invoiceColor: Int
  ) {
    // A FullWidth logo sits on a transparent section; other styles use the invoice color behind
    // the logo. The button always takes the invoice color.
    logoSection.setBackgroundColor(
        if (logoStyle is LogoStyle.FullWidth) {
          Color.TRANSPARENT
        } else {
          invoiceColor
        }
    )
    invoiceButton.setBackgroundColor(invoiceColor)
  }

  private fun updateActiveTab(activeTab: StylingTab) {
    // Posted so the y positions are read after layout. LOGO scrolls to the logo section and COLOR
    // to the invoice button, with float y truncated to an int.
    view.post {
      invoicePreviewScrollView.smoothScrollTo(
          0,
          when (activeTab) {
            StylingTab.LOGO -> logoSection.y
            StylingTab.COLOR -> invoiceButton.y
          }.toInt()
      )
    }

    // The tab's position selects the matching pager page; it must agree with the tabNames order
    // and with the callback's mapping.
    viewPager.currentItem = activeTab.position
  }

  private fun updateLogoWidthSelection(rendering: InvoiceBrandingScreen) {
    logoWidthSelection.apply {
      isVisible = rendering.canShowLogoWidthSelection

      // The listener is replaced each rendering. Tab position 0 reports FRAMED and any other
      // position reports FULL_WIDTH.
      setTabSelectedListener {
        if (it.position == 0) {
          rendering.onLogoWidthSelectionChanged(InvoiceBrandingState.LogoWidthType.FRAMED)
        } else {
          rendering.onLogoWidthSelectionChanged(InvoiceBrandingState.LogoWidthType.FULL_WIDTH)
        }
      }

      // Mirrors the rendering's logo style so the selected tab follows state rather than the last
      // tap.
      setSelected(rendering.logoStyle.widthSelectionIndex)
    }
  }

  /** Binds [InvoiceBrandingLayoutRunner] with a [BasePosViewBuilder.LayoutBinding]. */
  class Binding @Inject constructor(
    picasso: Picasso,
    moneyFormatter: Formatter<Money>,
    currencyCode: CurrencyCode
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      InvoiceBrandingScreen::class.asLegacyScreenKey(),
      R.layout.invoice_branding,
      ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View ->
              InvoiceBrandingLayoutRunner(
                  view,
                  picasso,
                  moneyFormatter,
                  currencyCode
              )
            },
            viewEnvironment
        )
      }
  )

  /**
   * Reports pager page changes, from swipes or tab taps, as tab changes. The LOGO position maps to
   * LOGO and any other position maps to COLOR.
   */
  private class LogoBrandingOnPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    // Set by showRendering, and it must be set before any page selection reaches onPageSelected.
    private lateinit var rendering: InvoiceBrandingScreen

    fun update(rendering: InvoiceBrandingScreen) {
      this.rendering = rendering
    }

    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)

      rendering.onTabChanged(
          if (position == StylingTab.LOGO.position) {
            StylingTab.LOGO
          } else {
            StylingTab.COLOR
          }
      )
    }
  }

  companion object {
    /**
     * The order matches pager positions: logo at 0 and color at 1.
     */
    private val tabNames = listOf(R.string.logo_tab_title, R.string.color_tab_title)
  }
}
