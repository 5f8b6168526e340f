/*
 * Pairs RealAccountCreationWorkflow with LoggedOutScope, the scope shared by every hint in this
 * accountcreation package.
 */
package anvil.hint.binding.com.squareup.onboardingv2.accountcreation

import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.RealAccountCreationWorkflow
import kotlin.reflect.KClass

val com_squareup_onboardingv2_accountcreation_RealAccountCreationWorkflow_reference: KClass<RealAccountCreationWorkflow> = RealAccountCreationWorkflow::class

/**
 * Changing this class literal moves the hint to another scope without touching the reference.
 */
val com_squareup_onboardingv2_accountcreation_RealAccountCreationWorkflow_scope: KClass<LoggedOutScope> = LoggedOutScope::class
