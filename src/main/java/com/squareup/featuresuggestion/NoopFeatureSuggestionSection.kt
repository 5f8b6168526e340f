/*
 * Binds this section for the activity scope, records taps under SUPPORT_FEATURE_SUGGESTION and
 * uses the NoopScreen singleton as its initial screen.
 */
package com.squareup.featuresuggestion

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import javax.inject.Inject

/** No-op section; its access never makes it visible. */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class NoopFeatureSuggestionSection @Inject constructor(
  featureSuggestionAccess: NoopFeatureSuggestionAccess
) : FeatureSuggestionSection(featureSuggestionAccess) {

  /**
   * Receives the bound FeatureSuggestionSection, which is this no-op section under this binding,
   * and passes -1 as its title resource id.
   */
  @ContributesBinding(ActivityScope::class)
  class ListEntry @Inject constructor(
    section: FeatureSuggestionSection,
    res: Res
  ) : FeatureSuggestionSection.ListEntry(section, -1, res)

  override fun tapName(): RegisterTapName {
    return RegisterTapName.SUPPORT_FEATURE_SUGGESTION
  }

  override fun getInitialScreen(): RegisterTreeKey = NoopScreen.INSTANCE
}
