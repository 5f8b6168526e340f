/*
 * Pairs RealTransferReportsWorkflow with ActivityScope through two public top-level KClass
 * constants.
 */
package anvil.hint.binding.com.squareup.transferreports

import com.squareup.dagger.ActivityScope
import com.squareup.transferreports.RealTransferReportsWorkflow
import kotlin.reflect.KClass

public val com_squareup_transferreports_RealTransferReportsWorkflow_reference: KClass<RealTransferReportsWorkflow> = RealTransferReportsWorkflow::class

/**
 * This value shares its prefix with the workflow reference above. Its type is
 * KClass<ActivityScope>.
 */
public val com_squareup_transferreports_RealTransferReportsWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
