/*
 * Presenter for the screen that picks which tender receives a gift receipt. onLoad sets the
 * default action bar titled from the print gift receipt string and fills the view with the bill's
 * tenders. While the view is attached, it refills the list whenever transaction history changes.
 * Choosing a tender asks the runner to print that receipt and then goes back.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.protos.client.bills.Tender;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

class SelectGiftReceiptTenderPresenter extends AbstractActivityCardPresenter<SelectGiftReceiptTenderView> {

  private final Res res;

  @Inject
  SelectGiftReceiptTenderPresenter(AbstractActivityCardPresenter.Runner runner, Res res) {
    super(runner);
    this.res = res;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    SelectGiftReceiptTenderView view = getView();

    view.setActionBarConfig(createDefaultActionBarConfigBuilder().build());

    // The subscription is disposed when the view detaches. Each event refills the list only if the
    // runner still has a bill, because updateView reads getBill().getTenders().
    Rx2Views.disposeOnDetach(view, () ->
        runner.onTransactionsHistoryChanged().subscribe(unit -> {
          if (runner.getBill() != null) {
            updateView(view);
          }
        })
    );

    // Fills the list immediately instead of waiting for the first history change.
    updateView(view);
  }

  @Override protected String getActionBarText() {
    return res.getString(R.string.print_gift_receipt);
  }

  private void updateView(SelectGiftReceiptTenderView view) {
    // Clearing first makes each refresh replace the rows instead of appending a second copy of
    // every tender.
    view.clearTenders();

    for (TenderHistory tender : runner.getBill().getTenders()) {
      // Lost tenders are not offered for gift receipts.
      if (tender.tenderState != Tender.State.LOST) {
        view.addTender(tender.id, tender.getBrandedTenderGlyphGlyph(), tender.getDescription(res),
            tender.amount);
      }
    }
  }

  void tenderSelected(String tenderId) {
    // Printing is requested before navigating back, with the tender id the view reported.
    runner.printGiftReceiptForSelectedTender(tenderId);
    runner.goBack();
  }
}
