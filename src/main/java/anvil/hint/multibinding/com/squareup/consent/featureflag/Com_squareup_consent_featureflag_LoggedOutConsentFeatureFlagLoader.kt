/*
 * Records which scope the loader class belongs to, as a reference and scope pair in the
 * multibinding hint package.
 */
package anvil.hint.multibinding.com.squareup.consent.featureflag

import com.squareup.consent.featureflag.LoggedOutConsentFeatureFlagLoader
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

/**
 * Typed as KClass of the exact class, so a mismatched class here fails to compile.
 */
public val com_squareup_consent_featureflag_LoggedOutConsentFeatureFlagLoader_reference: KClass<LoggedOutConsentFeatureFlagLoader> =
    LoggedOutConsentFeatureFlagLoader::class

/**
 * Uses the logged-out scope, unlike the updater in the same package, which uses the logged-in one.
 */
public val com_squareup_consent_featureflag_LoggedOutConsentFeatureFlagLoader_scope: KClass<LoggedOutScope> = LoggedOutScope::class
