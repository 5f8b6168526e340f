/*
 * Gives BuildInScopeSet the Dagger set of BuildInScope entries qualified with ForSettingsApplet.
 */
package com.squareup.ui.settings

import javax.inject.Inject

class ForSettingsAppletBuildIns @Inject constructor(
  @ForSettingsApplet private val buildIns: Set<@JvmSuppressWildcards BuildInScope>
) : BuildInScopeSet(buildIns)
