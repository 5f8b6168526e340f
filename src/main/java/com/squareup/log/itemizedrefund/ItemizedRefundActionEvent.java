package com.squareup.log.itemizedrefund;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import java.util.List;

/** Logged when an itemized refund is issued: how many items it refunds. */
public class ItemizedRefundActionEvent extends ActionEvent {
  public final int refunded_item_count;

  public ItemizedRefundActionEvent(List<String> itemNames) {
    super(RegisterActionName.ITEMIZED_REFUND);
    this.refunded_item_count = itemNames == null ? 0 : itemNames.size();
  }
}
