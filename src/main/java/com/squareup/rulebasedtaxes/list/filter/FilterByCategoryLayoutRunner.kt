/*
 * Shows a list of categories as radio-style checkable rows, each with its name and an item count,
 * under an action bar with back and clear-filters actions. Each showRendering call stores the
 * screen in latestRendering, wires back handling and the action bar, then pushes allCategories
 * into the recycler. Row binding reads latestRendering to decide which row is checked and where
 * taps go, so rows only appear after the first showRendering has set it. Factory inflates the
 * binding and wraps a new runner in a LayoutRunnerCoordinator.
 */
package com.squareup.rulebasedtaxes.list.filter

import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.phrase.Phrase
import com.squareup.recycler.RecyclerFactory
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.impl.databinding.FilterByCategoryBinding
import com.squareup.rulebasedtaxes.list.select.Row
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class FilterByCategoryLayoutRunner(
  private val binding: FilterByCategoryBinding,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<FilterByCategoryScreen> {

  private val recycler: Recycler<Row.Category> = Recycler.adopt(binding.categoriesList) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // Ids come from the row's hashCode, so a row whose hash changes is treated as a new item.
    stableId { row ->
      row.hashCode().toLong()
    }
    extension(EdgesExtensionSpec<Row.Category>().apply {
      default = 10
    })
    val checkType: CheckType = CheckType.RADIO
    row(
      BinderRowSpec<Row.Category, Row.Category, NohoCheckableRow>(
        { it is Row.Category },
        { creatorContext ->
          NohoCheckableRow(creatorContext.context).apply { type = checkType }
        }
      ).apply {
        // The listener is cleared first so that setting isChecked on a recycled view cannot fire
        // the callback left over from the row it showed before.
        bind { _, data, checkableRow ->
          checkableRow.onCheckedChange = null
          checkableRow.label = data.categoryName
          // Singular and double counts have their own strings; every other count is formatted.
          checkableRow.value = (
            when (data.count) {
              1 -> ResourceString(R.string.items_singular)
                .evaluate(binding.root.context)
              2 -> ResourceString(R.string.items_double)
                .evaluate(binding.root.context)
              else -> {
                Phrase
                  .from(binding.root.context, R.string.items_multiple)
                  .put(
                    "count",
                    data.count
                  )
                  .format()
                  .toString()
              }
            }
          )
          // A row is checked only when its id equals filteredCategoryId; when nothing matches, no
          // row is checked.
          checkableRow.isChecked = data.categoryId == latestRendering.filteredCategoryId
          // Any change, checking or unchecking, reports this row's id through whichever rendering
          // is current when the tap happens.
          checkableRow.onCheckedChange { _, _ ->
            latestRendering.categoryOnCheckedChange(data.categoryId)
          }
        }
      }
    )
  }


  internal lateinit var latestRendering: FilterByCategoryScreen

  override fun showRendering(
    rendering: FilterByCategoryScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // This is assigned before recycler.update, so rows bound by this update use this rendering's
    // selection and callbacks.
    latestRendering = rendering
    binding.root.setBackHandler(rendering.onBack)
    // buildUpon keeps the current config and overrides only the up button, title, centering and
    // clear-filters action.
    binding.stableActionBar.config = binding.stableActionBar.config.buildUpon().apply {
      setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
      setTitle(ResourceString(R.string.filter_by_category))
      setTitleCentered(true)
      setActionButton(
        NohoActionButtonStyle.SECONDARY, ResourceString(R.string.clear_filters)
      ) { rendering.clearFilters() }
    }.build()
    recycler.update {
      data = rendering.allCategories
    }
  }

  /**
   * Each inflated binding gets a coordinator that builds a runner sharing the injected
   * recyclerFactory's dispatchers.
   */
  class Factory @Inject constructor(
    recyclerFactory: RecyclerFactory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
    FilterByCategoryScreen::class.asLegacyScreenKey(),
    FilterByCategoryBinding::inflate,
    ScreenHint(),
    { binding, screens, hints ->
      LayoutRunnerCoordinator(
        screens,
        { _ -> FilterByCategoryLayoutRunner(binding, recyclerFactory) },
        hints
      )
    }
  )

}
