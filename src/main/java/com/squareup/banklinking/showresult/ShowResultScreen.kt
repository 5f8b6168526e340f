/*
 * Describes one result page: an icon, title and message text models resolved against a context,
 * and button label resources with their click callbacks.
 */
package com.squareup.banklinking.showresult

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class ShowResultScreen constructor(
  @DrawableRes val drawable: Int,
  val title: TextModel<String>,
  val message: TextModel<String>,
  @StringRes val primaryButtonText: Int,
  @StringRes val secondaryButtonText: Int = -1,
  val onPrimaryButtonClicked: () -> Unit,
  val onSecondaryButtonClicked: () -> Unit = {}
) : LayerRendering
