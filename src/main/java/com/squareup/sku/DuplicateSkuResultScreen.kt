package com.squareup.sku

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.sku.impl.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope

/**
 * Displays multiple matches found in a SKU/GTIN search as a modal list to choose from.
 *
 * This includes an action bar and a list of matching items and variations.
 */
@WithComponent(DuplicateSkuResultScreen.Component::class)
@CardOverSheetScreen
internal class DuplicateSkuResultScreen : InMainActivityScope(), LayoutScreen, MaybePersistent,
  CoordinatorProvider {
  /**
   * The layout's views are bound by the coordinator.
   */
  override fun screenLayout() = R.layout.duplicate_sku_result

  interface Component {
    fun duplicateSkuResultCoordinator(): DuplicateSkuResultCoordinator
  }

  /**
   * Builds the coordinator from the screen component found on the view's context, so its
   * dependencies come from that scope.
   */
  override fun provideCoordinator(view: View): Coordinator {
    return Components.component(view.context, Component::class.java)
        .duplicateSkuResultCoordinator()
  }

  companion object {
    /**
     * The screen keeps no per-instance state, so one shared instance serves every use.
     */
    @JvmField val INSTANCE = DuplicateSkuResultScreen()
  }
}
