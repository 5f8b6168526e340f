/*
 * Section access whose visibility check always returns false, bound by Anvil as the
 * activity-scoped SectionAccess implementation.
 */
package com.squareup.featuresuggestion

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.SectionAccess
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoopFeatureSuggestionAccess @Inject constructor() : SectionAccess() {
  override fun determineVisibility(): Boolean {
    return false
  }
}
