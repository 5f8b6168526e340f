/*
 * Binds an edit-group rendering to its inflated view: the name field's label is set once when the
 * runner is built, then each showRendering call pushes the name text, the saving state, the error
 * and the action bar (title, close and save) from the rendering. The companion pairs the binding's
 * inflater with this runner, so a view builder can show EditGroupRendering.
 */
package com.squareup.crm.groups.edit

import com.squareup.crm.groups.impl.R
import com.squareup.crm.groups.impl.databinding.EditGroupViewBinding
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows an [EditGroupRendering] in the edit-group layout. */
class EditGroupLayoutRunner(
  private val binding: EditGroupViewBinding
) : LayoutRunner<EditGroupRendering> {

  init {
    // Set once here, because the label does not depend on any rendering.
    binding.groupNameInput.title = binding.root.context.getString(R.string.crm_groups_group_name_label)
  }

  override fun showRendering(
    rendering: EditGroupRendering,
    viewEnvironment: ViewEnvironment
  ) {
    binding.root.setBackHandler(rendering.onClose)

    // While saving, the name can't change and the save button is off.
    binding.groupNameInput.edit.setWorkflowText(rendering.groupName)
    binding.groupNameInput.edit.isEnabled = !rendering.isSaving
    binding.progress.setVisibleOrGone(rendering.isSaving)

    // Save is enabled only when not saving and the name has non-blank text; for example, a name of
    // only spaces keeps it off.
    binding.stableActionBar.setConfig(
      binding.stableActionBar.config
        .buildUpon()
        .setTitle(ResourceString(R.string.crm_groups_create_group_label))
        .setUpButton(UpIcon.X, rendering.onClose)
        .setActionButton(
          NohoActionButtonStyle.PRIMARY,
          ResourceString(com.squareup.common.strings.R.string.save),
          !rendering.isSaving && !rendering.groupName.text.isNullOrBlank(),
          rendering.onSave
        )
        .build()
    )

    // Set to null when there is no error, so an earlier error clears on the next rendering.
    binding.groupNameInput.edit.error =
      if (rendering.showSavingError) {
        binding.root.context.getString(R.string.crm_groups_group_saving_error)
      } else {
        null
      }
  }

  /** Binds [EditGroupRendering] to the edit-group layout. */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
    EditGroupViewBinding::inflate,
    ::EditGroupLayoutRunner
  )
}
