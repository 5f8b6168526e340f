package com.squareup.container.inversion

import com.squareup.container.getMasterAnnotation
import com.squareup.container.isMasterScreen
import com.squareup.container.WorkflowTreeKey
import com.squareup.ui.market.workflow.modals.MarketModalScreen
import com.squareup.workflow1.ui.Named
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.backstack.toBackStackScreen
import com.squareup.workflow1.ui.backstack.toBackStackScreenOrNull
import flow.path.Path

/**
 * Data class holding the screens of the legacy container, grouped by the layer they are shown in.
 */
data class LegacyScreens(
  /**
   * Screens shown as the overview beside [bodyScreens], if present.
   */
  val overviewScreens: List<MortarLayoutScreen>,

  /**
   * The body portion of the backstack.
   */
  val bodyScreens: List<MortarLayoutScreen>,

  /**
   * Elements that should be part of an "inner card" element, not full page body elements.
   */
  val innerCardScreens: List<MortarLayoutScreen>,

  /**
   * Bottom sheets, for some definition of.
   */
  val sheetScreens: List<MortarLayoutScreen>,
  val outerCardScreens: List<MortarLayoutScreen>,
  val dialogCardScreen: MortarDialogScreen?,
  @Suppress("unused")
  val dialogScreen: MortarDialogScreen?,

  val marketModals: List<MarketModalScreen<MortarLayoutScreen>>,
) {
  val outerCardStackOrNull: BackStackScreen<MortarLayoutScreen>?
    get() = outerCardScreens.toBackStackScreenOrNull()
  val sheetStackOrNull: BackStackScreen<MortarLayoutScreen>?
    get() = sheetScreens.toBackStackScreenOrNull()
  val innerCardStackOrNull: BackStackScreen<MortarLayoutScreen>?
    get() = innerCardScreens.toBackStackScreenOrNull()
  /**
   * toBackStackScreen needs at least one screen, so the body list is passed through
   * ensureNonEmptyBodyScreens first.
   */
  val bodyStack: BackStackScreen<Any>
    get() = ensureNonEmptyBodyScreens(bodyScreens).toBackStackScreen()

  fun toBody(): Any {
    // The overview layout is used only when overviewScreens is non-empty; the key of its top
    // screen supplies the title.
    overviewScreens.toBackStackScreenOrNull()?.let { overview ->
      val key = overview.top.key
      // The key must be a Path, because this cast happens before the WorkflowTreeKey check.
      val title = if ((key as Path).isMasterScreen()) {
        val applet = key.getMasterAnnotation().applet
        // The !! throws for applet classes without a qualified name, such as anonymous or local
        // classes.
        applet.qualifiedName!!
      } else if (key is WorkflowTreeKey) {
        key.runnerServiceName
      } else {
        error("Cannot convert $key to an overviewRendering field")
      }
      return Named(
        OverviewDetailScreen(overview, ensureNonEmptyBodyScreens(bodyScreens).toBackStackScreen()),
        title
      )
    }

    return bodyStack
  }

  companion object {
    /**
     * Every layer is empty here; bodyStack still yields a non-empty stack through
     * ensureNonEmptyBodyScreens.
     */
    val EMPTY = LegacyScreens(
      overviewScreens = emptyList(),
      bodyScreens = emptyList(),
      innerCardScreens = emptyList(),
      sheetScreens = emptyList(),
      outerCardScreens = emptyList(),
      dialogCardScreen = null,
      dialogScreen = null,
      marketModals = emptyList()
    )
  }
}
