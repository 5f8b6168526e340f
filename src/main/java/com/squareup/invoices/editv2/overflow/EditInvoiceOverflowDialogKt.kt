/*
 * Extends the action-bar config builder: it puts an inflated overflow icon in the custom-view
 * slot, labels it with the open-menu string, and runs the given callback on tap. It returns the
 * builder for chaining.
 */
@file:JvmName("EditInvoiceOverflowDialogKt")

package com.squareup.invoices.editv2.overflow

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.squareup.features.invoices.R
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.util.Views

internal fun MarinActionBar.Config.Builder.showOverflowMenu(
  resources: Resources,
  context: Context,
  onOverflowMenuClicked: () -> Unit
): MarinActionBar.Config.Builder {
  val overflowImage: View = Views.inflate(context, R.layout.overflow_view)
  setCustomView(
      { overflowImage },
      resources.getString(R.string.open_menu)
  )
  return showCustomView {
    onOverflowMenuClicked()
  }
}
