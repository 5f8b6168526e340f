/*
 * Immutable rendering for the profile field editor, holding the title, the rows, the
 * unsaved-change, validity and progress flags, and the exit and save callbacks a view calls.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Data-class equality includes both lambdas, so renderings holding different callback instances
 * compare unequal.
 */
data class ConfigureProfileFieldScreen(
  val screenTitle: TextModel<String>,
  val screenRows: List<ConfigureProfileFieldScreenRow>,
  val profileFieldConfigurationHasUnsavedChanges: Boolean,
  val isValidForSaving: Boolean,
  val showProgressBarForRolodexUpdate: Boolean,
  val onExit: () -> Unit,
  val onSaveFieldChanges: () -> Unit
) : LayerRendering
