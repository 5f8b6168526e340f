/*
 * A RecyclerView whose fading edges are drawn with the fadingEdgeColor styled attribute, which
 * defaults to transparent.
 */
package com.squareup.checkout.v2.common

import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.squareup.checkout.v2.common.views.R

class FadingEdgeRecyclerView(
  context: Context,
  attrs: AttributeSet?
) : RecyclerView(context, attrs) {

  private val fadingEdgeColor: Int

  init {
    val array = context.theme.obtainStyledAttributes(
        attrs, R.styleable.FadingEdgeRecyclerView, 0, 0
    )
    fadingEdgeColor = array.getColor(R.styleable.FadingEdgeRecyclerView_fadingEdgeColor, TRANSPARENT)
    // The color was already copied into the field, so freeing the TypedArray is safe here.
    array.recycle()
  }

  override fun getSolidColor() = fadingEdgeColor
}
