/*
 * Declares the KClass pair that ties RealTmnTransactionWorkflow to ActivityScope, the last of the
 * tmn hint pairs here.
 */
package anvil.hint.binding.com.squareup.tmn

import com.squareup.dagger.ActivityScope
import com.squareup.tmn.RealTmnTransactionWorkflow
import kotlin.reflect.KClass

/**
 * Class literal for the transaction workflow, read together with the _scope property below.
 */
public val com_squareup_tmn_RealTmnTransactionWorkflow_reference: KClass<RealTmnTransactionWorkflow> =
    com.squareup.tmn.RealTmnTransactionWorkflow::class

/**
 * ActivityScope, the scope that every pair in these files uses.
 */
public val com_squareup_tmn_RealTmnTransactionWorkflow_scope: KClass<ActivityScope> =  ActivityScope::class
