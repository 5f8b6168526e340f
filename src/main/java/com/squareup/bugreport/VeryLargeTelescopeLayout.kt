package com.squareup.bugreport

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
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

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Once the second finger lands, asks ancestor views not to intercept the rest of the gesture,
    // so the telescope gesture reaches this layout. Ancestors clear the request at the next down.
    if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 2) {
      parent?.requestDisallowInterceptTouchEvent(true)
    }
    return super.dispatchTouchEvent(event)
  }

  interface Component {
    fun veryLargeTelescopeLayoutConfig(): VeryLargeTelescopeLayoutConfig
  }
}
