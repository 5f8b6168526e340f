/*
 * Lays out one project row as a function value over an InsetBlock. The row is a single horizontal
 * line: the name label, then the state and date text, a gap, and a chevron. Each item sits in its
 * own vertically centred block, so items of different heights line up.
 */
package com.squareup.projects

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.drawables.resource
import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.tinted

/**
 * The inset displayed for each project.
 *
 * Renders project name, date, and state, followed by a chevron.
 */
private class ProjectCellInset(
  private val stylesheet: MarketStylesheet,
  private val project: ProjectData,
  private val screen: ProjectsHistoryScreen
) : (InsetBlock<*>) -> Unit {

  override fun invoke(inset: InsetBlock<*>) {
    inset.horizontal {
      // extend lets the name column take the remaining width, which pushes the state and date text
      // and the chevron to the trailing edge.
      extend {
        center(type = CenterBlock.Type.VERTICALLY) {
          marketLabel {
            text = string(project.name)
            style = stylesheet.textStyles[MarketLabelType.EMPHASIS_30]
          }
        }
      }
      center(type = CenterBlock.Type.VERTICALLY) {
        // Passes this centre block as the target, so the screen helper adds its text inside it.
        screen.topAndBottomText(this, stylesheet, project.displayState, project.fullProjectDate)
      }
      spacing(stylesheet.spacings.spacing200)
      center(type = CenterBlock.Type.VERTICALLY) {
        val chevron = ImageUiModel(createParams())
        // The chevron is tinted with the stylesheet's fill20 colour, converted to a fixed colour
        // model, and wrapped around the vector resource.
        chevron.tinted(stylesheet.colors.fill20.toFixedColorModel()) {
          resource(com.squareup.vectoricons.R.drawable.icon_chevron_right)
        }
        add(chevron)
      }
    }
  }
}
