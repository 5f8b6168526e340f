package com.squareup.resource.selection

import io.reactivex.Single

/** Looks up the resources with the given tokens. */
interface SelectedResourceFetcher {
  fun selectedResources(
    resourceTokens: List<String>
  ): Single<List<ResourceAvailabilityModels.ResourceViewModel>>
}
