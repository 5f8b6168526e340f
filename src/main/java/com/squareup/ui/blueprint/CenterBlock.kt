package com.squareup.ui.blueprint

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

/**
 * Centers its content, across the width ([Type.HORIZONTALLY]), the height ([Type.VERTICALLY]) or
 * both; the content wraps along the centered axes and fills the others.
 */
class CenterBlock<P>(
  params: P,
  val type: Type = Type.BOTH,
) : ContainerBlock<P, Unit>(params) {
  enum class Type {
    HORIZONTALLY,
    VERTICALLY,
    BOTH,
  }

  override fun createBlockParams() = Unit

  override fun createContainer(context: Context): ViewGroup = FrameLayout(context)

  override fun layoutParamsFor(context: Context, child: Block<Unit>): ViewGroup.LayoutParams =
    when (type) {
      Type.HORIZONTALLY ->
        FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER_HORIZONTAL)
      Type.VERTICALLY ->
        FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL)
      Type.BOTH -> FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
    }
}
