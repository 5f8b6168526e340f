/*
 * Pairs RealPermissionScreenWorkflow with ActivityScope as two KClass values. Unlike the other
 * reference properties here, this class reference is internal while its scope value is public.
 */
package anvil.hint.binding.com.squareup.teammanagement.auth.permissionscreen

import com.squareup.dagger.ActivityScope
import com.squareup.teammanagement.auth.permissionscreen.RealPermissionScreenWorkflow
import kotlin.reflect.KClass

/**
 * Internal, so only code in the same module can read this property directly.
 */
internal val com_squareup_teammanagement_auth_permissionscreen_RealPermissionScreenWorkflow_reference:
    KClass<RealPermissionScreenWorkflow> =
    com.squareup.teammanagement.auth.permissionscreen.RealPermissionScreenWorkflow::class

/**
 * Public scope value, paired by name prefix with the internal reference above.
 */
public val com_squareup_teammanagement_auth_permissionscreen_RealPermissionScreenWorkflow_scope:
    KClass<ActivityScope> =  ActivityScope::class
