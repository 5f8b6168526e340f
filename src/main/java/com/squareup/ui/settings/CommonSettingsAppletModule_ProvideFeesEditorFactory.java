/*
 * Supplies FeesEditor by fetching a RealFeesEditor from its provider and passing it through
 * CommonSettingsAppletModule.provideFeesEditor, so the setInForeground call there runs on every
 * get().
 */
package com.squareup.ui.settings;

import com.squareup.settings.server.FeesEditor;
import com.squareup.settings.server.RealFeesEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonSettingsAppletModule_ProvideFeesEditorFactory implements Factory<FeesEditor> {
  private final Provider<RealFeesEditor> feesEditorProvider;

  public CommonSettingsAppletModule_ProvideFeesEditorFactory(
      Provider<RealFeesEditor> feesEditorProvider) {
    this.feesEditorProvider = feesEditorProvider;
  }

  @Override
  public FeesEditor get() {
    return provideFeesEditor(feesEditorProvider.get());
  }

  public static CommonSettingsAppletModule_ProvideFeesEditorFactory create(
      Provider<RealFeesEditor> feesEditorProvider) {
    return new CommonSettingsAppletModule_ProvideFeesEditorFactory(feesEditorProvider);
  }

  public static FeesEditor provideFeesEditor(RealFeesEditor feesEditor) {
    // Throws NullPointerException if the module method returns null, so a null never reaches an
    // injection site as a FeesEditor.
    return Preconditions.checkNotNullFromProvides(CommonSettingsAppletModule.provideFeesEditor(feesEditor));
  }
}
