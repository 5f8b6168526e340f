/*
 * Feeds a ListView with the barcode scanners the tracker reports as available, on top of
 * HardwarePeripheralListAdapter. Scanners are only shown as available. The unsupported count is
 * zero, building an unsupported row throws, and every row is disabled. setBarcodeScannersList
 * replaces the whole list and asks the list view to redraw.
 */
package com.squareup.ui.settings.barcodescanners;

import android.view.View;
import android.view.ViewGroup;

import com.squareup.barcodescanners.BarcodeScanner;
import com.squareup.settingsapplet.R;
import com.squareup.ui.account.HardwarePeripheralListAdapter;
import com.squareup.ui.account.view.SmartLineRow;

import java.util.ArrayList;
import java.util.List;

class BarcodeScannersSettingsAdapter extends
    HardwarePeripheralListAdapter<BarcodeScanner> {

  /**
   * Resource ids for the available header, the empty-list message and the help message, handed to
   * the base adapter through getStrings().
   */
  private static final StringHolder STRINGS = new StringHolder(
      R.string.barcode_scanners_uppercase_available, 0, R.string.barcode_scanners_none_found,
      R.string.barcode_scanners_help_message);

  private List<BarcodeScanner> availableBarcodeScanners = new ArrayList<>();

  void setBarcodeScannersList(List<BarcodeScanner> barcodeScanners) {
    // The caller's list is stored by reference, so a later change to it by the caller shows up on
    // the next redraw.
    availableBarcodeScanners = barcodeScanners;
    notifyDataSetChanged();
  }

  @Override public int getAvailableCount() {
    return availableBarcodeScanners.size();
  }

  @Override public int getUnsupportedCount() {
    return 0;
  }

  @Override public BarcodeScanner getItem(int position) {
    // View type 1 is an item row; the header occupies position 0.
    if (getItemViewType(position) == 1) {
      // Subtracting one turns a list position into a scanner index: position 1 is the first
      // scanner (index 0), and position 3 is the third (index 2).
      return availableBarcodeScanners.get(position - 1);
    } else {
      throw new UnsupportedOperationException(
          "Attempting to get a position that is not an ITEM_ROW.");
    }
  }

  @Override public boolean isEnabled(int position) {
    return false;
  }

  @Override protected View buildAndBindItemRow(SmartLineRow browserRow,
      BarcodeScanner scanner,
      ViewGroup parent) {
    SmartLineRow row;

    if (browserRow == null) {
      // A null row means there is no recycled view to reuse, so a new row is inflated for the
      // parent.
      row = SmartLineRow.inflateForListView(parent);
    } else {
      row = browserRow;
    }

    row.setTitleText(scanner.getName());

    return row;
  }

  @Override
  protected View buildAndBindUnsupportedItemRow(SmartLineRow browserRow, BarcodeScanner scanner,
      ViewGroup parent) {
    throw new IllegalStateException("Unable to show unsupported barcode scanners.");
  }

  @Override
  protected StringHolder getStrings() {
    return STRINGS;
  }
}
