/*
 * Passes every change of the ALLOW_DRM_ID_COLLECTION feature to WidevineDrmId while the logged-in
 * scope is active, with a single instance for each logged-in scope.
 */
package com.squareup.drmid

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.settings.server.Features
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(LoggedInScope::class)
class DrmIdFeatureFlag @Inject constructor(
  private val features: Features,
  private val drmId: WidevineDrmId
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // The subscription is started in onEnterScope and tied to the given scope, so each emitted
    // enabled value reaches drmId.
    features.enabled(Features.Feature.ALLOW_DRM_ID_COLLECTION)
        .subscribeWith(scope) { enabled ->
          drmId.onEnabledChanged(enabled)
        }
  }

  override fun onExitScope() {
    // Do nothing
  }
}
