/*
 * Binds each ExemptTaxScreen rendering to the exempt-tax layout: action bar, a radio group
 * choosing the exemption rule, an amount field, dining-option and item selectors, and a two-step
 * delete button. Radio changes switch which input is visible and report the chosen rule back
 * through rendering callbacks. The delete button's style and text depend on
 * rendering.pendingDelete, and while pending a glass overlay is installed whose dismissal cancels
 * the pending delete. The companion object supplies the inflate-and-construct binding that creates
 * the runner.
 */
package com.squareup.rulebasedtaxes.list.exempt

import android.view.View
import com.squareup.common.strings.R as CommonStrings
import com.squareup.container.GlassConfirmController
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.ListenerAttacher
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButtonType
import com.squareup.noho.RadioGroup
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.impl.databinding.ExemptTaxBinding
import com.squareup.rulebasedtaxes.list.ExemptionRule.DINING_OPTIONS
import com.squareup.rulebasedtaxes.list.ExemptionRule.ITEM_PRICE_BELOW
import com.squareup.rulebasedtaxes.list.ExemptionRule.NONE
import com.squareup.rulebasedtaxes.list.ExemptionRule.TOTAL_PRICE_BELOW
import com.squareup.rulebasedtaxes.list.getSelectorCountText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import kotlin.collections.emptySet

class ExemptTaxLayoutRunner(
  private val binding: ExemptTaxBinding
) : LayoutRunner<ExemptTaxScreen> {

  /**
   * Obtained lazily once per runner, so the click handler and the pending branch install and
   * remove glass through the same controller.
   */
  private val glassController: GlassConfirmController by lazy {
    GlassConfirmController.instance()
  }

  override fun showRendering(
    rendering: ExemptTaxScreen,
    viewEnvironment: ViewEnvironment
  ) {
    binding.root.setBackHandler(rendering.onBack)

    val actionBarConfig = binding.stableActionBar.config.buildUpon().apply {
      setUpButton(UpIcon.X, rendering.onBack)
      setTitle(ResourceString(R.string.exempt_tax_title))
      setTitleCentered(true)
      setActionButton(NohoActionButtonStyle.SECONDARY, ResourceString(CommonStrings.string.done)) {
        rendering.onDone()
      }
    }
    binding.stableActionBar.config = actionBarConfig.build()

    // Rebuilt on every rendering; each checkable view is paired with its ExemptionRule so
    // selectedValue yields the rule rather than a view.
    val radioGroup = RadioGroup(
        ListenerAttacher.ListenableCheckableAttacher(),
        binding.itemPriceBelow to ITEM_PRICE_BELOW,
        binding.totalPriceBelow to TOTAL_PRICE_BELOW,
        binding.diningOptions to DINING_OPTIONS
    )

    // Price rules show the amount field, while dining options shows its selector instead; the
    // items selector is shown once any rule is chosen, and a null selection is reported as NONE.
    radioGroup.onChange {
      when (radioGroup.selected) {
        binding.itemPriceBelow, binding.totalPriceBelow -> {
          binding.amount.setVisible()
          binding.diningOptionsSelector.setGone()
        }
        binding.diningOptions -> {
          binding.amount.setGone()
          binding.diningOptionsSelector.setVisible()
        }
      }
      binding.itemsSelector.setVisible()
      rendering.onExemptionRuleChanged(radioGroup.selectedValue ?: NONE)
    }

    // Restores the checked radio from the rendering; NONE falls to else, leaving every radio
    // unchecked.
    when (rendering.selectedExemptionRule) {
      ITEM_PRICE_BELOW -> binding.itemPriceBelow.isChecked = true
      TOTAL_PRICE_BELOW -> binding.totalPriceBelow.isChecked = true
      DINING_OPTIONS -> binding.diningOptions.isChecked = true
      else -> {/* Nothing selected  */}
    }

    binding.amount.setWorkflowText(rendering.amountRendering)
    binding.amount.setHint(rendering.amountHint)

    binding.diningOptionsSelector.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onDiningOptionsSelector()
      }
    })

    // For example, a count of 0 shows the select prompt, 1 shows that single option's text, and 3
    // shows dining_options_some with count set to 3.
    binding.diningOptionsSelector.value = when (rendering.exemptDiningOptionsCount) {
      0 ->
        ResourceString(R.string.select).evaluate(binding.root.context)
      1 ->
        rendering.exemptDiningOption
      else ->
        Phrase.from(binding.root.context, R.string.dining_options_some)
            .put("count", rendering.exemptDiningOptionsCount)
            .format()
            .toString()
    }

    binding.itemsSelector.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onItemsSelector()
      }
    })
    binding.itemsSelector.value = rendering.exemptProductSet.getSelectorCountText(
        binding.root.context,
        false,
        emptySet()
    )

    binding.deleteExemptionButton.setVisibleOrGone(
        rendering.showDeleteButton
    )
    // Without a delete button, its listener, style and glass are never set up.
    if (!rendering.showDeleteButton) {
      return
    }

    binding.deleteExemptionButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // Removing the glass before onDelete keeps the overlay from lingering after the confirmed
        // delete.
        if (rendering.pendingDelete) {
          glassController.removeGlass()
        }
        rendering.onDelete()
      }
    })

    // First state uses secondary styling with zero edges; pending state switches to destructive
    // styling and confirmation text, and installs glass on the button so that the dismiss callback
    // removes the glass and calls onCancelPendingDelete.
    if (!rendering.pendingDelete) {
      binding.deleteExemptionButton.apply(NohoButtonType.SECONDARY)
      binding.deleteExemptionButton.setText(R.string.exempt_delete)
      binding.deleteExemptionButton.configureEdges { setEdges(0) }
    } else {
      binding.deleteExemptionButton.apply(NohoButtonType.DESTRUCTIVE)
      binding.deleteExemptionButton.setText(R.string.exempt_delete_confirmation)
      glassController.installGlass(binding.deleteExemptionButton) {
        glassController.removeGlass()
        rendering.onCancelPendingDelete()
      }
    }
  }

  /**
   * Delegates LayoutBinding to bindLayout, pairing ExemptTaxBinding::inflate with this runner's
   * constructor.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      ExemptTaxBinding::inflate,
      ::ExemptTaxLayoutRunner
  )
}
