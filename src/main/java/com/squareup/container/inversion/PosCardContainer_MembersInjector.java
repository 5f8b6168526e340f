/*
 * Fills three fields of an existing PosCardContainer: the dialog content view initializer, the
 * full screen mode switcher and the accessibility scrubber setup. Each field has its own provider,
 * kept from construction or from create. injectMembers reads each provider once and passes the
 * value to a matching static setter. The setters can also be called alone to set a single field
 * without a provider.
 */
package com.squareup.container.inversion;

import com.squareup.accessibility.AccessibilityScrubberSetup;
import com.squareup.development.drawer.DialogContentViewInitializer;
import com.squareup.fullscreen.FullScreenModeSwitcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PosCardContainer_MembersInjector implements MembersInjector<PosCardContainer> {
  /**
   * The three providers are final and never replaced, so every injectMembers call on any container
   * reads from the same sources.
   */
  private final Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider;

  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;

  private final Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider;

  public PosCardContainer_MembersInjector(
      Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    this.dialogContentViewInitializerProvider = dialogContentViewInitializerProvider;
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
    this.accessibilityScrubberSetupProvider = accessibilityScrubberSetupProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the parameter order dialog
   * initializer, mode switcher, scrubber setup.
   */
  public static MembersInjector<PosCardContainer> create(
      Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    return new PosCardContainer_MembersInjector(dialogContentViewInitializerProvider, fullScreenModeSwitcherProvider, accessibilityScrubberSetupProvider);
  }

  @Override
  public void injectMembers(PosCardContainer instance) {
    // Each field is a separate assignment that does not read the others, so their order here has
    // no effect on the result. If a provider throws, the fields after it stay unset.
    injectDialogContentViewInitializer(instance, dialogContentViewInitializerProvider.get());
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
    injectAccessibilityScrubberSetup(instance, accessibilityScrubberSetupProvider.get());
  }

  @InjectedFieldSignature("com.squareup.container.inversion.PosCardContainer.dialogContentViewInitializer")
  public static void injectDialogContentViewInitializer(PosCardContainer instance,
      DialogContentViewInitializer dialogContentViewInitializer) {
    // Writes the field directly, which works only because the injector shares the container's
    // package and the field is not private.
    instance.dialogContentViewInitializer = dialogContentViewInitializer;
  }

  @InjectedFieldSignature("com.squareup.container.inversion.PosCardContainer.fullScreenModeSwitcher")
  public static void injectFullScreenModeSwitcher(PosCardContainer instance,
      FullScreenModeSwitcher fullScreenModeSwitcher) {
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }

  /**
   * Like the other setters, stores the given value without checking it, so a null from the
   * provider ends up in the field.
   */
  @InjectedFieldSignature("com.squareup.container.inversion.PosCardContainer.accessibilityScrubberSetup")
  public static void injectAccessibilityScrubberSetup(PosCardContainer instance,
      AccessibilityScrubberSetup accessibilityScrubberSetup) {
    instance.accessibilityScrubberSetup = accessibilityScrubberSetup;
  }
}
