package com.squareup.marin.widgets;

/** Something that shows a badge: a count or message, at normal, high or fatal priority. */
public interface Badgeable {
  void hideBadge();

  void showBadge(CharSequence message);

  void showHighPriorityBadge(CharSequence message);

  void showFatalPriorityBadge();
}
