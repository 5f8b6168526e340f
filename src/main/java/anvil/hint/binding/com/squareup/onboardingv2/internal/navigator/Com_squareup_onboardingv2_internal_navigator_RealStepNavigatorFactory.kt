/*
 * Pairs RealStepNavigatorFactory with AppScope instead of LoggedOutScope, and it is the only hint
 * shown with that scope.
 */
package anvil.hint.binding.com.squareup.onboardingv2.internal.navigator

import com.squareup.dagger.AppScope
import com.squareup.onboardingv2.internal.navigator.RealStepNavigatorFactory
import kotlin.reflect.KClass

/**
 * Unlike the other reference properties, this one is internal and visible only within its module,
 * while the scope property stays public.
 */
internal val com_squareup_onboardingv2_internal_navigator_RealStepNavigatorFactory_reference: KClass<RealStepNavigatorFactory> = RealStepNavigatorFactory::class

val com_squareup_onboardingv2_internal_navigator_RealStepNavigatorFactory_scope: KClass<AppScope> = AppScope::class
