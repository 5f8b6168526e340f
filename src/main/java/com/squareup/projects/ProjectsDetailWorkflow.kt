/*
 * Drives a project's detail screen, which has a Files tab and a Notes tab. The state records only
 * which tab is showing. It is saved to a snapshot as a Parcelable and read back in initialState,
 * so a restart resumes the same tab. Each render builds one screen from the props and the current
 * tab. Back emits Unit, and picking a tab replaces the state.
 */
package com.squareup.projects

import android.os.Parcelable
import com.squareup.mosaic.components.MarketTabItem
import com.squareup.projects.ProjectsDetailWorkflow.ProjectsDetailState
import com.squareup.projects.ProjectsLoaderWorkflowFactory.Companion.formatDate
import com.squareup.projects.ProjectsDetailWorkflow.ProjectsDetailState.DisplayingFiles
import com.squareup.projects.ProjectsDetailWorkflow.ProjectsDetailState.DisplayingNotes
import com.squareup.projects.server.DisplayState
import com.squareup.text.ShortFormShortYear
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow.pos.legacy.asLegacyScreen
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ProjectsDetailWorkflow @Inject constructor(
  @ShortFormShortYear private val shortFormFullDateFormat: DateFormat
) :
  StatefulWorkflow<ProjectsDetailProps, ProjectsDetailState, Unit, Map<MainAndModal, Screen<*, *>>>() {
  /**
   * The two objects map one-to-one onto the two tabs. They carry no data, so both the snapshot and
   * the parcel hold only which tab is selected.
   */
  sealed class ProjectsDetailState : Parcelable {
    @Parcelize
    object DisplayingFiles : ProjectsDetailState()

    @Parcelize
    object DisplayingNotes : ProjectsDetailState()
  }

  /**
   * A fresh start opens on the Files tab; a restart from a snapshot resumes the saved tab.
   */
  override fun initialState(
    props: ProjectsDetailProps,
    snapshot: Snapshot?
  ): ProjectsDetailState = snapshot?.bytes?.toParcelable<ProjectsDetailState>() ?: DisplayingFiles

  override fun render(
    renderProps: ProjectsDetailProps,
    renderState: ProjectsDetailState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    val tabs = listOf(
      ProjectsDetailTab.Files,
      ProjectsDetailTab.Notes
    )
    // The selected tab is derived from the state on every render. Any state other than
    // DisplayingFiles shows Notes.
    return ProjectsDetailScreen(
      onBack = context.eventHandler { setOutput(Unit) },
      projectName = renderProps.projectName,
      headerDate = getHeaderDate(renderProps),
      tabs = tabs,
      selectedTab = if (renderState is DisplayingFiles) ProjectsDetailTab.Files else ProjectsDetailTab.Notes,
      onTabSelected = { tabItem: MarketTabItem ->
        context.eventHandler {
          // The handler is invoked at once by the trailing call. Any tab item other than Files
          // selects Notes.
          state =
            if (tabItem is ProjectsDetailTab.Files) DisplayingFiles else DisplayingNotes
        }()
      }
    ).asLegacyScreen().toMainAndModal()
  }

  /**
   * This is read back by initialState's toParcelable, so both sides must use the same
   * ProjectsDetailState type.
   */
  override fun snapshotState(
    state: ProjectsDetailState
  ): Snapshot = state.toSnapshot()

  /**
   * Builds the header phrase in one of three forms. With no start date it is the bare active
   * prefix, ignoring status and end date. For example, an ACTIVE project with a start date but no
   * end date gets start_and_no_end_date with the active prefix and the formatted start date.
   */
  private fun getHeaderDate(props: ProjectsDetailProps): PhraseModel {
    if (props.startDate == null) {
      return PhraseModel(R.string.details_date_prefix)
    }

    // Any status other than active uses the "complete" prefix.
    val prefixStringId = if (props.status == DisplayState.ACTIVE) {
      R.string.details_date_prefix
    } else {
      R.string.details_date_prefix_complete
    }

    // Both dated forms use the same formatter for every date they show.
    return if (props.endDate == null) {
      PhraseModel(R.string.start_and_no_end_date)
          .with("prefix", ResourceString(prefixStringId))
          .with(
              "start_date",
              props.startDate.formatDate(shortFormFullDateFormat)
          )
    } else {
      PhraseModel(R.string.start_and_end_date)
          .with("prefix", ResourceString(prefixStringId))
          .with(
              "start_date",
              props.startDate.formatDate(shortFormFullDateFormat)
          )
          .with("end_date", props.endDate.formatDate(shortFormFullDateFormat))
    }
  }
}
