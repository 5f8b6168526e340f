/*
 * Shows a date picker for a date of birth, starting at the given SquareDate and capped at the
 * current time so no future date can be picked. OK returns the picked year, month and day as a new
 * SquareDate. Cancel and back-out call presenter.dismiss() and pass no date back.
 */
package com.squareup.flowlegacy;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.squareup.marin.widgets.MarinDatePicker;
import com.squareup.mortar.PopupPresenter;
import com.squareup.ui.SquareDate;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import java.util.Calendar;

/**
 * A date of birth selection popup.
 */
@Deprecated
public class DateOfBirthPopup extends DialogPopup<SquareDate, SquareDate> {

  public DateOfBirthPopup(Context context) {
    super(context);
  }

  @Override protected Dialog createDialog(SquareDate initialDate,
      boolean withFlourish, final PopupPresenter<SquareDate, SquareDate> presenter) {
    Context context = getContext();

    View view = View.inflate(context, R.layout.date_of_birth_popup, null);
    final MarinDatePicker datePicker = (MarinDatePicker) view.findViewById(R.id.date_picker);
    // The cap is read once, when the dialog is built, not when OK is pressed.
    datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
    datePicker.updateDate(initialDate.year, initialDate.month, initialDate.dayOfMonth);
    datePicker.setSameWeightForPickers();

    return new ThemedAlertDialog.Builder(context)
        .setView(view)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          // Clears focus first, so a picker field that is still being edited gives up focus before
          // year, month and day are read.
          datePicker.clearFocus();
          presenter.onDismissed(new SquareDate(datePicker.getYear(), datePicker.getMonth(),
              datePicker.getDayOfMonth()));
        })
        .setCancelable(true)
        .setOnCancelListener(dialog -> presenter.dismiss())
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> presenter.dismiss())
        .create();
  }
}
