/*
 * Write-only extension properties that take a resource id, resolve it through the view's resources
 * or context, and apply it as a margin, height, padding, text color or text size. Each getter is
 * hidden through deprecation and throws if it is reached, so the properties serve only for
 * assignment. Dimensions go through getDimensionPixelSize and are therefore rounded to whole
 * pixels.
 */
package com.squareup.util

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
/**
 * The setter always reassigns layoutParams, even when it reuses the existing margin params, so the
 * view requests a new layout.
 */
var View.marginTopRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes topMarginRes) {
    // Reuse existing margin params if present, otherwise wrap the current params.
    layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)
      ?: ViewGroup.MarginLayoutParams(layoutParams)).apply {
      topMargin = resources.getDimensionPixelSize(topMarginRes)
    }
  }

@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
var View.marginBottomRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes bottomMarginRes) {
    // This follows the same reuse-or-wrap path as marginTopRes. Only bottomMargin changes, and the
    // other margins are kept when the params are reused.
    layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)
      ?: ViewGroup.MarginLayoutParams(layoutParams)).apply {
      bottomMargin = resources.getDimensionPixelSize(bottomMarginRes)
    }
  }

@set:SuppressLint("ResourceType")
@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
var View.heightRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes height) {
    // Unlike the margin setters, this gives a view with no layout params WRAP_CONTENT params
    // before it sets the height, so width stays as it was or becomes WRAP_CONTENT.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )).apply {
      this.height = resources.getDimensionPixelSize(height)
    }
  }

@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
var View.paddingTopRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes paddingTop) {
    val paddingTopPx = resources.getDimensionPixelSize(paddingTop)
    // Only the top edge changes, because the other three edges are read back from the view's
    // current padding.
    setPadding(paddingLeft, paddingTopPx, paddingRight, paddingBottom)
  }

@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
var View.paddingRightRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes paddingRight) {
    val paddingRightPx = resources.getDimensionPixelSize(paddingRight)
    // The left, top and bottom edges keep their current values.
    setPadding(paddingLeft, paddingTop, paddingRightPx, paddingBottom)
  }

@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
var View.paddingLeftRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes paddingLeft) {
    val paddingLeftPx = resources.getDimensionPixelSize(paddingLeft)
    // The top, right and bottom edges keep their current values.
    setPadding(paddingLeftPx, paddingTop, paddingRight, paddingBottom)
  }

@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
var TextView.textColorRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes textColorIdRes) {
    // The id is resolved with the view's context rather than its resources, and setTextColor(int)
    // applies that one color to every state.
    setTextColor(ContextCompat.getColor(context, textColorIdRes))
  }

@set:IdRes
@get:Deprecated(
  "This is only available as a setter.",
  level = DeprecationLevel.HIDDEN
)
var TextView.textSizeRes: Int
  get() = throw IllegalStateException("Don't use this as a getter.")
  set(@IdRes textSizeIdRes) {
    // The size is passed as COMPLEX_UNIT_PX so setTextSize does not scale it again. For example, a
    // 16dp resource at density 2 becomes 32px and is used as is.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(textSizeIdRes).toFloat())
  }
