package com.squareup.ui

import android.view.View

/** What a link made by [LinkSpanModel] runs when it is clicked, in place of opening a URL. */
fun interface LinkSpanListener {
  fun onClick(widget: View)
}
