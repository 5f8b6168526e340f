/*
 * Gives ScopedSet the ForSettingsApplet-qualified Scoped set, so entering its scope registers each
 * member there.
 */
package com.squareup.ui.settings

import javax.inject.Inject
import mortar.Scoped

internal class ForSettingsAppletScoped @Inject constructor(
  @ForSettingsApplet private val scopes: Set<@JvmSuppressWildcards Scoped>
) : ScopedSet(scopes)
