/*
 * Builds RealOnboardingAuthWorkflow objects for injection out of seven child workflow providers.
 * On each get() only the CollectingIdvInfoWorkflow is resolved right away; the other six providers
 * are wrapped with DoubleCheck.lazy, so each of those workflows is created only when the parent
 * first calls get() on its Lazy, and is reused from then on. create and the constructor only store
 * the providers, so nothing is resolved until get() runs.
 */
package com.squareup.balance.onboarding.auth;

import com.squareup.balance.onboarding.auth.confirmation.ConfirmationWorkflow;
import com.squareup.balance.onboarding.auth.kyb.KybWorkflow;
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoWorkflow;
import com.squareup.balance.onboarding.auth.kyc.idvrejection.AuthIdvRejectionWorkflow;
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvWorkflow;
import com.squareup.balance.onboarding.auth.selectbusiness.SelectBusinessTypeWorkflow;
import com.squareup.balance.onboarding.auth.submit.SubmitWorkflow;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class RealOnboardingAuthWorkflow_Factory implements Factory<RealOnboardingAuthWorkflow> {
  /**
   * The one dependency taken eagerly: it is fetched on every get(), so its construction cost is
   * paid whenever a parent workflow is built.
   */
  private final Provider<CollectingIdvInfoWorkflow> collectingIdvInfoWorkflowProvider;

  private final Provider<SubmitIdvWorkflow> submitIdvWorkflowProvider;

  private final Provider<AuthIdvRejectionWorkflow> authIdvRejectionWorkflowProvider;

  private final Provider<SelectBusinessTypeWorkflow> selectBusinessTypeWorkflowProvider;

  /**
   * Typed as KybWorkflow; it is passed as the collectingKybInfoWorkflow argument of newInstance
   * and the constructor.
   */
  private final Provider<KybWorkflow> collectingKybInfoWorkflowProvider;

  private final Provider<ConfirmationWorkflow> confirmationWorkflowProvider;

  private final Provider<SubmitWorkflow> submitWorkflowProvider;

  public RealOnboardingAuthWorkflow_Factory(
      Provider<CollectingIdvInfoWorkflow> collectingIdvInfoWorkflowProvider,
      Provider<SubmitIdvWorkflow> submitIdvWorkflowProvider,
      Provider<AuthIdvRejectionWorkflow> authIdvRejectionWorkflowProvider,
      Provider<SelectBusinessTypeWorkflow> selectBusinessTypeWorkflowProvider,
      Provider<KybWorkflow> collectingKybInfoWorkflowProvider,
      Provider<ConfirmationWorkflow> confirmationWorkflowProvider,
      Provider<SubmitWorkflow> submitWorkflowProvider) {
    this.collectingIdvInfoWorkflowProvider = collectingIdvInfoWorkflowProvider;
    this.submitIdvWorkflowProvider = submitIdvWorkflowProvider;
    this.authIdvRejectionWorkflowProvider = authIdvRejectionWorkflowProvider;
    this.selectBusinessTypeWorkflowProvider = selectBusinessTypeWorkflowProvider;
    this.collectingKybInfoWorkflowProvider = collectingKybInfoWorkflowProvider;
    this.confirmationWorkflowProvider = confirmationWorkflowProvider;
    this.submitWorkflowProvider = submitWorkflowProvider;
  }

  @Override
  public RealOnboardingAuthWorkflow get() {
    // A fresh Lazy is made for each provider on every call, so two parent workflows never share a
    // Lazy; whether they share the child objects depends on how those providers are bound. Each
    // Lazy calls its provider at most once, with locking that covers concurrent first access.
    return newInstance(collectingIdvInfoWorkflowProvider.get(), DoubleCheck.lazy(submitIdvWorkflowProvider), DoubleCheck.lazy(authIdvRejectionWorkflowProvider), DoubleCheck.lazy(selectBusinessTypeWorkflowProvider), DoubleCheck.lazy(collectingKybInfoWorkflowProvider), DoubleCheck.lazy(confirmationWorkflowProvider), DoubleCheck.lazy(submitWorkflowProvider));
  }

  public static RealOnboardingAuthWorkflow_Factory create(
      Provider<CollectingIdvInfoWorkflow> collectingIdvInfoWorkflowProvider,
      Provider<SubmitIdvWorkflow> submitIdvWorkflowProvider,
      Provider<AuthIdvRejectionWorkflow> authIdvRejectionWorkflowProvider,
      Provider<SelectBusinessTypeWorkflow> selectBusinessTypeWorkflowProvider,
      Provider<KybWorkflow> collectingKybInfoWorkflowProvider,
      Provider<ConfirmationWorkflow> confirmationWorkflowProvider,
      Provider<SubmitWorkflow> submitWorkflowProvider) {
    // Arguments keep the constructor's order; since every provider has a distinct type parameter,
    // mixing two of them up would not compile.
    return new RealOnboardingAuthWorkflow_Factory(collectingIdvInfoWorkflowProvider, submitIdvWorkflowProvider, authIdvRejectionWorkflowProvider, selectBusinessTypeWorkflowProvider, collectingKybInfoWorkflowProvider, confirmationWorkflowProvider, submitWorkflowProvider);
  }

  /**
   * Takes already-resolved or Lazy dependencies so a caller can assemble the workflow without
   * providers; get() passes through here as well, so it is the single place where the workflow is
   * constructed.
   */
  public static RealOnboardingAuthWorkflow newInstance(
      CollectingIdvInfoWorkflow collectingIdvInfoWorkflow,
      Lazy<SubmitIdvWorkflow> submitIdvWorkflow,
      Lazy<AuthIdvRejectionWorkflow> authIdvRejectionWorkflow,
      Lazy<SelectBusinessTypeWorkflow> selectBusinessTypeWorkflow,
      Lazy<KybWorkflow> collectingKybInfoWorkflow,
      Lazy<ConfirmationWorkflow> confirmationWorkflow, Lazy<SubmitWorkflow> submitWorkflow) {
    return new RealOnboardingAuthWorkflow(collectingIdvInfoWorkflow, submitIdvWorkflow, authIdvRejectionWorkflow, selectBusinessTypeWorkflow, collectingKybInfoWorkflow, confirmationWorkflow, submitWorkflow);
  }
}
