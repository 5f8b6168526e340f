package com.squareup.ui.main;

/** A {@link ContentLauncher} that can also be made to show its content at once. */
public interface ForceableContentLauncher<T> extends ContentLauncher<T> {
  /** Shows the content now, whether or not the moment suits it. */
  void showContent(T launchContext);

  boolean isContentShowing();
}
