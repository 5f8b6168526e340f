/*
 * Pairs RealLocationSwitchingWorkflow with ActivityScope through two top-level KClass values that
 * share one name prefix.
 */
package anvil.hint.binding.com.squareup.authenticator.locationswitching

import com.squareup.authenticator.locationswitching.RealLocationSwitchingWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Declared internal, unlike its public scope partner, so code outside this module cannot reach it.
 */
internal val com_squareup_authenticator_locationswitching_RealLocationSwitchingWorkflow_reference:
    KClass<RealLocationSwitchingWorkflow> = RealLocationSwitchingWorkflow::class

public val com_squareup_authenticator_locationswitching_RealLocationSwitchingWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
