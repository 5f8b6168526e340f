/*
 * Binds the manage_resource layout to ManageResourceScreen renderings: each rendering sets up the
 * action bar, fills the name and description rows, shows or hides the delete button, and routes
 * user actions to the rendering's callbacks. The companion object registers the layout and creates
 * a LayoutRunnerCoordinator that feeds renderings from the screen stream into showRendering. Save
 * passes the rows' current text to onSave, while back, the X up button and delete call onClose or
 * onDelete, and the runner keeps no state of its own.
 */
package com.squareup.resourcemanagement

import android.view.View
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoEditRow
import com.squareup.noho.UpIcon
import com.squareup.resourcemanagement.impl.R
import com.squareup.ui.ConfirmButton
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.util.value
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

internal class ManageResourceLayoutRunner(
  private val view: View
) : LayoutRunner<ManageResourceScreen> {

  /**
   * Registers the layout under the legacy screen key for ManageResourceScreen with a default
   * ScreenHint.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ManageResourceScreen::class.asLegacyScreenKey(),
      R.layout.manage_resource,
      ScreenHint(),
      InflaterDelegate.Real,
      // Each inflated view gets a coordinator driving a fresh runner.
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ManageResourceLayoutRunner, viewEnvironment)
      }
  )

  /**
   * Views are looked up once at construction and reused for every rendering.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val nameField = view.findById<NohoEditRow>(R.id.manage_resource_name)
  private val descriptionField = view.findById<NohoEditRow>(R.id.manage_resource_description)
  private val deleteButton = view.findById<ConfirmButton>(R.id.edit_resource_delete)

  /**
   * Runs for each new rendering, and every handler is registered again so it captures the latest
   * rendering's callbacks instead of a stale one.
   */
  override fun showRendering(
    rendering: ManageResourceScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Hardware back is handled the same as the X up button.
    view.setBackHandler { cancel(rendering) }

    configureActionBar(rendering)
    configureNameField(rendering)
    configureDescriptionField(rendering)
    configureDeleteButton(rendering)
  }

  private fun configureActionBar(rendering: ManageResourceScreen) {
    actionBar.setConfig(NohoActionBar.Config.Builder()
        .setTitleCentered(true)
        .setTitle(rendering.title)
        .setUpButton(UpIcon.X) { cancel(rendering) }
        .setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ResourceString(R.string.manage_resource_save_button)
        ) { save(rendering) }
        .build()
    )
  }

  private fun configureNameField(rendering: ManageResourceScreen) {
    nameField.setWorkflowText(rendering.resourceName)
  }

  private fun configureDescriptionField(rendering: ManageResourceScreen) {
    descriptionField.setWorkflowText(rendering.resourceDescription)
  }

  private fun configureDeleteButton(rendering: ManageResourceScreen) {
    // When displayDeleteButton is false, the button is GONE and takes no layout space.
    deleteButton.setVisibleOrGone(rendering.displayDeleteButton)
    // Deletion is wired to the confirm listener rather than to a plain click.
    deleteButton.setOnConfirmListener { delete(rendering) }
  }

  private fun save(rendering: ManageResourceScreen) {
    // Reads the rows' text at tap time, so edits made since the last rendering are included.
    rendering.onSave(nameField.value, descriptionField.value)
  }

  private fun cancel(rendering: ManageResourceScreen) {
    rendering.onClose()
  }

  private fun delete(rendering: ManageResourceScreen) {
    rendering.onDelete()
  }
}
