/*
 * A dialog rendering made of string resource ids and two callbacks. As data class equality
 * includes the lambdas, screens built with new lambdas compare unequal.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import androidx.annotation.StringRes
import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfigureProfileFieldConfirmDialogScreen(
  @StringRes val titleId: Int,
  @StringRes val messageId: Int,
  @StringRes val confirmButtonLabelId: Int,
  val onCancel: () -> Unit,
  val onConfirm: () -> Unit
) : LayerRendering
