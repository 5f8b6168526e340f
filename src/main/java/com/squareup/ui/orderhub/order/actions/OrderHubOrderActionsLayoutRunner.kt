/*
 * Shows an OrderHubOrderActionsScreen's fulfillment action buttons inside an inflated button
 * layout. Binding registers the layout, and Factory.create builds one runner per view. On each
 * showRendering, a null list hides the whole container. Otherwise the container is shown and the
 * buttons are rebuilt. Each entry either reuses the single primary button or inflates a new
 * secondary one, gets a label from its type, and receives a click listener only if it is enabled.
 */
package com.squareup.ui.orderhub.order.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.orderhub.applet.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.util.modelextensions.actionType
import com.squareup.ui.orderhub.util.modelextensions.nameRes
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class OrderHubOrderActionsLayoutRunner(
  view: View
) : LayoutRunner<OrderHubOrderActionsScreen> {
  /**
   * Ties the screen key to orderhub_order_buttons_view, shown in place, with a coordinator that
   * creates each runner through factory::create.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      OrderHubOrderActionsScreen::class.asLegacyScreenKey(),
      R.layout.orderhub_order_buttons_view,
      ScreenHint(spot = Spots.HERE),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  class Factory @Inject constructor() {
    fun create(view: View): OrderHubOrderActionsLayoutRunner {
      return OrderHubOrderActionsLayoutRunner(view)
    }
  }

  /**
   * The root view must be a ViewGroup; the cast throws otherwise.
   */
  private val actionsContainer: ViewGroup = view as ViewGroup
  /**
   * The layout holds only one primary button, so when the list has several primary entries, each
   * later one overwrites its text and enabled state.
   */
  private val primaryActionButton: NohoButton =
      actionsContainer.findViewById(R.id.orderhub_order_primary_action)
  /**
   * Gets one newly inflated button per non-primary entry, in list order.
   */
  private val secondaryActionsContainer: ViewGroup =
      actionsContainer.findViewById(R.id.orderhub_order_secondary_action_button_container)

  override fun showRendering(
    rendering: OrderHubOrderActionsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // An empty list still shows the container, but with no visible buttons, because clearButtons
    // runs and the loop adds none.
    if (rendering.fulfillmentActionButtonsList == null) {
      actionsContainer.setVisibility(View.GONE)
    } else {
      actionsContainer.setVisibility(View.VISIBLE)
      updateButtons(rendering.fulfillmentActionButtonsList)
    }
  }

  /**
   * Clears the buttons and should be called just before drawing the buttons
   * or when no buttons need to be drawn.
   */
  private fun clearButtons() {
    primaryActionButton.setGone()
    secondaryActionsContainer.removeAllViews()
  }

  /**
   * Returns the shared primary button or a freshly added secondary button, then sets its label,
   * enabled state and visibility.
   */
  private fun createButton(actionButton: ActionButton): NohoButton {
    val button =
        if (actionButton.isPrimaryAction) {
          primaryActionButton
        } else {
          addSecondaryButton(secondaryActionsContainer)
        }
    val textModel = actionButton.actionButtonType.toTextModel()
    button.text = textModel.evaluate(button.context)
    button.setEnabled(actionButton is ActionButton.EnabledButton)
    // Needed because clearButtons hides the primary button before every rebuild.
    button.setVisible()
    return button
  }

  private fun updateButtons(actionButtonsList: List<ActionButton>) {
    // Runs on every rendering; without it, secondary buttons from earlier renderings would pile up
    // in the container.
    clearButtons()
    actionButtonsList.forEach {
      val button = createButton(it)
      if (it is ActionButton.EnabledButton) {
        // Passes this entry's own type to its onClickButton callback, so the callback can tell
        // which action was tapped.
        button.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            v as NohoButton
            (it as ActionButton.EnabledButton).onClickButton.invoke(
                it.actionButtonType
            )
          }
        })
      }
    }
  }

  private fun addSecondaryButton(parent: ViewGroup): NohoButton {
    // With attachToRoot false, inflate returns the button itself rather than the parent, so it can
    // be cast and then added explicitly.
    val view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.orderhub_order_secondary_button, parent, false
    )
    val actionButton = view as NohoButton
    parent.addView(actionButton)
    return actionButton
  }

  /**
   * ExternalLink fills the order_source placeholder with orderSourceName, and both action-backed
   * types take their label from the action type's nameRes. Every other type uses a fixed string.
   */
  private fun ActionButton.ActionButtonType.toTextModel(): TextModel<CharSequence> = when (this) {
    is ActionButton.ActionButtonType.ExternalLink -> PhraseModel(
        R.string.orderhub_order_external_source_view
    )
        .with("order_source", orderSourceName)

    ActionButton.ActionButtonType.Print -> ResourceString(R.string.orderhub_order_print)

    // This label comes from the packing slips module's resources, not from the order hub
    // resources.
    ActionButton.ActionButtonType.PrintPackingSlip ->
      ResourceString(com.squareup.packing.slips.R.string.packing_slip_print_header)

    ActionButton.ActionButtonType.ViewTransactionDetail -> ResourceString(
        R.string.orderhub_order_view_transaction_detail
    )

    is ActionButton.ActionButtonType.OrderActionBacked ->
      ResourceString(action.actionType.nameRes)

    is ActionButton.ActionButtonType.FulfillmentApiActionBacked ->
      ResourceString(action.actionType.nameRes)

    ActionButton.ActionButtonType.LaunchCartForConversion ->
      ResourceString(R.string.orderhub_order_launch_cart_editor)
  }
}
