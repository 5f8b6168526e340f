/*
 * Builds a list dialog that asks whether to clear only the card or the whole sale, and hands the
 * pick to the presenter as a Choices value. Tapping an item, pressing cancel, or cancelling the
 * dialog each report a choice through onDismissed.
 */
package com.squareup.orderentry;

import android.app.AlertDialog;
import android.content.Context;

import com.squareup.flowlegacy.DialogPopup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.ui.Showing;
import com.squareup.widgets.dialog.ThemedAlertDialog;

class ClearCardOrSalePopup extends DialogPopup<Showing, ClearCardOrSalePopup.Choices> {

  ClearCardOrSalePopup(Context context) {
    super(context);
  }

  @Override
  protected AlertDialog createDialog(Showing showing, boolean hasFlourish,
      final PopupPresenter<Showing, Choices> presenter) {

    CharSequence[] items = new CharSequence[] {
        getContext().getResources().getText(R.string.clear_card),
        getContext().getResources().getText(R.string.clear_sale)
    };

    return new ThemedAlertDialog.Builder(getContext()) //
        .setItems(items, (dialog, which) -> {
          // The cases depend on the order of the items array above. Index 0 is the clear-card text
          // and index 1 is the clear-sale text, so reordering the array without changing these
          // cases mismatches the results.
          switch (which) {
            case 0:
              presenter.onDismissed(Choices.CARD);
              break;
            case 1:
              presenter.onDismissed(Choices.SALE);
              break;
          }
        }) //
        .setNegativeButton(com.squareup.common.strings.R.string.cancel, (dialog , which) -> presenter.onDismissed(Choices.CANCEL)) //
        .setOnCancelListener(dialog -> presenter.onDismissed(Choices.CANCEL)) //
        .setTitle(com.squareup.checkout.R.string.discard_payment_prompt_title)
        .create();
  }

  enum Choices {
    CARD, SALE, CANCEL
  }
}
