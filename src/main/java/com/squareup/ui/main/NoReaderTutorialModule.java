/*
 * Dagger module that binds both R6ForceableContentLauncher and R12ForceableContentLauncher to
 * launchers that show nothing. Each provides method defines a local class that joins
 * NoOpContentLauncher to the required interface and returns a new instance on every call.
 */
package com.squareup.ui.main;

import dagger.Provides;

@dagger.Module
public abstract class NoReaderTutorialModule {

  @Provides static R6ForceableContentLauncher provideR6FirstTimeVideoLauncher() {
    class NoOp extends NoOpContentLauncher<Void> implements R6ForceableContentLauncher {}
    return new NoOp();
  }

  @Provides static R12ForceableContentLauncher provideR12TutorialLauncher() {
    class NoOp extends NoOpContentLauncher<Boolean> implements R12ForceableContentLauncher {}
    return new NoOp();
  }

  /** Trivial {@link ForceableContentLauncher} that never shows any content. */
  static class NoOpContentLauncher<T> implements ForceableContentLauncher<T> {

    /**
     * Forcing content is unsupported: callers must use attemptToShowContent, which returns false,
     * because this method always throws.
     */
    @Override public void showContent(T launchContext) {
      throw new UnsupportedOperationException();
    }

    @Override public boolean attemptToShowContent(T launchContext) {
      return false;
    }

    @Override public boolean isContentShowing() {
      return false;
    }
  }
}
