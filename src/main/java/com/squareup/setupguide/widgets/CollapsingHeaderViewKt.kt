@file:JvmName("CollapsingHeaderViewKt")

package com.squareup.setupguide.widgets

import android.view.View
import com.squareup.util.getLocationOfViewOnScreen

/** Returns this view's bottom coordinate on screen, in pixels */
internal val View.bottomCoordinate: Int
  get() = getLocationOfViewOnScreen().bottom

/** Returns this view's top coordinate on screen, in pixels */
internal val View.topCoordinate: Int
  get() = getLocationOfViewOnScreen().top
