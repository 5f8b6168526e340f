/*
 * Builds AccessibleKeypadCoordinator.Factory instances for Dagger's injection graph from four
 * providers: a buyer locale override, a main-thread Scheduler, a GlassSpinner and accessibility
 * settings. The constructor and create only store the providers. get pulls a value from each one
 * and passes them to newInstance, which is the only place the Factory constructor is called.
 * newInstance can also be called directly when all four dependencies are already in hand,
 * bypassing the providers.
 */
package com.squareup.securetouch.accessibility.pinentry;

import com.squareup.accessibility.AccessibilitySettings;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AccessibleKeypadCoordinator_Factory_Factory implements Factory<AccessibleKeypadCoordinator.Factory> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  private final Provider<AccessibilitySettings> accessibilitySettingsProvider;

  public AccessibleKeypadCoordinator_Factory_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<Scheduler> mainThreadProvider, Provider<GlassSpinner> glassSpinnerProvider,
      Provider<AccessibilitySettings> accessibilitySettingsProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
    this.accessibilitySettingsProvider = accessibilitySettingsProvider;
  }

  @Override
  public AccessibleKeypadCoordinator.Factory get() {
    // Each call reads all four providers in constructor-argument order and builds a new Factory;
    // nothing is cached here, so any sharing depends on what the providers return.
    return newInstance(buyerLocaleOverrideProvider.get(), mainThreadProvider.get(), glassSpinnerProvider.get(), accessibilitySettingsProvider.get());
  }

  public static AccessibleKeypadCoordinator_Factory_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<Scheduler> mainThreadProvider, Provider<GlassSpinner> glassSpinnerProvider,
      Provider<AccessibilitySettings> accessibilitySettingsProvider) {
    return new AccessibleKeypadCoordinator_Factory_Factory(buyerLocaleOverrideProvider, mainThreadProvider, glassSpinnerProvider, accessibilitySettingsProvider);
  }

  public static AccessibleKeypadCoordinator.Factory newInstance(
      BuyerLocaleOverride buyerLocaleOverride, Scheduler mainThread, GlassSpinner glassSpinner,
      AccessibilitySettings accessibilitySettings) {
    return new AccessibleKeypadCoordinator.Factory(buyerLocaleOverride, mainThread, glassSpinner, accessibilitySettings);
  }
}
