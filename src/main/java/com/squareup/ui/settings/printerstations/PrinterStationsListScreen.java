/*
 * Defines the printer-stations settings screen as one shared instance, together with its
 * presenter. The presenter turns the stream of all printer stations into a flat list of rows for
 * PrinterStationsListView. On each emission it drops internal stations, splits the rest into
 * enabled and disabled lists, and refreshes the view and the sidebar. The adapter then reads rows
 * by position through getViewCount, getItemViewType and the text getters, which all share one
 * layout: a create button at 0, then an enabled section and a disabled section, each led by a
 * header and shown only when it has stations.
 */
package com.squareup.ui.settings.printerstations;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.phrase.Phrase;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.text.ListPhrase;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.ui.settings.printerstations.station.PrinterStationDetailScreen;
import com.squareup.ui.settings.printerstations.station.PrinterStationScope;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.disposables.SerialDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

@WithComponent(PrinterStationsListScreen.Component.class)
public final class PrinterStationsListScreen extends InSettingsAppletScope implements LayoutScreen,
    InSection {

  /** Signals this row contains the create station button. */
  static final int BUTTON_ROW = 0;

  /** Signals this row contains section header text. */
  static final int HEADER_ROW = 1;

  /** Signals this row contains a printer station. */
  static final int PRINTER_STATION_ROW = 2;
  public static final PrinterStationsListScreen INSTANCE = new PrinterStationsListScreen();
  public static final Parcelable.Creator<PrinterStationsListScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private PrinterStationsListScreen() {
  }

  @Override public Class<?> getSection() {
    return PrinterStationsSection.class;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.printer_stations_list_view;
  }

  /**
   * The list view's constructor finds this component through its Context and calls inject on
   * itself, filling its presenter and device fields.
   */
  @Subcomponent
  public interface Component {
    void inject(PrinterStationsListView view);
  }

  public static class Presenter extends SettingsSectionPresenter<PrinterStationsListView> {
    private final PrinterStations printerStations;
    private final Res res;

    /**
     * Both lists are cleared and refilled together on each stream emission, in stream order, and
     * every position method below derives row indices from their sizes.
     */
    private final List<PrinterStation> enabledStations = new ArrayList<>();
    private final List<PrinterStation> disabledStations = new ArrayList<>();
    /**
     * Holds the current allStations subscription; set() disposes whatever it replaces, so
     * set(null) ends the subscription without starting another.
     */
    private final SerialDisposable disposable = new SerialDisposable();
    private final HardwarePrinterTrackerV2 hardwarePrinterTracker;

    @Inject Presenter(
        SettingsSectionPresenter.CoreParameters params,
        Res res,
        PrinterStations printerStations,
        HardwarePrinterTrackerV2 hardwarePrinterTracker,
        Analytics analytics,
        SidebarRefresher sidebarRefresher) {
      super(params);
      this.printerStations = printerStations;
      this.res = res;
      this.hardwarePrinterTracker = hardwarePrinterTracker;
      this.analytics = analytics;
      this.sidebarRefresher = sidebarRefresher;

      flow = params.getFlow();
    }

    private final Analytics analytics;
    private final SidebarRefresher sidebarRefresher;

    @SuppressWarnings("ConstantConditions")
    private final Flow flow;

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      getView().initialize();
      // initialize() must come first: if the stream emits at once, the rebuild calls refresh(),
      // which needs the adapter that initialize() creates.
      disposable.set(printerStations.allStations().subscribe(this::rebuildStationsListsAndRefresh));
    }

    @Override public void dropView(PrinterStationsListView view) {
      // Only dropping the view currently held stops the subscription; dropping an older view
      // leaves it running.
      if (view == getView()) {
        disposable.set(null);
      }

      super.dropView(view);
    }

    @Override protected void saveSettings() {
      // No settings to save
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return PrinterStationsListScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(PrinterStationsSection.TITLE_ID);
    }

    void onBackPressed() {
      onUpPressedAction();
    }

    void onCreatePrinterStationClicked() {
      // A scope with no station id opens the detail screen for a new station, whereas a row click
      // passes the clicked station's id.
      flow.set(new PrinterStationDetailScreen(new PrinterStationScope()));
      analytics.logTap(RegisterTapName.PRINTER_STATION_CREATE);
    }

    void onPrinterStationRowClicked(int position) {
      // getPrinterStation throws IllegalArgumentException for the button or a header row; the
      // adapter enables only station rows.
      PrinterStationScope scope = new PrinterStationScope(getPrinterStation(position).getId());
      flow.set(new PrinterStationDetailScreen(scope));
      analytics.logTap(RegisterTapName.PRINTER_STATION);
    }

    int getViewCount() {
      // position 0 is the create a new printer station button
      // position 1 is either the header for enabled stations or disabled if there are no enabled stations
      return 1 + getViewCountForEnabledStations() + getViewCountForDisabledStations();
    }

    /**
     * Example with two enabled and one disabled station: 0 button, 1 enabled header, 2 and 3
     * enabled stations, 4 disabled header (1 + 3), 5 disabled station, six rows in all. With no
     * enabled stations the disabled header lands at 1 + 0 = 1.
     */
    int getItemViewType(int position) {
      // First row position is the create a new printer station button.
      if (position == 0) {
        return BUTTON_ROW;
      }

      // appropriate header rows
      if (inEnabledStationRange(position)) {
        return position == 1 ? HEADER_ROW : PRINTER_STATION_ROW;
      } else {
        return (position == 1 + getViewCountForEnabledStations()) ? HEADER_ROW : PRINTER_STATION_ROW;
      }
    }

    PrinterStation getPrinterStation(int position) {
      if (getItemViewType(position) != PRINTER_STATION_ROW) {
        throw new IllegalArgumentException("getItem() called for index: " + position);
      }
      // Picks the section's list, then maps the row to a list index; in the example above, row 5
      // maps to disabledStations index 0.
      return inEnabledStationRange(position) ? getEnabledPrinterStation(position)
          : getDisabledPrinterStation(position);
    }

    String getHeaderText(int position) {
      if (getItemViewType(position) != HEADER_ROW) {
        throw new IllegalArgumentException("getHeaderText called for index: " + position);
      }
      // Position 1 with enabled stations gets the enabled heading; any other header row gets the
      // disabled one.
      return inEnabledStationRange(position) ? res.getString(com.squareup.settingsapplet.R.string.printer_stations_enabled_uppercase)
          : res.getString(com.squareup.settingsapplet.R.string.printer_stations_disabled_uppercase);
    }

    String getPrinterStationNameText(int position) {
      if (getItemViewType(position) != PRINTER_STATION_ROW) {
        throw new IllegalArgumentException("getPrinterStationNameText called for index: "
            + position);
      }

      PrinterStation printerStation = getPrinterStation(position);
      // Off phones the title also carries the printer model name, filled into the phrase's
      // printer_station_name and hardware_printer_name keys; on phones it is the bare station
      // name, and the view shows the printer name on its own label.
      return printerStation.hasHardwarePrinterSelected() && !getDevice().isPhone() ? Phrase.from(
          res.getString(com.squareup.settingsapplet.R.string.printer_stations_list_title_phrase))
          .put("printer_station_name", printerStation.getName())
          .put("hardware_printer_name", getHardwarePrinterName(printerStation))
          .format()
          .toString() : printerStation.getName();
    }

    String getPrinterStationOptionsText(int position) {
      if (getItemViewType(position) != PRINTER_STATION_ROW) {
        throw new IllegalArgumentException("getPrinterStationOptionsText called for index: "
            + position);
      }
      return inEnabledStationRange(position) ? getSelectedRoles(position)
          : getDisabledReason(position);
    }

    String getPrinterStationPrinterNameText(int position) {
      if (getItemViewType(position) != PRINTER_STATION_ROW) {
        throw new IllegalArgumentException("getPrinterStationPrinterNameText called for index: "
            + position);
      }
      PrinterStation printerStation = getPrinterStation(position);
      // Null means no printer is selected; the view hides its printer-name label for blank text.
      return printerStation.hasHardwarePrinterSelected() ? getHardwarePrinterName(printerStation)
          : null;
    }

    private String getHardwarePrinterName(PrinterStation printerStation) {
      String printerId = printerStation.getSelectedHardwarePrinterId();
      return hardwarePrinterTracker.getCachedHardwareInfo(printerId).getDisplayableModelName();
    }

    private void rebuildStationsListsAndRefresh(Collection<PrinterStation> stations) {
      enabledStations.clear();
      disabledStations.clear();

      for (PrinterStation station : stations) {
        // Internal stations go into neither list, so they add no rows and no header.
        if (station.getConfiguration().internal) continue;

        if (station.isEnabled()) {
          enabledStations.add(station);
        } else {
          disabledStations.add(station);
        }
      }

      // The lists are rebuilt even when no view is attached; only the adapter refresh is skipped,
      // and the sidebar refreshes either way.
      if (getView() != null) {
        getView().refresh();
      }

      sidebarRefresher.refresh();
    }

    private boolean inEnabledStationRange(int position) {
      // True for positions 1 through enabledStations.size() + 1, the enabled header and its
      // stations; always false with no enabled stations, so every non-zero row is then
      // disabled-section.
      return !enabledStations.isEmpty() && position != 0 && position < 1
          + getViewCountForEnabledStations();
    }

    private int getViewCountForEnabledStations() {
      // One row per station plus a header, or zero when empty, so an empty section shows no
      // header.
      return enabledStations.isEmpty() ? 0 : enabledStations.size() + 1;
    }

    private int getViewCountForDisabledStations() {
      return disabledStations.isEmpty() ? 0 : disabledStations.size() + 1;
    }

    private PrinterStation getEnabledPrinterStation(int position) {
      // The -1 and -1 will move one for the header text and a second for the create new
      // printer station button
      position = position - 1 - 1;
      return enabledStations.get(position);
    }

    private PrinterStation getDisabledPrinterStation(int position) {
      // Skip the create new printer station button, the whole enabled section (header
      // included) and the disabled section header
      int newPosition = position - 1 - getViewCountForEnabledStations() - 1;
      // With two enabled stations, row 5 gives 5 - 1 - 3 - 1 = 0.
      return disabledStations.get(newPosition);
    }

    private String getSelectedRoles(int position) {
      PrinterStation printerStation = getPrinterStation(position);

      List<String> selectedRoles = new ArrayList<>();
      // Roles follow Role.values() order, each as its plural string, whatever order the station
      // lists them in.
      for (PrinterStation.Role role : PrinterStation.Role.values()) {
        if (printerStation.hasAnyRoleIn(role)) {
          selectedRoles.add(res.getString(role.stringResIdPlural));
        }
      }
      return ListPhrase.from(res.getString(com.squareup.utilities.R.string.list_pattern_short))
          .format(selectedRoles)
          .toString();
    }

    private String getDisabledReason(int position) {
      PrinterStation printerStation = getPrinterStation(position);
      // A disabled station with a printer reports no options selected; one without a printer
      // reports no printer selected.
      return printerStation.hasHardwarePrinterSelected() ? res.getString(com.squareup.settingsapplet.R.string.printer_station_no_options_selected)
          : res.getString(com.squareup.settingsapplet.R.string.printer_station_no_printer_selected);
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface RowType {
  }
}
