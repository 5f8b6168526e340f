/*
 * Supplies a SelectedResourceFetcher for the logged-in scope whose lookup never emits, so
 * subscribers wait until they dispose.
 */
package com.squareup.resource.selection

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import io.reactivex.Single
import javax.inject.Inject

/**
 * An implementation of [SelectedResourceFetcher] whose results never emit.
 */
@ContributesBinding(LoggedInScope::class)
class NoOpSelectedResourceFetcher @Inject constructor() : SelectedResourceFetcher {

  /**
   * The tokens are ignored, and no list, empty or otherwise, is returned.
   */
  override fun selectedResources(
    resourceTokens: List<String>
  ): Single<List<ResourceAvailabilityModels.ResourceViewModel>> {
    return Single.never()
  }
}
