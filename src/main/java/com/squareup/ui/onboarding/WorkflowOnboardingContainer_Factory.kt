/*
 * Builds WorkflowOnboardingContainer instances for the Dagger graph from ten providers, one per
 * constructor dependency. Dagger obtains the factory through create, and each get call resolves
 * every provider and hands the results to newInstance, which calls the constructor. newInstance
 * can also be called directly with ready-made dependencies, skipping the providers. The parameter
 * order in get, create and newInstance must match the constructor's order.
 */
package com.squareup.ui.onboarding

import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.flowlegacy.ScreenChangeLedgerManager
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.navigation.ScreenNavigationES1Logger
import com.squareup.onboarding.OnboardingScreenSelector
import com.squareup.onboarding.OnboardingVerticalSelectionRunner
import com.squareup.register.widgets.GlassSpinner
import com.squareup.util.Device
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Holds only the providers and resolves none of them until get is called, so building the factory
 * does not construct any dependency.
 */
public class WorkflowOnboardingContainer_Factory(
  private val accessibilityScrubberSetup: Provider<AccessibilityScrubberSetup>,
  private val device: Provider<Device>,
  private val containerBackgrounds: Provider<ContainerBackgroundsProvider>,
  private val loggedOutStarter: Provider<LoggedOutStarter>,
  private val screenChangeLedgerManager: Provider<ScreenChangeLedgerManager>,
  private val screenNavigationLogger: Provider<ScreenNavigationES1Logger>,
  private val selector: Provider<OnboardingScreenSelector>,
  private val verticalSelectionRunner: Provider<OnboardingVerticalSelectionRunner>,
  private val glassSpinner: Provider<GlassSpinner>,
  private val modelHolder: Provider<ModelHolder>,
) : Factory<WorkflowOnboardingContainer> {
  /**
   * Calls get on all ten providers on every call and constructs a new container each time; whether
   * the dependencies themselves are shared depends on how each provider is bound.
   */
  public override fun `get`(): WorkflowOnboardingContainer = newInstance(
      accessibilityScrubberSetup.`get`(),
      device.`get`(),
      containerBackgrounds.`get`(),
      loggedOutStarter.`get`(),
      screenChangeLedgerManager.`get`(),
      screenNavigationLogger.`get`(),
      selector.`get`(),
      verticalSelectionRunner.`get`(),
      glassSpinner.`get`(),
      modelHolder.`get`())

  /**
   * Static entry points, exposed to Java callers through JvmStatic, for building the factory or
   * building a container directly.
   */
  public companion object {
    @JvmStatic
    public fun create(
      accessibilityScrubberSetup: Provider<AccessibilityScrubberSetup>,
      device: Provider<Device>,
      containerBackgrounds: Provider<ContainerBackgroundsProvider>,
      loggedOutStarter: Provider<LoggedOutStarter>,
      screenChangeLedgerManager: Provider<ScreenChangeLedgerManager>,
      screenNavigationLogger: Provider<ScreenNavigationES1Logger>,
      selector: Provider<OnboardingScreenSelector>,
      verticalSelectionRunner: Provider<OnboardingVerticalSelectionRunner>,
      glassSpinner: Provider<GlassSpinner>,
      modelHolder: Provider<ModelHolder>,
    ): WorkflowOnboardingContainer_Factory = WorkflowOnboardingContainer_Factory(
        accessibilityScrubberSetup,
        device,
        containerBackgrounds,
        loggedOutStarter,
        screenChangeLedgerManager,
        screenNavigationLogger,
        selector,
        verticalSelectionRunner,
        glassSpinner,
        modelHolder,
    )

    // Passes already-resolved dependencies straight to the constructor in the same order, with no
    // provider lookup.
    @JvmStatic
    public fun newInstance(
      accessibilityScrubberSetup: AccessibilityScrubberSetup,
      device: Device,
      containerBackgrounds: ContainerBackgroundsProvider,
      loggedOutStarter: LoggedOutStarter,
      screenChangeLedgerManager: ScreenChangeLedgerManager,
      screenNavigationLogger: ScreenNavigationES1Logger,
      selector: OnboardingScreenSelector,
      verticalSelectionRunner: OnboardingVerticalSelectionRunner,
      glassSpinner: GlassSpinner,
      modelHolder: ModelHolder,
    ): WorkflowOnboardingContainer = WorkflowOnboardingContainer(
        accessibilityScrubberSetup,
        device,
        containerBackgrounds,
        loggedOutStarter,
        screenChangeLedgerManager,
        screenNavigationLogger,
        selector,
        verticalSelectionRunner,
        glassSpinner,
        modelHolder,
    )
  }
}
