/*
 * Runs the messages workflow inside the legacy container. The bootstrap screen calls startWorkflow
 * with the props. When the runner enters its scope, it registers the Rolodex loaders, pushes each
 * emitted screen stack onto the container, and sends workflow outputs to handleOutput. If the
 * scope is not rendered as a sheet, it also selects the messages applet.
 */
package com.squareup.messages.applet.legacy

import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PausesForLegacyWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.PosWorkflowRunner
import com.squareup.crm.RolodexGroupLoader
import com.squareup.crm.RolodexMerchantLoader
import com.squareup.messages.applet.MessagesApplet
import com.squareup.messages.ui.home.MessagesAppletOutput
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.MessagesAppletWorkflow
import com.squareup.messages.ui.home.MessagesViewBuilder
import com.squareup.mortar.MortarScopes
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.util.exhaustive
import javax.inject.Inject
import mortar.MortarScope

/**
 * Starts the [MessagesAppletWorkflow] and pushes its screens onto the [PosContainer].
 */
class MessagesAppletWorkflowRunner @Inject constructor(
  viewFactory: MessagesViewBuilder,
  messagesAppletWorkflow: MessagesAppletWorkflow,
  private val container: PosContainer,
  private val applet: MessagesApplet,
  private val appletsDrawerRunner: AppletsDrawerRunner,
  private val groupLoader: RolodexGroupLoader,
  private val merchantLoader: RolodexMerchantLoader
) : DynamicPropsWorkflowV2Runner<MessagesAppletProps, MessagesAppletOutput>(
    NAME,
    container.nextHistory(),
    viewFactory
),
    PosWorkflowRunner<MessagesAppletOutput> {
  companion object {
    /**
     * The fully qualified class name, used as the runner name and as the marker that
     * goBackPastWorkflow pops past on Exit.
     */
    val NAME = MessagesAppletWorkflowRunner::class.java.name
  }

  /**
   * The lambda tells the legacy wrapper which history key is this workflow's bootstrap screen.
   */
  override val workflow1: PausesForLegacyWorkflow<MessagesAppletProps, MessagesAppletOutput,
      PosLayering> = PausesForLegacyWorkflow(
      container.nextHistory(),
      NAME,
      { it is MessagesAppletBootstrapScreen },
      messagesAppletWorkflow
  )

  internal fun startWorkflow(initialProps: MessagesAppletProps) {
    // Props are set before ensureWorkflow so the workflow starts with these props.
    props = initialProps
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // The loaders are attached to the new scope so their lifetime follows it.
    MortarScopes.maybeRegister(newScope, groupLoader)
    MortarScopes.maybeRegister(newScope, merchantLoader)

    onUpdateScreens()
        .subscribeWith(newScope) {
          container.pushLayeredStack(it)
        }
    onResult()
        .subscribeWith(newScope, ::handleOutput)

    val scope = ContainerTreeKey.get<MessagesAppletScope>(newScope)
    // In sheet mode the applet is not selected, so the currently selected applet stays as it is.
    if (!scope.renderAsSheet) {
      applet.select()
    }
  }

  internal fun handleOutput(output: MessagesAppletOutput) {
    // Because of exhaustive, adding an output without a matching branch fails to compile.
    when (output) {
      MessagesAppletOutput.OpenAppletsDrawer -> appletsDrawerRunner.toggleDrawer()
      MessagesAppletOutput.Exit -> container.goBackPastWorkflow(NAME)
    }.exhaustive
  }
}
