/*
 * A stateless singleton Dagger factory for OnboardingVerticalSelectionRunner that forwards to the
 * onboarding module's provider. As a result it always yields
 * NoopOnboardingVerticalSelectionRunner, and create() returns this same object because no
 * per-instance setup exists.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.onboarding.OnboardingVerticalSelectionRunner
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilOnboardingActivityModuleAnvilModule_ProvideComSquareupOnboardingNoopOnboardingVerticalSelectionRunnerFactory :
    Factory<OnboardingVerticalSelectionRunner> {
  public override fun `get`(): OnboardingVerticalSelectionRunner  =
      provideComSquareupOnboardingNoopOnboardingVerticalSelectionRunner()


  @JvmStatic
  public fun create(): IposAnvilOnboardingActivityModuleAnvilModule_ProvideComSquareupOnboardingNoopOnboardingVerticalSelectionRunnerFactory  =
      this

  /**
   * checkNotNull guards the provider's non-null contract and throws with this message if the
   * module ever returns null.
   */
  @JvmStatic
  public fun provideComSquareupOnboardingNoopOnboardingVerticalSelectionRunner():
      OnboardingVerticalSelectionRunner  =
          Preconditions.checkNotNull(IposAnvilOnboardingActivityModuleAnvilModule.provideComSquareupOnboardingNoopOnboardingVerticalSelectionRunner(),
              "Cannot return null from a non-@Nullable @Provides method")
}
