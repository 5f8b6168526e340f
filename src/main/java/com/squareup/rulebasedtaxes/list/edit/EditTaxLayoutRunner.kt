/*
 * Pushes each EditTaxScreen rendering onto the inflated edit-tax views and routes every user
 * action back to the rendering's callbacks. showRendering runs again for every new rendering, so
 * it resets visibility, values and click listeners each time rather than relying on earlier state.
 * The companion object registers this runner with the POS view builder, so each coordinator
 * inflates EditTaxBinding and wraps a new runner around it. Deleting takes two taps: the first
 * puts the rendering into a pending state, which shows a destructive confirmation button covered
 * by a glass overlay whose dismissal cancels the delete.
 */
package com.squareup.rulebasedtaxes.list.edit

import com.squareup.container.GlassConfirmController
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButtonType
import com.squareup.noho.UpIcon
import com.squareup.noho.hideSoftKeyboardOnFocusLost
import com.squareup.phrase.Phrase
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.rulebasedtaxes.impl.databinding.EditTaxBinding
import com.squareup.rulebasedtaxes.list.ExemptionRule
import com.squareup.rulebasedtaxes.list.getSelectorCountText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import android.view.View
import android.view.ViewTreeObserver

class EditTaxLayoutRunner(
  private val binding: EditTaxBinding
) : LayoutRunner<EditTaxScreen> {

  /**
   * Lazy, so the shared controller is fetched only on first use, when the delete flow installs or
   * removes glass.
   */
  private val glassController by lazy { GlassConfirmController.instance() }

  // Hide the keyboard while the form is scrolled.
  private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
    Views.hideSoftKeyboard(binding.root)
  }

  override fun showRendering(
    rendering: EditTaxScreen,
    viewEnvironment: ViewEnvironment
  ) {
    binding.run {
      root.setBackHandler(rendering.onBack)
      stableActionBar.setConfig(
          stableActionBar.config.buildUpon()
              .setUpButton(UpIcon.X, rendering.onBack)
              .setTitle(ResourceString(if (rendering.isNewTax) R.string.create_tax else R.string.edit_tax))
              .setTitleCentered(true)
              .setActionButton(SAVE_STYLE, ResourceString(R.string.save), rendering.isSaveEnabled) {
                rendering.onSave()
              }
              .build()
      )

      // Removing before adding keeps this single listener instance registered once, even though
      // this code runs for every rendering.
      scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
      scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)

      // A new tax has no enabled state to toggle, so the switch is hidden; an existing tax shows
      // it with its current value.
      if (rendering.isNewTax) Views.setGone(enableTax) else {
        Views.setVisible(enableTax)
        enableTax.isChecked = rendering.taxEnabled
        enableTax.onCheckedChange { _, _ -> rendering.onToggleEnableTax() }
      }
      taxName.hideSoftKeyboardOnFocusLost()
      taxPercentage.hideSoftKeyboardOnFocusLost()

      taxName.setWorkflowText(rendering.nameRendering)
      taxPercentage.setWorkflowText(rendering.percentageRendering)
      // The cursor index refers to the percentage text, so it is applied after that text has been
      // set.
      taxPercentage.setSelection(rendering.percentageCursorIndex)
      taxPercentage.hint = rendering.percentageHint
      includeTax.isChecked = rendering.includeTax
      includeTax.onCheckedChange { _, _ -> rendering.onToggleIncludeTax() }
      itemsSelector.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onItemsSelector()
        }
      })
      // The boolean picks the count text for items (false) here and for services (true) below,
      // each with its own category ids.
      itemsSelector.value =
        rendering.productSet.getSelectorCountText(root.context, false, rendering.itemCategoryIds)
      // The services selector is only wired and filled when it is shown; the setVisibleOrGone call
      // below hides it otherwise.
      if (rendering.showServicesSelector) {
        servicesSelector.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onServicesSelector()
          }
        })
        servicesSelector.value =
          rendering.productSet.getSelectorCountText(root.context, true, rendering.serviceCategoryIds)
      }
      Views.setVisibleOrGone(servicesSelector, rendering.showServicesSelector)
      customAmounts.isChecked = rendering.customAmounts
      customAmounts.onCheckedChange { _, _ -> rendering.onToggleCustomAmounts() }

      // Legacy taxes, or renderings that turn off the exemption section, hide the exemption
      // header, button and selector.
      if (rendering.legacyTax || !rendering.showExemptionSection) {
        Views.setGone(exemptTax)
        Views.setGone(exemptTaxButton)
        Views.setGone(exemptTaxSelector)
      } else {
        // With no rule set, the add-exemption button and its hint are shown; any other rule shows
        // a selector labelled by that rule instead.
        when (rendering.exemptionRule) {
          ExemptionRule.NONE -> {
            Views.setGone(exemptTaxSelector)
            Views.setVisible(exemptTaxButton)
            exemptTaxButton.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                rendering.onExempt()
              }
            })
            Views.setVisible(exemptTaxHint)
          }
          else -> {
            Views.setGone(exemptTaxButton)
            Views.setGone(exemptTaxHint)
            Views.setVisible(exemptTaxSelector)
            exemptTaxSelector.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                rendering.onExempt()
              }
            })
            exemptTaxSelector.setLabelId(
                when (rendering.exemptionRule) {
                  // Only reachable for NONE, which the outer when already handles, so this branch
                  // exists just to make the when exhaustive.
                  ExemptionRule.NONE -> throw IllegalStateException("Exemption rule should not be NONE.")
                  ExemptionRule.ITEM_PRICE_BELOW -> R.string.exempt_tax_label_item_price_below
                  ExemptionRule.TOTAL_PRICE_BELOW -> R.string.exempt_tax_label_total_price_below
                  ExemptionRule.DINING_OPTIONS -> R.string.exempt_tax_label_dining_options
                }
            )
            // An empty exemption value means dining options are the subject, so the selector shows
            // the formatted count, e.g. a count of 3 is put into dining_options_some; any other
            // value is shown as given.
            exemptTaxSelector.value =
              when (rendering.exemptionValue) {
                "" -> {
                  Phrase.from(root.context, R.string.dining_options_some)
                      .put("count", rendering.exemptDiningOptionsCount)
                      .format()
                      .toString()
                }
                else -> rendering.exemptionValue
              }
          }
        }
      }

      Views.setVisibleOrGone(deleteTaxButton, rendering.showDeleteButton)

      // Everything after this point configures the delete button, so it is skipped when that
      // button is hidden.
      if (!rendering.showDeleteButton) return

      deleteTaxButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          // On the confirming tap, the glass installed by the pending rendering is removed before
          // the delete callback runs.
          if (rendering.pendingDelete)  glassController.removeGlass()

          rendering.onDelete()
        }
      })

      // The first state shows a secondary button with no edges; the pending state shows a
      // destructive button with confirmation text.
      if (!rendering.pendingDelete) {
        deleteTaxButton.apply(NohoButtonType.SECONDARY)
        deleteTaxButton.setText(R.string.delete_tax)
        deleteTaxButton.configureEdges { setEdges(0) }
      } else {
        deleteTaxButton.apply(NohoButtonType.DESTRUCTIVE)
        deleteTaxButton.setText(R.string.delete_tax_confirmation)

        // The glass is anchored on the delete button, and its callback removes the glass and tells
        // the rendering to leave the pending state.
        glassController.installGlass(binding.deleteTaxButton) {
          glassController.removeGlass()
          rendering.onCancelPendingDelete()
        }
      }
    }
  }

  /**
   * The screen key, inflater and default hints are delegated to the real view-binding layout
   * binding, and each factory call builds a runner around the inflated binding.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
      EditTaxScreen::class.asLegacyScreenKey(),
      EditTaxBinding::inflate,
      ScreenHint(),
      { binding, screens, hints ->
        LayoutRunnerCoordinator(screens, { EditTaxLayoutRunner(binding) }, hints)
      }
  ) {
    // Style of the Save action button set in the action bar config.
    private val SAVE_STYLE = NohoActionButtonStyle.PRIMARY
  }
}
