/*
 * Links the logged-out gatekeeper class to the logged-out scope, in the same layout as the
 * logged-in gatekeeper's hint.
 */
package anvil.hint.multibinding.com.squareup.consent.loggedout

import com.squareup.consent.loggedout.LoggedOutConsentGatekeeper
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

/**
 * Internal like its logged-in counterpart; only the scope constant is public.
 */
internal val com_squareup_consent_loggedout_LoggedOutConsentGatekeeper_reference: KClass<LoggedOutConsentGatekeeper> =
    LoggedOutConsentGatekeeper::class

/**
 * Same scope class as the logged-out loader's hint.
 */
public val com_squareup_consent_loggedout_LoggedOutConsentGatekeeper_scope: KClass<LoggedOutScope> = LoggedOutScope::class
