/*
 * Holds the access-denied screen as rendering data: a title, a message and a close callback, shown
 * in the current layer spot.
 */
package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.teammanagement.auth.permissionscreen.impl.R
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.NamedSpot
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewFactory
import kotlin.Unit

@ViewLayerHint(spot = NamedSpot.HERE)
public data class AccessDeniedScreen(
  val title: TextModel<String>,
  val message: TextModel<String>,
  val onCloseClicked: () -> Unit,
) : LayerViewRendering<AccessDeniedScreen> {
  /**
   * Inflates R.layout.access_denied and hands the view to AccessDeniedScreenLayoutRunner, which
   * applies each later rendering to it.
   */
  override val viewFactory: ViewFactory<AccessDeniedScreen> = LayoutRunnerViewFactory(
    AccessDeniedScreen::class,
    R.layout.access_denied,
    ::AccessDeniedScreenLayoutRunner,
  )
}
