package com.squareup.ui.items

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.dagger.ActivityScope
import flow.Direction
import flow.Flow
import flow.History
import java.util.Stack
import javax.inject.Inject

/**
 * The 'real' implementation of [ItemsAppletGateway].
 */
@ContributesBinding(ActivityScope::class)
class RealItemsAppletGateway @Inject constructor(
  private val flow: Flow,
  private val itemsApplet: ItemsApplet,
) : ItemsAppletGateway {
  override fun activateItemsApplet() = itemsApplet.activate()
  override fun activateServicesSection() = itemsApplet.activateServicesSection()

  /**
   * Drops the screens above the items applet screens and puts [ItemsAppletMasterScreen]
   * beneath the items applet screens, keeping their order.
   */
  override fun goBackToItemsAppletWithHistoryPreserved() {
    // The new history is computed from the current one when the key is resolved, and it replaces
    // the old history without any animation direction.
    flow.set(
        CalculatedKey("goBackToItemsAppletAfterDoneEditing") { history: History ->

          val historyBuilder = history.buildUpon()
          // Pop everything above the items applet screens
          while (!historyBuilder.peek().isInItemsAppletScope()) {
            historyBuilder.pop()
          }

          // Throws IllegalStateException when no items applet screen is left under the screens
          // popped above.
          check(!historyBuilder.isEmpty()) { "There must something in ItemsAppletPath in the history." }

          // Pop the items applet screens
          val stack = Stack<Any>()
          while (historyBuilder.peek().isInItemsAppletScope()) {
            // The stack reverses the order. Popping it again below restores it, e.g. [A, I1, I2,
            // X] becomes [A, Master, I1, I2].
            stack.push(historyBuilder.pop())
          }

          // The master screen goes directly beneath the lowest items applet screen.
          historyBuilder.push(ItemsAppletMasterScreen.INSTANCE)

          // re-add the items applet screens on top of the master screen
          while (!stack.isEmpty()) {
            historyBuilder.push(stack.pop())
          }

          Command.setHistory(historyBuilder.build(), Direction.REPLACE)
        })
  }
}
