package com.squareup.papersignature.analytics;

import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when the tips of one transaction are settled from its detail view. */
public class SettledTipsFromTransactionViewEvent extends ActionEvent {
  public final String quick_tip_setting;
  public final boolean searched_for_transaction;

  public SettledTipsFromTransactionViewEvent(String quickTipSetting,
      boolean searchedForTransaction) {
    super(SettledTipsActionName.SETTLED_TIPS_FROM_TRANSACTION_VIEW);
    this.quick_tip_setting = quickTipSetting;
    this.searched_for_transaction = searchedForTransaction;
  }
}
