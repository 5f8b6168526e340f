/*
 * Creates a cancelable dialog that shows only a progress spinner, built from the first screen
 * emitted and cast to LoadingDialogScreen.
 */
package com.squareup.redeemrewards.addeligible

import android.app.Dialog
import android.content.Context
import android.view.View
import com.squareup.dialog.GlassDialog
import com.squareup.noho.R
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A simple, cancelable dialog that just shows a progress spinner while things are loading.
 */
internal class LoadingDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Fails with an error if screens completes without emitting, and with a cast error if the screen
   * is not a LoadingDialogScreen.
   */
  override fun create(context: Context): Single<Dialog> =
    screens.take(1)
        .singleOrError()
        .map { screen ->
          LoadingDialog(context, screen.unwrapLayerRendering as LoadingDialogScreen)
        }

  /**
   * Uses its own theme without background or dim.
   */
  class LoadingDialog(
    context: Context,
    screen: LoadingDialogScreen
  ) : GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim) {
    init {
      setContentView(
          View.inflate(
              context,
              com.squareup.redeemrewards.addeligible.impl.R.layout.loading_dialog_content,
              null
          )
      )
      // Any cancel of the dialog, such as the back key, goes to the screen's onBack.
      setOnCancelListener { screen.onBack() }
    }
  }
}
