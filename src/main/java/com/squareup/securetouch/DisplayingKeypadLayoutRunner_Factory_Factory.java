/*
 * Builds DisplayingKeypadLayoutRunner.Factory objects for Dagger; the instance form asks its
 * provider on each get, while the static newInstance lets a caller that already holds a
 * GlassSpinner skip the provider.
 */
package com.squareup.securetouch;

import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayingKeypadLayoutRunner_Factory_Factory
    implements Factory<DisplayingKeypadLayoutRunner.Factory> {
  private final Provider<GlassSpinner> glassSpinnerProvider;

  public DisplayingKeypadLayoutRunner_Factory_Factory(
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public DisplayingKeypadLayoutRunner.Factory get() {
    // Each call resolves the spinner again and builds a new Factory; any reuse of the spinner
    // comes only from how its provider is bound.
    return newInstance(glassSpinnerProvider.get());
  }

  public static DisplayingKeypadLayoutRunner_Factory_Factory create(
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new DisplayingKeypadLayoutRunner_Factory_Factory(glassSpinnerProvider);
  }

  public static DisplayingKeypadLayoutRunner.Factory newInstance(GlassSpinner glassSpinner) {
    return new DisplayingKeypadLayoutRunner.Factory(glassSpinner);
  }
}
