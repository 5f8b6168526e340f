/*
 * Fills two fields of an existing PosMarketModalContainer: the dialog content view initializer and
 * the full screen mode switcher. The two providers are kept from construction. injectMembers asks
 * each one for a value and stores it through a static setter, and either setter can also be called
 * on its own.
 */
package com.squareup.container.inversion;

import com.squareup.development.drawer.DialogContentViewInitializer;
import com.squareup.fullscreen.FullScreenModeSwitcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PosMarketModalContainer_MembersInjector implements MembersInjector<PosMarketModalContainer> {
  /**
   * A final provider, read once for every injectMembers call.
   */
  private final Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider;

  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;

  public PosMarketModalContainer_MembersInjector(
      Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    this.dialogContentViewInitializerProvider = dialogContentViewInitializerProvider;
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
  }

  /**
   * Passes both providers straight to the constructor, in the same order.
   */
  public static MembersInjector<PosMarketModalContainer> create(
      Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    return new PosMarketModalContainer_MembersInjector(dialogContentViewInitializerProvider, fullScreenModeSwitcherProvider);
  }

  @Override
  public void injectMembers(PosMarketModalContainer instance) {
    // The two assignments do not depend on each other. If the first provider throws, the mode
    // switcher is never set.
    injectDialogContentViewInitializer(instance, dialogContentViewInitializerProvider.get());
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
  }

  @InjectedFieldSignature("com.squareup.container.inversion.PosMarketModalContainer.dialogContentViewInitializer")
  public static void injectDialogContentViewInitializer(PosMarketModalContainer instance,
      DialogContentViewInitializer dialogContentViewInitializer) {
    instance.dialogContentViewInitializer = dialogContentViewInitializer;
  }

  @InjectedFieldSignature("com.squareup.container.inversion.PosMarketModalContainer.fullScreenModeSwitcher")
  public static void injectFullScreenModeSwitcher(PosMarketModalContainer instance,
      FullScreenModeSwitcher fullScreenModeSwitcher) {
    // Direct field write with no null check, so the target field must be visible within the
    // package.
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }
}
