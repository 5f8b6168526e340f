/*
 * Builds RealJediWorkflow instances from a JediWorkflowService, Resources, a
 * ForegroundActivityProvider and a JediLogger. create() stores the four providers, get() resolves
 * them when a workflow is requested, and newInstance() calls the constructor with resolved values.
 * Because resolution happens per get(), one request may also build a new service and logger if
 * those bindings are unscoped in the graph.
 */
package com.squareup.jedi;

import android.content.res.Resources;

import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealJediWorkflow_Factory implements Factory<RealJediWorkflow> {
  private final Provider<JediWorkflowService> jediWorkflowServiceProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Named activityProvider but it holds a provider of ForegroundActivityProvider; get() resolves
   * it once per workflow and passes the resolved object on under the same name.
   */
  private final Provider<ForegroundActivityProvider> activityProvider;

  private final Provider<JediLogger> loggerProvider;

  public RealJediWorkflow_Factory(Provider<JediWorkflowService> jediWorkflowServiceProvider,
      Provider<Resources> resourcesProvider, Provider<ForegroundActivityProvider> activityProvider,
      Provider<JediLogger> loggerProvider) {
    this.jediWorkflowServiceProvider = jediWorkflowServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RealJediWorkflow get() {
    return newInstance(jediWorkflowServiceProvider.get(), resourcesProvider.get(), activityProvider.get(), loggerProvider.get());
  }

  public static RealJediWorkflow_Factory create(
      Provider<JediWorkflowService> jediWorkflowServiceProvider, Provider<Resources> resourcesProvider,
      Provider<ForegroundActivityProvider> activityProvider, Provider<JediLogger> loggerProvider) {
    return new RealJediWorkflow_Factory(jediWorkflowServiceProvider, resourcesProvider, activityProvider, loggerProvider);
  }

  public static RealJediWorkflow newInstance(JediWorkflowService jediWorkflowService,
      Resources resources, ForegroundActivityProvider activityProvider, JediLogger logger) {
    return new RealJediWorkflow(jediWorkflowService, resources, activityProvider, logger);
  }
}
