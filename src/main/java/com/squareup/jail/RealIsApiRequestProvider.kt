/*
 * Answers whether the current request is an API request by asking the injected controller on every
 * call, bound into the activity scope.
 */
package com.squareup.jail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.ApiRequestController
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealIsApiRequestProvider @Inject constructor(
  private val apiRequestController: ApiRequestController
) : IsApiRequestProvider {
  override fun get(): Boolean {
    return apiRequestController.isApiRequest()
  }
}
