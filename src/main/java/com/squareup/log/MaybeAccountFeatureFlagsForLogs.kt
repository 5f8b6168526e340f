package com.squareup.log

import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * The flags as the account's features answer them: with nobody signed in the account's flags are
 * all off, so the log shows that.
 */
class MaybeAccountFeatureFlagsForLogs @Inject constructor(
  private val features: Features
) : FeatureFlagsForLogs {
  override val flags: Map<String, Boolean>
    get() = Features.Feature.values().associate { it.name to features.isEnabled(it) }
}
