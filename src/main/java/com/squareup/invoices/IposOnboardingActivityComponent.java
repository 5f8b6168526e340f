package com.squareup.invoices;

import com.squareup.banklinking.RealBankAccountSettings;
import com.squareup.dagger.SingleIn;
import com.squareup.depositschedule.RealDepositScheduleSettings;
import com.squareup.invoices.anvil.IposAnvilOnboardingActivityComponent;
import com.squareup.invoices.anvil.IposAnvilOnboardingActivityModule;
import com.squareup.invoices.onboarding.InvoicesOnboardingScreenSelectorModule;
import com.squareup.invoices.onboarding.ui.InvoicesOnboardingScope;
import com.squareup.onboarding.OnboardingScope;
import com.squareup.setupguide.SetupGuideCompletionDialog;
import com.squareup.setupguide.SetupGuideOnboardingModule;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.onboarding.CommonOnboardingActivityComponent;

import dagger.Subcomponent;

/**
 * The onboarding scope's bindings, and the SharedScope annotations that let bank account, deposit
 * schedule and soft input bindings keep one instance per component. Dropping one leaves bindings
 * with that scope with nowhere to live here.
 */
@SingleIn(OnboardingScope.class)
@RealBankAccountSettings.SharedScope
@RealDepositScheduleSettings.SharedScope
@SoftInputPresenter.SharedScope
@Subcomponent(
    modules = {
      InvoicesOnboardingScreenSelectorModule.class,
      IposAnvilOnboardingActivityModule.class,
      SetupGuideOnboardingModule.class,
      RealSoftInputPresenter.Module.class
    })
public interface IposOnboardingActivityComponent
    extends CommonOnboardingActivityComponent,
        InvoicesOnboardingScope.ParentComponent,
        IposAnvilOnboardingActivityComponent,
        SetupGuideCompletionDialog.ParentComponent {}
