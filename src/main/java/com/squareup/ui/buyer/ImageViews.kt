package com.squareup.ui.buyer

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator
import com.squareup.util.Views

/**
 * Once the image has been loaded, the callback will be invoked after the image has been measured
 * and set to be visible.
 */
fun ImageView.loadAfterMeasure(
  requestCreator: RequestCreator?,
  onSuccess: () -> Unit
) {
  // With no request the view is left untouched, visibility included.
  requestCreator ?: return
  visibility = View.VISIBLE
  // The request is issued only after the view is measured.
  Views.waitForMeasure(this) { _, _, _ ->
    requestCreator.into(
        this,
        object : Callback {
          override fun onSuccess() {
            onSuccess()
          }

          // Load errors are ignored; onSuccess never runs and the view stays visible.
          override fun onError() {}
        })
  }
}
