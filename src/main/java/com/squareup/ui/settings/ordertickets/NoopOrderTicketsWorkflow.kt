/*
 * Placeholder order tickets workflow bound in the activity scope; it keeps no state and emits no
 * output.
 */
package com.squareup.ui.settings.ordertickets

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, OrderTicketsWorkflow::class)
class NoopOrderTicketsWorkflow @Inject constructor() : StatelessWorkflow<
    SettingsEntryProps, SettingsPageOutput, Map<PosLayering, Screen<*, *>>>(),
  OrderTicketsWorkflow {

  override fun render(
    props: SettingsEntryProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Every render returns no layers, so whatever props arrive, this workflow puts no screen up.
    return emptyMap()
  }
}
