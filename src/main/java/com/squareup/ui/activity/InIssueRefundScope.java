package com.squareup.ui.activity;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * Base for keys nested directly in an {@link IssueRefundScope}: the refund they are a step of.
 */
public abstract class InIssueRefundScope extends RegisterTreeKey {
  protected final IssueRefundScope parentKey;

  protected InIssueRefundScope(IssueRefundScope parentKey) {
    this.parentKey = parentKey;
  }

  @Override public final RegisterTreeKey getParentKey() {
    return parentKey;
  }
}
