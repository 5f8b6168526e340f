/*
 * Pairs LoggedInConsentLauncher with ActivityScope through two top-level class values whose names
 * share a prefix built from its package path.
 */
package anvil.hint.binding.com.squareup.consent.loggedin

import com.squareup.consent.loggedin.LoggedInConsentLauncher
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_consent_loggedin_LoggedInConsentLauncher_reference: KClass<LoggedInConsentLauncher> =
    LoggedInConsentLauncher::class

public val com_squareup_consent_loggedin_LoggedInConsentLauncher_scope: KClass<ActivityScope> = ActivityScope::class
