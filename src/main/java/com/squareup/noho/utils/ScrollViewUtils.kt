/*
 * Reads a content padding type and an alert flag from a scroll view's styled attributes and hands
 * them to a padding delegate built for that view.
 */
package com.squareup.noho.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.squareup.noho.NohoPaddingDelegate
import com.squareup.noho.R

internal class ScrollViewUtils{
  /**
   * Exposes the scroll view state needed to fix its measurement.
   */
  interface NeedsMeasurementFix {
    val isFillViewport: Boolean
    val childCount: Int
  }

  /**
   * Assigned only in setPadding; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var paddingDelegate: NohoPaddingDelegate

  fun setPadding(view: FrameLayout, context: Context, attrs: AttributeSet?, defStyleAttr: Int){
    paddingDelegate = NohoPaddingDelegate(view)
    val a = context.obtainStyledAttributes(
      attrs, R.styleable.NohoScrollView, defStyleAttr, R.style.Widget_Noho_ScrollView
    )
    val contentPaddingType = NohoPaddingDelegate.getEnum(
      a,
      R.styleable.NohoScrollView_sqContentPaddingType
    )
    val isAlert = a.getBoolean(R.styleable.NohoScrollView_sqIsAlert, false)
    // Both values are read before recycling, since a recycled TypedArray must not be used.
    a.recycle()
    paddingDelegate.setContentPadding(contentPaddingType, isAlert)

  }
}
