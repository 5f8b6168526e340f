/*
 * Fills the select-refund-tender card with the current bill's tenders that still have money to
 * refund and are not past their refund date. Each row shows the refundable amount, not the
 * original tender amount. onLoad sets the action bar, refreshes on every transaction-history
 * change while the view is attached, and draws the list once right away. A tapped tender id goes
 * to the runner to start a refund.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.R;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.protos.common.Money;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

/**
 * Loads tenders for the current bill and displays the ones that can still be refunded.
 */
class SelectRefundTenderPresenter extends AbstractActivityCardPresenter<SelectRefundTenderView> {
  private final Clock clock;
  private final Res res;

  @Inject SelectRefundTenderPresenter(
      Runner activityApplet,
      Clock clock,
      Res res) {
    super(activityApplet);
    this.clock = clock;
    this.res = res;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    final SelectRefundTenderView view = getView();
    view.setActionBarConfig(createDefaultActionBarConfigBuilder().build());

    // The subscription lasts only while the view is attached, and every emission rebuilds the
    // whole list.
    Rx2Views.disposeOnDetach(view, () -> {
      return runner.onTransactionsHistoryChanged()
          .subscribe(unit -> updateView(view));
    });

    updateView(view);
  }

  @Override
  protected String getActionBarText() {
    return res.getString(R.string.refund_issue);
  }

  private void updateView(SelectRefundTenderView view) {
    view.clearTenders();
    BillHistory bill = runner.getBill();

    for (TenderHistory tender : bill.getTenders()) {
      Money refundable = bill.refundableAmount(tender);
      // Both conditions must hold. For example, a refundable amount of 0 hides the tender, and a
      // refundable amount of 250 still hides it if isPastRefundDate is true for the clock's
      // current time.
      if (refundable.amount > 0L && !tender.isPastRefundDate(clock.getCurrentTimeMillis())) {
        view.addTender(tender.id,
            tender.getBrandedTenderGlyphGlyph(),
            tender.getDescription(res),
            refundable);
      }
    }
  }

  void tenderSelected(String tenderId) {
    runner.showStartRefundScreen(tenderId);
  }
}
