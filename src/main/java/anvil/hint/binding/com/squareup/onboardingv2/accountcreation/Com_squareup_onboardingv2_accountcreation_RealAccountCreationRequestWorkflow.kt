/*
 * Names RealAccountCreationRequestWorkflow and LoggedOutScope as a hint pair, and the two values
 * differ only by their _reference and _scope suffix.
 */
package anvil.hint.binding.com.squareup.onboardingv2.accountcreation

import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.RealAccountCreationRequestWorkflow
import kotlin.reflect.KClass

val com_squareup_onboardingv2_accountcreation_RealAccountCreationRequestWorkflow_reference: KClass<RealAccountCreationRequestWorkflow> = RealAccountCreationRequestWorkflow::class

/**
 * This is the same scope as every other account creation hint in this package.
 */
val com_squareup_onboardingv2_accountcreation_RealAccountCreationRequestWorkflow_scope: KClass<LoggedOutScope> =
    LoggedOutScope::class
