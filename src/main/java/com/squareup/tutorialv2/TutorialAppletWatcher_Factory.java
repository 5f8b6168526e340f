/*
 * Supplies TutorialAppletWatcher objects to dependency injection by pairing the AppletSelection
 * with the TutorialCore, both taken from stored providers, and passing them to the constructor.
 */
package com.squareup.tutorialv2;

import com.squareup.applet.AppletSelection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialAppletWatcher_Factory implements Factory<TutorialAppletWatcher> {
  private final Provider<AppletSelection> appletSelectionProvider;
  private final Provider<TutorialCore> tutorialCoreProvider;

  public TutorialAppletWatcher_Factory(Provider<AppletSelection> appletSelectionProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.appletSelectionProvider = appletSelectionProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public TutorialAppletWatcher get() {
    // Resolves the applet selection and then the core on every call, so each get() yields a new
    // watcher built from whatever the providers return at that moment.
    return newInstance(appletSelectionProvider.get(), tutorialCoreProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() runs.
   */
  public static TutorialAppletWatcher_Factory create(
      Provider<AppletSelection> appletSelectionProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new TutorialAppletWatcher_Factory(appletSelectionProvider, tutorialCoreProvider);
  }

  public static TutorialAppletWatcher newInstance(AppletSelection appletSelection,
      TutorialCore tutorialCore) {
    return new TutorialAppletWatcher(appletSelection, tutorialCore);
  }
}
