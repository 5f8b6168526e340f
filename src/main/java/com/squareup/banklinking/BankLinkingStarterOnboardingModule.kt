package com.squareup.banklinking

import com.squareup.onboarding.ForOnboarding
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Registers the bank linking starter with the onboarding scope too, so it can start linking from
 * onboarding; the starter itself comes from [BankLinkingStarterModule]. The bank account settings
 * it reads are bound here as the main activity's are, one per onboarding component.
 */
@Module
abstract class BankLinkingStarterOnboardingModule {
  @Binds
  @IntoSet
  @ForOnboarding
  abstract fun bindBankLinkingStarterAsScoped(starter: BankLinkingStarter): Scoped

  @Binds
  abstract fun bindBankAccountSettings(settings: RealBankAccountSettings): BankAccountSettings
}
