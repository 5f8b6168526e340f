/*
 * Pager adapter that builds one page per entry in config.pages. Each page is inflated, filled with
 * the entry's optional icon, image and text, then added to the container. The page view itself is
 * returned as the key, which isViewFromObject and destroyItem rely on. In full-screen mode each
 * page pads its top by the status bar inset. The image is cropped to its bottom only after
 * measuring, because setCropBottom reads the view's width and height.
 */
package com.squareup.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import com.squareup.util.OnMeasuredCallback
import com.squareup.util.Views
import com.squareup.util.findById

class TextAboveImageSplashPagerAdapter(
  private val context: Context,
  private val config: TextAboveImageSplashScreenConfig,
  @LayoutRes private val layoutResourceId: Int
) : PagerAdapter() {

  override fun isViewFromObject(view: View, obj: Any) = view == obj

  override fun getCount() = config.pages.size

  override fun destroyItem(
    container: ViewGroup,
    position: Int,
    obj: Any
  ) = container.removeView(obj as View)

  override fun instantiateItem(
    container: ViewGroup,
    position: Int
  ): Any {
    // The view is inflated with attachToRoot set to false and added explicitly at the end of this
    // method.
    val page = LayoutInflater.from(context).inflate(layoutResourceId, container, false).apply {
      if (config.styling.shouldShowFullScreenBackground) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
          // Move page content below notification bar with top window inset padding. Ignore
          // bottom navigation bar
          if (windowInsets.systemWindowInsetTop > 0) {
            setPadding(0, windowInsets.systemWindowInsetTop, 0, 0)
          }

          // The insets are consumed here, so the page's children get no further system window
          // insets.
          windowInsets.consumeSystemWindowInsets()
        }
        // The insets are requested once the page attaches, because it is not yet in the container
        // at this point.
        requestApplyInsetsWhenAttached()
      }
    }

    val configPage = config.pages[position]

    // An icon value of -1 skips the icon view entirely, leaving its visibility as the layout
    // defines it.
    if (configPage.icon != -1) {
      page.findById<ImageView>(R.id.splash_page_icon).apply {
        setImageResource(configPage.icon)
        Views.setVisible(this)
      }
    }

    page.findById<ImageView>(R.id.splash_page_image).apply {
      setImageResource(configPage.image)

      Views.waitForMeasure(this, object : OnMeasuredCallback {
        override fun onMeasured(
          view: View,
          width: Int,
          height: Int
        ) {
          this@apply.setCropBottom()
        }
      })
    }

    page.findById<TextView>(R.id.splash_page_text).setText(configPage.text)

    container.addView(page)
    return page
  }
}
