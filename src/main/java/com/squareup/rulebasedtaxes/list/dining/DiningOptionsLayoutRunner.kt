/*
 * Shows a list of dining options as checkable rows under an action bar with a centered title and a
 * back arrow, all driven by DiningOptionsScreen renderings. Factory inflates DiningOptionsBinding
 * and wraps a new runner in a LayoutRunnerCoordinator. Each showRendering stores the rendering in
 * latestRendering before pushing the options into the recycler, because the row binder reads the
 * selection set and the change callback from that field. Toggling a row reports the option's id
 * and new checked state to the rendering's callback.
 */
package com.squareup.rulebasedtaxes.list.dining

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.recycler.RecyclerFactory
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.impl.databinding.DiningOptionsBinding
import com.squareup.rulebasedtaxes.list.DiningOption
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class DiningOptionsLayoutRunner(
  private val binding: DiningOptionsBinding,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<DiningOptionsScreen> {
  private val recycler = binding.diningOptionsList.setUpDiningOptionList(recyclerFactory)

  override fun showRendering(
    rendering: DiningOptionsScreen,
    viewEnvironment: ViewEnvironment,
  ) {
    // This must run before recycler.update, since binding rows reads latestRendering, and reading
    // the lateinit field before the first rendering would throw.
    latestRendering = rendering
    binding.apply {
      root.setBackHandler(rendering.onBack)
      stableActionBar.config = stableActionBar.config.buildUpon()
        .apply {
          setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
          setTitle(ResourceString(R.string.dining_options_title))
          setTitleCentered(true)
        }
        .build()
    }
    recycler.update {
      data = rendering.diningOptions.toDataSource()
    }
  }

  class Factory @Inject constructor(
    recyclerFactory: RecyclerFactory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
    DiningOptionsScreen::class.asLegacyScreenKey(),
    DiningOptionsBinding::inflate,
    ScreenHint(),
    { binding, initialRendering, initialEnvironment ->
      LayoutRunnerCoordinator(
        initialRendering,
        { DiningOptionsLayoutRunner(binding, recyclerFactory) },
        initialEnvironment
      )
    }
  )

  // Read by the row binders to know which options are checked and whom to notify.
  @SuppressLint("NonObservableLayoutRunnerField")
  private lateinit var latestRendering: DiningOptionsScreen

  private fun RecyclerView.setUpDiningOptionList(recyclerFactory: RecyclerFactory): Recycler<DiningOption> {
    return Recycler.adopt(this) {
      row(
        BinderRowSpec<DiningOption, DiningOption, NohoCheckableRow>(
          { it is DiningOption },
          { creatorContext ->
            NohoCheckableRow(creatorContext.context).apply {
              type = CheckType.CHECK
            }
          }
        ).apply {
          bind { _, diningOption, row ->
            row.label = diningOption.name
            // Clearing the listener before setting isChecked keeps a recycled row from reporting
            // this programmatic check as a user change for whatever option it held before.
            row.onCheckedChange = null
            // A row is checked only when its option's id is in the rendering's
            // selectedDiningOption set.
            row.isChecked = latestRendering.selectedDiningOption.contains(diningOption.id)
            row.onCheckedChange { _, checked ->
              latestRendering.onDiningOptionsChanged(diningOption.id, checked)
            }
          }
        }
      )
      // The stable id is the option's Int hashCode widened to Long, so two options with equal
      // hashes would share an id.
      stableId { it.hashCode().toLong() }
      extension(
        EdgesExtensionSpec<DiningOption>().apply {
          default = 10
        }
      )
      // Both dispatchers come from the injected factory, so the recycler runs its work on the
      // dispatchers that factory provides.
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
    }
  }
}
