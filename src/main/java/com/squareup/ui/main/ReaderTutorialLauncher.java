package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;

/** Launches a reader tutorial once, unless it has already been viewed. */
public abstract class ReaderTutorialLauncher<T> implements ForceableContentLauncher<T> {
  private final Preference<Boolean> contentViewed;

  ReaderTutorialLauncher(Preference<Boolean> contentViewed) {
    this.contentViewed = contentViewed;
  }

  @Override public boolean attemptToShowContent(T t) {
    if (contentViewed.get()) return false;

    // A refusal here leaves the flag unset, so the tutorial can still be offered later.
    if (!canShowTutorial()) return false;

    // Set before showing, so the content counts as viewed even if showContent throws.
    contentViewed.set(true);

    showContent(t);
    return true;
  }

  /**
   * If we shouldn't offer the reader tutorial to the user, return false here and
   * showContent(), above, will be skipped.
   */
  protected abstract boolean canShowTutorial();
}
