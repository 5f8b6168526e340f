/*
 * Binds the splash layout on attach. It styles the sign-in and create-account buttons and sends
 * their clicks to analytics and the logged-out scope runner. It also sets up the pager with its
 * adapter, indicator, transformer and per-page view logging. In full-screen mode, attach saves the
 * window's bar colors and system UI flags into fields, makes the bars transparent, lays content
 * out behind them and keeps the CTA container above the bottom inset. Detach writes those saved
 * values back and clears the inset listener, so it relies on a prior attach with the same config.
 */
package com.squareup.splash

import android.graphics.Color.TRANSPARENT
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.MarinPageIndicator
import com.squareup.noho.NohoButton
import com.squareup.splash.TextAboveImageSplashScreenConfig.ButtonConfig
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import com.squareup.util.Contexts
import com.squareup.util.Views
import com.squareup.util.findById
import javax.inject.Inject

class TextAboveImageSplashCoordinator @Inject constructor(
  private val scopeRunner: LoggedOutScopeRunner,
  private val analytics: Analytics,
  private val config: TextAboveImageSplashScreenConfig
) : Coordinator() {
  /**
   * These three are filled by attach only in full-screen mode and read back by detach; they stay
   * zero until then.
   */
  private var originalSystemUiVisibilityFlags: Int = 0
  private var originalStatusBarColor: Int = 0
  private var originalNavigationBarColor: Int = 0

  override fun attach(view: View) {
    view.setBackgroundResource(config.styling.backgroundColor)

    // Each click logs the sign-in action first, then starts the login flow; the create-account
    // button below follows the same order.
    view.findById<NohoButton>(R.id.sign_in).apply {
      setButtonConfiguration(config.styling.signInButtonConfig)
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          analytics.logAction(RegisterActionName.WELCOME_SPLASH_SIGN_IN)
          scopeRunner.startLoginFlow()
        }
      })
    }

    view.findById<NohoButton>(R.id.create_account).apply {
      setButtonConfiguration(config.styling.createAccountButtonConfig)

      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          analytics.logAction(RegisterActionName.WELCOME_SPLASH_CREATE_ACCOUNT)
          scopeRunner.startCreateAccount()
        }
      })
    }

    view.findById<View>(R.id.splash_screen_gradient).apply {
      Views.setVisibleOrGone(this, config.styling.shouldShowGradient)
    }

    // The indicator is colored inside apply, then handed to also so it can be bound to this pager
    // once the adapter and listeners are set.
    view.findById<ViewPager>(R.id.splash_pager).apply {
      view.findById<MarinPageIndicator>(R.id.page_indicator).apply {
        setHighlightColor(resources.getColor(config.styling.pageIndicatorConfig.highlightColor))
        setMatteColor(resources.getColor(config.styling.pageIndicatorConfig.matteColor))
      }.also { pageIndicator ->

        adapter = TextAboveImageSplashPagerAdapter(view.context, config, R.layout.text_above_image_splash_page)
        currentItem = 0

        // The text shifts and fades with the page offset, while the icon is pinned against
        // scrolling using the page's own width.
        setPageTransformer(false) { page, position ->
          page.findById<View>(R.id.splash_page_text).fadeAndParallax(position)
          page.findById<View>(R.id.splash_page_icon).fadeInPlace(position, page.width)
        }

        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
          override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // The position indexes config.pages, the same list whose size the adapter reports as
            // its count; pages without a viewEvent log nothing.
            config.pages[position].viewEvent?.let { analytics.logView(it) }
          }
        })

        // This runs last, after the adapter, current item, transformer and change listener are all
        // in place.
        pageIndicator.setViewPager(this)
      }
    }

    if (config.styling.shouldShowFullScreenBackground) {
      Contexts.getActivityOrNull(view.context)?.window?.let { window ->
        originalNavigationBarColor = window.navigationBarColor
        originalStatusBarColor = window.statusBarColor
        // These values are captured before they are overwritten so that detach can restore them.
        originalSystemUiVisibilityFlags = window.decorView.systemUiVisibility

        // These flags let the content lay out behind the status and navigation bars, which the
        // transparent colors below then reveal.
        window.decorView.systemUiVisibility =
            SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.navigationBarColor = TRANSPARENT
        window.statusBarColor = TRANSPARENT
      }

      // Keep currently user set bottom margin for Marin CTA buttons
      val ctaContainer = view.findById<View>(R.id.ctaContainer)
      val lp = ctaContainer.layoutParams as MarginLayoutParams
      // The margin is read once, outside the listener, so repeated inset dispatches add the inset
      // to the same base instead of piling up. For example, a margin of 16 and an inset of 48 give
      // 64 on every dispatch.
      val originalBottomMargin = lp.bottomMargin

      ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
        with(ctaContainer.layoutParams as MarginLayoutParams) {
          // Set CTA buttons to be above bottom navigation bar with 'originalBottomMargin'
          // distance to the edge of navigation bar. Top notification bar is not used
          bottomMargin = originalBottomMargin + windowInsets.systemWindowInsetBottom
          ctaContainer.layoutParams = this
        }

        // The insets are returned unconsumed, so child views such as the pager's pages still
        // receive them.
        windowInsets
      }

      // In full-screen mode the default gradient background is replaced with the full-screen
      // variant.
      view.findById<View>(R.id.splash_screen_gradient)
          .setBackgroundResource(R.drawable.text_above_image_splash_screen_gradient_for_fullscreen)
    }
  }

  /**
   * This only undoes the changes attach made when full-screen mode is configured.
   */
  override fun detach(view: View) {
    if (config.styling.shouldShowFullScreenBackground) {
      Contexts.getActivityOrNull(view.context)?.window?.let { window ->
        window.navigationBarColor = originalNavigationBarColor
        window.statusBarColor = originalStatusBarColor
        window.decorView.systemUiVisibility = originalSystemUiVisibilityFlags
      }

      ViewCompat.setOnApplyWindowInsetsListener(view, null)
    }
  }

  /**
   * Applies the text color, background and text from the ButtonConfig. Side margins change only
   * when horizontalMargin is non-null; otherwise the existing layout margins stay.
   */
  private fun NohoButton.setButtonConfiguration(config: ButtonConfig) {
    setTextColor(resources.getColorStateList(config.textColor))
    setBackgroundResource(config.background)
    setText(config.text)
    if (config.horizontalMargin != null) {
      val horizontalMargin = resources.getDimensionPixelSize(config.horizontalMargin!!)
      val lp = layoutParams as MarginLayoutParams
      lp.leftMargin = horizontalMargin
      lp.rightMargin = horizontalMargin
      // Reassigning layoutParams makes the button lay out again with the new margins.
      layoutParams = lp
    }
  }
}
