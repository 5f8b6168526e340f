/*
 * Builds a bottom sheet dialog holding one name field and keeps it in step with a stream of
 * screens. The first screen builds the dialog, and each later screen only refreshes it through
 * updateUi, for as long as the context's Mortar scope lives. The lateinit fields are set in
 * createDialog and read by updateUi and the listeners, so nothing may call updateUi before the
 * dialog exists.
 */
package com.squareup.balance.squarecard.customization.font.updatename

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_FLAG_NO_EXTRACT_UI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.noho.NohoEditText
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.text.setWorkflowText
import io.reactivex.Observable
import io.reactivex.Single
import mortar.MortarScope
import com.squareup.mortar.subscribeWith

/**
 * Creates and updates a [BottomSheetDialog] to enter the cardholder name.
 */
class UpdateNameDialogFactory(
  private val screens: Observable<out Screen<UpdateNameDialogScreen, *>>
) : DialogFactory {
  private lateinit var nameInput: NohoEditText
  private lateinit var bottomSheetDialog: BottomSheetDialog
  private lateinit var latestScreen: UpdateNameDialogScreen

  override fun create(context: Context): Single<out Dialog> {
    // Both subscribers below share one upstream subscription, and replay(1) hands the first screen
    // to the Single even though the skip subscription connects first.
    val sharedScreens = screens.replay(1).refCount()
    val createDialog = sharedScreens.firstOrError()
        .map { it.unwrapLayerRendering }
        .map { createDialog(context, it) }

    // The first screen is dropped here because createDialog already applies it.
    sharedScreens.skip(1)
        .map { it.unwrapLayerRendering }
        .subscribeWith(MortarScope.getScope(context), this::updateUi)

    return createDialog
  }

  private fun createDialog(
    context: Context,
    screen: UpdateNameDialogScreen
  ): Dialog {
    nameInput = NohoEditText(context).apply {
      id = R.id.update_fonts_edit_text
      // Keeps the field inline instead of in a fullscreen landscape editor and shows a Done key.
      imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE
      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == IME_ACTION_DONE) {
          // Reads latestScreen, not the captured screen, so Done always calls the newest callback.
          latestScreen.onDismiss()
          true
        } else {
          false
        }
      }
      focusAndShowKeyboard()
    }

    bottomSheetDialog = BottomSheetDialog(context).apply {
      setContentView(nameInput)

      val behavior =
        BottomSheetBehavior.from(
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!! as ViewGroup
        )
      behavior.state = BottomSheetBehavior.STATE_COLLAPSED
      behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
          bottomSheet: View,
          newState: Int
        ) {
          // A swipe to hidden is turned into a real dismiss so the dismiss listener reports it.
          if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetDialog.dismiss()
          }
        }
        override fun onSlide(
          bottomSheet: View,
          slideOffset: Float
        ) {
        }
      })
    }

    // Sets latestScreen and the dismiss listener before the dialog is returned.
    updateUi(screen)

    return bottomSheetDialog
  }

  fun updateUi(screen: UpdateNameDialogScreen) {
    latestScreen = screen
    // Replacing the listener each update means only the newest screen's onDismiss runs.
    bottomSheetDialog.setOnDismissListener { screen.onDismiss() }
    nameInput.setWorkflowText(screen.name)
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      UpdateNameDialogScreen::class, ::UpdateNameDialogFactory
  )
}
