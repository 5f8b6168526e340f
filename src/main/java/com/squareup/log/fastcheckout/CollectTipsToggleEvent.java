package com.squareup.log.fastcheckout;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/**
 * Action event for the collect-tips toggle, carrying whether it was switched on.
 */
public class CollectTipsToggleEvent extends ActionEvent {
  public final boolean collect_tips_toggle_enabled;

  public CollectTipsToggleEvent(boolean collect_tips_toggle_enabled) {
    super(RegisterActionName.COLLECT_TIPS_TOGGLE);
    this.collect_tips_toggle_enabled = collect_tips_toggle_enabled;
  }
}
