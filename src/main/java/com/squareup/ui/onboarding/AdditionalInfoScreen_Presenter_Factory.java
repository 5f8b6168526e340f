/*
 * A Dagger factory that builds AdditionalInfoScreen.Presenter from five providers, one per
 * constructor argument. Generated component code either calls create with the providers and then
 * get, or calls newInstance directly with values it already holds.
 */
package com.squareup.ui.onboarding;

import com.squareup.onboarding.ShareableReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.ApplyMoreInfoBody;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class AdditionalInfoScreen_Presenter_Factory
    implements Factory<AdditionalInfoScreen.Presenter> {
  /**
   * Each provider is kept and read only inside get, so no value is fetched when the factory is
   * built.
   */
  private final Provider<Res> resProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<ActivationStatusPresenter<ApplyMoreInfoBody>>
      serverCallPresenterProvider;

  private final Provider<ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>>
      receivedResponseProvider;

  public AdditionalInfoScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<ActivationStatusPresenter<ApplyMoreInfoBody>> serverCallPresenterProvider,
      Provider<ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>>
          receivedResponseProvider) {
    this.resProvider = resProvider;
    this.modelProvider = modelProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.serverCallPresenterProvider = serverCallPresenterProvider;
    this.receivedResponseProvider = receivedResponseProvider;
  }

  /**
   * Reads every provider again on each call and returns a new Presenter. Any sharing of instances
   * has to come from the providers, not from this factory.
   */
  @Override
  public AdditionalInfoScreen.Presenter get() {
    return newInstance(
        resProvider.get(),
        modelProvider.get(),
        dateFormatProvider.get(),
        serverCallPresenterProvider.get(),
        receivedResponseProvider.get());
  }

  /**
   * Only wraps the providers; the factory itself holds no other state.
   */
  public static AdditionalInfoScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<ActivationStatusPresenter<ApplyMoreInfoBody>> serverCallPresenterProvider,
      Provider<ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>>
          receivedResponseProvider) {
    return new AdditionalInfoScreen_Presenter_Factory(
        resProvider,
        modelProvider,
        dateFormatProvider,
        serverCallPresenterProvider,
        receivedResponseProvider);
  }

  public static AdditionalInfoScreen.Presenter newInstance(
      Res res,
      OnboardingModel model,
      DateFormat dateFormat,
      ActivationStatusPresenter<ApplyMoreInfoBody> serverCallPresenter,
      ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse> receivedResponse) {
    return new AdditionalInfoScreen.Presenter(
        res, model, dateFormat, serverCallPresenter, receivedResponse);
  }
}
