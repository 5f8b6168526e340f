/*
 * Builds AudioPermissionCardScreen.Presenter instances for the dependency graph from six
 * providers. The static create method wraps the providers in a factory. Each get call pulls a
 * value from every provider and passes them to newInstance, which calls the presenter constructor.
 * Whether those values are shared or new depends on how each provider is bound, not on this class.
 */
package com.squareup.ui.systempermissions;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Holds one provider per presenter constructor argument. The providers are stored and not called
 * until get runs, so building the factory creates no dependency.
 */
public final class AudioPermissionCardScreen_Presenter_Factory implements Factory<AudioPermissionCardScreen.Presenter> {
  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public AudioPermissionCardScreen_Presenter_Factory(
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.systemPermissionsPresenterProvider = systemPermissionsPresenterProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public AudioPermissionCardScreen.Presenter get() {
    // Resolves the providers in the same order as the presenter constructor's parameters.
    // Reordering here or in newInstance must keep matching that constructor signature.
    return newInstance(cardReaderHubUtilsProvider.get(),
        cardReaderOracleProvider.get(),
        flowProvider.get(),
        resProvider.get(),
        systemPermissionsPresenterProvider.get(),
        tutorialCoreProvider.get());
  }

  public static AudioPermissionCardScreen_Presenter_Factory create(
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new AudioPermissionCardScreen_Presenter_Factory(cardReaderHubUtilsProvider,
        cardReaderOracleProvider,
        flowProvider,
        resProvider,
        systemPermissionsPresenterProvider,
        tutorialCoreProvider);
  }

  /**
   * Builds a presenter directly from already-resolved values, with no providers involved. get
   * delegates here, so both paths share one construction call.
   */
  public static AudioPermissionCardScreen.Presenter newInstance(CardReaderHubUtils cardReaderHubUtils,
      CardReaderOracle cardReaderOracle, Flow flow, Res res,
      SystemPermissionsPresenter systemPermissionsPresenter, TutorialCore tutorialCore) {
    return new AudioPermissionCardScreen.Presenter(cardReaderHubUtils,
        cardReaderOracle,
        flow,
        res,
        systemPermissionsPresenter,
        tutorialCore);
  }
}
