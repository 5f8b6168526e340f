/*
 * Associates RealPasscodeWidgetWorkflow with ActivityScope through two public top-level KClass
 * properties in the passcode widget hint package.
 */
package anvil.hint.binding.com.squareup.teammanagement.auth.passcodewidget

import com.squareup.dagger.ActivityScope
import com.squareup.teammanagement.auth.passcodewidget.RealPasscodeWidgetWorkflow
import kotlin.reflect.KClass

/**
 * Class literal for the passcode widget workflow. Its type is KClass of that exact class, not of a
 * supertype.
 */
public val com_squareup_teammanagement_auth_passcodewidget_RealPasscodeWidgetWorkflow_reference:
    KClass<RealPasscodeWidgetWorkflow> =
    com.squareup.teammanagement.auth.passcodewidget.RealPasscodeWidgetWorkflow::class

/**
 * Scope half of the pair, matched by the common name prefix.
 */
public val com_squareup_teammanagement_auth_passcodewidget_RealPasscodeWidgetWorkflow_scope:
    KClass<ActivityScope> =  ActivityScope::class
