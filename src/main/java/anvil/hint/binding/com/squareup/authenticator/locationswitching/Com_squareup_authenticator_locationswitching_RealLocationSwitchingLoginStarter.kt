/*
 * Pairs RealLocationSwitchingLoginStarter with LoggedInScope through two top-level KClass values.
 */
package anvil.hint.binding.com.squareup.authenticator.locationswitching

import com.squareup.authenticator.locationswitching.RealLocationSwitchingLoginStarter
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Internal, so only code in the same module can read this reference, while the scope value below
 * stays public.
 */
internal val com_squareup_authenticator_locationswitching_RealLocationSwitchingLoginStarter_reference:
    KClass<RealLocationSwitchingLoginStarter> = RealLocationSwitchingLoginStarter::class

public val com_squareup_authenticator_locationswitching_RealLocationSwitchingLoginStarter_scope:
    KClass<LoggedInScope> = LoggedInScope::class
