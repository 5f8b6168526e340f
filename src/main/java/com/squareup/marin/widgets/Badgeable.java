package com.squareup.marin.widgets;

/** Something that shows a badge: a count or message, at normal, high or fatal priority. */
public interface Badgeable {
  /** The context of the view that shows the badge. */
  android.content.Context getContext();

  void hideBadge();

  void showBadge(CharSequence message);

  void showHighPriorityBadge(CharSequence message);

  void showFatalPriorityBadge();
}
