/*
 * Creates printer stations whose configuration is stored as JSON in shared preferences under the
 * station id. It uses one Gson instance, built at construction with a custom adapter for
 * PrinterStationJobType.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType;
import com.squareup.gson.GsonProvider;
import com.squareup.settings.Preferences;

import javax.inject.Inject;

public class RealPrinterStationFactory implements PrinterStationFactory {

  private final RxSharedPreferences preferences;
  private final Gson gson;

  @Inject
  public RealPrinterStationFactory(RxSharedPreferences preferences) {
    this.preferences = preferences;

    gson = GsonProvider.gsonBuilder()
        .registerTypeAdapter(PrinterStationJobType.class, new PrinterStationJobType.JsonAdapter())
        .create();
  }

  /**
   * Stations made for the same id read and write the same stored key; when nothing is stored
   * there, EMPTY_CONFIGURATION is used.
   */
  @Override public PrinterStation generate(String id) {
    Preference<PrinterStationConfiguration> savedConfiguration =
        Preferences.getGsonScalar(
            preferences,
            id,
            gson,
            RealPrinterStation.EMPTY_CONFIGURATION
        );

    return new RealPrinterStation(savedConfiguration, id);
  }
}
