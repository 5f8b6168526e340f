/*
 * Contract for the order tickets settings workflow: it takes settings entry props, emits page
 * output and renders screens keyed by layer.
 */
package com.squareup.ui.settings.ordertickets

import com.squareup.container.PosLayering
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderTicketsWorkflow : Workflow<
    SettingsEntryProps,
    SettingsPageOutput,
    Map<PosLayering, Screen<*, *>>>
