/*
 * Pairs RealManageResourceWorkflow with ActivityScope for Anvil's binding lookup; the class
 * reference is internal to its module, while the scope is public.
 */
package anvil.hint.binding.com.squareup.resourcemanagement

import com.squareup.dagger.ActivityScope
import com.squareup.resourcemanagement.RealManageResourceWorkflow
import kotlin.reflect.KClass

internal val com_squareup_resourcemanagement_RealManageResourceWorkflow_reference: KClass<RealManageResourceWorkflow> = RealManageResourceWorkflow::class

val com_squareup_resourcemanagement_RealManageResourceWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
