package com.squareup.marin.widgets;

/**
 * A child of {@link HorizontalRuleListView} that marks where the list draws a horizontal rule.
 */
public interface HorizontalRule {
  /** The y, in the parent's coordinates, at which the rule is drawn. */
  int getRulePosition();

  /** True when the child draws its rule itself, so the list draws none for it. */
  boolean drawSelf();
}
