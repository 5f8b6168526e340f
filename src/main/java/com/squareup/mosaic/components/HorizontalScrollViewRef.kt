/*
 * Creates and updates the Android HorizontalScrollView for a HorizontalScrollUiModel. The view is
 * made once with fixed layout settings. Each bind copies the style flags onto it and reconciles
 * the single child ref, swapping the hosted child view when updateOrReplace produces a new one.
 * The tracked child ref is reported through children.
 */
package com.squareup.mosaic.components

import android.animation.LayoutTransition
import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateOrReplace

internal class HorizontalScrollViewRef(
  context: Context,
) : StandardViewRef<HorizontalScrollUiModel<*>, HorizontalScrollView>(context) {
  /**
   * Holds zero entries before the first bind and exactly one after it.
   */
  override val children: Sequence<ViewRef<*, *>>
    get() = subView?.let { sequenceOf(it) } ?: emptySequence()

  override fun createView(
    context: Context,
    model: HorizontalScrollUiModel<*>,
  ): HorizontalScrollView {
    return HorizontalScrollView(context).apply {
      layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
      layoutTransition = LayoutTransition()
      isHorizontalScrollBarEnabled = false
    }
  }

  override fun doBind(
    oldModel: HorizontalScrollUiModel<*>?,
    newModel: HorizontalScrollUiModel<*>,
  ) {
    super.doBind(oldModel, newModel)

    androidView.apply {
      isFillViewport = newModel.style.fillViewport
      clipToPadding = newModel.style.clipToPadding
      clipChildren = newModel.style.clipChildren
    }

    // The model must hold a child, or the !! throws. When a new view is produced, the old one is
    // removed before the new one is added, keeping a single direct child in the scroll view.
    subView =
      updateOrReplace(subView, androidView.context, newModel.subModel!!) { oldView, newView ->
        if (oldView != null) androidView.removeView(oldView)
        androidView.addView(newView)
      }
  }

  /**
   * Null until the first bind sets it.
   */
  private var subView: ViewRef<*, *>? = null
}
