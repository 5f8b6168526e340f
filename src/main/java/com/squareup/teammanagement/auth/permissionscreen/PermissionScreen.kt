/*
 * Holds the permission screen as rendering data: a title, a nested passcode widget rendering and a
 * close callback.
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
public class PermissionScreen(
  public val title: TextModel<String>,
  public val passcodeWidgetRendering: Any,
  public val onCloseClicked: () -> Unit
) : LayerViewRendering<PermissionScreen> {
  /**
   * Inflates R.layout.permission_screen and binds it with PermissionScreenLayoutRunner.
   */
  override val viewFactory: ViewFactory<PermissionScreen> = LayoutRunnerViewFactory(
    PermissionScreen::class,
    R.layout.permission_screen,
    ::PermissionScreenLayoutRunner
  )
}
