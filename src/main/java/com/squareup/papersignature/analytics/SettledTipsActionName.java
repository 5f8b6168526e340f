package com.squareup.papersignature.analytics;

import com.squareup.analytics.EventNamedAction;

/** The logged names of the settle-tips actions. The value is the logged name. */
enum SettledTipsActionName implements EventNamedAction {
  SETTLED_TIPS_FROM_BATCH_VIEW("Settled: Tips From Batch View"),
  SETTLED_TIPS_FROM_TRANSACTION_VIEW("Settled: Tips From Transaction View");

  private final String value;

  SettledTipsActionName(String value) {
    this.value = value;
  }

  @Override public String getName() {
    return value;
  }
}
