/*
 * Dagger factory for RealPrinterStations. It holds four providers and, on each get, resolves all
 * of them and passes the values to the constructor through newInstance. The static create and
 * newInstance methods offer the same construction, either from providers or from values already in
 * hand.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class RealPrinterStations_Factory implements Factory<RealPrinterStations> {
  /**
   * Supplies the factory that the built RealPrinterStations receives as its printerStationFactory
   * argument.
   */
  private final Provider<PrinterStationFactory> printerStationFactoryProvider;

  private final Provider<Preference<Set<String>>> stationUuidsSettingProvider;

  private final Provider<Res> resProvider;

  /**
   * Supplies the auto numbering setting handed on as the constructor's last argument.
   */
  private final Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider;

  public RealPrinterStations_Factory(Provider<PrinterStationFactory> printerStationFactoryProvider,
      Provider<Preference<Set<String>>> stationUuidsSettingProvider, Provider<Res> resProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    this.printerStationFactoryProvider = printerStationFactoryProvider;
    this.stationUuidsSettingProvider = stationUuidsSettingProvider;
    this.resProvider = resProvider;
    this.orderTicketAutoNumberingSettingProvider = orderTicketAutoNumberingSettingProvider;
  }

  @Override
  public RealPrinterStations get() {
    // Resolves the providers in constructor argument order. Nothing is cached, so each call builds
    // a new RealPrinterStations from whatever each provider returns at that moment.
    return newInstance(
        printerStationFactoryProvider.get(),
        stationUuidsSettingProvider.get(),
        resProvider.get(),
        orderTicketAutoNumberingSettingProvider.get()
    );
  }

  public static RealPrinterStations_Factory create(
      Provider<PrinterStationFactory> printerStationFactoryProvider,
      Provider<Preference<Set<String>>> stationUuidsSettingProvider, Provider<Res> resProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    return new RealPrinterStations_Factory(
        printerStationFactoryProvider,
        stationUuidsSettingProvider,
        resProvider,
        orderTicketAutoNumberingSettingProvider
    );
  }

  /**
   * Needs no providers, so it can build an instance when all four values are already at hand.
   */
  public static RealPrinterStations newInstance(PrinterStationFactory printerStationFactory,
      Preference<Set<String>> stationUuidsSetting, Res res,
      OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting) {
    return new RealPrinterStations(
        printerStationFactory,
        stationUuidsSetting,
        res,
        orderTicketAutoNumberingSetting
    );
  }
}
