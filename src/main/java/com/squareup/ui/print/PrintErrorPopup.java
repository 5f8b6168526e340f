/*
 * A cancelable dialog popup whose content is a PrintErrorPopupView inflated from a layout.
 * Cancelling the dialog is reported back to the presenter through dismiss(), while touches outside
 * the dialog are ignored. getContentView finds the inflated view again through the dialog's decor
 * view.
 */
package com.squareup.ui.print;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.squareup.flowlegacy.DialogPopup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.print.popup.error.impl.R;
import com.squareup.ui.Showing;
import com.squareup.util.Views;
import com.squareup.widgets.dialog.ThemedAlertDialog;

public class PrintErrorPopup extends DialogPopup<Showing, Void> {
  private final PrintErrorPopupPresenter presenter;

  public PrintErrorPopup(Context context, PrintErrorPopupPresenter presenter) {
    super(context);
    this.presenter = presenter;
  }

  @Override protected Dialog createDialog(Showing dialogScreen, boolean fromBackStack,
      final PopupPresenter<Showing, Void> popupPresenter) {
    PrintErrorPopupView popupView = createContentView();

    Dialog dialog = new ThemedAlertDialog.Builder(getContext())
        .setCancelable(true)
        .setOnCancelListener((d) -> presenter.dismiss())
        .clearWindowBackground()
        .setView(popupView)
        .create();

    // This is applied after create() because it needs the built dialog.
    popupView.dialogUseFullScreenWidth(dialog);

    // Prevent this dialog from being canceled by touches on the background.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  /**
   * Returns null while no dialog decor view exists; otherwise it looks up the content view by its
   * layout id.
   */
  PrintErrorPopupView getContentView() {
    View decorView = getDialogDecorViewOrNull();
    if (decorView == null) {
      return null;
    }
    return Views.findById(decorView, R.id.print_error_popup_view);
  }

  private PrintErrorPopupView createContentView() {
    return (PrintErrorPopupView) View.inflate(getContext(), R.layout.print_error_popup_view, null);
  }
}
