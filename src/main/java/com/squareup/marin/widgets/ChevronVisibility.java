package com.squareup.marin.widgets;

/**
 * When a {@link MarinGlyphTextView} shows its chevron. The order matches the
 * {@code chevronVisibility} values of layouts.
 */
public enum ChevronVisibility {
  GONE,
  VISIBLE,
  /** Shown while the view is enabled, gone while it is disabled. */
  IF_ENABLED
}
