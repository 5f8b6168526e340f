/*
 * Pairs RealAccountCreationViewBuilder with LoggedOutScope through two top-level KClass values.
 */
package anvil.hint.binding.com.squareup.onboardingv2.accountcreation

import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.RealAccountCreationViewBuilder
import kotlin.reflect.KClass

/**
 * This holds only the class literal, so no instance is created and only the type is recorded.
 */
val com_squareup_onboardingv2_accountcreation_RealAccountCreationViewBuilder_reference: KClass<RealAccountCreationViewBuilder> = RealAccountCreationViewBuilder::class

val com_squareup_onboardingv2_accountcreation_RealAccountCreationViewBuilder_scope: KClass<LoggedOutScope> = LoggedOutScope::class
