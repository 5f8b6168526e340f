/*
 * Collects the onboarding activity's bindings for OnboardingScope: the activity module, bank
 * linking, business info and address-confirmation screen modules, plus modules contributed to that
 * scope. The abstract class has no members of its own.
 */
package com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilOnboardingActivityModuleAnvilModule

import com.squareup.anvil.annotations.compat.MergeModules
import com.squareup.banklinking.BankLinkingStarterOnboardingModule
import com.squareup.onboarding.OnboardingScope
import com.squareup.ui.onboarding.BusinessInfoScreenModule
import com.squareup.ui.onboarding.OnboardingActivityModule
import com.squareup.ui.onboarding.contactless.ConfirmMagstripeAddressScreenModule
import dagger.Module

/**
 * Modules contributed to OnboardingScope join these includes, so a screen module can be added
 * either here or by contribution.
 */
@MergeModules(scope = OnboardingScope::class)
@Module(
  includes = [
    BankLinkingStarterOnboardingModule::class,
    BusinessInfoScreenModule::class,
    OnboardingActivityModule::class,
    ConfirmMagstripeAddressScreenModule::class,
    IposAnvilOnboardingActivityModuleAnvilModule::class
  ]
)
abstract class IposAnvilOnboardingActivityModule {
}
