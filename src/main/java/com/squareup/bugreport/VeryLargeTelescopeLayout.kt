package com.squareup.bugreport

import android.content.Context
import android.util.AttributeSet
import com.mattprecious.telescope.Lens
import com.mattprecious.telescope.TelescopeLayout
import com.squareup.dagger.Components
import com.squareup.util.getActivity
import java.io.File

/**
 * A [TelescopeLayout] that notifies a [VeryLargeTelescopeLayoutConfig] of
 * screenshots via a [Lens].
 */
class VeryLargeTelescopeLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : TelescopeLayout(context, attrs) {
  init {
    // Asks ancestor views not to intercept touches, so the telescope gesture reaches this layout.
    requestDisallowInterceptTouchEvent(true)

    val config = Components.component(context.applicationContext, Component::class.java)
        .veryLargeTelescopeLayoutConfig()

    setProgressColor(resources.getColor(com.squareup.marin.R.color.marin_blue))
    setLens(object : Lens() {
      // The activity is looked up from this view's context on each capture, not held from
      // construction.
      override fun onCapture(screenshot: File) =
        config.onCapture(getActivity(this@VeryLargeTelescopeLayout), screenshot)
    })

    // A null mode leaves TelescopeLayout's own screenshot mode in place.
    config.mode?.let { setScreenshotMode(it) }
  }

  interface Component {
    fun veryLargeTelescopeLayoutConfig(): VeryLargeTelescopeLayoutConfig
  }
}
