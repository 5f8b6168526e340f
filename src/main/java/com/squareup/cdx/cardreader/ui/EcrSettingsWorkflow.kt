/*
 * Fixes a workflow's types: it takes SettingsEntryProps, emits SettingsPageOutput and renders a
 * LayerViewRendering of any type.
 */
package com.squareup.cdx.cardreader.ui

import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.Workflow

interface EcrSettingsWorkflow : Workflow<SettingsEntryProps, SettingsPageOutput, LayerViewRendering<*>>
