/*
 * Creates EditItemLabelPresenter instances from seven providers, one per constructor argument. The
 * constructor and create only store the providers. get resolves all seven on each call, in
 * constructor order, and hands the values to newInstance, so every get builds a new presenter from
 * fresh lookups. newInstance is static and builds a presenter from plain values, with no providers
 * involved.
 */
package com.squareup.ui.items;

import com.squareup.camerahelper.CameraHelper;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditItemLabelPresenter_Factory implements Factory<EditItemLabelPresenter> {
  private final Provider<EditItemState> stateProvider;

  private final Provider<EditItemScopeRunner> scopeRunnerProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Argument order matches newInstance and the presenter constructor; the providers are stored
   * without null checks.
   */
  public EditItemLabelPresenter_Factory(Provider<EditItemState> stateProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<TutorialCore> tutorialCoreProvider) {
    this.stateProvider = stateProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public EditItemLabelPresenter get() {
    // Each provider is asked once per get, so whether two presenters share an object such as
    // EditItemState depends only on what that provider returns.
    return newInstance(stateProvider.get(),
                       scopeRunnerProvider.get(),
                       cameraHelperProvider.get(),
                       tileAppearanceSettingsProvider.get(),
                       resProvider.get(),
                       flowProvider.get(),
                       tutorialCoreProvider.get());
  }

  public static EditItemLabelPresenter_Factory create(
      Provider<EditItemState> stateProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new EditItemLabelPresenter_Factory(stateProvider,
                                              scopeRunnerProvider,
                                              cameraHelperProvider,
                                              tileAppearanceSettingsProvider,
                                              resProvider,
                                              flowProvider,
                                              tutorialCoreProvider);
  }

  public static EditItemLabelPresenter newInstance(EditItemState state,
      EditItemScopeRunner scopeRunner, CameraHelper cameraHelper,
      TileAppearanceSettings tileAppearanceSettings, Res res, Flow flow,
      TutorialCore tutorialCore) {
    return new EditItemLabelPresenter(state,
                                      scopeRunner,
                                      cameraHelper,
                                      tileAppearanceSettings,
                                      res,
                                      flow,
                                      tutorialCore);
  }
}
