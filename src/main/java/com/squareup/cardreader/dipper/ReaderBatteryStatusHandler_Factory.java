/*
 * Supplies ReaderBatteryStatusHandler instances by keeping a Provider for each of its five
 * dependencies and resolving them on every get(). BatteryLevelToaster, Res,
 * ReaderIssueScreenRequestSink and Cardreaders are fetched eagerly, while Flow is handed over as a
 * DoubleCheck.lazy handle that is built on first use. create() builds the factory and
 * newInstance() is the bare constructor call, and both keep the handler constructor's parameter
 * order.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.ui.cardreader.BatteryLevelToaster;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ReaderBatteryStatusHandler_Factory implements Factory<ReaderBatteryStatusHandler> {
  private final Provider<BatteryLevelToaster> batteryToasterProvider;

  private final Provider<Res> resProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  /**
   * The only provider not called in get(). It is wrapped so that Flow is resolved at most once per
   * handler, on the first Lazy.get().
   */
  private final Provider<Flow> flowProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  public ReaderBatteryStatusHandler_Factory(Provider<BatteryLevelToaster> batteryToasterProvider,
      Provider<Res> resProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Flow> flowProvider, Provider<Cardreaders> cardreadersProvider) {
    this.batteryToasterProvider = batteryToasterProvider;
    this.resProvider = resProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.flowProvider = flowProvider;
    this.cardreadersProvider = cardreadersProvider;
  }

  @Override
  public ReaderBatteryStatusHandler get() {
    // A new handler and a new Lazy wrapper are made on every call, so this factory caches nothing
    // between calls.
    return newInstance(batteryToasterProvider.get(), resProvider.get(), readerIssueScreenRequestSinkProvider.get(), DoubleCheck.lazy(flowProvider), cardreadersProvider.get());
  }

  public static ReaderBatteryStatusHandler_Factory create(
      Provider<BatteryLevelToaster> batteryToasterProvider, Provider<Res> resProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Flow> flowProvider, Provider<Cardreaders> cardreadersProvider) {
    return new ReaderBatteryStatusHandler_Factory(batteryToasterProvider, resProvider, readerIssueScreenRequestSinkProvider, flowProvider, cardreadersProvider);
  }

  public static ReaderBatteryStatusHandler newInstance(BatteryLevelToaster batteryToaster, Res res,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink, Lazy<Flow> flow,
      Cardreaders cardreaders) {
    return new ReaderBatteryStatusHandler(batteryToaster, res, readerIssueScreenRequestSink, flow, cardreaders);
  }
}
