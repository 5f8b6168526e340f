/*
 * Binds CogsScreen to the inflated loading layout and leaves the view unchanged on each rendering.
 */
package com.squareup.discounts.cogs

import com.squareup.discounts.impl.databinding.CogsLoadingBinding
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class CogsLayoutRunner(private val binding: CogsLoadingBinding) :
    LayoutRunner<CogsScreen> {

    // The loading screen has nothing to update.
    override fun showRendering(rendering: CogsScreen, viewEnvironment: ViewEnvironment) {
    }

    /**
     * By delegating to bindLayout, the companion itself acts as the LayoutBinding that inflates
     * CogsLoadingBinding and builds this runner.
     */
    companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
        CogsLoadingBinding::inflate,
        ::CogsLayoutRunner
    )
}
