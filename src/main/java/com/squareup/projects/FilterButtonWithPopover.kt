/*
 * Builds a filter button whose label and trailing icon show whether the selected filter differs
 * from the default, plus a popover listing every filter item as a row with a radio. Ref keeps
 * isExpanded across regenerations: clicks change it inside refreshWith, and generate reads it to
 * decide whether to add the popover. Selections and cancels are reported through
 * FilterConfig.onFilterSelected before the popover collapses. The label changes only when a new
 * model carries a different selectedFilter.
 */
package com.squareup.projects

import android.content.Context
import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.mosaic.drawables.resource
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketRadio
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.modals.withPopover
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.tinted

/**
 * Adds a filter button with popover to this context, configured by [block].
 */
fun <P : Any, F> UiModelContext<P>.marketFilterButtonWithPopover(
  filterConfig: FilterButtonWithPopover.FilterConfig<F>,
  block: FilterButtonWithPopover.Model<P, F>.() -> Unit = {}
) {
  // Builds the model from this context's params and locals and lets block adjust it before adding
  // it, so block's changes are in place when the model is added.
  FilterButtonWithPopover.Model(createParams(), filterConfig)
      .locals(locals)
      .apply { block(this) }
      .also { add(it) }
}

object FilterButtonWithPopover {
  data class Model<P : Any, F>(
    override val params: P,
    val filterConfig: FilterConfig<F>
  ) : CompositionUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref<F>(context)
  }

  /**
   * selectedFilter and defaultFilter are compared with data class equality, so both name and item
   * must match for the button to keep its default look.
   */
  data class FilterConfig<T>(
    val modalTitle: TextModel<CharSequence>,
    val selectedFilter: FilterItem<T>,
    val defaultFilter: FilterItem<T>,
    val filterItems: List<FilterItem<T>>,
    val onFilterSelected: (T) -> Unit
  )

  data class FilterItem<T>(
    val name: TextModel<CharSequence>,
    val item: T
  )

  enum class FilterState {
    Default,
    Selected
  }

  /**
   * Rebuilds the button from the current model on each refresh, and adds the popover when
   * isExpanded is set.
   */
  class Ref<F>(context: Context) : CompositionViewRef<Model<*, F>>(context) {
    /**
     * Whether the popover is shown; it starts false and is reset by the first withPopover block,
     * by cancel and by item selection.
     */
    internal var isExpanded: Boolean = false
    internal var buttonType = FilterState.Default

    override fun UiModelContext<*>.generate(model: Model<*, F>) {
      marketTheme {
        // Captures this Ref so the popover check reads its isExpanded rather than a member of the
        // nested receivers.
        val ref = this@Ref
        val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
        // The first block clears isExpanded through refreshWith; the second builds the button and,
        // when expanded, the popover content.
        withPopover(
            {
              refreshWith {
                isExpanded = false
              }
            },
            {
              // Example: with default item 'All' and selected item 'Open', the two differ, so the
              // label reads 'Open' and isDefaultFilter is false, giving the cross icon. When
              // selected equals default, the generic filter string and the chevron are shown.
              filterButton(
                  buttonText = if (model.filterConfig.selectedFilter == model.filterConfig.defaultFilter)
                    string(R.string.filter_button)
                  else model.filterConfig.selectedFilter.name,
                  isDefaultFilter = model.filterConfig.selectedFilter == model.filterConfig.defaultFilter,
                  onButtonClicked = {
                    refreshWith {
                      isExpanded = true
                    }
                  },
                  onCancelIconClicked = {
                    model.filterConfig.onFilterSelected(model.filterConfig.defaultFilter.item)
                    refreshWith {
                      // The default item is reported before the refresh, but the button look still
                      // follows the model's selectedFilter.
                      buttonType = FilterState.Default
                      isExpanded = false
                    }
                  })
              // Read at generation time, so the popover appears only after a refresh that set the
              // flag.
              if (ref.isExpanded) {
                popover { popoverOptions(
                    header = model.filterConfig.modalTitle,
                    filterItems = model.filterConfig.filterItems,
                    selectedItem = model.filterConfig.selectedFilter,
                    onItemClicked = { choice ->
                      with(model.filterConfig) {
                        // choice is the item value that popoverOptions passes, not the FilterItem
                        // wrapping it.
                        onFilterSelected(choice)
                      }
                      refreshWith {
                        buttonType = FilterState.Selected
                        isExpanded = false
                      }
                    }
                )
                }
              }
            }
        )

      }
    }
  }


  private fun UiModelContext<*>.filterButton(
    buttonText: TextModel<CharSequence>,
    isDefaultFilter: Boolean,
    onButtonClicked: () -> Unit,
    onCancelIconClicked: () -> Unit
  ) {
    val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
    blueprint(
        style = BlueprintStyle(
            background = getButtonBackground().toDrawableModel()
        )
    ) {
        id = R.id.filter_button
      val padding = stylesheet.spacings.spacing150
    inset(padding, padding) {
        center {
            horizontal {
                marketLabel {
                    text = buttonText
                    customOnce {
                        setOnClickListener(object : DebouncedOnClickListener() {
                          override fun doClick(view: View) {
                            onButtonClicked()
                          }
                        })
                    }
                }
                spacing(stylesheet.spacings.spacing100)
                center {
                    val image = ImageUiModel(createParams())
                    image.id = R.id.filter_cancel_button
                    // The chevron opens the popover; the tinted cross clears a selected filter.
                    if (isDefaultFilter) {
                      image.resource(com.squareup.vectoricons.R.drawable.icon_chevron_down)
                    } else {
                      // The cross is tinted with fill20 from the stylesheet; the chevron keeps its
                      // resource colour.
                      image.tinted(stylesheet.colors.fill20.toFixedColorModel()) {
                        resource(com.squareup.vectoricons.R.drawable.ui_x_filled_16)
                      }
                    }
                    image.custom {
                        setOnClickListener(object : DebouncedOnClickListener() {
                          override fun doClick(view: View) {
                            // Tapping the chevron behaves exactly like tapping the label; a tap
                            // calls onCancelIconClicked only in the non-default state.
                            if (isDefaultFilter) onButtonClicked() else onCancelIconClicked()
                          }
                        })
                    }
                    add(image)
                }

            }

        }
    }
    }
  }

  /**
   * A rectangle with a 1 dp border and 6 dp corners, filled with fill40 normally and emphasis40
   * when disabled.
   */
  private fun UiModelContext<*>.getButtonBackground() : RectangleStyle {
    return RectangleStyle(
        fillColors = MarketStateColors(default = marketStylesheet().colors.fill40,
        disabled = marketStylesheet().colors.emphasis40),
        borderWidth = 1.dp,
        cornerRadius = 6.dp)
  }

  /**
   * Lays out a heading, a spacing200 gap, and a scrolling column with one row per filter item, in
   * list order.
   */
  private fun <T> UiModelContext<*>.popoverOptions(
      header: TextModel<CharSequence>,
      filterItems: List<FilterItem<T>>,
      selectedItem: FilterItem<T>,
      onItemClicked: (T) -> Unit
  ) {
    marketModalInset {
      val column = VerticalStackUiModel(createParams()).locals(locals)
      column.apply {
        marketLabel(header,
            style = labelStyle(MarketLabelType.HEADING_30))
        spacing(locals[marketContextKey].stylesheet(MarketStylesheet::class).spacings.spacing200)

      marketVerticalScroll {
        val rows = VerticalStackUiModel(createParams()).locals(locals)
        rows.apply {
          filterItems.forEach { choice ->
            val onClick = { onItemClicked(choice.item) }
            // The row and its radio share one onClick, so tapping either reports choice.item the
            // same way.
            marketRow {
              title = choice.name
              this.onClick = onClick
              trailingAccessory = MarketRow.TrailingAccessory.Custom {
                marketRadio {
                  // Compares item values, not whole FilterItems, so a row still shows as selected
                  // when its name differs from selectedItem's; duplicate item values would select
                  // several radios.
                  selected = (choice.item == selectedItem.item)
                  this.onClick = onClick
                }
              }
            }
          }
        }
        // Adds the finished rows to the scroll container; without this the scroll would stay
        // empty.
        add(rows)
      }
      }
      add(column)
    }
  }



}
