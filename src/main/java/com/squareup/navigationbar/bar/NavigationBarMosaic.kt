/*
 * Builds the bottom navigation bar as a Mosaic blueprint: a hairline above a row of navigation
 * items, optionally followed by an employee management button. navigationBar chooses the layout
 * through responsiveIfPossible, which passes the rendering's overview-detail flag to the layout
 * block when it is set, or else recomputes the flag from the screen size. employeeManagementButton
 * draws either a clock icon or a text label, and both call the button's onClick.
 */
package com.squareup.navigationbar.bar

import android.view.View
import android.widget.ImageView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.navigationbar.employeemanagement.ClockInButton
import com.squareup.navigationbar.employeemanagement.LogInOutButton
import com.squareup.navigationbar.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.spreadHorizontal
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.basic.responsive
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.model.resources.dp
import com.squareup.util.getScreenSize

fun <P> UiModelContext<P>.navigationBar(
  rendering: NavigationBar
) = responsiveIfPossible(rendering.isOverviewDetail) { isOverviewDetail ->
  blueprint {
    id = R.id.bottom_navigation_bar
    vertical {
      horizontalHairline()
      // The inset, centered layout needs both conditions, so an extra-large tablet outside
      // overview-detail still gets the spread layout below.
      if (isOverviewDetail && rendering.isExtraLargeTablet) {
        extend {
          inset(8.dp) {
            horizontal {
              extend {
                // Centering keeps the items grouped in the middle of the width that extend gives
                // them, instead of spreading them out.
                center {
                  horizontal {
                    rendering.items.forEach {
                      navigationBarItem(it, isOverviewDetail)
                    }
                  }
                }
              }

              // The null check is needed as well as the flag, because the flag alone does not
              // guarantee that a button exists to render.
              if (rendering.shouldShowEmployeeManagementButton &&
                rendering.employeeManagementButton != null) {
                employeeManagementButton(rendering)
              }
            }
          }
        }
      } else {
        horizontal {
          extend {
            // Unlike the tablet branch, the items here are distributed across the whole width left
            // over after the optional button.
            spreadHorizontal {
              rendering.items.forEach {
                navigationBarItem(it, isOverviewDetail)
              }
            }
          }

          if (rendering.shouldShowEmployeeManagementButton &&
            rendering.employeeManagementButton != null) {
            employeeManagementButton(rendering)
          }
        }
      }
    }
  }
}

/**
 * Renders as a responsive only if [forcedValue] isn't passed.
 */
private fun <P> UiModelContext<P>.responsiveIfPossible(
  forcedValue: Boolean? = null,
  block: UiModelContext<*>.(Boolean) -> Unit
) {
  // A non-null value fixes the layout without observing the screen, while null hands the choice to
  // responsive, which runs block with the current screen's isMasterDetail.
  if (forcedValue != null) {
    block(forcedValue)
  } else {
    responsive { state ->
      block(state.context.getScreenSize().isMasterDetail)
    }
  }
}

private fun HorizontalBlock<*>.employeeManagementButton(rendering: NavigationBar) {
  center(type = CenterBlock.Type.VERTICALLY) {
    horizontal {
      // Each branch calls onClick on the smart-cast property, so the icon and the label run the
      // same action.
      when (rendering.employeeManagementButton) {
        is ClockInButton -> {
          add(ImageUiModel(createParams()).apply {
            // Both branches use this id, which is safe because only one branch renders.
            id = R.id.employee_management_button
            resource(R.drawable.ic_clock)
            custom {
              setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  val imageView = view as ImageView
                  rendering.employeeManagementButton.onClick()
                }
              })
            }
          })
        }

        is LogInOutButton -> {
          label {
            id = R.id.employee_management_button
            text = rendering.employeeManagementButton.text
            styleRes = R.style.LogInOutButton
            custom {
              setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  val label = view as NohoLabel
                  rendering.employeeManagementButton.onClick()
                }
              })
            }
          }
        }
      }

      // The spacing comes after the button inside the centered row, leaving a gap between the
      // button and the bar's end.
      spacing(dimen(R.dimen.navigation_bar_employee_management_padding))
    }
  }
}
