/*
 * Fills three fields of an existing PosSheetContainer: the dialog content view initializer, the
 * full screen mode switcher and the accessibility scrubber setup. Each field has its own provider,
 * set once at construction. injectMembers reads every provider a single time and hands each value
 * to its static setter. A caller that already holds a value can use a setter alone.
 */
package com.squareup.container.inversion;

import com.squareup.accessibility.AccessibilityScrubberSetup;
import com.squareup.development.drawer.DialogContentViewInitializer;
import com.squareup.fullscreen.FullScreenModeSwitcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PosSheetContainer_MembersInjector implements MembersInjector<PosSheetContainer> {
  /**
   * The providers are final, so one injector keeps drawing from the same three sources for every
   * container it injects.
   */
  private final Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider;

  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;

  private final Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider;

  public PosSheetContainer_MembersInjector(
      Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    this.dialogContentViewInitializerProvider = dialogContentViewInitializerProvider;
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
    this.accessibilityScrubberSetupProvider = accessibilityScrubberSetupProvider;
  }

  /**
   * Static factory that forwards to the constructor, taking the dialog initializer, then the mode
   * switcher, then the scrubber setup.
   */
  public static MembersInjector<PosSheetContainer> create(
      Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    return new PosSheetContainer_MembersInjector(dialogContentViewInitializerProvider, fullScreenModeSwitcherProvider, accessibilityScrubberSetupProvider);
  }

  @Override
  public void injectMembers(PosSheetContainer instance) {
    // The assignments run in sequence but are independent. An exception from any provider leaves
    // the later fields unassigned.
    injectDialogContentViewInitializer(instance, dialogContentViewInitializerProvider.get());
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
    injectAccessibilityScrubberSetup(instance, accessibilityScrubberSetupProvider.get());
  }

  @InjectedFieldSignature("com.squareup.container.inversion.PosSheetContainer.dialogContentViewInitializer")
  public static void injectDialogContentViewInitializer(PosSheetContainer instance,
      DialogContentViewInitializer dialogContentViewInitializer) {
    instance.dialogContentViewInitializer = dialogContentViewInitializer;
  }

  @InjectedFieldSignature("com.squareup.container.inversion.PosSheetContainer.fullScreenModeSwitcher")
  public static void injectFullScreenModeSwitcher(PosSheetContainer instance,
      FullScreenModeSwitcher fullScreenModeSwitcher) {
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }

  /**
   * Stores the value as given, null included, by writing a field that must not be private for this
   * same-package access to compile.
   */
  @InjectedFieldSignature("com.squareup.container.inversion.PosSheetContainer.accessibilityScrubberSetup")
  public static void injectAccessibilityScrubberSetup(PosSheetContainer instance,
      AccessibilityScrubberSetup accessibilityScrubberSetup) {
    instance.accessibilityScrubberSetup = accessibilityScrubberSetup;
  }
}
