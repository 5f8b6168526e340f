/*
 * Pairs RealLocationSwitchingStarter with ActivityScope through two top-level KClass values that
 * share one name prefix.
 */
package anvil.hint.binding.com.squareup.authenticator.locationswitching

import com.squareup.authenticator.locationswitching.RealLocationSwitchingStarter
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Only this module can see the reference; its scope partner remains public.
 */
internal val com_squareup_authenticator_locationswitching_RealLocationSwitchingStarter_reference:
    KClass<RealLocationSwitchingStarter> = RealLocationSwitchingStarter::class

public val com_squareup_authenticator_locationswitching_RealLocationSwitchingStarter_scope:
    KClass<ActivityScope> = ActivityScope::class
