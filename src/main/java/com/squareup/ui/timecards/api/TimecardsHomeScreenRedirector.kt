package com.squareup.ui.timecards.api

import flow.Traversal

/**
 * Implementations receive both the traversal and whether order entry is being left.
 */
interface TimecardsHomeScreenRedirector {
  /**
   * Whether or not the OpenTicketsHomeScreen should be kept from becoming the active screen
   * during the given traversal.
   */
  fun shouldNotRedirectForOpenTicketsHomeScreen(traversal: Traversal, leavingOrderEntryScreen: Boolean): Boolean
}
