/*
 * Pairs BankLinkingStarterOnboardingModule with OnboardingScope, the one scope here imported from
 * the onboarding package instead of the dagger package.
 */
package anvil.hint.merge.com.squareup.banklinking

import com.squareup.banklinking.BankLinkingStarterOnboardingModule
import com.squareup.onboarding.OnboardingScope
import kotlin.reflect.KClass

val com_squareup_banklinking_BankLinkingStarterOnboardingModule_reference: KClass<BankLinkingStarterOnboardingModule> = BankLinkingStarterOnboardingModule::class

val com_squareup_banklinking_BankLinkingStarterOnboardingModule_scope: KClass<OnboardingScope> = OnboardingScope::class
