/*
 * Pairs OnboardingActivityModule with OnboardingScope so that Anvil merges the module into the
 * onboarding component.
 */
package anvil.hint.merge.com.squareup.ui.onboarding

import com.squareup.onboarding.OnboardingScope
import com.squareup.ui.onboarding.OnboardingActivityModule
import kotlin.reflect.KClass

/**
 * This name prefix must match the _scope property below for the pair to be read together.
 */
public val com_squareup_ui_onboarding_OnboardingActivityModule_reference: KClass<OnboardingActivityModule> = OnboardingActivityModule::class

public val com_squareup_ui_onboarding_OnboardingActivityModule_scope: KClass<OnboardingScope> = OnboardingScope::class
