/*
 * Declares the KClass pair that binds RealTmnStarterWorkflow to ActivityScope for Anvil's hint
 * lookup.
 */
package anvil.hint.binding.com.squareup.tmn

import com.squareup.dagger.ActivityScope
import com.squareup.tmn.RealTmnStarterWorkflow
import kotlin.reflect.KClass

/**
 * Reference to the starter workflow class.
 */
public val com_squareup_tmn_RealTmnStarterWorkflow_reference: KClass<RealTmnStarterWorkflow> =
    com.squareup.tmn.RealTmnStarterWorkflow::class

/**
 * Activity scope, paired with the starter workflow by the name prefix.
 */
public val com_squareup_tmn_RealTmnStarterWorkflow_scope: KClass<ActivityScope> =  ActivityScope::class
