/*
 * Pairs RealLocationSwitchingAvailability with LoggedInScope through two public top-level KClass
 * values.
 */
package anvil.hint.binding.com.squareup.authenticator.locationswitching

import com.squareup.authenticator.locationswitching.RealLocationSwitchingAvailability
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_authenticator_locationswitching_RealLocationSwitchingAvailability_reference:
    KClass<RealLocationSwitchingAvailability> = RealLocationSwitchingAvailability::class

/**
 * The scope is LoggedInScope here, not the ActivityScope used by the other location switching
 * pairs in this package.
 */
public val com_squareup_authenticator_locationswitching_RealLocationSwitchingAvailability_scope:
    KClass<LoggedInScope> = LoggedInScope::class
