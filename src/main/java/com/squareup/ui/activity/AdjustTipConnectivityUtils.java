/*
 * Builds no-internet warning dialogs for saving or settling tips and reports whether the device is
 * offline. Both dialog builders use the same title and pick a singular or plural message from the
 * flag; for example, true selects the _plural string.
 */
package com.squareup.ui.activity;

import com.squareup.billhistoryui.R;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.util.Res;
import com.squareup.widgets.warning.WarningStrings;

import javax.inject.Inject;

public class AdjustTipConnectivityUtils {
  private final ConnectivityMonitor connectivityMonitor;
  private final Res res;

  @Inject public AdjustTipConnectivityUtils(
      ConnectivityMonitor connectivityMonitor,
      Res res) {
    this.connectivityMonitor = connectivityMonitor;
    this.res = res;
  }

  /**
   * Returns a new screen on every call; nothing is cached.
   */
  public WarningDialogScreen getSaveNoInternetPopupScreen(boolean hasMultipleDeclinedTenders) {
    String titleStr = res.getString(R.string.no_internet_connection);
    String message = res.getString(hasMultipleDeclinedTenders
        ? R.string.restore_connectivity_to_save_plural
        : R.string.restore_connectivity_to_save_single);
    return new WarningDialogScreen(new WarningStrings(titleStr, message));
  }

  public WarningDialogScreen getSettleNoInternetPopupScreen(boolean hasMultipleDeclinedTenders) {
    String titleStr = res.getString(R.string.no_internet_connection);
    String message = res.getString(hasMultipleDeclinedTenders
        ? R.string.restore_connectivity_to_settle_plural
        : R.string.restore_connectivity_to_settle_single);
    return new WarningDialogScreen(new WarningStrings(titleStr, message));
  }

  /**
   * Reads the monitor's current state at the time of the call rather than watching for changes.
   */
  public boolean isOffline() {
    return !connectivityMonitor.isConnected();
  }
}
