/*
 * Dagger factory that builds GiftCardByTokenCallPresenter from five providers. get() resolves each
 * provider anew and passes the results to newInstance. create wraps the providers, and newInstance
 * also allows building from values that are already resolved.
 */
package com.squareup.ui.activity;

import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Adds no caching of its own, so each get() constructs a new presenter.
 */
public final class GiftCardByTokenCallPresenter_Factory implements Factory<GiftCardByTokenCallPresenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<GiftCardServiceHelper> giftCardServiceHelperProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  private final Provider<GiftCardActivationFlow> giftCardActivationFlowProvider;

  public GiftCardByTokenCallPresenter_Factory(Provider<Flow> flowProvider, Provider<Res> resProvider,
      Provider<GiftCardServiceHelper> giftCardServiceHelperProvider,
      Provider<GlassSpinner> glassSpinnerProvider,
      Provider<GiftCardActivationFlow> giftCardActivationFlowProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.giftCardServiceHelperProvider = giftCardServiceHelperProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
    this.giftCardActivationFlowProvider = giftCardActivationFlowProvider;
  }

  @Override
  public GiftCardByTokenCallPresenter get() {
    // Arguments follow the presenter constructor's parameter order: flow, res, service helper,
    // spinner, activation flow.
    return newInstance(
        flowProvider.get(),
        resProvider.get(),
        giftCardServiceHelperProvider.get(),
        glassSpinnerProvider.get(),
        giftCardActivationFlowProvider.get());
  }

  public static GiftCardByTokenCallPresenter_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider, Provider<GiftCardServiceHelper> giftCardServiceHelperProvider,
      Provider<GlassSpinner> glassSpinnerProvider,
      Provider<GiftCardActivationFlow> giftCardActivationFlowProvider) {
    return new GiftCardByTokenCallPresenter_Factory(flowProvider, resProvider, giftCardServiceHelperProvider, glassSpinnerProvider, giftCardActivationFlowProvider);
  }

  public static GiftCardByTokenCallPresenter newInstance(Flow flow, Res res,
      GiftCardServiceHelper giftCardServiceHelper, GlassSpinner glassSpinner,
      GiftCardActivationFlow giftCardActivationFlow) {
    return new GiftCardByTokenCallPresenter(flow, res, giftCardServiceHelper, glassSpinner, giftCardActivationFlow);
  }
}
