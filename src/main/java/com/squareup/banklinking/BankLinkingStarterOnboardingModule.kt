package com.squareup.banklinking

import com.squareup.onboarding.ForOnboarding
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Registers the bank linking starter with the onboarding scope too, so it can start linking from
 * onboarding; the starter itself comes from [BankLinkingStarterModule].
 */
@Module
abstract class BankLinkingStarterOnboardingModule {
  @Binds
  @IntoSet
  @ForOnboarding
  abstract fun bindBankLinkingStarterAsScoped(starter: BankLinkingStarter): Scoped
}
