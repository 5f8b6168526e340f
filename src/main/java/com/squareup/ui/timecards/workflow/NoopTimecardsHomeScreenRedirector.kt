package com.squareup.ui.timecards.workflow

import com.squareup.ui.timecards.api.TimecardsHomeScreenRedirector
import flow.Traversal
import javax.inject.Inject

/** Without timecards no timecards screen is ever left for the open tickets home: never vetoes. */
class NoopTimecardsHomeScreenRedirector @Inject constructor() : TimecardsHomeScreenRedirector {
  override fun shouldNotRedirectForOpenTicketsHomeScreen(
    traversal: Traversal,
    leavingOrderEntryScreen: Boolean
  ): Boolean = false
}
