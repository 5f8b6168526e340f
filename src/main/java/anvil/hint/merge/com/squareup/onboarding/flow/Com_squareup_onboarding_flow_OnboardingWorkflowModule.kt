/*
 * Pairs OnboardingWorkflowModule with ActivityScope through two top-level KClass values whose
 * names differ only by suffix.
 */
package anvil.hint.merge.com.squareup.onboarding.flow

import com.squareup.dagger.ActivityScope
import com.squareup.onboarding.flow.OnboardingWorkflowModule
import kotlin.reflect.KClass

/**
 * Refers to the module class; its scope partner below uses the same prefix.
 */
public val com_squareup_onboarding_flow_OnboardingWorkflowModule_reference: KClass<OnboardingWorkflowModule> =
    OnboardingWorkflowModule::class

public val com_squareup_onboarding_flow_OnboardingWorkflowModule_scope: KClass<ActivityScope> =
    ActivityScope::class
