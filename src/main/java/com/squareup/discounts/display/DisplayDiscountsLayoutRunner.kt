/*
 * Shows a discount list in a recycler made of three row kinds: a create-discount button, one row
 * per discount with its name and formatted percentage, and a static hint. The Factory ties the
 * runner to DisplayDiscountsScreen, inflates the binding and wraps one runner per view in a
 * LayoutRunnerCoordinator. Each showRendering call wires back handling and the action bar to the
 * rendering's callbacks, then swaps in the rendering's rows. Rows carry their own callbacks, so
 * the row binders send taps straight back through them.
 */
package com.squareup.discounts.display

import android.view.View
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.discounts.display.DisplayDiscountsWorkflow.Row
import com.squareup.discounts.impl.R
import com.squareup.discounts.impl.databinding.DisplayDiscountsBinding
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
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

/**
 * Builds the recycler once, at construction; each rendering changes only its data and the action
 * bar setup.
 */
class DisplayDiscountsLayoutRunner(
  private val binding: DisplayDiscountsBinding,
  recyclerFactory: RecyclerFactory,
  private val percentageFormatter: Formatter<Percentage>
) : LayoutRunner<DisplayDiscountsScreen> {

  /**
   * The lambda receives the inflated binding and creates a runner with the injected recycler
   * factory and percentage formatter.
   */
  class Factory @Inject constructor(
    recyclerFactory: RecyclerFactory,
    @TripleDigitFractionalPercentage percentageFormatter: Formatter<Percentage>
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
      DisplayDiscountsScreen::class.asLegacyScreenKey(),
      DisplayDiscountsBinding::inflate,
      ScreenHint(),
      { binding, screens, hints ->
        LayoutRunnerCoordinator(
            screens,
            { _ -> DisplayDiscountsLayoutRunner(binding, recyclerFactory, percentageFormatter) },
            hints
        )
      }
  )

  /**
   * Recycler.adopt takes over the list view already in the layout; each row spec's predicate
   * selects exactly one Row subtype.
   */
  private val recycler: Recycler<Row> = Recycler.adopt(binding.displayDiscountsList) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // Ids come from each row's hashCode, so rows with equal hash values are treated as the same
    // item across updates.
    stableId { it.hashCode().toLong() }

    // Sets the default edges to 0, so only rows that set edges themselves differ from it.
    extension(EdgesExtensionSpec<Row>().apply { default = 0 })

    val type = NohoButtonType.SECONDARY
    row(
        BinderRowSpec<Row, Row.CreateDiscountRow, NohoButton>(
            { it is Row.CreateDiscountRow },
            { creatorContext -> NohoButton(creatorContext.context, null).apply { apply(type) } }
        ).apply {
          // The listener is set on every bind, so a recycled button always calls the callback of
          // the row it now shows.
          bind { _, createDiscountRow, button ->
            button.setText(R.string.discount_create)
            button.configureEdges { edges = 0 }

            button.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                createDiscountRow.onCreateDiscount()
              }
            })
          }
        }
    )

    row(
        BinderRowSpec<Row, Row.DiscountRow, NohoRow>(
            { it is Row.DiscountRow },
            { creatorContext -> NohoRow(creatorContext.context) }
        ).apply {
          bind { _, discountRow, row ->
            val discount = discountRow.discount
            row.label = discount.name
            // The discount's percentageOrDefault string is parsed into a Percentage, then rendered
            // by the injected TripleDigitFractionalPercentage formatter.
            row.value = percentageFormatter.format(Percentage.fromString(discount.percentageOrDefault))

            row.valueAppearanceId = R.style.DiscountRow

            // Passes back the bound discount object, so the edit callback gets the same discount
            // this row displays.
            row.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                discountRow.onEditDiscount(discount)
              }
            })

            edges { edges = 10 }
          }
        }
    )

    row(
        StandardRowSpec<Row, Row.HintRow, View>({ it is Row.HintRow }).apply {
          create { context ->
            view = View.inflate(context, R.layout.display_discounts_hint, null)
            val hintLabel = view.findViewById<NohoLabel>(R.id.hint_label)
          }
        }
    )
  }

  override fun showRendering(
    rendering: DisplayDiscountsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // System back and the action bar up button both call rendering.onBack.
    binding.root.setBackHandler(rendering.onBack)
    val actionBar = binding.stableActionBar
    actionBar.config = actionBar.config.buildUpon()
        .apply {
          setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
          setTitle(ResourceString(R.string.discount_title))
          setTitleCentered(true)
          // Gives a second route to creating a discount, through the rendering's callback rather
          // than the create row's own callback.
          setActionIcon(
              com.squareup.vectoricons.R.drawable.ui_plus_24,
              ResourceString(R.string.discount_add)
          ) { rendering.onCreateDiscount() }
        }
        .build()

    // Each rendering replaces the whole data source; the recycler uses the stable ids to match old
    // rows to new ones.
    recycler.update {
      data = rendering.rows.toDataSource()
    }
  }
}
