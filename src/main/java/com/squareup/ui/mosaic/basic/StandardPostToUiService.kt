package com.squareup.ui.mosaic.basic

import android.view.View

private class StandardPostToUiService(
  val view: View
) : PostToUiService {
  /**
   * The block is queued on the view's message queue, so it runs later on the UI thread rather than
   * inline.
   */
  override fun post(block: () -> Unit) = view.post(block)
}

/** The [PostToUiService] that posts to this view's message queue. */
internal fun android.view.View.getPostToUiService(): PostToUiService = StandardPostToUiService(this)
