/*
 * Pairs RealAccountCreationSignInWorkflow with LoggedOutScope through matching _reference and
 * _scope properties in the hint package.
 */
package anvil.hint.binding.com.squareup.onboardingv2.accountcreation

import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.RealAccountCreationSignInWorkflow
import kotlin.reflect.KClass

/**
 * The property type is fixed to this class, so renaming or moving the class means changing both
 * the import and this type.
 */
val com_squareup_onboardingv2_accountcreation_RealAccountCreationSignInWorkflow_reference: KClass<RealAccountCreationSignInWorkflow> = RealAccountCreationSignInWorkflow::class

val com_squareup_onboardingv2_accountcreation_RealAccountCreationSignInWorkflow_scope: KClass<LoggedOutScope> =
    LoggedOutScope::class
