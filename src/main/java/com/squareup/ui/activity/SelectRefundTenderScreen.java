/*
 * Describes the select-refund-tender card as a navigation key. It keeps the key of the screen it
 * came from, points to the refund tender layout, appears with the GROW_OVER spot and is not
 * persistent. SelectRefundTenderView looks up the nested Component from its context to inject
 * itself.
 */
package com.squareup.ui.activity;

import android.content.Context;

import com.squareup.billhistoryui.R;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

@CardScreen
@WithComponent(SelectRefundTenderScreen.Component.class)
public final class SelectRefundTenderScreen extends RegisterTreeKey
    implements LayoutScreen, HasSpot, MaybePersistent {

  private final RegisterTreeKey parentKey;

  public SelectRefundTenderScreen(RegisterTreeKey parentScreen) {
    this.parentKey = parentScreen;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    // This layout must contain the ids SelectRefundTenderView binds, namely stable_action_bar and
    // select_refund_tenders_container.
    return R.layout.activity_applet_select_refund_tender_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    void inject(SelectRefundTenderView view);
  }
}
