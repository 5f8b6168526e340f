/*
 * Shows a modal asking the user to turn on Bluetooth and reports the answer to a listener. The
 * cancel button calls listener.cancel, the enable button calls listener.enableBle, and either
 * button then dismisses the dialog.
 */
package com.squareup.ui.settings.paymentdevices;

import android.app.Dialog;
import android.content.Context;

import com.squareup.cardreader.R;
import com.squareup.widgets.dialog.ThemedAlertDialog;

public class EnableBluetoothDialog {
  public static void show(Context context, final EnableBluetoothDialogListener listener) {
    Dialog dialog = new ThemedAlertDialog.Builder(context) //
        .setMessage(R.string.pairing_screen_bluetooth_required_message) //
        .setTitle(R.string.pairing_screen_bluetooth_required_title) //
        .setNegativeButton(com.squareup.common.strings.R.string.cancel, (dialogInterface, which) -> {
          listener.cancel();
          dialogInterface.dismiss();
        }) //
        .setPositiveButton(R.string.pairing_screen_bluetooth_enable_action, (dialogInterface, which) -> {
          listener.enableBle();
          dialogInterface.dismiss();
        }) //
        .create();
    // An outside tap does not close the dialog, so it cannot be dropped that way without a
    // listener method running.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  public interface EnableBluetoothDialogListener {
    void enableBle();
    void cancel();
  }
}
