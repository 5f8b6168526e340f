/*
 * Defines a single parcelable, persistence-aware screen in the main activity scope that shows only
 * a transparent container layout.
 */
package com.squareup.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.pos.container.R
import kotlinx.parcelize.Parcelize

/**
 * Blank screen with a transparent layout.
 */
@Parcelize
object ResettingBlankScreen : InMainActivityScope(), LayoutScreen, MaybePersistent {

  /**
   * Returns the layout resource for the transparent container.
   */
  override fun screenLayout(): Int {
    return R.layout.transparent_container
  }
}
