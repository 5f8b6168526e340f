package com.squareup.ui.market.core.graphics.drawable

/** The drawable state set of a focused view, for a [android.graphics.drawable.StateListDrawable]. */
val STATE_FOCUSED: IntArray = intArrayOf(android.R.attr.state_focused)

/** The drawable state set that matches any state: the fallback entry of a state list. */
val STATE_NORMAL: IntArray = intArrayOf()
