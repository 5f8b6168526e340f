/*
 * Dagger factory that builds ConversationDialogRenderer from providers for the workflow, the
 * action factory and the device, resolving each provider only when get is called.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.common.toolbar.dialog.ToolbarDialogWorkflow
import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.util.Device
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ConversationDialogRenderer_Factory(
  private val toolbarDialogWorkflow: Provider<ToolbarDialogWorkflow>,
  private val actionFactory: Provider<ConversationActionFactory>,
  private val device: Provider<Device>
) : Factory<ConversationDialogRenderer> {
  /**
   * Every call resolves all three providers again and constructs a new renderer. Whether the
   * dependencies are shared between calls depends on how those providers are scoped.
   */
  override fun get(): ConversationDialogRenderer =
      newInstance(toolbarDialogWorkflow.get(), actionFactory.get(), device.get())

  companion object {
    // Only stores the providers and resolves none of them, so building the factory does no
    // injection work.
    @JvmStatic
    fun create(
      toolbarDialogWorkflow: Provider<ToolbarDialogWorkflow>,
      actionFactory: Provider<ConversationActionFactory>,
      device: Provider<Device>
    ): ConversationDialogRenderer_Factory = ConversationDialogRenderer_Factory(toolbarDialogWorkflow,
        actionFactory, device)

    // Calls the constructor directly with instances that are already resolved, bypassing the
    // providers.
    @JvmStatic
    fun newInstance(
      toolbarDialogWorkflow: ToolbarDialogWorkflow,
      actionFactory: ConversationActionFactory,
      device: Device
    ): ConversationDialogRenderer = ConversationDialogRenderer(toolbarDialogWorkflow, actionFactory,
        device)
  }
}
