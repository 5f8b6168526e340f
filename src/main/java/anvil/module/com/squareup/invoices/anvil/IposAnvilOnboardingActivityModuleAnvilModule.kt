/*
 * Supplies OnboardingScope with an OnboardingVerticalSelectionRunner that is always the
 * NoopOnboardingVerticalSelectionRunner object. Since the module is an object, its provider can be
 * called without creating a module instance.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.onboarding.NoopOnboardingVerticalSelectionRunner
import com.squareup.onboarding.OnboardingScope
import com.squareup.onboarding.OnboardingVerticalSelectionRunner
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(OnboardingScope::class)
public object IposAnvilOnboardingActivityModuleAnvilModule {
  @Provides
  public fun provideComSquareupOnboardingNoopOnboardingVerticalSelectionRunner():
      OnboardingVerticalSelectionRunner  = NoopOnboardingVerticalSelectionRunner
}
