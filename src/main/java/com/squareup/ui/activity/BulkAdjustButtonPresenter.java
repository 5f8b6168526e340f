/*
 * Keeps the button's badge in step with the count of tenders awaiting a tip. While a view is
 * loaded, the presenter listens to the scheduler and on each update reads the last seen count.
 * Zero hides the badge, a count with at least one expiring tender shows a high-priority badge, and
 * any other count shows a normal badge. Dropping the view stops the listening. The presenter also
 * decides whether the button appears at all, and it moves to the bulk adjust screen on a click.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.billhistoryui.R;
import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import com.squareup.util.Res;

import flow.Flow;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class BulkAdjustButtonPresenter extends ViewPresenter<BulkAdjustButton>
    implements TendersAwaitingTipCountScheduler.OnTenderCountUpdatedListener {
  private final Device device;
  private final Res res;
  private final TendersAwaitingTipCountScheduler updateScheduler;
  private final AccountStatusSettings accountStatusSettings;
  private final Features features;

  @Inject BulkAdjustButtonPresenter(Device device, Res res,
      TendersAwaitingTipCountScheduler updateScheduler,
      AccountStatusSettings accountStatusSettings, Features features) {
    this.device = device;
    this.res = res;
    this.updateScheduler = updateScheduler;
    this.accountStatusSettings = accountStatusSettings;
    this.features = features;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    updateScheduler.addOnTenderCountUpdatedListener(this);
    // Refreshes at once so the badge shows the count already seen, without waiting for the next
    // update.
    updateView();
  }

  @Override public void dropView(BulkAdjustButton view) {
    updateScheduler.removeOnTenderCountUpdatedListener(this);
    super.dropView(view);
  }

  @Override public void onTenderCountUpdated() {
    updateView();
  }

  public void onBulkAdjustClicked() {
    Flow.get(getView()).set(new BulkAdjustScreen());
  }

  /**
   * True only on tablets with tipping enabled and the bulk tipping feature on.
   */
  public boolean shouldShowButton() {
    return device.isTablet()
        && accountStatusSettings.getTipSettings().isEnabled()
        && features.isEnabled(Features.Feature.CAN_USE_BULK_TIPPING);
  }

  public CharSequence getSettleTooltip() {
    return res.getString(R.string.bulk_settle_button_hint);
  }

  private void updateView() {
    BulkAdjustButton view = getView();
    // Returns quietly when no view is attached, so an update that arrives then changes nothing.
    if (view == null) {
      return;
    }
    int tenderCount = updateScheduler.getLastSeenTenderCount();
    if (tenderCount == 0) {
      view.hideBadge();
    } else if (updateScheduler.hasAtLeastOneExpiringTender()) {
      view.showHighPriorityBadge(Integer.toString(tenderCount));
    } else {
      view.showBadge(Integer.toString(tenderCount));
    }
  }
}
