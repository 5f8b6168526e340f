/*
 * Feeds the cash drawer settings list. The presenter passes the tracker's available drawers to
 * setCashDrawerList, which copies them and triggers a redraw, while the inherited
 * HardwarePeripheralListAdapter arranges rows around that count. Drawer rows show only the name
 * and are not clickable, and unsupported drawers are never counted. The help row holds a test
 * button that calls back into the presenter.
 */
package com.squareup.ui.settings.cashdrawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.cashdrawer.CashDrawer;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.settingsapplet.R;
import com.squareup.ui.account.HardwarePeripheralListAdapter;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class CashDrawerSettingsAdapter extends HardwarePeripheralListAdapter<CashDrawer> {
  private final CashDrawerSettingsScreen.Presenter presenter;
  private final List<CashDrawer> availableCashDrawers;

  CashDrawerSettingsAdapter(CashDrawerSettingsScreen.Presenter presenter) {
    this.presenter = presenter;
    this.availableCashDrawers = new ArrayList<>();
  }

  void setCashDrawerList(Collection<CashDrawer> cashDrawers) {
    // Clearing first makes each call a full replacement, so drawers absent from the new collection
    // drop out of the list.
    availableCashDrawers.clear();
    for (CashDrawer peripheral : cashDrawers) {
      availableCashDrawers.add(peripheral);
    }
    notifyDataSetChanged();
  }

  @Override protected StringHolder getStrings() {
    return STRINGS;
  }

  @Override public int getAvailableCount() {
    return availableCashDrawers.size();
  }

  @Override public int getUnsupportedCount() {
    return 0;
  }

  @Override public CashDrawer getItem(int position) {
    // Only positions whose view type is 1 map to drawers, and they are offset by one, so position
    // 1 returns the first element of availableCashDrawers.
    if (getItemViewType(position) == 1) {
      return availableCashDrawers.get(position - 1);
    } else {
      throw new UnsupportedOperationException("Attempting to get a position that is not an "
          +"ITEM_ROW.");
    }
  }

  @Override public boolean isEnabled(int position) {
    // No row responds to selection; the only interaction is the test button in the help row.
    return false;
  }

  @Override
  protected View buildAndBindItemRow(SmartLineRow smartLineRow, final CashDrawer cashDrawer,
      ViewGroup parent) {
    if (smartLineRow == null) {
      smartLineRow = SmartLineRow.inflateForListView(parent);
    }
    smartLineRow.setTitleText(cashDrawer.getName());
    return smartLineRow;
  }

  // Unsupported items not shown
  @Override
  protected View buildAndBindUnsupportedItemRow(SmartLineRow row, CashDrawer item, ViewGroup parent) {
    throw new IllegalStateException("Unable to show unsupported cash drawers.");
  }

  @Override
  protected LinearLayout buildAndBindHelpRow(LinearLayout helpRow, ViewGroup parent) {
    // The button is configured only when a new help row is built; a recycled row keeps the text
    // and listener it already has.
    if (helpRow == null) {
      helpRow = super.buildAndBindHelpRow(helpRow, parent);
      final MarketButton button = Views.findById(helpRow, R.id.message_button);
      button.setVisibility(View.VISIBLE);
      button.setText(R.string.cash_drawers_test_open);
      button.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          presenter.testCashDrawersClicked();
        }
      });
    }
    return helpRow;
  }

  private static final StringHolder STRINGS = new StringHolder(R.string.cash_drawers_uppercase_available,
      0, R.string.cash_drawers_none_found, R.string.cash_drawers_help_message);
}
