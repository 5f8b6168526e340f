/*
 * Shows the sales-tax list screen. Each rendering updates the back handler and the action bar
 * (back arrow, centered title, plus icon), then loads its rows into a recycler. The recycler turns
 * three row kinds into views: a secondary button that starts tax creation, a NohoRow for each
 * sales tax, and a static hint. Click listeners read latestRendering only when clicked, so they
 * always call the newest rendering's callbacks. The nested Factory builds the runner from an
 * injected recycler factory and percentage formatter.
 */
package com.squareup.rulebasedtaxes.list.display

import android.view.View
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.impl.databinding.DisplayTaxesBinding
import com.squareup.text.Formatter
import com.squareup.text.TripleDigitFractionalPercentage
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Percentage
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.vectoricons.R as VectorR

public class DisplayTaxesLayoutRunner(
  private val binding: DisplayTaxesBinding,
  recyclerFactory: RecyclerFactory,
  private val percentageFormatter: Formatter<Percentage>
) : LayoutRunner<DisplayTaxesScreen> {

  private val recycler: Recycler<DisplayTaxesWorkflow.Row> =
    Recycler.adopt(binding.displayTaxesList) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      // Ids come from each row's hashCode, so rows with equal hash codes share an id.
      stableId { row -> row.hashCode().toLong() }
      // Rows draw no edges unless their spec overrides this default of 0, as the sales-tax spec
      // does below.
      extension(
          EdgesExtensionSpec<DisplayTaxesWorkflow.Row>()
            .apply { default = 0 }
      )

      val type = NohoButtonType.SECONDARY
      row(
          BinderRowSpec<DisplayTaxesWorkflow.Row, DisplayTaxesWorkflow.Row.CreateTax, NohoButton>(
              { it is DisplayTaxesWorkflow.Row.CreateTax },
              { creatorContext ->
                NohoButton(creatorContext.context, null).also { it.apply(type) }
              }
          ).apply {
            bind { _, _, button ->
              button.setText(R.string.create_tax)
              button.configureEdges { edges = 0 }
              // A new listener is set on every bind and replaces the one from a reused view.
              button.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  latestRendering.onCreateTax()
                }
              })
            }
          }
      )

      val salesTaxSpec =
        BinderRowSpec<DisplayTaxesWorkflow.Row, DisplayTaxesWorkflow.Row.SalesTax, NohoRow>(
            { it is DisplayTaxesWorkflow.Row.SalesTax },
            { creatorContext -> NohoRow(creatorContext.context) }
        ).apply {
          bind { _, item, row ->
            val tax = item.tax
            row.label = tax.name
            // For an enabled tax, the percentage string is parsed with Percentage.fromString and
            // shown through the injected formatter. A disabled tax shows a fixed resource string
            // instead.
            row.value = if (tax.isEnabled) {
              percentageFormatter.format(Percentage.fromString(tax.percentage))
            } else {
              row.context.getString(R.string.tax_disabled_value)
            }
            // Both branches set the style because views are recycled. Without the else branch, a
            // reused row could keep the disabled look.
            row.valueAppearanceId = if (tax.isEnabled) {
              R.style.SalesTax
            } else {
              R.style.SalesTaxDisabled
            }
            row.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                // Captures the tax of this bind, so a rebound row edits its new tax.
                latestRendering.onEditTax(tax)
              }
            })
          }
        }
      // Overrides the default edges of 0 with 10, for sales-tax rows only.
      salesTaxSpec.edges { edges = 10 }
      row(salesTaxSpec)

      row(
          StandardRowSpec<DisplayTaxesWorkflow.Row, DisplayTaxesWorkflow.Row.Hint, View> {
            it is DisplayTaxesWorkflow.Row.Hint
          }.apply {
            // The hint text is set once at creation, and no bind step is needed because the Hint
            // row carries no data.
            create { context ->
              view = View.inflate(context, R.layout.display_taxes_hint, null)
              view.findViewById<NohoLabel>(R.id.hint_label).setText(R.string.sales_tax_hint)
            }
          }
      )
    }

  /**
   * Must be assigned before any listener fires. Rows exist only after the first update in
   * showRendering, which sets this field first.
   */
  private lateinit var latestRendering: DisplayTaxesScreen

  override fun showRendering(
    rendering: DisplayTaxesScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Assigned before the recycler update, so rows bound in that update already see this
    // rendering.
    latestRendering = rendering

    binding.root.setBackHandler(rendering.onBack)

    // buildUpon keeps the current config and overrides only the parts set below.
    binding.stableActionBar.config = binding.stableActionBar.config
        .buildUpon()
        .apply {
          setUpButton(UpIcon.BACK_ARROW, rendering.onBack)

          setTitle(ResourceString(R.string.sales_tax))
          setTitleCentered(true)

          // The plus icon calls the same onCreateTax as the create-tax button row.
          setActionIcon(
              VectorR.drawable.ui_plus_24,
              ResourceString(R.string.add_tax_tip)
          ) {
            rendering.onCreateTax()
          }
        }
        .build()

    recycler.update {
      // Replaces the whole list with this rendering's rows.
      data = rendering.rows.toDataSource()
    }
  }

  /**
   * Links the DisplayTaxesScreen key to inflating DisplayTaxesBinding. The coordinator makes a
   * runner for each inflated binding and passes it screens.
   */
  public class Factory @Inject constructor(
    recyclerFactory: RecyclerFactory,
    @TripleDigitFractionalPercentage percentageFormatter: Formatter<Percentage>
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
      DisplayTaxesScreen::class.asLegacyScreenKey(),
      DisplayTaxesBinding::inflate,
      ScreenHint(),
      { binding: DisplayTaxesBinding, screens, hints ->
        LayoutRunnerCoordinator(
            screens,
            {
              DisplayTaxesLayoutRunner(
                  binding = binding,
                  recyclerFactory = recyclerFactory,
                  percentageFormatter = percentageFormatter
              )
            },
            hints
        )
      }
  )
}
