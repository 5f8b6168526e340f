/*
 * Shows a searchable, checkable list of items or services grouped under category headers, with an
 * "all items" row above them. Each call to showRendering stores the screen in latestRendering and
 * then updates the recycler. The recycler's row binders read latestRendering at bind time to set
 * each row's text, checked state and enabled state, so the screen must be stored before the
 * update. User toggles go back out through callbacks on the latest screen. The search bar gets a
 * clear button at construction and a filter plugin on the first non-legacy rendering.
 */
package com.squareup.rulebasedtaxes.list.select

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.noho.CheckType
import com.squareup.noho.ClearPlugin
import com.squareup.noho.FilterPlugin
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.phrase.Phrase
import com.squareup.recycler.RecyclerFactory
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.impl.databinding.SelectItemsBinding
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class SelectItemsLayoutRunner(
  private val binding: SelectItemsBinding,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<SelectItemsScreen> {
  /**
   * Shared by every row binder and by the filter plugin callback. Each read sees the newest
   * screen, not the one that existed when the row or plugin was created.
   */
  internal lateinit var latestRendering: SelectItemsScreen
  /**
   * Keeps the FilterPlugin from being added again on later renderings, since addPlugin is called
   * on the same search bar each time.
   */
  private var pluginApplied = false
  /**
   * Icon tint used for items whose color string is blank.
   */
  private val defaultColor = ContextCompat.getColor(
      binding.root.context,
      com.squareup.noho.R.color.noho_row_disabled_icon
  )

  private val recycler: Recycler<Row> = Recycler.adopt<Row>(binding.itemsAndCategoriesList) {
        mainDispatcher = recyclerFactory.mainDispatcher
        backgroundDispatcher = recyclerFactory.backgroundDispatcher
        // Row ids come from each row's hashCode.
        stableId { it.hashCode().toLong() }
        extension(EdgesExtensionSpec<Row>().apply {
          // Every row gets an edge spacing of 10 unless its spec overrides it, as headers do with
          // 0.
          default = 10
        })
        row<Row.Header, View> {
          create(R.layout.select_items_header) {
            val textView = view.findViewById<NohoLabel>(R.id.select_items_header)
            bind { _, header -> textView.setText(header.textId) }
          }
          edges { edges = 0 }
        }
        row(
            BinderRowSpec<Row, Row.Category, NohoCheckableRow>(
                { it is Row.Category },
                { creatorContext ->
                  NohoCheckableRow(creatorContext.context).apply { type = CheckType.CHECK }
                }
            ).apply {
              bind { _, category, checkableRow ->
                with(checkableRow) {
                  // The string pair follows showServices. For example, a count of 1 gives the
                  // singular string, while a count of 3 fills "count" in the multiple string with
                  // 3.
                  val singularStringId =
                    if (latestRendering.showServices) R.string.services_singular else R.string
                        .items_singular
                  val multipleStringId =
                    if (latestRendering.showServices) R.string.services_multiple else R.string
                        .items_multiple
                  label = category.categoryName
                  // Only a count of exactly 1 takes the singular form, so 0 uses the multiple
                  // string.
                  value = if (category.count == 1) {
                    ResourceString(singularStringId).evaluate(binding.root.context)
                  } else {
                    Phrase.from(binding.root.context, multipleStringId)
                        .put("count", category.count)
                        .format()
                        .toString()
                  }

                  // The listener is removed before isChecked is set, so the programmatic check
                  // made during rebinding does not report a change back to the workflow.
                  onCheckedChange = null
                  // When all items are checked, every category shows as checked and is disabled,
                  // so it cannot be unchecked on its own.
                  isChecked = latestRendering.allItemsChecked ||
                      latestRendering.selectedCategories.contains(category.categoryId)
                  isEnabled = !latestRendering.allItemsChecked
                  onCheckedChange { _, isChecked ->
                    latestRendering.categoryOnCheckedChange(
                        category.categoryId,
                        isChecked
                    )
                  }
                }
              }
            }
        )
        row(
            BinderRowSpec<Row, Row.AllItems, NohoCheckableRow>(
                { it is Row.AllItems },
                { creatorContext ->
                  NohoCheckableRow(creatorContext.context).apply { type = CheckType.CHECK }
                }
            ).apply {
              bind { _, _, checkableRow ->
                with(checkableRow) {
                  setLabelId(R.string.items_all)
                  // The listener is removed first here too, so rebinding does not call
                  // allItemsOnCheckedChange.
                  onCheckedChange = null
                  isChecked = latestRendering.allItemsChecked
                  onCheckedChange { _, isChecked ->
                    latestRendering.allItemsOnCheckedChange(isChecked)
                  }
                }
              }
            }
        )
        row(
            BinderRowSpec<Row, Row.Item, NohoCheckableRow>(
                { it is Row.Item },
                { creatorContext ->
                  NohoCheckableRow(creatorContext.context).apply { type = CheckType.CHECK }
                }
            ).apply {
              bind { _, item, checkableRow ->
                with(checkableRow) {
                  // The icon text is at most the first two characters of the name. "Tea" gives
                  // "Te", "T" stays "T", and an empty name gives empty text.
                  icon = item.itemName
                      .substring(
                          0,
                          item.itemName.length
                              .coerceAtMost(2)
                      )
                      .let { iconText ->
                        NohoRow.Icon.TextIcon(
                            iconText,
                            if (item.color.isBlank()) {
                              defaultColor
                            } else {
                              // The stored color has no leading '#', so one is added here.
                              // Color.parseColor throws IllegalArgumentException for a string it
                              // cannot parse.
                              Color.parseColor("#${item.color}")
                            }
                        )
                      }
                  label = item.itemName
                  // The category name appears as the row's value only while that category is
                  // selected.
                  value = if (latestRendering.selectedCategories.contains(item.categoryId)) {
                    item.categoryName
                  } else {
                    null
                  }

                  onCheckedChange = null
                  // An item shows as checked if all items are checked, its category is selected,
                  // or the item itself is selected.
                  isChecked = latestRendering.allItemsChecked ||
                      latestRendering.selectedCategories.contains(item.categoryId) ||
                      latestRendering.selectedItems.contains(item.itemId)
                  // The item can be toggled only when neither all items nor its category decides
                  // its state. For example, with its category selected it shows checked and cannot
                  // be unchecked.
                  isEnabled = (!latestRendering.allItemsChecked &&
                      !latestRendering.selectedCategories.contains(item.categoryId))

                  onCheckedChange { _, isChecked ->
                    latestRendering.itemOnCheckedChange(
                        item.itemId,
                        isChecked
                    )
                  }

                  valueAppearanceId = R.style.Item
                }
              }
            }
        )
      }
      .apply {
        // Starting to drag the list hides the soft keyboard, so the keyboard does not cover rows
        // while scrolling.
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
          override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
          ) {
            super.onScrollStateChanged(
                recyclerView,
                newState
            )
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
              Views.hideSoftKeyboard(recycler.view)
            }
          }
        })
      }

  init {
    // Returns true only for the IME search action or a hardware Enter key-down. Other actions are
    // left unconsumed for default handling.
    binding.searchBar.setOnEditorActionListener { _, actionId, event ->
      // Hide the keyboard on the search action or on a hardware ENTER press.
      val consumed = actionId == EditorInfo.IME_ACTION_SEARCH ||
          (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
      if (consumed) Views.hideSoftKeyboard(binding.searchBar)

      consumed
    }
    with(binding.searchBar) {
      // The clear button is visible only while the search bar has text.
      addPlugin(
          ClearPlugin(
              context,
              Color.GRAY,
              setOf(ClearPlugin.Visibility.WITH_TEXT)
          )
      )
    }
  }

  override fun showRendering(
    rendering: SelectItemsScreen,
    viewEnvironment: ViewEnvironment,
  ) {
    // This must come first because the back handler, binders and filter plugin all read
    // latestRendering.
    latestRendering = rendering

    binding.root.setBackHandler(rendering.onBack)

    with(binding.stableActionBar) {
      // The config is rebuilt from the current one on every render, so settings not touched here
      // stay as they were.
      val configBuilder = config.buildUpon()
      configBuilder.setUpButton(
          UpIcon.X,
          rendering.onBack
      )
      configBuilder.setTitle(
          if (rendering.showServices) {
            ResourceString(R.string.select_services)
          } else {
            ResourceString(R.string.select_items)
          }
      )
      configBuilder.setTitleCentered(true)
      configBuilder.setActionButton(
          NohoActionButtonStyle.SECONDARY,
          ResourceString(com.squareup.common.strings.R.string.done)
      ) { rendering.onDone() }
      config = configBuilder.build()
    }

    binding.searchBar.setWorkflowText(rendering.searchBarRendering)

    // The filter plugin is added once, and only for non-legacy screens.
    if (!pluginApplied) {
      when {
        !::latestRendering.isInitialized -> Unit
        !latestRendering.legacy -> {
          pluginApplied = true
          binding.apply {
            // The lambda reads latestRendering when it runs, so it calls onFilter on whichever
            // screen is newest at that moment.
            searchBar.addPlugin(FilterPlugin(searchBar.context) { latestRendering.onFilter() })
          }
        }
        else -> Unit
      }
    }

    // With an empty data source, the progress bar is shown and the recycler is not updated. The
    // rows already bound stay as they were.
    if (rendering.dataSource.size == 0) {
      Views.setVisible(binding.progressBar)
    } else {
      Views.setGone(binding.progressBar)
      recycler.update { data = rendering.dataSource }
    }
  }

  /**
   * Registers the runner for SelectItemsScreen under its legacy screen key. It inflates
   * SelectItemsBinding and builds a new SelectItemsLayoutRunner for each binding.
   */
  class Factory @Inject constructor(
    recyclerFactory: RecyclerFactory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
      SelectItemsScreen::class.asLegacyScreenKey(),
      SelectItemsBinding::inflate,
      ScreenHint(),
      { binding, screens, hints ->
        LayoutRunnerCoordinator(
            screens,
            { _: View -> SelectItemsLayoutRunner(binding, recyclerFactory) },
            hints
        )
      }
  )
}
