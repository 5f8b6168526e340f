/*
 * Builds an Android alert dialog from the first screen the stream emits, and wires both buttons
 * and cancellation to that rendering's callbacks.
 */
package com.squareup.redeemrewards.addeligible

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

import com.squareup.redeemrewards.addeligible.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering

import io.reactivex.Observable
import io.reactivex.Single

class AddEligibleItemDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Takes only the first emission. singleOrError fails the Single if the stream completes empty,
   * and the cast fails if the rendering is not an AddEligibleItemDialog.
   */
  override fun create(context: Context): Single<Dialog> =
    screens.take(1).singleOrError().map { screen -> createDialog(context, screen.unwrapLayerRendering as AddEligibleItemDialog) }

  private fun createDialog(
    context: Context,
    screen: AddEligibleItemDialog
  ): AlertDialog = ThemedAlertDialog.Builder(context)
      .setTitle(screen.title)
      .setMessage(screen.body)
      .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
      .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
      .setPositiveButton(R.string.redeem_rewards_item_popup_positive_button) { _, _ -> screen.onAccept() }
      .setNegativeButton(R.string.redeem_rewards_item_popup_negative_button) { _, _ -> screen.onCancel() }
      .setOnCancelListener { screen.onCancel() }
      .create()
}
