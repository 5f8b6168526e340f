package com.squareup.ui.main;

/** Shows some content (a tutorial, an update screen) when the moment suits it. */
public interface ContentLauncher<T> {
  /** Shows the content if it should be shown now; returns whether it was. */
  boolean attemptToShowContent(T launchContext);
}
