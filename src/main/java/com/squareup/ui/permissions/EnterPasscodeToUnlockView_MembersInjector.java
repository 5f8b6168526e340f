/*
 * Injects the two fields of the passcode unlock view, the presenter and the curated image loader,
 * from providers held by this class. The fields are package-private, which lets the static inject
 * methods assign them directly. injectMembers fetches one value from each provider per call.
 */
package com.squareup.ui.permissions;

import com.squareup.merchantimages.CuratedImage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasscodeToUnlockView_MembersInjector implements MembersInjector<EnterPasscodeToUnlockView> {
  private final Provider<EnterPasscodeToUnlockScreen.Presenter> presenterProvider;

  private final Provider<CuratedImage> curatedImageProvider;

  public EnterPasscodeToUnlockView_MembersInjector(
      Provider<EnterPasscodeToUnlockScreen.Presenter> presenterProvider,
      Provider<CuratedImage> curatedImageProvider) {
    this.presenterProvider = presenterProvider;
    this.curatedImageProvider = curatedImageProvider;
  }

  public static MembersInjector<EnterPasscodeToUnlockView> create(
      Provider<EnterPasscodeToUnlockScreen.Presenter> presenterProvider,
      Provider<CuratedImage> curatedImageProvider) {
    return new EnterPasscodeToUnlockView_MembersInjector(presenterProvider, curatedImageProvider);
  }

  /**
   * Sets the presenter first and then the image loader. Each call fetches fresh values from the
   * providers.
   */
  @Override
  public void injectMembers(EnterPasscodeToUnlockView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCuratedImage(instance, curatedImageProvider.get());
  }

  public static void injectPresenter(
      EnterPasscodeToUnlockView instance, EnterPasscodeToUnlockScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCuratedImage(
      EnterPasscodeToUnlockView instance, CuratedImage curatedImage) {
    instance.curatedImage = curatedImage;
  }
}
