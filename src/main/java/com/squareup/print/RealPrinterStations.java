/*
 * Every query asks the factory for each saved id and filters the results, so answers follow the
 * stored settings at the time of the call and no station objects are kept. The role, job-type and
 * external variants all narrow getAllEnabledStations, and the boolean checks stop at the first
 * match. Only the add and delete methods write the id preference and signal the observables.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.text.ListPhrase;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.utilities.R;
import com.squareup.util.Res;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Inject;

/**
 * The printer stations saved on this device: their ids are kept in one preference, each station's
 * settings in its own (through {@link PrinterStationFactory}). The lists are read afresh on each
 * call; the observables emit again whenever a station is added, replaced or deleted here.
 */
public class RealPrinterStations implements PrinterStations {
  private final PrinterStationFactory printerStationFactory;
  private final Preference<Set<String>> stationUuidsSetting;
  private final Res res;
  private final OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting;
  /**
   * Starts with a value so that each new subscriber to allStations or allEnabledStations gets a
   * list at once; the emitted object is only a signal and its value is never read.
   */
  private final BehaviorSubject<Object> changes = BehaviorSubject.createDefault(new Object());

  @Inject public RealPrinterStations(PrinterStationFactory printerStationFactory,
      @PrintModule.StationUuids Preference<Set<String>> stationUuidsSetting, Res res,
      OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting) {
    this.printerStationFactory = printerStationFactory;
    this.stationUuidsSetting = stationUuidsSetting;
    this.res = res;
    this.orderTicketAutoNumberingSetting = orderTicketAutoNumberingSetting;
  }

  /**
   * Stations come out in the iteration order of the stored id set, and each call asks the factory
   * again for every id.
   */
  @Override public List<PrinterStation> getAllStations() {
    List<PrinterStation> stations = new ArrayList<>();
    for (String id : stationUuidsSetting.get()) {
      stations.add(printerStationFactory.generate(id));
    }
    return stations;
  }

  @Override public Observable<List<PrinterStation>> allStations() {
    return changes.map(ignored -> getAllStations());
  }

  @Override public List<PrinterStation> getAllEnabledStations() {
    List<PrinterStation> enabled = new ArrayList<>();
    for (PrinterStation station : getAllStations()) {
      if (station.isEnabled()) enabled.add(station);
    }
    return enabled;
  }

  @Override public Observable<List<PrinterStation>> allEnabledStations() {
    return changes.map(ignored -> getAllEnabledStations());
  }

  @Override public List<PrinterStation> getEnabledStationsFor(PrinterStation.Role role) {
    List<PrinterStation> result = new ArrayList<>();
    for (PrinterStation station : getAllEnabledStations()) {
      if (station.hasAnyRoleIn(role)) result.add(station);
    }
    return result;
  }

  @Override public List<PrinterStation> getEnabledStationsFor(String jobTypeKey) {
    List<PrinterStation> result = new ArrayList<>();
    for (PrinterStation station : getAllEnabledStations()) {
      if (station.hasAnyJobTypeKeyIn(jobTypeKey)) result.add(station);
    }
    return result;
  }

  /**
   * The external variants filter after the enabled-and-matching step and keep its order; for
   * example, matching stations [internal, kitchen] give [kitchen].
   */
  @Override public List<PrinterStation> getEnabledExternalStationsFor(String jobTypeKey) {
    return withoutInternal(getEnabledStationsFor(jobTypeKey));
  }

  @Override public List<PrinterStation> getEnabledExternalStationsFor(PrinterStation.Role role) {
    return withoutInternal(getEnabledStationsFor(role));
  }

  @Override public int getNumberOfEnabledStationsFor(PrinterStation.Role role) {
    return getEnabledStationsFor(role).size();
  }

  /**
   * Calling equals on the argument means a station with no selected printer simply fails to match;
   * the argument itself must be non-null.
   */
  @Override public boolean hasEnabledStationsFor(String hardwarePrinterId) {
    for (PrinterStation station : getAllEnabledStations()) {
      if (hardwarePrinterId.equals(station.getSelectedHardwarePrinterId())) return true;
    }
    return false;
  }

  @Override public boolean hasEnabledStationsForAnyRoleIn(PrinterStation.Role... roles) {
    for (PrinterStation station : getAllEnabledStations()) {
      if (station.hasAnyRoleIn(roles)) return true;
    }
    return false;
  }

  @Override public boolean hasEnabledExternalStationsForAnyRoleIn(PrinterStation.Role... roles) {
    for (PrinterStation station : getAllEnabledStations()) {
      if (!station.isInternal() && station.hasAnyRoleIn(roles)) return true;
    }
    return false;
  }

  @Override public boolean hasEnabledKitchenPrintingStations() {
    return hasEnabledStationsForAnyRoleIn(PrinterStation.Role.TICKETS, PrinterStation.Role.STUBS);
  }

  /**
   * The saved ids are checked first, so an unknown id yields null instead of a station generated
   * for an id that was never saved.
   */
  @Override public PrinterStation getPrinterStationById(String stationId) {
    return stationUuidsSetting.get().contains(stationId)
        ? printerStationFactory.generate(stationId) : null;
  }

  /**
   * Copying into a LinkedHashSet keeps the stored order and gives a mutable set to write back.
   * Adding an id that is already saved leaves the set as it was, so the call then only replaces
   * that station's configuration. The change is signalled last, after the id and the configuration
   * have been handed on.
   */
  @Override public void addNewPrinterStationByUuid(PrinterStation station) {
    Set<String> ids = new LinkedHashSet<>(stationUuidsSetting.get());
    ids.add(station.getId());
    stationUuidsSetting.set(ids);
    printerStationFactory.generate(station.getId()).commit(station.getConfiguration());
    changes.onNext(new Object());
  }

  /**
   * Only a saved id causes a write and a signal; an unknown id leaves the preference and the
   * observables untouched.
   */
  @Override public void deletePrinterStation(String stationId) {
    Set<String> ids = new LinkedHashSet<>(stationUuidsSetting.get());
    if (ids.remove(stationId)) {
      stationUuidsSetting.set(ids);
      changes.onNext(new Object());
    }
  }

  @Override public boolean isTicketAutoNumberingEnabled() {
    return orderTicketAutoNumberingSetting.isEnabled();
  }

  /**
   * Looks at all stations, enabled or not, and skips those with no name. Two names are joined by
   * the two-item separator; with three, the first two are joined by the non-final separator and
   * the last by the final one.
   */
  @Override public String getDisplayableStationsStringForPrinter(String hardwarePrinterId) {
    List<String> names = new ArrayList<>();
    for (PrinterStation station : getAllStations()) {
      if (hardwarePrinterId.equals(station.getSelectedHardwarePrinterId())
          && station.getName() != null) {
        names.add(station.getName());
      }
    }
    return ListPhrase.from(res.getString(R.string.list_pattern_long_two_separator),
        res.getString(R.string.list_pattern_long_nonfinal_separator),
        res.getString(R.string.list_pattern_long_final_separator))
        .format(names)
        .toString();
  }

  /**
   * Keeps the input order and returns a new list, leaving the argument unchanged.
   */
  private static List<PrinterStation> withoutInternal(List<PrinterStation> stations) {
    List<PrinterStation> result = new ArrayList<>();
    for (PrinterStation station : stations) {
      if (!station.isInternal()) result.add(station);
    }
    return result;
  }
}
