/*
 * Wraps its first child view, which must be added when the container is created. The child fills
 * all of the container's bounds, and back presses are passed to it. Binding builds these views for
 * OrientationLockContainerScreen renderings through OrientationLockContainerBuilder.
 */
package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory

class OrientationLockContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : ViewGroup(context, attributeSet, defStyle, defStyleRes), HandlesBack {
  /**
   * Reading this with no child throws IllegalStateException.
   */
  private val child: View
    get() = getChildAt(0) ?: error("Child must be set immediately upon creation.")

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(child)

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    child.layout(0, 0, measuredWidth, measuredHeight)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    child.measure(widthMeasureSpec, heightMeasureSpec)
    // The child is measured with the same specs first; super then sets this view's own size, which
    // onLayout hands to the child in full.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  companion object Binding : ViewFactory<OrientationLockContainerScreen<*>>
  by BuilderViewFactory(
      OrientationLockContainerScreen::class, OrientationLockContainerBuilder
  )
}
