/*
 * Records RealSystemPermissionsViewBuilder together with ActivityScope as a pair of KClass
 * properties, giving Anvil's binding hint lookup the class and the scope it is bound in.
 */
package anvil.hint.binding.com.squareup.systempermissions.workflow

import com.squareup.dagger.ActivityScope
import com.squareup.systempermissions.workflow.RealSystemPermissionsViewBuilder
import kotlin.reflect.KClass

/**
 * Reference half of the pair, matched to its scope by the shared property name prefix.
 */
public val com_squareup_systempermissions_workflow_RealSystemPermissionsViewBuilder_reference: KClass<RealSystemPermissionsViewBuilder> =  com.squareup.systempermissions.workflow.RealSystemPermissionsViewBuilder::class

/**
 * Binds the class above to ActivityScope, the same scope that every pair in these hint files uses.
 */
public val com_squareup_systempermissions_workflow_RealSystemPermissionsViewBuilder_scope: KClass<ActivityScope> =  ActivityScope::class
