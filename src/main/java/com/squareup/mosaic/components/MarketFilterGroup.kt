/*
 * Builds a horizontal bar with a search control, an optional filter button and an optional sort
 * button, plus a popover that lists filter or sort choices. Callers add a Model through one of the
 * marketFilterGroup builders, and Ref turns each Model into views in generate. The layout depends
 * on SearchMode: when collapsed, the filter button is a wide labelled button; when expanded, a
 * search bar takes the spare width and the filter becomes an icon. Ref keeps one piece of mutable
 * state, popoverType, and it outlives each model. Button clicks set it, and the next generate pass
 * reads it to decide which popover to show.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.debounce.onClickDebounced
import com.squareup.mosaic.noho.R
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.properties.IconButton
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.mosaic.iconButtonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.modals.withPopover
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Acts as a namespace that groups the configuration types, the Model and its Ref.
 */
object MarketFilterGroup {
  /**
   * @param name The name displayed for that filtering value.
   * @param item The value of an item as a generic type.
   */
  data class FilterItem<T>(
    val name: TextModel<CharSequence>,
    val item: T
  )

  /**
   * A group of filtering configurations to represent the current content and available
   * content options for the popover.
   *
   * @param modalTitle The title of the modal popover.
   * @param selectedFilter The FilterItem that has currently been selected.
   * @param categoryTitle If provided, this value will be displayed in place of the [modalTitle] as
   * the button label.
   */
  data class FilterConfig<T>(
    val modalTitle: TextModel<CharSequence>,
    val selectedFilter: FilterItem<T>,
    val isDefaultItemSelected: Boolean,
    val filterItems: List<FilterItem<T>>,
    val onFilterSelected: (T) -> Unit,
    val categoryTitle: TextModel<CharSequence>? = null
  )

  /**
   * A group of sort configurations to represent the current sort and available sort options
   * for the popover.
   *
   * @param modalTitle The title of the modal popover.
   * @param selectedSort The FilterItem that has currently been selected.
   */
  data class SortConfig<T>(
    val modalTitle: TextModel<CharSequence>,
    val selectedSort: FilterItem<T>,
    val sortItems: List<FilterItem<T>>,
    val onSortSelected: (T) -> Unit,
    val categoryTitle: TextModel<CharSequence>? = null
  )

  /**
   * A set of configurations for the collapsed and expanded state of the [MarketFilterGroup].
   */
  sealed class SearchMode {
    /**
     * @param onOpenSearchClicked Called when the search button is clicked when collapsed.
     */
    data class Collapsed(
      val onOpenSearchClicked: () -> Unit
    ) : SearchMode()

    /**
     * Search bar will be displayed when the filter group is expanded to provide ability to search.
     */
    data class Expanded(
      val hint: TextModel<CharSequence>,
      val text: WorkflowEditableText,
      val onCloseSearchClicked: () -> Unit
    ) : SearchMode()
  }

  /**
   * Says which option list the popover shows; Ref stores it and generate reads it.
   */
  enum class PopoverType {
    Sort, Filter
  }

  /**
   * The nullable configs decide which buttons appear: a null filterConfig or sortConfig drops that
   * button, and generate then shows no popover of that kind.
   */
  data class Model<P : Any, F, S>(
    override val params: P,
    val searchMode: SearchMode,
    val filterConfig: FilterConfig<F>?,
    val sortConfig: SortConfig<S>?
  ) : CompositionUiModel<P>() {
    /**
     * Every Model makes a new Ref, so popoverType starts as null for each new Ref.
     */
    override fun createViewRef(context: Context): ViewRef<*, *> {
      return Ref<F, S>(context)
    }
  }

  /**
   * Draws a Model and keeps popoverType across calls to generate, since a single Ref can be handed
   * several models in turn.
   */
  class Ref<F, S>(context: Context) :
    CompositionViewRef<Model<*, F, S>>(context) {

    // Internal state used to display popovers.
    private var popoverType: PopoverType? = null

    /**
     * One gap value is used between every pair of adjacent controls in the bar.
     */
    private val internalSpacing = 8.dp

    /**
     * Rebuilds the bar and then adds a popover if popoverType is set and the matching config
     * exists, so the popover always reflects the current model's items.
     */
    override fun UiModelContext<*>.generate(model: Model<*, F, S>) {
      marketTheme {
        // The lambda passed to withPopover resets popoverType to null, so the next generate pass
        // adds no popover.
        withPopover({ popoverType = null }) {
          /**
           * We create a Blueprint here so we can apply
           * different spacings between the components based on state.
           */
          blueprint(wrapVertically = false) {
            horizontal {
              // These click handlers only record which popover to show; the popover itself is
              // built further down in this same generate call, from popoverType.
              val onFilterButtonClicked = {
                popoverType = PopoverType.Filter
              }

              val onSortButtonClicked = {
                popoverType = PopoverType.Sort
              }

              // Both branches start with a search control, and only the collapsed branch uses the
              // wide labelled filter button.
              when (val mode = model.searchMode) {
                is SearchMode.Collapsed -> {
                  collapsedSearchButton(mode.onOpenSearchClicked)

                  // With a filter config, the labelled filter button is placed in extend, so it
                  // fills the width left after the search icon and the sort icon.
                  model.filterConfig?.let {
                    spacing(internalSpacing)
                    extend {
                      // categoryTitle takes the place of modalTitle as the label when it is set;
                      // when the default item is selected, no selection label is passed, so only
                      // the title shows.
                      expandedFilterButton(
                        title = it.categoryTitle ?: it.modalTitle,
                        selectionLabel = if (it.isDefaultItemSelected) {
                          null
                        } else {
                          it.selectedFilter.name
                        },
                        onClick = onFilterButtonClicked
                      )
                    }
                  }
                }

                is SearchMode.Expanded -> {
                  // In the expanded state the search bar gets the spare width, so the filter
                  // button shrinks to a plain icon after it.
                  closeSearchButton(mode.onCloseSearchClicked)
                  spacing(internalSpacing)
                  extend {
                    marketSearchBar {
                      id = R.id.market_filter_search_bar
                      hint = mode.hint
                      workflowText = mode.text
                      hideKeyboardOnFocusLoss = true
                      // The keyboard opens on the first render and hides when the bar loses focus.
                      showKeyboardOnFirstRender = true
                    }
                  }
                  if (model.filterConfig != null) {
                    spacing(internalSpacing)
                    collapsedFilterButton(onFilterButtonClicked)
                  }
                }
              }

              // The sort button is always the last control in the bar in both modes, and only when
              // a sort config exists.
              if (model.sortConfig != null) {
                spacing(internalSpacing)
                sortButton(onSortButtonClicked)
              }
            }
          }

          // A popoverType of Sort or Filter shows nothing if the matching config is null in the
          // current model.
          when (popoverType) {
            PopoverType.Sort -> {
              // The item callback resets popoverType before it calls onSortSelected, so the
              // popover is gone on the next generate whatever the callback does.
              model.sortConfig?.let { sortConfig ->
                popover {
                  popoverOptions(
                    header = sortConfig.modalTitle,
                    filterItems = sortConfig.sortItems,
                    selectedItem = sortConfig.selectedSort,
                    onItemClick = { item ->
                      popoverType = null
                      sortConfig.onSortSelected(item)
                    }
                  )
                }
              }
            }
            PopoverType.Filter -> {
              model.filterConfig?.let { filterConfig ->
                popover {
                  popoverOptions(
                    header = filterConfig.modalTitle,
                    filterItems = filterConfig.filterItems,
                    selectedItem = filterConfig.selectedFilter,
                    onItemClick = { item ->
                      popoverType = null
                      filterConfig.onFilterSelected(item)
                    }
                  )
                }
              }
            }
            // No popover was asked for, so only the bar is drawn.
            null ->
              Unit
          }
        }
      }
    }

    /**
     * A 24dp search icon button that shows in the collapsed state.
     */
    private fun UiModelContext<*>.collapsedSearchButton(
      onClick: () -> Unit
    ) {
      iconButton(
        drawableRes = com.squareup.vectoricons.R.drawable.market_search,
        id = R.id.market_filter_button_open_search,
        iconSize = 24.dp,
        onClick = onClick
      )
    }

    /**
     * Uses a smaller 16dp icon; iconButton adds more padding to it, so the button keeps the same
     * outer size as the others.
     */
    private fun UiModelContext<*>.closeSearchButton(
      onClick: () -> Unit
    ) {
      iconButton(
        drawableRes = com.squareup.vectoricons.R.drawable.market_chevron_left,
        id = R.id.market_filter_button_close_search,
        iconSize = 16.dp,
        onClick = onClick
      )
    }

    private fun UiModelContext<*>.collapsedFilterButton(
      onClick: () -> Unit
    ) {
      iconButton(
        drawableRes = com.squareup.vectoricons.R.drawable.market_filter,
        id = R.id.market_filter_button_collapsed_filter,
        iconSize = 24.dp,
        onClick = onClick
      )
    }

    private fun UiModelContext<*>.sortButton(onClick: () -> Unit) {
      iconButton(
        drawableRes = com.squareup.vectoricons.R.drawable.market_settings,
        id = R.id.market_filter_button_sort,
        iconSize = 24.dp,
        onClick = onClick
      )
    }

    /**
     * Builds a bordered button that shows the title and, when given, the selected item's name
     * after it. It has its own click handling and its own constraint setup.
     */
    private fun UiModelContext<*>.expandedFilterButton(
      title: TextModel<CharSequence>,
      selectionLabel: TextModel<CharSequence>?,
      onClick: () -> Unit
    ) {
      blueprint(
        wrapVertically = false,
        style = BlueprintStyle(
          backgroundDrawable = getButtonBackground().toDrawableModel()
        )
      ) {
        // The two label views are caught through customOnce while the labels are built, so the
        // post block below can read their ids.
        var textView: View? = null
        var selectionView: View? = null
        id = R.id.market_filter_button_expanded_filter
        // custom works on the blueprint's own layout, which is why ConstraintSet can clone it and
        // apply changes back to it.
        custom {
          onClickDebounced { onClick() }
          // Runs after the labels are built, so both view references are set. Without a selection
          // label, selectionView stays null and the default layout is kept.
          post {
            val fromToBottomId =
              selectionView?.id ?: return@post
            val toTopId =
              textView?.id ?: return@post
            // Links the title and selection labels into one packed horizontal chain between the
            // parent's edges, so the pair stays centred together.
            ConstraintSet().apply {
              clone(this@custom)
              // Center the text.
              constrainDefaultWidth(fromToBottomId, ConstraintSet.MATCH_CONSTRAINT_WRAP)
              // A match-constraint width with wrap as the default lets the selection label take
              // its content width but shrink to the space the chain has left, rather than push
              // past the button.
              constrainWidth(fromToBottomId, ConstraintSet.MATCH_CONSTRAINT)
              connect(
                toTopId, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START
              )
              connect(
                toTopId, ConstraintSet.END,
                fromToBottomId, ConstraintSet.START
              )
              connect(
                fromToBottomId, ConstraintSet.START,
                toTopId, ConstraintSet.END
              )
              connect(
                fromToBottomId, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END
              )
              setHorizontalChainStyle(toTopId, ConstraintSet.CHAIN_PACKED)
            }.applyTo(this@custom)
          }
        }
        inset {
          verticalInset = 9.dp
          horizontalInset = 9.dp
          center(type = CenterBlock.Type.HORIZONTALLY) {
            horizontal {
              marketLabel(
                title,
                style = labelStyle(MarketLabelType.PARAGRAPH_20)
                  .copy(
                    colors = MarketStateColors(
                      base = marketStylesheet().colors.text20
                    )
                  )
              ) {
                // Keeps a reference to the title label view for the post block above.
                customOnce { textView = this }
              }

              // The selection label sits in extend, so it may take the rest of the row after the
              // title and an 8dp gap.
              if (selectionLabel != null) {
                spacing(8.dp)
                extend {
                  marketLabel(
                    selectionLabel,
                    style = labelStyle(MarketLabelType.EMPHASIS_20)
                  ) {
                    customOnce { selectionView = this }
                  }
                }
              }
            }
          }
        }
      }
    }

    /**
     * Makes a square icon button with the shared background and the given view id, which the
     * layout and any lookups depend on.
     */
    private fun UiModelContext<*>.iconButton(
      drawableRes: Int,
      id: Int,
      iconSize: FixedDimen,
      onClick: () -> Unit
    ) {
      // Pads each side so the icon plus padding comes to 40: a 24dp icon gets (40-24)/2 = 8dp, and
      // a 16dp icon gets 12dp.
      val padding = ((40 - iconSize.value) / 2).dp
      marketIconButton(
        imageModel = DrawableModels.drawable {
          drawableRes(drawableRes)
          size(iconSize)
        },
        style = iconButtonStyle(IconButton.Size.SMALL).copy(
          background = getButtonBackground(),
          padding = padding
        ),
        onClick = onClick
      ) {
        this.id = id
      }
    }

    /**
     * The shared button look: a 1dp border and a 6dp corner radius, with a different fill while
     * the button is pressed.
     */
    private fun UiModelContext<*>.getButtonBackground(): RectangleStyle {
      return RectangleStyle(
        backgroundColors = MarketStateColors(
          base = marketStylesheet().colors.surface5,
          pressed = marketStylesheet().colors.emphasis40
        ),
        borderColors = MarketStateColors(
          base = marketStylesheet().colors.fill30
        ),
        borderWidth = 1.dp,
        cornerRadius = 6.dp
      )
    }

    /**
     * Builds the popover body: a heading, a 16dp gap, and then a scrolling column with one row per
     * item.
     */
    private fun <T> UiModelContext<*>.popoverOptions(
      header: TextModel<CharSequence>,
      filterItems: List<FilterItem<T>>,
      selectedItem: FilterItem<T>,
      onItemClick: (T) -> Unit
    ) {
      marketModalInset {
        add(
          VerticalStackUiModel(createParams()).locals(locals).apply {
            marketLabel(
              header,
              style = labelStyle(MarketLabelType.HEADING_30)
            )
            spacing(16.dp)
            marketVerticalScroll {
              add(
                VerticalStackUiModel(createParams()).locals(locals).apply {
                  // Rows keep the list order. An empty list gives a heading and an empty scroll
                  // area.
                  for (filterItem in filterItems) {
                    // Each row's callback captures its own item, so a click hands back that item's
                    // value and not the name.
                    val callback = { onItemClick(filterItem.item) }

                    marketRow {
                      label = filterItem.name
                      // Uses data class equality, so both name and item must match. If the list
                      // has an entry equal to the selected one more than once, each such row is
                      // marked selected.
                      isSelected = filterItem == selectedItem
                      onClick = callback
                    }
                  }
                }
              )
            }
          }
        )
      }
    }
  }
}

/**
 * Adds a Model with both configs optional; the block can change the Model before it is added to
 * the parent.
 */
public fun <P, F : Any, S : Any> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  filterConfig: MarketFilterGroup.FilterConfig<F>? = null,
  sortConfig: MarketFilterGroup.SortConfig<S>? = null,
  block: MarketFilterGroup.Model<P, F, S>.() -> Unit = {}
) {
    val model = MarketFilterGroup.Model(createParams(), searchMode, filterConfig, sortConfig).locals(locals).apply(block)
    add(model)
}

/**
 * Sort only: the filter type is Nothing and filterConfig is null, so no filter button or filter
 * popover appears.
 */
public fun <P, S : Any> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  sortConfig: MarketFilterGroup.SortConfig<S>,
  block: MarketFilterGroup.Model<P, Nothing, S>.() -> Unit = {}
) {
    val model = MarketFilterGroup.Model<P, Nothing, S>(createParams(), searchMode, null, sortConfig).locals(locals).apply(block)
    add(model)
}

/**
 * Filter only: the sort type is Nothing and sortConfig is null, so no sort button appears.
 */
public fun <P, F : Any> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  filterConfig: MarketFilterGroup.FilterConfig<F>,
  block: MarketFilterGroup.Model<P, F, Nothing>.() -> Unit = {}
) {
    val model = MarketFilterGroup.Model<P, F, Nothing>(createParams(), searchMode, filterConfig, null).locals(locals).apply(block)
    add(model)
}

/**
 * Search control only: both config types are Nothing, so the bar holds just the search button, or
 * the close button and search bar.
 */
public fun <P> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  block: MarketFilterGroup.Model<P, Nothing, Nothing>.() -> Unit = {}
) {
    val model = MarketFilterGroup.Model<P, Nothing, Nothing>(createParams(), searchMode, null, null).locals(locals).apply(block)
    add(model)
}
