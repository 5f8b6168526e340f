/*
 * Drives a paged list of projects and a details flow for one selected project. Each render runs
 * the projects loader child with the current filter, page size, load type and key. It then either
 * builds the list screen from the loader's data and phase or hands rendering to the details
 * workflow. Filter changes, load-more requests and any output from details replace the state with
 * a fresh key from unique. A cell tap keeps the current filter data and records the tapped
 * project, and the state is parcelable so it can be written to a snapshot.
 */
package com.squareup.projects

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.loader.LoaderWorkflowData
import com.squareup.loader.LoaderWorkflowPhase
import com.squareup.loader.LoaderWorkflowPhase.Failed
import com.squareup.loader.LoaderWorkflowPhase.Idle
import com.squareup.loader.LoaderWorkflowPhase.Loading
import com.squareup.loader.LoaderWorkflowProps
import com.squareup.loader.LoaderWorkflowProps.LoadType.LoadFirstPage
import com.squareup.loader.LoaderWorkflowProps.LoadType.LoadNextPage
import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectsHistoryState.DisplayingHistory
import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectsHistoryState.LaunchingDetails
import com.squareup.projects.server.DisplayState
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Unique
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Renders the projects history list and launches the details of a selected project.
 */
@ContributesBinding(ActivityScope::class, boundType = ProjectsHistoryWorkflow::class)
class RealProjectsHistoryWorkflow @Inject constructor(
  private val unique: Unique,
  private val projectsDetailWorkflow: ProjectsDetailWorkflow,
  projectsLoaderWorkflowFactory: ProjectsLoaderWorkflowFactory
) :
  StatefulWorkflow<Unit, RealProjectsHistoryWorkflow.ProjectsHistoryState, Unit, Map<MainAndModal, Screen<*, *>>>(),
  ProjectsHistoryWorkflow {

  /**
   * Built once per instance, so every render passes the same loader workflow to renderChild.
   */
  private val projectsLoaderWorkflow = projectsLoaderWorkflowFactory.build()

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ProjectsHistoryState = ProjectsHistoryState.DisplayingHistory(
    ProjectFilterData(DisplayState.ACTIVE, unique.generate(), loadFromBeginning = true)
  )

  override fun render(
    renderProps: Unit,
    renderState: ProjectsHistoryState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // Rendered in both states under one fixed key, so the loader child stays alive and keeps its
    // pages while details are shown. Its outputs are ignored through noAction.
    val projects = context.renderChild(
      projectsLoaderWorkflow,
      LoaderWorkflowProps(
        renderState.filterData.filter,
        DEFAULT_PAGE_SIZE,
        if (renderState.filterData.loadFromBeginning)
          LoadFirstPage
        else LoadNextPage,
        renderState.filterData.idempotencyKey
      ),
      PROJECTS_LOADER_KEY
    ) { WorkflowAction.noAction() }

    return when (renderState) {
      is DisplayingHistory -> {
        ProjectsHistoryScreen(
          projects = projects.data,
          selectedFilter = renderState.filterData.filter,
          listState = projects.toListState(),
          onLoadMoreProjects = if (projects.currentPhase.canLoadMore()) {
            // A new key with loadFromBeginning false asks the loader for the next page under the
            // same filter.
            context.eventHandler {
              state = DisplayingHistory(
                ProjectFilterData(
                  state.filterData.filter,
                  unique.generate(),
                  loadFromBeginning = false
                )
              )
            }
          } else {
            {}
          },
          onProjectCellClicked = {
            context.eventHandler {
              // Copies the filter data field for field, so the loader props, including the key,
              // stay unchanged and no new load is requested. The second argument is the tapped
              // project.
              state = LaunchingDetails(ProjectFilterData(
                state.filterData.filter,
                state.filterData.idempotencyKey,
                state.filterData.loadFromBeginning
              ), it
              )
            }.invoke()
          },
          onFilterSelected = { filterState ->
            context.eventHandler {
              // A new filter starts over from the first page with a fresh key.
              state = DisplayingHistory(
                ProjectFilterData(
                  filterState,
                  unique.generate(),
                  loadFromBeginning = true
                )
              )
            }.invoke()
          }
        ).asLegacyScreen().toMainAndModal()
      }
      is LaunchingDetails -> {
        // The details workflow's rendering is returned as is, so the list screen is not shown
        // while details are open.
        val screens =
          context.renderChild(
            projectsDetailWorkflow,
            ProjectsDetailProps(
              renderState.selectedProject.name,
              renderState.selectedProject.startDate,
              renderState.selectedProject.endDate,
              renderState.selectedProject.displayState
            )
          ) {
            action {
              // Any output from details returns to the list under the same filter and reloads from
              // the first page with a fresh key.
              state = DisplayingHistory(
                ProjectFilterData(
                  state.filterData.filter,
                  unique.generate(),
                  loadFromBeginning = true
                )
              )
            }
          }

        screens
      }
    }
  }

  /**
   * True only for an Idle phase reporting more pages. Loading, Failed and any other phase give
   * false, so the screen gets an empty load-more handler.
   */
  private fun LoaderWorkflowPhase.canLoadMore(): Boolean =
    (this as? Idle)?.morePagesAvailable == true

  private fun LoaderWorkflowData<ProjectData>.toListState(): ListState {
    // For example, Loading with no rows gives LOADING, while Loading with three rows gives
    // SHOW_LIST, so loaded rows stay visible while the next page arrives. Failed gives
    // NETWORK_ERROR even when rows exist, and any other phase gives NO_PROJECTS.
    return when (currentPhase) {
      is Loading -> {
        if (data.isEmpty()) {
          ListState.LOADING
        } else {
          ListState.SHOW_LIST
        }
      }
      is Idle -> {
        if (data.isEmpty()) {
          ListState.NO_PROJECTS
        } else {
          ListState.SHOW_LIST
        }
      }
      is Failed -> {
        ListState.NETWORK_ERROR
      }
      else -> {
        ListState.NO_PROJECTS
      }
    }
  }

  override fun snapshotState(state: ProjectsHistoryState): Snapshot =
    state.toSnapshot()

  sealed class ProjectsHistoryState : Parcelable {
    // Both states carry the filter data, so render can build the loader props whichever state is
    // active.
    abstract val filterData: ProjectFilterData

    @Parcelize
    data class DisplayingHistory(
      override val filterData: ProjectFilterData
    ) : ProjectsHistoryState()

    @Parcelize
    data class LaunchingDetails(
      override val filterData: ProjectFilterData,
      val selectedProject: ProjectData
    ) : ProjectsHistoryState()
  }

  @Parcelize
  data class ProjectFilterData(
    val filter: DisplayState,
    val idempotencyKey: String,
    val loadFromBeginning: Boolean
  ) : Parcelable

  @Parcelize
  data class ProjectData(
    val id: String,
    val name: String,
    val headerDate: String,
    val fullProjectDate: String,
    val displayState: DisplayState,
    val startDate: YearMonthDay,
    val endDate: YearMonthDay?
  ) : Parcelable

  companion object {
    /**
     * The page size is sent to the loader with every request.
     */
    const val DEFAULT_PAGE_SIZE = 10

    const val NEAR_END_OF_LIST_THRESHOLD = 10

    /**
     * A fixed key keeps the loader the same child across renders.
     */
    const val PROJECTS_LOADER_KEY = "projects list loader"
  }
}
