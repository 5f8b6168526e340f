/*
 * Fills the fullScreenModeSwitcher field of an existing MortarDialogContainer. Dagger keeps a
 * provider, and injectMembers pulls one value from it and hands it to a static setter that assigns
 * the field directly.
 */
package com.squareup.container.inversion;

import com.squareup.fullscreen.FullScreenModeSwitcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MortarDialogContainer_MembersInjector implements MembersInjector<MortarDialogContainer> {
  /**
   * Asked once per injectMembers call; which object it returns depends on how the binding is set
   * up.
   */
  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;

  public MortarDialogContainer_MembersInjector(
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
  }

  public static MembersInjector<MortarDialogContainer> create(
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    return new MortarDialogContainer_MembersInjector(fullScreenModeSwitcherProvider);
  }

  @Override
  public void injectMembers(MortarDialogContainer instance) {
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
  }

  @InjectedFieldSignature("com.squareup.container.inversion.MortarDialogContainer.fullScreenModeSwitcher")
  public static void injectFullScreenModeSwitcher(MortarDialogContainer instance,
      FullScreenModeSwitcher fullScreenModeSwitcher) {
    // A plain assignment with no null check, so a null is stored as given.
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }
}
