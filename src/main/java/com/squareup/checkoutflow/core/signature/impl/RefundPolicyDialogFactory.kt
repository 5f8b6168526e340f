/*
 * Builds the refund policy popup as an Android dialog. create inflates one content view, keeps
 * references to its close button, title and policy text, and then waits for the first screen on
 * the screens stream. It fills the title and policy text from that screen and wraps the view in a
 * cancelable themed dialog. The returned Single emits that single dialog, and later screens are
 * ignored.
 */
package com.squareup.checkoutflow.core.signature.impl

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.View.inflate
import android.widget.TextView
import com.squareup.checkoutflow.core.signature.RefundPolicyDialogScreen
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class RefundPolicyDialogFactory
constructor(private val screens: Observable<out Screen<*, *>>) : DialogFactory {

  class Factory @Inject constructor() {
    fun create(screens: Observable<out Screen<*, *>>): RefundPolicyDialogFactory {
      return RefundPolicyDialogFactory(screens)
    }
  }

  // These are set only by create, so reading them before create runs throws. Each call to create
  // replaces them with views from a new inflation.
  private lateinit var contentView: View
  private lateinit var xButton: View
  private lateinit var refundPolicyTitle: TextView
  private lateinit var refundPolicyText: TextView

  override fun create(context: Context): Single<out Dialog> {
    contentView = inflate(context, R.layout.refund_policy_view, null)

    xButton = contentView.findViewById(R.id.refund_policy_x_button)
    refundPolicyTitle = contentView.findViewById(R.id.refund_policy_popup_title)
    refundPolicyText = contentView.findViewById(R.id.refund_policy)

    // If the first screen's unwrapped rendering is not a RefundPolicyDialogScreen, the cast throws
    // and the Single fails. If the stream completes without a screen, firstOrError fails it.
    return screens.map { screen -> screen.unwrapLayerRendering as RefundPolicyDialogScreen }
      .map { refundPolicyScreen ->
        refundPolicyTitle.text = refundPolicyScreen.title.evaluate(context)
        refundPolicyText.text = refundPolicyScreen.refundPolicy
        ThemedAlertDialog.Builder(context)
            .setCancelable(true)
            .clearWindowBackground()
            .setView(contentView)
            .create()
            .apply {
              // The close button dismisses the dialog, and setCancelable(true) also lets the back
              // key close it.
              xButton.setOnClickListener {
                dismiss()
              }
            }
      }
      .firstOrError()
  }
}
