/*
 * Analytics action event under SAVED_TIPS_FROM_TRANSACTION_VIEW that records the quick tip setting
 * and whether the transaction was found by searching; both values are fixed at construction.
 */
package com.squareup.papersignature.analytics;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class SavedTipsFromTransactionViewEvent extends ActionEvent {
 public final String quick_tip_setting;
 public final boolean searched_for_transaction;

 public SavedTipsFromTransactionViewEvent(String quickTipSetting, boolean searchedForTransaction) {
     super(RegisterActionName.SAVED_TIPS_FROM_TRANSACTION_VIEW);
     this.quick_tip_setting = quickTipSetting;
     this.searched_for_transaction = searchedForTransaction;
 }

}
