/*
 * Adds an action bar builder step that shows an overflow icon and calls a callback when it is
 * tapped.
 */
@file:JvmName("EditEstimateOverflowDialogKt")

package com.squareup.estimates.edit.overflow

import android.content.Context
import android.view.View
import com.squareup.features.invoices.R
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.util.inflate

fun MarinActionBar.Config.Builder.showOverflowMenu(
  context: Context,
  onOverflowMenuClicked: () -> Unit
): MarinActionBar.Config.Builder {
  // Inflated once per call, and the same view is returned from the supplier.
  val customView = context.inflate<View>(R.layout.overflow_view)
  setCustomView(
      { customView },
      context.resources.getString(R.string.open_menu)
  )
  // Returns the builder so further config calls can chain.
  return showCustomView { onOverflowMenuClicked() }
}
