/*
 * Ties RealAccountCreationV2WorkflowRunner to LoggedOutScope, whereas RealOnboardingWorkflowRunner
 * is paired with ActivityScope.
 */
package anvil.hint.binding.com.squareup.onboardingv2.accountcreation

import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.RealAccountCreationV2WorkflowRunner
import kotlin.reflect.KClass

val com_squareup_onboardingv2_accountcreation_RealAccountCreationV2WorkflowRunner_reference: KClass<RealAccountCreationV2WorkflowRunner> = RealAccountCreationV2WorkflowRunner::class

/**
 * Keep this prefix identical to the reference property's, since only the suffix tells the two
 * apart.
 */
val com_squareup_onboardingv2_accountcreation_RealAccountCreationV2WorkflowRunner_scope: KClass<LoggedOutScope> =
    LoggedOutScope::class
