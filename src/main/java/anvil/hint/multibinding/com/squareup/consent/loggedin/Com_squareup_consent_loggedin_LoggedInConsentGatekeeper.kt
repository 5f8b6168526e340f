/*
 * Links the gatekeeper class to the activity scope through two top-level constants.
 */
package anvil.hint.multibinding.com.squareup.consent.loggedin

import com.squareup.consent.loggedin.LoggedInConsentGatekeeper
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Internal, so only code in the same module can read this reference, while the scope below stays
 * public.
 */
internal val com_squareup_consent_loggedin_LoggedInConsentGatekeeper_reference: KClass<LoggedInConsentGatekeeper> =
    LoggedInConsentGatekeeper::class

public val com_squareup_consent_loggedin_LoggedInConsentGatekeeper_scope: KClass<ActivityScope> = ActivityScope::class
