/*
 * Gives BundlerSet the ForSettingsApplet-qualified Bundler set, which includes the email
 * collection controller bound in RealSettingsAppletModule.
 */
package com.squareup.ui.settings

import javax.inject.Inject
import mortar.bundler.Bundler

class ForSettingsAppletBundler @Inject constructor(
  @ForSettingsApplet private val bundlers: Set<@JvmSuppressWildcards Bundler>
) : BundlerSet(bundlers)
