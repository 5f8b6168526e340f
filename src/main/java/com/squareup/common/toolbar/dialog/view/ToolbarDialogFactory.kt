/*
 * Builds the Android dialog for a toolbar dialog rendering, picking a card alert dialog, an
 * expanded bottom sheet or a transparent popover from the rendering's dialog mode. create takes
 * the first screen from the stream, unwraps it to a ToolbarDialogRendering and hands it to
 * createDialog, which inflates a layout and adds one view per action. Dismiss buttons and
 * cancellation report back through rendering.onDismissed, and action views through
 * onActionSelected. The factory keeps no state beyond the screens stream.
 */
package com.squareup.common.toolbar.dialog.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.common.toolbar.dialog.impl.R
import com.squareup.common.toolbar.dialog.model.ActionStyle.LINK_ACTION
import com.squareup.common.toolbar.dialog.model.ActionStyle.PRIMARY_ACTION
import com.squareup.common.toolbar.dialog.model.ActionStyle.SECONDARY_ACTION
import com.squareup.common.toolbar.dialog.model.PopoverAnchor
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode.BottomSheet
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode.Card
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode.Popover
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.util.Views
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ToolbarDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Injectable so the screens stream can be supplied when the dialog binding is built rather than
   * at injection time.
   */
  class Factory @Inject constructor() {
    fun create(screens: Observable<out Screen<*, *>>): ToolbarDialogFactory = ToolbarDialogFactory(screens)
  }

  /**
   * Delegates to bindDialog, which registers Factory.create as the builder for
   * ToolbarDialogRendering.
   */
  class Binding(
    cartHeaderPopoverFactory: Factory
  ) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ToolbarDialogRendering::class,
      cartHeaderPopoverFactory::create
  )

  /**
   * Only the first emission is used; an empty stream makes the Single fail, and a rendering that
   * is not a ToolbarDialogRendering makes the cast inside map throw, which also surfaces as a
   * Single error.
   */
  override fun create(
    context: Context
  ): Single<out Dialog> = screens
      .firstOrError()
      .map {
        createDialog(
            it.unwrapLayerRendering as ToolbarDialogRendering,
            context
        )
      }

  private fun createDialog(
    rendering: ToolbarDialogRendering,
    outerContext: Context
  ): Dialog = when (rendering.dialogMode) {
    Card -> {
      val dialogView = inflateDialogLayout(outerContext, R.layout.toolbar_dialog_card)
          .apply {
            findViewById<View>(R.id.dismiss_button).setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(x: View) {
                rendering.onDismissed()
              }
            })
          }
      // Buttons are added to the view before it is handed to the dialog builder.
      inflateButtons(rendering, dialogView)

      // Back or outside-touch cancellation calls onDismissed, the same as the dismiss button.
      ThemedAlertDialog.Builder(outerContext)
          .setOnCancelListener { rendering.onDismissed() }
          // This disables the default window background.
          .clearWindowBackground()
          .setView(dialogView)
          .setCancelable(true)
          .create()
    }
    BottomSheet -> {
      val dialogView = inflateDialogLayout(outerContext, R.layout.toolbar_dialog_bottom_sheet)
          .apply {
            findViewById<View>(R.id.dismiss_button).setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(x: View) {
                rendering.onDismissed()
              }
            })
          }
      inflateButtons(rendering, dialogView)
      val dialog = BottomSheetDialog(outerContext)
      dialog.setContentView(dialogView)
      dialog.setOnCancelListener { rendering.onDismissed() }

      // design_bottom_sheet is the container BottomSheetDialog wraps the content in, so it can
      // only be found after setContentView; the !! throws if it is absent.
      val bottomSheetLayout =
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
      val sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
      // Forces the sheet fully open instead of stopping at its peek height.
      sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
      dialog
    }
    is Popover -> {
      val dialogView = inflateDialogLayout(outerContext, R.layout.toolbar_dialog_popover)
      // Popover actions are built as labels here, so buttonLayoutForAction is never reached for
      // this mode.
      dialogView.setupPopoverView(rendering)
      val dialog = Dialog(outerContext, R.style.Window_Noho_Common_Toolbar_Dialog_Popover)
      dialog.setContentView(dialogView)
      dialog.setCancelable(true)
      dialog.setOnCancelListener { rendering.onDismissed() }
      // A tap on the popover root cancels the dialog, which the cancel listener turns into
      // onDismissed; taps on action labels are handled by their own listeners.
      dialogView.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(x: View) {
          dialog.cancel()
        }
      })
      // Clears the window background so only the popover layout's own drawing shows.
      dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog
    }
  }

  /**
   * Inflated without a parent, so the root's layout params are not applied; the cast throws if the
   * layout root is not a ViewGroup.
   */
  private fun inflateDialogLayout(
    outerContext: Context,
    @LayoutRes dialogLayout: Int
  ): ViewGroup =
    LayoutInflater.from(outerContext)
        .inflate(dialogLayout, null, false) as ViewGroup

  private fun inflateButtons(
    rendering: ToolbarDialogRendering,
    dialogView: ViewGroup
  ) {
    // Falls back to the root view when the layout has no actions_container.
    val actionsParent: ViewGroup = dialogView.findViewById<LinearLayout>(R.id.actions_container)
        ?: dialogView
    val actions = rendering.actions
    // Inserting at each action's index keeps the actions in list order ahead of any views already
    // in the container; with two existing children, actions go in at 0 and 1 and the old children
    // shift to 2 and 3.
    val actionToButton = actions.mapIndexed { index: Int, action: ToolbarDialogAction ->
      val button: View = Views.inflate(buttonLayoutForAction(rendering, action), actionsParent, false)
      actionsParent.addView(button, index)
      action to button
    }
    actionToButton.forEach { pair ->
      val action = pair.first
      // Each button layout's root must be a NohoButton or this cast throws.
      val button: NohoButton = pair.second as NohoButton
      // A fresh ID per button keeps inflated copies of one layout from sharing an ID.
      button.id = View.generateViewId()
      button.text = action.name.evaluate(button.context)
      button.isEnabled = action.isEnabled
      button.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(x: View) {
          rendering.onActionSelected(action)
        }
      })
    }
  }

  /**
   * Only Card and BottomSheet have button layouts; any other mode throws.
   */
  @LayoutRes
  private fun buttonLayoutForAction(
    rendering: ToolbarDialogRendering,
    action: ToolbarDialogAction
  ): Int = when (rendering.dialogMode) {
    Card -> when (action.style) {
      PRIMARY_ACTION -> R.layout.toolbar_dialog_card_button_primary
      SECONDARY_ACTION -> R.layout.toolbar_dialog_card_button
      LINK_ACTION -> R.layout.toolbar_dialog_card_button_link
    }
    BottomSheet -> when (action.style) {
      PRIMARY_ACTION -> R.layout.toolbar_dialog_bottom_sheet_button_primary
      SECONDARY_ACTION -> R.layout.toolbar_dialog_bottom_sheet_button
      LINK_ACTION -> R.layout.toolbar_dialog_bottom_sheet_button_link
    }
    else -> throw IllegalStateException("Cannot inflate buttons for mode ${rendering.dialogMode}")
  }

  /**
   * Requires a Popover mode and a PopoverMenuContainerView root, otherwise the casts throw.
   */
  private fun View.setupPopoverView(rendering: ToolbarDialogRendering) {
    val anchor: PopoverAnchor = (rendering.dialogMode as Popover).anchor
    (this as PopoverMenuContainerView).setAnchor(anchor)

    // Unlike inflateButtons there is no fallback, so the popover layout must contain
    // actions_container.
    val actionsParent = findViewById<LinearLayout>(R.id.actions_container)
    val actions = rendering.actions
    val actionToLabel = actions.mapIndexed { index: Int, action: ToolbarDialogAction ->
      val label: View = Views.inflate(R.layout.toolbar_dialog_popover_item, actionsParent, false)
      actionsParent.addView(label, index)
      action to label
    }

    actionToLabel.forEach { pair ->
      val action = pair.first
      val text: NohoLabel = pair.second as NohoLabel
      // Generated IDs keep the inflated item labels distinct, as with the card and sheet buttons.
      text.id = View.generateViewId()
      text.text = action.name.evaluate(context)
      text.isEnabled = action.isEnabled
      text.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(x: View) {
          rendering.onActionSelected(action)
        }
      })
    }
  }
}
