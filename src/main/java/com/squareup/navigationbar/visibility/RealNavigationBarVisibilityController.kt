/*
 * Turns keyed show and hide calls into visibility updates on the shared
 * NavigationBarExpectedVisibility. The bar stays hidden while any key's hide request is not yet
 * cleared by a show from that same key.
 */
package com.squareup.navigationbar.visibility

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealNavigationBarVisibilityController @Inject constructor(
  private val expectedVisibility: NavigationBarExpectedVisibility
): NavigationBarVisibilityController {
  override fun requestToShow(key: String) {
    expectedVisibility.updateVisibility(isRequestingShow = true, key = key)
  }

  override fun requestToHide(key: String) {
    expectedVisibility.updateVisibility(isRequestingShow = false, key = key)
  }
}
