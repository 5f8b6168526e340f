/*
 * Drives the edit-estimate workflow from outside by turning each entry call into a Props value
 * passed to setProps. The three screen starters build the same EditEstimateUI props and differ
 * only in which ShowScreen marker they pass, while attachments, details and additional recipients
 * each get their own Props subtype. The runner registers under its own class name, and the nested
 * Scope object is the parcelable key of the activity-level scope whose component exposes the
 * runner.
 */
package com.squareup.estimates.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.estimates.edit.workflow.EditEstimateViewBuilder
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditAdditionalRecipients
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditDetails
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen.ShowScreen1
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen.ShowScreen2
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen.ShowScreen3
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.StartFileAttachments
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

class EditEstimateWorkflowRunner @Inject constructor(
  override val workflow1: EditEstimateWorkflow,
  viewFactory: EditEstimateViewBuilder,
  container: PosContainer
) : DynamicPropsWorkflowV2Runner<Props, Output>(
    serviceName = NAME,
    nextHistory = container.nextHistory(),
    viewBuilder = viewFactory
) {
  /**
   * Only ensures the workflow is running and sets no props, so which screen appears is left to one
   * of the start calls below.
   */
  fun startWorkflow() {
    ensureWorkflow()
  }

  fun startScreen1(
    editorState: EditorState,
    editEstimateContext: EditEstimateContext,
    busy: Boolean
  ) {
    // editorState may be Uninitialized or Present, and it is passed through unchanged along with
    // the context and the busy flag.
    setProps(
        EditEstimateUI(
            ShowScreen1,
            editorState,
            editEstimateContext,
            busy
        )
    )
  }

  fun startScreen2(
    editorState: EditorState,
    editEstimateContext: EditEstimateContext,
    busy: Boolean
  ) {
    setProps(
        EditEstimateUI(
            ShowScreen2,
            editorState,
            editEstimateContext,
            busy
        )
    )
  }

  fun startScreen3(
    editorState: EditorState,
    editEstimateContext: EditEstimateContext,
    busy: Boolean
  ) {
    setProps(
        EditEstimateUI(
            ShowScreen3,
            editorState,
            editEstimateContext,
            busy
        )
    )
  }

  fun startAttachment(startAttachmentInfo: StartAttachmentInfo) {
    setProps(StartFileAttachments(startAttachmentInfo))
  }

  fun startEstimateDetails(detailsInfo: EditInvoiceDetailsInfo) {
    setProps(EditDetails(detailsInfo))
  }

  /**
   * The list is handed over as is.
   */
  fun startAdditionalRecipients(recipients: List<String>) {
    setProps(EditAdditionalRecipients(recipients))
  }

  @WithComponent(Scope.Component::class)
  object Scope : InMainActivityScope() {
    interface Component : ParentComponent

    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Only a single int is written, which createFromParcel reads and discards, because the
      // object itself carries no state.
      out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<Scope> = object : Parcelable.Creator<Scope> {
      override fun createFromParcel(parcel: Parcel): Scope {
        parcel.readInt()
        // Restoring always returns the same singleton object, so a scope read back from a parcel
        // is the identical instance as the live one.
        return Scope
      }

      override fun newArray(size: Int) = arrayOfNulls<Scope>(size)
    }
  }

  interface ParentComponent {
    fun editEstimateWorkflowRunner(): EditEstimateWorkflowRunner
  }

  companion object {
    /**
     * Serves as the runner's service name, so it changes whenever the class is renamed or moved to
     * another package.
     */
    val NAME: String = EditEstimateWorkflowRunner::class.java.name
  }
}
