/*
 * Binds the price-type selection view to a runner. On attach it finds the action bar and the
 * checkable group, and sends both the system back action and the up button to
 * servicePriceTypeFinish. It then shows the runner's current price type as the checked button.
 * Only then does it start reporting each user change back through setVariablePriceType.
 */
package com.squareup.ui.items

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.edititem.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoCheckableGroup
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler

class EditServicePriceTypeSelectionCoordinator(
    private val runner: EditServicePriceTypeSelectionScreen.EditServicePriceTypeSelectionRunner
) : Coordinator() {
    /**
     * Both views are assigned in bindViews during attach, so touching them before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionBar: ActionBarView
    private lateinit var priceTypeGroup: NohoCheckableGroup

    override fun attach(view: View) {
        super.attach(view)
        // This must run first, because the back handler setup, the action bar config and the
        // initial check all use the bound fields.
        bindViews(view)

        setBackHandler(view) { runner.servicePriceTypeFinish() }

        configureActionBar(view)

        // The runner is read once per attach: true checks the variable button and false checks the
        // fixed button.
        val isVariablePriceType: Boolean = runner.isVariablePriceType()
        if (isVariablePriceType) {
            priceTypeGroup.check(R.id.variable_button)
        } else {
            priceTypeGroup.check(R.id.fixed_button)
        }

        // The listener is added after the initial check, so setting the starting selection does
        // not call setVariablePriceType.
        priceTypeGroup.setOnCheckedChangeListener { _: NohoCheckableGroup?, checkedId: Int, _: Int ->
            val isVariablePriceType = checkedId == R.id.variable_button
            runner.setVariablePriceType(isVariablePriceType)
        }
    }

    private fun bindViews(view: View) {
        actionBar = Views.findById<ActionBarView>(view, com.squareup.containerconstants.R.id.stable_action_bar)
        priceTypeGroup = Views.findById<NohoCheckableGroup>(view, R.id.price_type_group)
    }

    private fun configureActionBar(view: View) {
        actionBar.presenter.setConfig(
            MarinActionBar.Config.Builder()
                .apply {
                    // The up button finishes the same way as the back handler, so both exits
                    // behave alike.
                    showUpButton({ runner.servicePriceTypeFinish() })
                    setUpButtonGlyphAndText(
                        GlyphTypeface.Glyph.BACK_ARROW,
                        view.context.getString(R.string.edit_service_select_price_type)
                    )
                }
                .build()
        )
    }
}
