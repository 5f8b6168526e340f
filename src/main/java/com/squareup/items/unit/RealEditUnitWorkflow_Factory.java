/*
 * Assembles RealEditUnitWorkflow for Dagger from six providers that the constructor only stores.
 * No dependency is resolved until get() runs, which pulls one value from each provider in
 * constructor order and hands them to newInstance(). create() is the static way to build the
 * factory. Callers that already hold the dependencies can call newInstance() directly.
 */
package com.squareup.items.unit;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditUnitWorkflow_Factory implements Factory<RealEditUnitWorkflow> {
  private final Provider<Res> resProvider;

  private final Provider<SaveUnitWorkflow> saveUnitWorkflowProvider;

  /**
   * Feeds the allStandardUnits parameter of the workflow constructor.
   */
  private final Provider<AllPredefinedStandardUnits> allStandardUnitsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<EditUnitEventLogger> eventLoggerProvider;

  private final Provider<Features> featuresProvider;

  public RealEditUnitWorkflow_Factory(Provider<Res> resProvider,
      Provider<SaveUnitWorkflow> saveUnitWorkflowProvider,
      Provider<AllPredefinedStandardUnits> allStandardUnitsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<EditUnitEventLogger> eventLoggerProvider, Provider<Features> featuresProvider) {
    this.resProvider = resProvider;
    this.saveUnitWorkflowProvider = saveUnitWorkflowProvider;
    this.allStandardUnitsProvider = allStandardUnitsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealEditUnitWorkflow get() {
    // Each call resolves all six providers and builds a separate workflow instance; nothing is
    // cached in this factory.
    return newInstance(resProvider.get(), saveUnitWorkflowProvider.get(), allStandardUnitsProvider.get(), connectivityMonitorProvider.get(), eventLoggerProvider.get(), featuresProvider.get());
  }

  public static RealEditUnitWorkflow_Factory create(Provider<Res> resProvider,
      Provider<SaveUnitWorkflow> saveUnitWorkflowProvider,
      Provider<AllPredefinedStandardUnits> allStandardUnitsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<EditUnitEventLogger> eventLoggerProvider, Provider<Features> featuresProvider) {
    return new RealEditUnitWorkflow_Factory(resProvider, saveUnitWorkflowProvider, allStandardUnitsProvider, connectivityMonitorProvider, eventLoggerProvider, featuresProvider);
  }

  /**
   * The argument order mirrors the RealEditUnitWorkflow constructor, so a change to that
   * constructor's signature means updating this method, get(), create() and the provider fields
   * together.
   */
  public static RealEditUnitWorkflow newInstance(Res res, SaveUnitWorkflow saveUnitWorkflow,
      AllPredefinedStandardUnits allStandardUnits, ConnectivityMonitor connectivityMonitor,
      EditUnitEventLogger eventLogger, Features features) {
    return new RealEditUnitWorkflow(res, saveUnitWorkflow, allStandardUnits, connectivityMonitor, eventLogger, features);
  }
}
