/*
 * Shows the printer-stations list and forwards user actions to the injected presenter, which owns
 * all row data. The constructor injects through the screen's component. onFinishInflate finds the
 * ListView, wires row clicks and hands itself to the presenter, and onDetachedFromWindow gives it
 * back. The presenter calls initialize() to attach the inner adapter and refresh() whenever the
 * station lists change. The adapter asks the presenter for the row count, each row's type and its
 * texts, and builds a button row, a header row or a station row.
 */
package com.squareup.ui.settings.printerstations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoLabel;
import com.squareup.print.PrinterStation;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Device;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.list.SectionHeaderRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import static com.squareup.ui.settings.printerstations.PrinterStationsListScreen.BUTTON_ROW;
import static com.squareup.ui.settings.printerstations.PrinterStationsListScreen.HEADER_ROW;
import static com.squareup.ui.settings.printerstations.PrinterStationsListScreen.PRINTER_STATION_ROW;

public class PrinterStationsListView extends LinearLayout implements HandlesBack, HasNohoActionBar {
  @Inject PrinterStationsListScreen.Presenter presenter;
  @Inject Device device;

  private ListView listView;

  private PrinterStationsListAdapter adapter;

  public PrinterStationsListView(Context context, AttributeSet attrs) {

    super(context, attrs);
    Components.component(context, PrinterStationsListScreen.Component.class).inject(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // listView must be set before takeView, since the presenter's onLoad calls initialize(), which
    // attaches the adapter to it.
    listView = Views.findById(this, com.squareup.settingsapplet.R.id.printer_stations_list);
    listView.setOnItemClickListener(
        (adapterView, view, i, l) -> presenter.onPrinterStationRowClicked(i));
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Dropped before the superclass detaches, while this is still the presenter's current view, so
    // the station subscription ends.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Always reports the back press as handled, leaving navigation to the presenter.
    return true;
  }

  public void initialize() {
    adapter = new PrinterStationsListAdapter();
    listView.setAdapter(adapter);
  }

  public void refresh() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }

  private class PrinterStationsListAdapter extends BaseAdapter {

    @Override public int getViewTypeCount() {
      // Must cover the three row-type constants 0 to 2, because ListView requires each
      // getItemViewType result to lie below this count when recycling.
      return 3;
    }

    @Override public int getCount() {
      return presenter.getViewCount();
    }

    @Override public int getItemViewType(int position) {
      return presenter.getItemViewType(position);
    }

    @Override public boolean isEnabled(int position) {
      return getItemViewType(position) == PRINTER_STATION_ROW;
    }

    @Override public PrinterStation getItem(int position) {
      return null;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      int viewType = getItemViewType(position);
      switch (viewType) {
        case BUTTON_ROW:
          return buildAndBindButtonRow(convertView, parent);
        case HEADER_ROW:
          // The cast holds because ListView recycles a view only into rows of the same view type,
          // so a header row only receives a SectionHeaderRow.
          return buildHeaderRow((SectionHeaderRow) convertView, position);
        case PRINTER_STATION_ROW:
          return buildAndBindPrinterStationRow(convertView, position, parent);
        default:
          throw new IllegalStateException("Unknown RowType: " + viewType);
      }
    }

    private View buildAndBindButtonRow(View convertView, ViewGroup parent) {
      View v;
      if (convertView != null) {
        v = convertView;
      } else {
        int layoutId = com.squareup.settingsapplet.R.layout.printer_station_create_station_row;
        v = Views.inflate(layoutId, parent);

        Button button = Views.findById(v, com.squareup.settingsapplet.R.id.new_station);
        // The listener is attached only at inflation; a recycled button row keeps the one it
        // already has.
        button.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onCreatePrinterStationClicked();
          }
        });
      }

      return v;
    }

    private View buildHeaderRow(SectionHeaderRow convertView, int position) {
      SectionHeaderRow sectionHeaderRow;
      if (convertView != null) {
        sectionHeaderRow = convertView;
      } else {
        sectionHeaderRow = new SectionHeaderRow(getContext(), null);
      }
      sectionHeaderRow.setText(presenter.getHeaderText(position));
      return sectionHeaderRow;
    }

    private View buildAndBindPrinterStationRow(View convertView, int position, ViewGroup parent) {
      View v;
      if (convertView != null) {
        v = convertView;
      } else {
        int layoutId = com.squareup.settingsapplet.R.layout.printer_station_list_row;
        v = Views.inflate(layoutId, parent);
      }

      NohoLabel printerStationName =
          Views.findById(v, com.squareup.settingsapplet.R.id.printer_station_name);
      NohoLabel printerStationOptions =
          Views.findById(v, com.squareup.settingsapplet.R.id.printer_station_options);
      NohoLabel printerName =
          Views.findById(v, com.squareup.settingsapplet.R.id.printer_name);

      printerStationName.setText(presenter.getPrinterStationNameText(position));
      printerStationOptions.setText(presenter.getPrinterStationOptionsText(position));

      // Only phones fill the separate printer-name label, since off phones the presenter already
      // puts the printer name in the title; the label hides when the text is null or blank.
      if (device.isPhone()) {
        String printerNameText = presenter.getPrinterStationPrinterNameText(position);
        printerName.setText(printerNameText);
        Views.setVisibleOrGone(printerName, !Strings.isBlank(printerNameText));
      }

      return v;
    }
  }
}
