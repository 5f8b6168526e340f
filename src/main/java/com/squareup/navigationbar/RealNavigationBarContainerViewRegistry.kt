/*
 * Supplies the activity-scoped view registry for the container. It delegates to one merged
 * registry built from the container layout runner, the navigation bar binding made with the
 * injected factory, and the registries of the workflow applets.
 */
package com.squareup.navigationbar

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbar.bar.NavigationBarLayoutRunner
import com.squareup.navigationbarapplets.NavigationBarApplets
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.plus
import javax.inject.Inject

/**
 * Bound as NavigationBarContainerViewRegistry, so consumers of that type receive this merged set.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = NavigationBarContainerViewRegistry::class)
public class RealNavigationBarContainerViewRegistry @Inject constructor(
  private val navigationBarApplets: NavigationBarApplets,
  private val navigationBarLayoutRunnerFactory: NavigationBarLayoutRunner.Factory
) : NavigationBarContainerViewRegistry, ViewRegistry by ViewRegistry(NavigationBarContainerLayoutRunner) +
  ViewRegistry(NavigationBarLayoutRunner.Binding(navigationBarLayoutRunnerFactory)) +
  navigationBarApplets.getViewRegistryForAppletWorkflows()
