/*
 * Pairs BusinessInfoScreenModule with OnboardingScope so that Anvil merges the module into the
 * onboarding component.
 */
package anvil.hint.merge.com.squareup.ui.onboarding

import com.squareup.onboarding.OnboardingScope
import com.squareup.ui.onboarding.BusinessInfoScreenModule
import kotlin.reflect.KClass

public val com_squareup_ui_onboarding_BusinessInfoScreenModule_reference: KClass<BusinessInfoScreenModule> = BusinessInfoScreenModule::class

/**
 * This module shares OnboardingScope with OnboardingActivityModule, so both join one component.
 */
public val com_squareup_ui_onboarding_BusinessInfoScreenModule_scope: KClass<OnboardingScope> = OnboardingScope::class
