/*
 * Immutable set of resource and view ids describing one form validation failure: its title, its
 * message, the parent view to focus and an optional child view. The three-argument constructor
 * stores -1 as childViewId to mean no child view.
 */
package com.squareup.ui.onboarding;

public class ValidationError {

  private final int title;
  private final int message;
  private final int parentViewId;
  private final int childViewId;

  public ValidationError(int title, int message, int parentViewId) {
    this(title, message, parentViewId, -1);
  }

  public ValidationError(int title, int message, int parentViewId, int childViewId) {
    this.title = title;
    this.message = message;
    this.parentViewId = parentViewId;
    this.childViewId = childViewId;
  }

  public int getMessageId() {
    return message;
  }

  public int getParentViewId() {
    return parentViewId;
  }

  public int getChildViewId() {
    return childViewId;
  }

  public int getTitleId() {
    return title;
  }
}
