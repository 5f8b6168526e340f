/*
 * Decides whether the first-time video may be shown and shows it by setting the video screen on
 * Flow. A stored preference records whether the video has been viewed and is handed to the base
 * tutorial launcher. Both the showing check and the permission check read the current container
 * path.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.register.tutorial.R6VideoLauncherAllowed;

import dagger.Lazy;

import flow.Flow;

import javax.inject.Inject;
import com.squareup.settings.DeviceSettingsModule;

/**
 * Launches the {@link R6FirstTimeVideoScreen} when appropriate.
 */
public class R6VideoLauncher extends ReaderTutorialLauncher<Void>
    implements R6ForceableContentLauncher {

  /**
   * Lazy, so Flow is not resolved until content is actually shown.
   */
  private final Lazy<Flow> flow;
  private final PosContainer mainContainer;

  @Inject R6VideoLauncher(
      Lazy<Flow> flow,
      @DeviceSettingsModule.R6FirstTimeVideoViewed Preference<Boolean> r6FirstTimeVideoViewed,
      PosContainer mainContainer) {
    super(r6FirstTimeVideoViewed);
    this.flow = flow;
    this.mainContainer = mainContainer;
  }

  @Override public void showContent(Void notUsed) {
    flow.get().set(R6FirstTimeVideoScreen.INSTANCE);
  }

  @Override public boolean isContentShowing() {
    // True while the video screen is anywhere in the current path, not only on top.
    return mainContainer.currentPathIncludes(R6FirstTimeVideoScreen.class);
  }

  @Override protected boolean canShowTutorial() {
    // The tutorial is allowed only while some screen in the current path is marked
    // R6VideoLauncherAllowed.
    return mainContainer.currentPathIncludes(R6VideoLauncherAllowed.class);
  }
}
