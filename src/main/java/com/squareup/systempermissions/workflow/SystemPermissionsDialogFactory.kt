/*
 * Builds an alert dialog from the first screen its stream emits, putting the title, explanation
 * and glyph into an inflated layout. The cancel button calls the screen's onClose and the positive
 * button calls onRequest. The companion object binds this factory to SystemPermissionsDialogScreen
 * renderings.
 */
package com.squareup.systempermissions.workflow

import android.app.Dialog
import android.content.Context
import android.view.View
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoLabel
import com.squareup.systempermissions.workflow.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class SystemPermissionsDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Only the first emission is used, so later screens do not update a dialog that is already
   * built; a stream that completes without emitting makes the Single fail.
   */
  override fun create(context: Context): Single<out Dialog> = screens.firstOrError().map {
    // The cast throws if the unwrapped layer rendering is anything other than a
    // SystemPermissionsDialogScreen.
    val dialogScreen = it.unwrapLayerRendering as SystemPermissionsDialogScreen
    val view = View.inflate(context, R.layout.system_permissions_content, null)

    view.findViewById<NohoLabel>(R.id.permission_title).text = dialogScreen.title
    view.findViewById<NohoLabel>(R.id.permission_explanation).text = dialogScreen.message
    view.findViewById<SquareGlyphView>(R.id.permission_glyph).glyph = dialogScreen.glyph

    ThemedAlertDialog.Builder(context)
        .setView(view)
        .setCancelable(false)
        .setVerticalButtonOrientation()
        .setNegativeButton(android.R.string.cancel) { _, _ -> dialogScreen.onClose.invoke() }
        .setPositiveButtonBackground(
            com.squareup.noho.R.drawable.noho_selector_primary_button_background
        )
        .setPositiveButtonTextColor(
            com.squareup.noho.R.color.noho_color_selector_primary_button_text
        )
        .setPositiveButton(dialogScreen.button) { _, _ -> dialogScreen.onRequest.invoke() }
        .create()
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      SystemPermissionsDialogScreen::class,
      ::SystemPermissionsDialogFactory
  )
}
