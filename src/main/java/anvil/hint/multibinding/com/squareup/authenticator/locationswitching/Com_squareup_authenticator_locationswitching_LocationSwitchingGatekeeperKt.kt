/*
 * Publishes LocationSwitchingGatekeeper's class and ActivityScope as two constants that share one
 * name prefix, which links them as a pair.
 */
package anvil.hint.multibinding.com.squareup.authenticator.locationswitching

import com.squareup.authenticator.locationswitching.LocationSwitchingGatekeeper
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Internal, so only code in this module can read it, while the scope constant below is public.
 */
internal val com_squareup_authenticator_locationswitching_LocationSwitchingGatekeeper_reference: KClass<LocationSwitchingGatekeeper> = LocationSwitchingGatekeeper::class

val com_squareup_authenticator_locationswitching_LocationSwitchingGatekeeper_scope: KClass<ActivityScope> = ActivityScope::class
