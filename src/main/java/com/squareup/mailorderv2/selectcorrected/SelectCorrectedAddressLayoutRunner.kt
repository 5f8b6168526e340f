/*
 * Binds a SelectCorrectedAddressScreen rendering to a layout holding two selectable address cards,
 * the suggested and the original, joined in one radio group. Each showRendering pass sets the
 * button label, fills both cards with the shared name, configures the action bar and back
 * handling, then rebinds the order button so a click submits whichever address is selected. The
 * companion object registers this runner for the screen key and layout resource.
 */
package com.squareup.mailorderv2.selectcorrected

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mailorderv2.ConfirmAddressConfiguration
import com.squareup.mailorderv2.SelectableAddressLayout
import com.squareup.mailorderv2.impl.R
import com.squareup.noho.ListenerAttacher
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.RadioGroup
import com.squareup.noho.UpIcon
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class SelectCorrectedAddressLayoutRunner(private val view: View) : LayoutRunner<SelectCorrectedAddressScreen> {
  private val actionBar = NohoActionBar.findIn(view)

  private val addressSuggested = view.findViewById<SelectableAddressLayout>(R.id.select_address_1)
  private val addressOriginal = view.findViewById<SelectableAddressLayout>(R.id.select_address_2)
  private val orderButton: NohoButton = view.findViewById(R.id.select_address_order_button)
  /**
   * Each card is keyed by its own view id, so the group's selected value is the id of the checked
   * card.
   */
  private val selectableGroup = RadioGroup<SelectableAddressLayout, Int>(
      ListenerAttacher.ListenableCheckableAttacher(),
      addressSuggested to addressSuggested.id,
      addressOriginal to addressOriginal.id
  )

  override fun showRendering(
    rendering: SelectCorrectedAddressScreen,
    viewEnvironment: ViewEnvironment
  ) {
    applyConfigurations(rendering.configuration)
    populateLayout(rendering)
    // The click listener is replaced on every rendering so it captures the latest rendering's
    // callbacks and addresses.
    observeClicks(rendering)
  }

  // Falls back to the suggested address when nothing is selected yet.
  private fun selectedItem(): Int {
    return selectableGroup.selectedValue ?: addressSuggested.id
  }

  private fun applyConfigurations(configuration: ConfirmAddressConfiguration) {
    orderButton.text = configuration.buttonLabel.evaluate(view.context)
  }

  private fun populateLayout(rendering: SelectCorrectedAddressScreen) {
    showSelectAddressState(rendering)
    setupNavigation(rendering)
  }

  private fun showSelectAddressState(rendering: SelectCorrectedAddressScreen) {
    val name = rendering.name

    addressSuggested.apply {
      populateAddress(rendering.suggestedAddress)
      populateName(name)
      isRecommended(true)
    }

    addressOriginal.apply {
      populateAddress(rendering.originalAddress)
      populateName(name)
      isRecommended(false)
    }
  }

  private fun observeClicks(
    rendering: SelectCorrectedAddressScreen
  ) {
    orderButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        val selectedId = selectedItem()
        // Maps the selected id back to an address; with no card checked, selectedItem returns the
        // suggested card's id, so the suggested address is submitted.
        rendering.onSubmitCorrectedAddress(
            when (selectedId) {
              addressOriginal.id -> rendering.originalAddress
              addressSuggested.id -> rendering.suggestedAddress
              else -> throw IllegalStateException("Address with $selectedId does not exist.")
            }
        )
      }
    })
  }

  private fun setupNavigation(
    rendering: SelectCorrectedAddressScreen
  ) {
    val onBack = rendering.onBack
    // Rebuilds from the current config so its other settings are kept, then sets the title and a
    // back arrow that calls onBack.
    actionBar.setConfig(
        actionBar.config
            .buildUpon()
            .setTitle(rendering.configuration.actionBarTitle)
            .setUpButton(UpIcon.BACK_ARROW) { onBack() }
            .build()
    )
    // System back and the up arrow both route to the same onBack callback.
    view.setBackHandler(onBack)
  }

  /**
   * Maps the screen key to the layout resource and creates one runner per inflated view through
   * LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SelectCorrectedAddressScreen::class.asLegacyScreenKey(),
      R.layout.mail_order_corrected_address_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::SelectCorrectedAddressLayoutRunner, viewEnvironment)
      }
  )
}
