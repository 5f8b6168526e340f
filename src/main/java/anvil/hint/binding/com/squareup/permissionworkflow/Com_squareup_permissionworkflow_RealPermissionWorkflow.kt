package anvil.hint.binding.com.squareup.permissionworkflow

import com.squareup.dagger.ActivityScope
import com.squareup.permissionworkflow.RealPermissionWorkflow
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_permissionworkflow_RealPermissionWorkflow_reference: KClass<RealPermissionWorkflow> =
  RealPermissionWorkflow::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_permissionworkflow_RealPermissionWorkflow_scope: KClass<ActivityScope> =
  ActivityScope::class
