/*
 * Shows a contact's name and address for confirmation, with one button to proceed and three ways
 * back: the re-enter button, the action bar up arrow and system back. Each call to showRendering
 * sets the proceed button's label and rebinds every view to the newest rendering, so its callbacks
 * replace those of earlier renderings. The companion object ties the screen's key to the layout
 * resource and builds this runner on the inflated view.
 */
package com.squareup.mailorderv2.confirmunverified

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mailorderv2.ConfirmUnverifiedAddressConfiguration
import com.squareup.mailorderv2.SelectableAddressLayout
import com.squareup.mailorderv2.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Holds only view references looked up once at construction, so the inflated layout must contain
 * every id looked up below.
 */
class ConfirmUnverifiedAddressLayoutRunner(private val view: View) :
    LayoutRunner<ConfirmUnverifiedAddressScreen> {

    private val actionBar = NohoActionBar.findIn(view)
    private val addressLayout = view.findViewById<SelectableAddressLayout>(R.id.unverified_address)
    private val reEnterAddressButton =
        view.findViewById<NohoButton>(R.id.unverified_address_re_enter_address)
    private val proceedWithAddressButton =
        view.findViewById<NohoButton>(R.id.unverified_address_order_free_card)

    override fun showRendering(
        rendering: ConfirmUnverifiedAddressScreen,
        viewEnvironment: ViewEnvironment
    ) {
        // Both steps run on every rendering, so label, title, address and click handlers always
        // reflect the current screen.
        applyConfiguration(rendering.configuration)
        populateLayout(rendering)
    }

    private fun applyConfiguration(configuration: ConfirmUnverifiedAddressConfiguration) {
        // The label is a text that must be evaluated against the view's context before it can be
        // shown.
        proceedWithAddressButton.text = configuration.buttonLabel.evaluate(view.context)
    }

    private fun populateLayout(rendering: ConfirmUnverifiedAddressScreen) {
        populateAddressLayout(rendering)
        setupNavigation(rendering)
        observeClicks(rendering)
    }

    private fun populateAddressLayout(rendering: ConfirmUnverifiedAddressScreen) {
        addressLayout.apply {
            // The address and name come from the same contact info and fill the selectable address
            // layout.
            populateAddress(rendering.contactInfo.address)
            populateName(rendering.contactInfo.name)
        }
    }

    /**
     * Setting a listener replaces the previous one, so only the latest rendering's callbacks fire.
     */
    private fun observeClicks(rendering: ConfirmUnverifiedAddressScreen) {
        // Debounced so that rapid repeated taps only fire once.
        proceedWithAddressButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
                rendering.onConfirmUnverifiedAddress()
            }
        })
        reEnterAddressButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
                // Re-entering the address reuses the back callback rather than a separate output.
                rendering.onBack()
            }
        })
    }

    private fun setupNavigation(rendering: ConfirmUnverifiedAddressScreen) {
        // Read once so the up arrow and the system back handler call the same callback.
        val onBack = rendering.onBack
        actionBar.setConfig(
            NohoActionBar.Config.Builder()
                .setTitle(rendering.configuration.actionBarTitle)
                .setUpButton(UpIcon.BACK_ARROW) { onBack() }
                .build()
        )
        // Routes the hardware or system back press to the same callback as the up arrow.
        view.setBackHandler(onBack)
    }

    /**
     * The coordinator receives the constructor reference and creates the runner with the inflated
     * view.
     */
    companion object :
        BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
            ConfirmUnverifiedAddressScreen::class.asLegacyScreenKey(),
            R.layout.mail_order_unverified_address_view,
            ScreenHint(),
            InflaterDelegate.Real,
            { screens, viewEnvironment ->
                LayoutRunnerCoordinator(
                    screens,
                    ::ConfirmUnverifiedAddressLayoutRunner,
                    viewEnvironment
                )
            }
        )
}
