/*
 * Binds, in the logged-in scope, a preference that never reports a saved value or an opt-in and
 * ignores whatever set receives.
 */
package com.squareup.upgrade.preference

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoopNewExperienceLocalPreference @Inject constructor() : NewExperienceLocalPreference {
  override fun isSet(): Boolean = false
  override fun optedInToNewExperience(): Boolean = false
  override fun set(value: Boolean) { }
}
