package com.squareup.tenderpayment;

import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.workflow.pos.legacy.Screen;
import mortar.Scoped;

/** Runs the screens that choose and take one tender of a payment. */
public interface TenderScopeRunner extends Scoped {
  MarinActionBar.Config buildTenderActionBarConfig(Runnable onUpPressed);

  MarinActionBar.Config buildTenderActionBarConfig(boolean upAsX, Runnable onUpPressed);

  MarinActionBar.Config buildTenderActionBarConfig(CharSequence title, boolean upAsX,
      Runnable onUpPressed);

  MarinActionBar.Config buildActionBarConfigSplittable(boolean upAsX, Runnable onUpPressed);

  /** The amount still due, formatted. */
  CharSequence getFormattedTotal();

  Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event>
      asCancelSplitTenderDialogScreen();

  void onCanceledOnFirstTenderScreen();

  void goBack();

  /** True when the tender was completed and the flow moved on. */
  boolean completeTenderAndAdvance(boolean sendAuthRequest);

  boolean advanceToNextFlow(TenderCompleter.CompleteTenderResult tenderResult);

  void onOrderNameCommitted();

  void onGiftCardOnFileSelected();

  void onScanOrEnterGiftCardClicked();

  void availabilityOnline();

  void availabilityOffline();
}
