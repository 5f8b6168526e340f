/*
 * Pairs OnboardingCdpClientModule with AppScope through two top-level class references that share
 * one name prefix.
 */
package anvil.hint.merge.com.squareup.onboardinganalytics

import com.squareup.dagger.AppScope
import com.squareup.onboardinganalytics.OnboardingCdpClientModule
import kotlin.reflect.KClass

/**
 * Renaming this value without renaming the _scope value below would break the shared prefix that
 * pairs them.
 */
public val com_squareup_onboardinganalytics_OnboardingCdpClientModule_reference:
    KClass<OnboardingCdpClientModule> = OnboardingCdpClientModule::class

public val com_squareup_onboardinganalytics_OnboardingCdpClientModule_scope: KClass<AppScope> =
    AppScope::class
