/*
 * Builds a WorkflowPosContainer for Dagger from fifteen providers. The constructor only stores the
 * providers, and nothing is resolved until get() runs. get() pulls a value from each provider and
 * passes them in order to newInstance, which calls the container's constructor. The companion lets
 * callers either wrap providers with create or build a container directly from resolved values
 * with newInstance.
 */
package com.squareup.ui.main

import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.gatekeeper.GatekeeperRootWorkflowWrapper
import com.squareup.jail.JailViewRegistry
import com.squareup.picasso.Picasso
import com.squareup.recycler.RecyclerFactory
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import com.squareup.ui.MainActivityBackHandler
import com.squareup.util.Device
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider
import mortar.Scoped

/**
 * Arguments are matched by position, not by type. picasso and noThumborPicasso are both
 * Provider<Picasso>, so swapping them anywhere in this class still compiles but hands the
 * container the wrong image loader.
 */
class WorkflowPosContainer_Factory(
  private val containerConfig: Provider<RootContainerConfiguration>,
  private val accessibilityScrubberSetup: Provider<AccessibilityScrubberSetup>,
  private val picasso: Provider<Picasso>,
  private val noThumborPicasso: Provider<Picasso>,
  private val badKeyboardHider: Provider<BadKeyboardHider>,
  private val containerBackgrounds: Provider<ContainerBackgroundsProvider>,
  private val device: Provider<Device>,
  private val historianFactory: Provider<Historian.Factory>,
  private val lazyRegistrar: Provider<Scoped>,
  private val root: Provider<RootWorkflowProvider<*>>,
  private val activityBackHandler: Provider<MainActivityBackHandler>,
  private val gatekeeperWrapper: Provider<GatekeeperRootWorkflowWrapper>,
  private val lockScreenViewRegistry: Provider<LockScreenViewRegistry>,
  private val jailViewRegistry: Provider<JailViewRegistry>,
  private val recyclerFactory: Provider<RecyclerFactory>,
) : Factory<WorkflowPosContainer> {
  /**
   * Each call resolves every provider again and constructs a fresh WorkflowPosContainer, so any
   * sharing between calls depends on how the providers are scoped. lazyRegistrar is the only
   * provider not resolved here. DoubleCheck.lazy wraps it, so the Scoped is created on the first
   * Lazy.get() call and that same instance is returned afterwards for this container.
   */
  override fun `get`(): WorkflowPosContainer = newInstance(containerConfig.get(),
      accessibilityScrubberSetup.get(), picasso.get(), noThumborPicasso.get(), badKeyboardHider.get(),
      containerBackgrounds.get(), device.get(), historianFactory.get(), DoubleCheck.lazy(lazyRegistrar),
      root.get(), activityBackHandler.get(), gatekeeperWrapper.get(), lockScreenViewRegistry.get(),
      jailViewRegistry.get(), recyclerFactory.get())

  companion object {
    // Only stores the providers, so none of them run here. Creation cost and any failures are
    // deferred to get().
    @JvmStatic
    fun create(
      containerConfig: Provider<RootContainerConfiguration>,
      accessibilityScrubberSetup: Provider<AccessibilityScrubberSetup>,
      picasso: Provider<Picasso>,
      noThumborPicasso: Provider<Picasso>,
      badKeyboardHider: Provider<BadKeyboardHider>,
      containerBackgrounds: Provider<ContainerBackgroundsProvider>,
      device: Provider<Device>,
      historianFactory: Provider<Historian.Factory>,
      lazyRegistrar: Provider<Scoped>,
      root: Provider<RootWorkflowProvider<*>>,
      activityBackHandler: Provider<MainActivityBackHandler>,
      gatekeeperWrapper: Provider<GatekeeperRootWorkflowWrapper>,
      lockScreenViewRegistry: Provider<LockScreenViewRegistry>,
      jailViewRegistry: Provider<JailViewRegistry>,
      recyclerFactory: Provider<RecyclerFactory>,
    ): WorkflowPosContainer_Factory = WorkflowPosContainer_Factory(
      containerConfig,
      accessibilityScrubberSetup,
      picasso,
      noThumborPicasso,
      badKeyboardHider,
      containerBackgrounds,
      device,
      historianFactory,
      lazyRegistrar,
      root,
      activityBackHandler,
      gatekeeperWrapper,
      lockScreenViewRegistry,
      jailViewRegistry,
      recyclerFactory
    )

    // Takes already-resolved values, apart from lazyRegistrar, which stays a Lazy<Scoped> so its
    // creation is still deferred. The parameter order must match the WorkflowPosContainer
    // constructor exactly, including the order of the two Picasso arguments.
    @JvmStatic
    fun newInstance(
      containerConfig: RootContainerConfiguration,
      accessibilityScrubberSetup: AccessibilityScrubberSetup,
      picasso: Picasso,
      noThumborPicasso: Picasso,
      badKeyboardHider: BadKeyboardHider,
      containerBackgrounds: ContainerBackgroundsProvider,
      device: Device,
      historianFactory: Historian.Factory,
      lazyRegistrar: Lazy<Scoped>,
      root: RootWorkflowProvider<*>,
      activityBackHandler: MainActivityBackHandler,
      gatekeeperWrapper: GatekeeperRootWorkflowWrapper,
      lockScreenViewRegistry: LockScreenViewRegistry,
      jailViewRegistry: JailViewRegistry,
      recyclerFactory: RecyclerFactory,
    ): WorkflowPosContainer = WorkflowPosContainer(
      containerConfig,
      accessibilityScrubberSetup,
      picasso,
      noThumborPicasso,
      badKeyboardHider,
      containerBackgrounds,
      device,
      historianFactory,
      lazyRegistrar,
      root,
      activityBackHandler,
      gatekeeperWrapper,
      lockScreenViewRegistry,
      jailViewRegistry,
      recyclerFactory
    )
  }
}
