/*
 * Supplies the navigation-bar root to the container: a view registry for its renderings, the root
 * workflow built around the legacy workflow, whether the master-detail layout applies, each
 * master's initial detail screen, and which layer a key belongs to. Applets are injected lazily
 * and resolved only when an initial detail screen is first requested.
 */
package com.squareup.rootworkflow

import com.squareup.applet.Applets
import com.squareup.applet.require
import com.squareup.container.ContainerTreeKey
import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.MortarViewRegistry
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hasLayerAnnotation
import com.squareup.dagger.getValue
import com.squareup.messagebar.v2.MessageBarViewRegistry
import com.squareup.navigationbar.NavigationBarContainerViewRegistry
import com.squareup.posbarscontainer.PosBarsContainerViewRegistry
import com.squareup.posbarscontainer.WithTutorialTips
import com.squareup.util.Device
import com.squareup.util.Objects
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.plus
import dagger.Lazy
import flow.path.Path
import javax.inject.Inject

class AppletNavigationBarRootWorkflowProvider @Inject constructor(
  lazyApplets: Lazy<Applets>,
  posBarsContainerViewRegistry: PosBarsContainerViewRegistry,
  navigationBarContainerViewRegistry: NavigationBarContainerViewRegistry,
  messageBarViewRegistry: MessageBarViewRegistry,
  withTutorialTipsBinding: WithTutorialTips.Binding,
  private val device: Device,
  private val appletNavigationBarRootWorkflowFactory: AppletNavigationBarRootWorkflow.Factory
) : RootWorkflowProvider<AppletNavigationBarRoot> {
  private val applets by lazyApplets

  /**
   * Combines the Mortar bindings with those for the message bar, the navigation bar container, the
   * bars container and the tutorial tips wrapper into one registry.
   */
  override val viewRegistry: ViewRegistry =
      MortarViewRegistry
        .plus(messageBarViewRegistry)
        .plus(navigationBarContainerViewRegistry)
        .plus(posBarsContainerViewRegistry)
        .plus(withTutorialTipsBinding)

  override fun buildRootWorkflow(legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>) =
      appletNavigationBarRootWorkflowFactory.build(legacyRootWorkflow)

  /**
   * Evaluated on each access, so it follows the device's current screen size rather than the size
   * at construction.
   */
  override val hasOverviewLayout: Boolean
    get() = device.currentScreenSize.isMasterDetail

  /**
   * Looks up the applet named by the master annotation and asks it for its initial detail screen.
   */
  override fun initialDetailScreenForAnnotation(masterAnnotation: Master): Path =
      applets.require(masterAnnotation.applet).getInitialDetailScreen()

  /**
   * Indices rise as the containers nest outward in AppletNavigationBarRootWorkflow: 1 inner cards,
   * 2 sheets, 3 card-over-sheet, 4 dialog cards, and 5 dialogs. Checks run top down, so a key
   * annotated with both DialogScreen and CardScreen gets 5.
   */
  override fun layerIndex(key: ContainerTreeKey) = when {
    Objects.isAnnotated(key, DialogScreen::class.java) ||
      Objects.isAnnotated(key, WorkflowDialogScreen::class.java) -> 5
    Objects.isAnnotated(key, DialogCardScreen::class.java) -> 4
    Objects.isAnnotated(key, CardOverSheetScreen::class.java) -> 3
    Objects.isAnnotated(key, FullSheet::class.java) -> 2
    Objects.isAnnotated(key, CardScreen::class.java) -> 1
    // Any other layer annotation throws an IllegalStateException from error(). Keys with no layer
    // annotation, or those marked Master or WorkflowMaster, fall to base layer 0.
    key.hasLayerAnnotation() &&
       !Objects.isAnnotated(key, WorkflowMaster::class.java) &&
        !Objects.isAnnotated(key, Master::class.java)-> error("$key is in unsupported layer.")
    else -> 0
  }
}
