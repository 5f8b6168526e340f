/*
 * Dagger module for the settings applet. It adds a client-action translator and a scope build-in
 * to two set multibindings, supplies FeesEditor, and pulls in SettingsAppletScopeModule's
 * bindings.
 */
package com.squareup.ui.settings;

import com.squareup.clientactiontranslation.ClientActionTranslator;
import com.squareup.settings.server.FeesEditor;
import com.squareup.settings.server.RealFeesEditor;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module(includes = SettingsAppletScopeModule.class)
public abstract class CommonSettingsAppletModule {

  @Binds @IntoSet abstract ClientActionTranslator settingsAppletClientActionTranslator(
      SettingsAppletClientActionTranslator cat);

  @Provides
  static FeesEditor provideFeesEditor(RealFeesEditor feesEditor) {
    // The method has no scope annotation, so this runs on every provision: each FeesEditor
    // injection marks the supplied RealFeesEditor foreground again.
    feesEditor.setInForeground();
    return feesEditor;
  }

  @Binds @IntoSet @ForSettingsApplet abstract BuildInScope provideSettingsAppletScopeBuildIns(
      SettingsAppletWorkflowRunnerBuildIn workflowRunner);
}
