/*
 * Navigation key and Dagger scope for editing one printer station, identified by a UUID string,
 * where null marks a station not yet saved. ComponentFactory builds the subcomponent with an inner
 * Module bound to this key, and the Module's providers read the key's UUID to choose between
 * generating a station and looking up a stored one. The station's configuration is copied into a
 * builder held by PrinterStationState, which writes it to and reads it from the saved-instance
 * bundle. register adds the scope runner to the Mortar scope.
 */
package com.squareup.ui.settings.printerstations.station;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.container.layer.InSection;
import com.squareup.dagger.Components;
import com.squareup.gson.SimpleGson;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStationConfiguration;
import com.squareup.print.PrinterStationFactory;
import com.squareup.print.PrinterStations;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;
import com.squareup.ui.settings.printerstations.PrinterStationsSection;
import com.squareup.util.Objects;

import dagger.Provides;
import dagger.Subcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;
import javax.inject.Qualifier;

import mortar.MortarScope;
import mortar.bundler.Bundler;

@WithComponent.FromFactory(PrinterStationScope.ComponentFactory.class)
public class PrinterStationScope extends InSettingsAppletScope
    implements InSection, RegistersInScope {
  /**
   * Null is the marker for "new station"; the no-arg constructor uses it.
   */
  private static final String NEW_PRINTER_STATION_UUID = null;

  /**
   * Rebuilds the key from the UUID string, so the string written in doWriteToParcel is all this
   * class restores.
   */
  public static final Parcelable.Creator<PrinterStationScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new PrinterStationScope(parcel.readString()));

  private final String printerStationUUID;

  @Override public Class<?> getSection() {
    return PrinterStationsSection.class;
  }

  public PrinterStationScope(String printerStationUUID) {
    this.printerStationUUID = printerStationUUID;
  }

  public PrinterStationScope() {
    this(NEW_PRINTER_STATION_UUID);
  }

  @Override public void register(MortarScope mortarScope) {
    mortarScope.register(Components.component(mortarScope, Component.class).printerStationScopeRunner());
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // Written after the superclass fields; a null UUID, meaning a new station, is written as a
    // null string.
    out.writeString(printerStationUUID);
  }

  /** Whether this scope edits a new, unsaved station. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) @interface NewPrinterStation {
  }

  /**
   * A non-static inner class, so its providers read printerStationUUID from the key instance that
   * created it.
   */
  @dagger.Module public class Module {
    @Provides
    PrinterStation providePrinterStation(PrinterStations printerStations,
        PrinterStationFactory printerStationFactory, @NewPrinterStation boolean isNewPrinterStation) {
      if (isNewPrinterStation) {
        // A new station gets a random UUID of its own and is built by the factory, not looked up.
        return printerStationFactory.generate(UUID.randomUUID()
            .toString());
      } else {
        // An existing station is fetched by the UUID the key carries.
        return printerStations.getPrinterStationById(printerStationUUID);
      }
    }

    @Provides @NewPrinterStation
    boolean provideNewPrinterStation() {
      // True when the key's UUID equals the null marker, as it does for a key built with the
      // no-arg constructor.
      return Objects.equal(printerStationUUID, NEW_PRINTER_STATION_UUID);
    }

    @Provides PrinterStationState provideState(
        BundleKey<PrinterStationConfiguration.Builder> stateKey,
        PrinterStation selectedPrinterStation) {
      // Edits go into a builder started from the station's current configuration, not into the
      // configuration itself.
      PrinterStationConfiguration.Builder builder =
          selectedPrinterStation.getConfiguration()
              .buildUpon();

      return new PrinterStationState(stateKey, builder);
    }

    @Provides BundleKey<PrinterStationConfiguration.Builder> provideStateKey(@SimpleGson Gson gson) {
      // The builder is stored in the bundle as JSON, serialized with the given Gson, under
      // PRINTER_STATION_BUILDER_BUNDLER_KEY.
      return BundleKey.json(gson, PrinterStationState.PRINTER_STATION_BUILDER_BUNDLER_KEY,
          PrinterStationConfiguration.Builder.class);
    }

    /**
     * Receipts and ticket stubs render only as bitmaps here (tickets alone render as text), so a
     * text-only printer cannot take those two roles.
     */
    @Provides PrinterRoleSupportChecker providePrinterRoleSupportChecker() {
      return PrinterRoleSupportChecker.rasterOnlyForTicketStubsAndReceipts();
    }
  }

  /**
   * Holds the configuration builder being edited; the builder field is replaced on restore, so
   * readers must fetch it from this object each time.
   */
  public static final class PrinterStationState implements Bundler {
    static final String PRINTER_STATION_BUILDER_BUNDLER_KEY = "PRINTER_STATION_BUNDLER_KEY";
    static final String PRINTER_STATION_BUILDER_STATE_KEY = "PRINTER_STATION_STATE_KEY";

    private final BundleKey<PrinterStationConfiguration.Builder> builderBundleKey;
    PrinterStationConfiguration.Builder builder;

    PrinterStationState(BundleKey<PrinterStationConfiguration.Builder> builderBundleKey,
        PrinterStationConfiguration.Builder builder) {
      this.builderBundleKey = builderBundleKey;
      this.builder = builder;
    }

    @Override public void onEnterScope(MortarScope scope) {

    }

    @Override public void onLoad(Bundle savedInstanceState) {
      // On a fresh entry there is no saved bundle, and the builder taken from the station is kept.
      if (savedInstanceState != null) {
        builder = builderBundleKey.get(savedInstanceState);
      }
    }

    @Override public void onSave(Bundle outState) {
      // Saves whatever builder is current, including one restored earlier.
      builderBundleKey.put(outState, builder);
    }

    @Override public void onExitScope() {

    }

    @Override public String getMortarBundleKey() {
      return PRINTER_STATION_BUILDER_STATE_KEY;
    }
  }

  @Subcomponent(modules = Module.class)
  public interface Component {
    PrinterStationDetailScreen.Component printerStationDetail();

    PrinterStationScopeRunner printerStationScopeRunner();

    HardwarePrinterSelectScreen.Component hardwarePrinterSelect();
  }

  public static class ComponentFactory implements WithComponent.Factory {
    /**
     * Casts the path to this key, then builds the subcomponent with a Module tied to that key
     * instance.
     */
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      final RealSettingsAppletScopeComponent parent =
          Components.component(parentScope, RealSettingsAppletScopeComponent.class);

      final PrinterStationScope printerStationScope = (PrinterStationScope) path;
      return parent.printerStation(printerStationScope.new Module());
    }
  }
}
