/*
 * Exposes the shared expected-visibility StateFlow as this worker's flow, so each collector first
 * gets the current show value and then every later change.
 */
package com.squareup.navigationbar.visibility

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@ContributesBinding(ActivityScope::class)
class RealNavigationBarExpectedVisibilityWorker @Inject constructor(
  private val expectedVisibility: NavigationBarExpectedVisibility
) : NavigationBarExpectedVisibilityWorker {

  override fun run(): Flow<Boolean> = expectedVisibility.shouldShow
}
