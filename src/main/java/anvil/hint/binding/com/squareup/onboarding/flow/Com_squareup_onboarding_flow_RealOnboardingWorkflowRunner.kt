/*
 * Publishes two top-level KClass values in the anvil.hint.binding package, which Anvil reads to
 * pair RealOnboardingWorkflowRunner with ActivityScope.
 */
package anvil.hint.binding.com.squareup.onboarding.flow

import com.squareup.dagger.ActivityScope
import com.squareup.onboarding.flow.RealOnboardingWorkflowRunner
import kotlin.reflect.KClass

val com_squareup_onboarding_flow_RealOnboardingWorkflowRunner_reference: KClass<RealOnboardingWorkflowRunner> = RealOnboardingWorkflowRunner::class

val com_squareup_onboarding_flow_RealOnboardingWorkflowRunner_scope: KClass<ActivityScope> = ActivityScope::class
