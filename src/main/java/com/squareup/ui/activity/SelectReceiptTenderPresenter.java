/*
 * Fills the select-receipt-tender card with one row per tender on the runner's current bill,
 * leaves out tenders in the LOST state, and passes the tapped tender id to the runner to show the
 * issue-receipt screen. onLoad sets the action bar, subscribes to transaction-history changes for
 * as long as the view stays attached, and then draws the list once right away. Each refresh clears
 * the list and rebuilds every row.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.R;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.protos.client.bills.Tender;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

/**
 * A presenter that retrieves and displays all tenders that are not lost, to pick one for a new receipt.
 */
class SelectReceiptTenderPresenter extends AbstractActivityCardPresenter<SelectReceiptTenderView> {

  private final Res res;

  @Inject SelectReceiptTenderPresenter(
      Runner activityApplet,
      Res res) {
    super(activityApplet);

    this.res = res;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    final SelectReceiptTenderView view = getView();
    view.setActionBarConfig(createDefaultActionBarConfigBuilder().build());

    // The subscription is disposed when the view detaches, so later history changes do not touch a
    // detached view.
    Rx2Views.disposeOnDetach(view, () -> {
      return runner.onTransactionsHistoryChanged()
          .subscribe(unit -> {
            // runner.getBill() may be null when the history changes, so only refresh when it is set.
            if (runner.getBill() != null) {
              updateView(view);
            }
          });
    });

    updateView(view);
  }

  @Override
  protected String getActionBarText() {
    return res.getString(R.string.receipt_new);
  }

  private void updateView(SelectReceiptTenderView view) {
    // Clearing first means repeated refreshes replace the rows instead of adding duplicates.
    view.clearTenders();

    BillHistory bill = runner.getBill();

    for (TenderHistory tender : bill.getTenders()) {
      // The test is != LOST, so a tender whose state is null or any other value is listed.
      if (tender.tenderState != Tender.State.LOST) {
        view.addTender(tender.id,
            tender.getBrandedTenderGlyphGlyph(),
            tender.getDescription(res),
            tender.amount);
      }
    }
  }

  void tenderSelected(String tenderId) {
    runner.showIssueReceiptScreen(tenderId);
  }
}
