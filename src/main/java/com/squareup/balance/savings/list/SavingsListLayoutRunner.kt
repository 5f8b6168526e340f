/*
 * Shows a SavingsScreen rendering in an inflated savings list layout, filling the action bar, the
 * footer text and a RecyclerView of four kinds of UiSavings row. Binding ties the layout resource
 * to the SavingsScreen key, and its coordinator calls Factory.create to build a runner for the
 * inflated view. Each showRendering call resets back handling and the action bar, replaces the
 * recycler data, and only then stores the rendering in mostRecentScreen. The header's dashboard
 * button reads that stored field when clicked, not when bound, so a tap goes to the latest screen.
 */
package com.squareup.balance.savings.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.balance.savings.SavingsUtil
import com.squareup.balance.savings.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.noho.R as NohoR

internal class SavingsListLayoutRunner(
  private val view: View,
  private val savingsUtil: SavingsUtil,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<SavingsScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  /**
   * Worked out once when the runner is built: a master-detail screen gets no up button, and any
   * other screen gets a back arrow.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail
  private val recyclerView = view.findViewById<RecyclerView>(R.id.savings_list)
  private val footer = view.findViewById<TextView>(R.id.savings_list_footer)
  /**
   * These pixel sizes are read once here and reused by every bound folder row and folder header.
   */
  private val imageSize =
    view.resources.getDimensionPixelSize(R.dimen.savings_item_image_size)
  private val horizontalPadding =
    view.resources.getDimensionPixelSize(NohoR.dimen.noho_gutter_card_horizontal)
  private val verticalPadding = view.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_small)
  private val iconPadding =
    view.resources.getDimensionPixelSize(R.dimen.savings_item_image_padding)

  /**
   * Each row block maps one UiSavings subtype to its own view; create sets up a new view, and bind
   * runs each time a model is shown in it.
   */
  private val recycler = Recycler.adopt<UiSavings>(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    row<UiSavings.Header, View> {
      create(R.layout.savings_header) {
        val button = view.findViewById<NohoButton>(R.id.savings_view_dashboard)
        val label = view.findViewById<NohoLabel>(R.id.savings_header_value)
        bind { _, model ->
          label.text = savingsUtil.calculateAggregateBalance(model.accounts)
          button.setText(model.dashboardButtonText)
          // A new listener is set on each bind so it captures the logString of the model now shown
          // in this recycled view.
          button.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              // mostRecentScreen is lateinit, so it must have been set by showRendering before the
              // first click.
              mostRecentScreen.onViewDashboard(model.logString)
            }
          })
        }
      }
    }
    row<UiSavings.SavingsRow, View> {
      create(R.layout.savings_list_folder) {
        val row = view.findViewById<NohoRow>(R.id.savings_folder_row)
        row.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.savings_folder_backgound
            )
        )
        row.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        row.layoutParams = NohoLinearLayout.DividerLinearLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            2,
            true
        )
        bind { _, model ->
          row.label = model.folderName
          // A null metaText writes an empty description, so a recycled row does not keep the text
          // of an earlier model.
          row.description = model.metaText?.evaluate(row.context) ?: ""
          row.valueAppearanceId = NohoR.style.TextAppearance_Widget_Noho_Label_Body
          row.value = model.formattedBalance.toString()
          row.icon = (
              NohoRow.Icon.ManualIcon {
                // Assigning layoutParams back to the view, not just changing its fields, makes the
                // new size take effect.
                it.layoutParams.run {
                  height = imageSize
                  width = imageSize
                  it.layoutParams = this
                }
                it.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                it.setBackground(
                    ContextCompat.getDrawable(
                        it.context,
                        model.iconBackgroundResId
                    )
                )
                it.setImageDrawable(
                    ContextCompat.getDrawable(it.context, model.iconResId)?.mutate()?.apply {
                      setTintList(
                          ContextCompat.getColorStateList(
                              it.context, model.iconColorResId
                          )
                      )
                    }
                )
              }
          )
        }
      }
    }
    row<UiSavings.FolderHeader, NohoLabel> {
      create {
        // This row has no layout resource: the label is built in code, and bind ignores the model,
        // so every folder header shows the same title.
        val label = NohoLabel(creatorContext.context)
        label.apply(NohoLabel.Type.HEADING_2)
        view = label
        bind { _, _ ->
          view.setBackgroundColor(
              ContextCompat.getColor(
                  view.context,
                  R.color.savings_folder_backgound
              )
          )
          view.setPadding(
              horizontalPadding,
              verticalPadding,
              horizontalPadding,
              verticalPadding
          )
          view.text = view.context.getText(R.string.savings_folder_header_title)
        }
      }
    }
    row<UiSavings.Upsell, View> {
      // The upsell row shows a fixed layout and binds no model data.
      create(R.layout.savings_list_upsell) {}
    }
  }
  private lateinit var mostRecentScreen: SavingsScreen

  override fun showRendering(
    rendering: SavingsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The handler is replaced on every rendering so the back gesture calls the newest onBack.
    view.setBackHandler { rendering.onBack() }

    updateActionBar(rendering)
    footer.setText(rendering.footerResId)

    // The whole data set is replaced by the rendering's rows on each call.
    recycler.update {
      data = rendering.savingsRows.toDataSource()
    }
    mostRecentScreen = rendering
  }

  private fun updateActionBar(rendering: SavingsScreen) {
    // Starts from the current config so other settings are kept; only the title and the up button
    // change.
    actionBar.config = actionBar.config
        .buildUpon()
        .setTitle(ResourceString(R.string.savings_action_bar_title))
        .apply {
          if (showBackButton) {
            setUpButton(UpIcon.BACK_ARROW) {
              rendering.onBack()
            }
          } else {
            hideUpButton()
          }
        }
        .build()
  }

  /**
   * Holds the injected dependencies so a runner can be built for each inflated view.
   */
  class Factory @Inject constructor(
    private val savingsUtil: SavingsUtil,
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): SavingsListLayoutRunner {
      return SavingsListLayoutRunner(view, savingsUtil, recyclerFactory)
    }
  }

  /**
   * Delegates LayoutBinding to a RealLayoutBinding that inflates savings_list_layout for the
   * SavingsScreen key, with a coordinator that builds runners through factory::create.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder
      .RealLayoutBinding(
          SavingsScreen::class.asLegacyScreenKey(),
          R.layout.savings_list_layout,
          ScreenHint(),
          InflaterDelegate.Real,
          { screens, viewEnvironment ->
            LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
          }
      )
}
