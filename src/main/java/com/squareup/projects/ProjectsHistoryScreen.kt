/*
 * Builds the projects history screen as a Mosaic view: a vertical stack of a heading label, a
 * filter button with a popover and a recycler list of project cells. The view factory rebuilds
 * this blueprint from each rendering it receives, feeding the rendering's projects to the list as
 * its data. The list's recycler config gives each row a stable id, groups rows under sticky
 * headers by display state and draws each project as a two-line cell. Every list build swaps in a
 * fresh scroll listener that asks for more projects when scrolling stops near the end.
 */
package com.squareup.projects

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.StickyHeadersSpec
import com.squareup.projects.FilterButtonWithPopover.FilterConfig
import com.squareup.projects.FilterButtonWithPopover.FilterItem
import com.squareup.projects.server.DisplayState
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.image
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.ViewFactory

data class ProjectsHistoryScreen(
  val projects: List<RealProjectsHistoryWorkflow.ProjectData>,
  val selectedFilter: DisplayState,
  val listState: ListState,
  val onLoadMoreProjects: () -> Unit,
  val onProjectCellClicked: (RealProjectsHistoryWorkflow.ProjectData) -> Unit,
  val onFilterSelected: (DisplayState) -> Unit
) : LayerViewRendering<ProjectsHistoryScreen> {
  /**
   * Declared in the class body rather than the constructor, so it plays no part in equals,
   * hashCode or copy; it remembers the listener currently attached so the next list build can
   * detach it first.
   */
  private var projectListOnScrollListener: ProjectListOnScrollListener? = null

  override val viewFactory: ViewFactory<ProjectsHistoryScreen> =
    mosaicViewFactory { rendering, _ ->
      marketTheme {
        blueprint {
          vertical {
            appletHeader(marketStylesheet)
            filterButton(rendering)
            projectsList(rendering)
          }
        }
      }
    }

  /**
   * Whenever we call this function, it replaces the previous ProjectListOnScrollListener attached
   * to the RecyclerView. The ProjectListOnScrollListener knows whether there are any projects.
   */
  private fun <P> BlueprintContext<P>.projectsList(rendering: ProjectsHistoryScreen) {
    val model = RecyclerUiModel<MosaicUpdateContext.MosaicItemParams, RealProjectsHistoryWorkflow.ProjectData>(
        createParams()
    ).locals(locals)
    // A fixed id lets the same RecyclerView be matched across re-renders, so the listener swap
    // below acts on one view.
    model.id = R.id.projects_recycler
    model.config = recyclerConfig
    model.data = rendering.projects.toDataSource()
    // Runs against the RecyclerView itself. Removing the old listener before adding the new one
    // keeps exactly one listener attached; without it, each re-render would stack another listener
    // and one scroll stop would call onLoadMoreProjects several times.
    model.custom {
      projectListOnScrollListener?.let { removeOnScrollListener(it) }
      projectListOnScrollListener = ProjectListOnScrollListener(
          rendering.onLoadMoreProjects,
          rendering.projects.isNotEmpty()
      )

      projectListOnScrollListener?.let { addOnScrollListener(it) }
    }
    add(model)
  }

  private fun <P> BlueprintContext<P>.appletHeader(stylesheet: MarketStylesheet) {
    center(type = CenterBlock.Type.VERTICALLY) {
      marketLabel {
        id = R.id.projects_header
        text = string(R.string.projects_applet_title)
        style = stylesheet.textStyles[MarketLabelType.HEADING_30]
      }
    }
  }

  private fun <P> BlueprintContext<P>.filterButton(rendering: ProjectsHistoryScreen) {
    // Every DisplayState becomes a filter option labelled from its string resource, with
    // ALL_PROJECTS as the default and the rendering's current state marked as selected.
    marketFilterButtonWithPopover(
        FilterConfig(
            modalTitle = string(R.string.filter_by),
            selectedFilter = FilterItem(
                name = string(rendering.selectedFilter.value),
                item = rendering.selectedFilter
            ),
            defaultFilter = FilterItem(string(DisplayState.ALL_PROJECTS.value), DisplayState.ALL_PROJECTS),
            filterItems = DisplayState.values()
              .map { status -> FilterItem(string(status.value), status) },
            onFilterSelected = rendering.onFilterSelected
        )
    )
  }

  /**
   * Stable ids come from ProjectData.hashCode, so two equal projects share one id.
   */
  private val recyclerConfig: Recycler.Config<RealProjectsHistoryWorkflow.ProjectData>.() -> Unit =
    {
      stableId { it.hashCode().toLong() }
      extension(
          EdgesExtensionSpec<RealProjectsHistoryWorkflow.ProjectData>().apply {
            default = 2
          }
      )

      extension(
          StickyHeadersSpec<RealProjectsHistoryWorkflow.ProjectData, DisplayState, TextView>().apply {
            // Rows are grouped by display state, and each group's sticky header is a plain
            // TextView.
            groupBy { it.displayState }
            create { context: Context ->
              view = TextView(context)
              // setText is given the state's resource id, so the header shows the resolved string
              // rather than the number.
              bind { displayState -> (view as TextView).setText(displayState.value) }
            }
          }
      )
      mosaicRow { _, project: RealProjectsHistoryWorkflow.ProjectData ->
        marketTheme {
          blueprint {
            projectCell(marketStylesheet, project)
          }
        }
      }
    }

  /**
   * Pads the cell by the stylesheet's spacing150 on every side and places the two text lines
   * inside.
   */
  internal fun <P> BlueprintContext<P>.projectCell(
    stylesheet: MarketStylesheet,
    project: RealProjectsHistoryWorkflow.ProjectData
  ) {
    inset(insets = stylesheet.spacings.spacing150) {
      topAndBottomText(stylesheet, project.displayState, project.fullProjectDate)
    }
  }

  private fun <P> BlueprintContext<P>.topAndBottomText(
    stylesheet: MarketStylesheet,
    displayState: DisplayState,
    fullProjectDate: String
  ) {
    // The state name is drawn as a HEADING_20 label, and the date below it is drawn as
    // PARAGRAPH_30, used as given without a resource lookup.
    vertical {
      marketLabel {
        text = string(displayState.value)
        style = stylesheet.textStyles[MarketLabelType.HEADING_20]
      }
      marketLabel {
        text = FixedText(fullProjectDate)
        style = stylesheet.textStyles[MarketLabelType.PARAGRAPH_30]
      }
    }
  }

  /**
   * Lays out a centred column made of the image, a HEADING_30 header and a PARAGRAPH_30 subtext,
   * each taken from a resource id.
   */
  private fun <P> BlueprintContext<P>.imageMessageScreen(
    stylesheet: MarketStylesheet,
    @DrawableRes imageRes: Int,
    @StringRes headerRes: Int,
    @StringRes subtextRes: Int
  ) {
    center {
      vertical {
        image(imageRes)
        marketLabel {
          text = string(headerRes)
          style = stylesheet.textStyles[MarketLabelType.HEADING_30]
        }
        marketLabel {
          text = string(subtextRes)
          style = stylesheet.textStyles[MarketLabelType.PARAGRAPH_30]
        }
      }
    }
  }

  /**
   * When scrolling stops with fewer than 10 cells left after the last visible one, and there are
   * projects at all, we load more projects.
   */
  private class ProjectListOnScrollListener(
    private val onLoadMoreProjects: () -> Unit,
    private val isProjectsNotEmpty: Boolean
  ) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
      recyclerView: RecyclerView,
      newState: Int
    ) {
      super.onScrollStateChanged(recyclerView, newState)

      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        // This cast requires the list to use a LinearLayoutManager and throws ClassCastException
        // with any other layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // The check is true when fewer than 10 positions remain after the last visible one. With
        // 25 items, lastVisible 16 gives 9 and triggers a load, while lastVisible 15 gives 10 and
        // does not. If nothing is visible, the position is -1, so a small list such as 5 items
        // gives 6 and also counts as the end.
        val endHasBeenReached = 10 > totalItemCount - lastVisible

        // isProjectsNotEmpty is fixed when the listener is built from the rendering, so an empty
        // list never triggers a load until a rendering with projects replaces the listener.
        if (isProjectsNotEmpty && endHasBeenReached) onLoadMoreProjects()
      }
    }
  }
}
