/*
 * Builds one button per action inside either a dialog or a drop-down popup window, then shows or
 * hides that container on toggle. The init block inflates a shared root view and creates exactly
 * one of the two containers before adding the buttons. Dialog mode also gets a trailing dismiss
 * button. Each button runs its action and then dismisses whichever container exists.
 */
package com.squareup.salesreport.widget

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLinearLayout
import com.squareup.salesreport.impl.R
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog

/**
 * Creates a popup container to show multiple [PopupAction],
 * either as an alertDialog or as a popupWindow.
 */
class PopupActions(
  res: Res,
  context: Context,
  actions: List<PopupAction>,
  showAsAlertDialog: Boolean
) {
  var alertDialog: AlertDialog? = null
  var popupWindow: PopupWindow? = null

  init {
    // An empty list fails here with IllegalArgumentException before any view is inflated.
    require(actions.isNotEmpty()) { "List of PopupAction should not be empty." }

    val rootView: View = LayoutInflater.from(context).inflate(
      R.layout.popup_actions_view,
      null,
      false
    )

    val buttonsContainer = rootView.findViewById<NohoLinearLayout>(
      R.id.popup_actions_container
    )

    if (showAsAlertDialog) {
      alertDialog = ThemedAlertDialog.Builder(context)
        .setView(rootView)
        .create()
    } else {
      // The popup window drops the container's padding, while the dialog keeps it.
      buttonsContainer.setPadding(0, 0, 0, 0)
      // Uses a fixed width from resources and a wrapped height, and the true flag makes the popup
      // focusable.
      popupWindow = PopupWindow(
        rootView,
        res.getDimensionPixelSize(R.dimen.popup_actions_view_width),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
      )
    }

    actions.forEach { popupAction ->
      val actionButton = createButton(
        context,
        popupAction.title,
        popupAction.action,
        if (showAsAlertDialog) NohoButtonType.SECONDARY else NohoButtonType.TERTIARY,
        if (showAsAlertDialog) 0 else 15
      )
      buttonsContainer.addView(actionButton)

      val layoutParams = actionButton.layoutParams
      // The gap is set only in dialog mode and only when the params are of this type after
      // addView. Otherwise buttons get no extra bottom margin.
      if (showAsAlertDialog && layoutParams is NohoLinearLayout.DividerLinearLayoutParams) {
        layoutParams.bottomMargin = res.getDimensionPixelSize(
          R.dimen.popup_actions_view_button_gap
        )
      }
    }

    if (showAsAlertDialog) {
      // Its action is empty, so a click only dismisses the dialog.
      val dismissButton = createButton(
        context,
        res.getString(R.string.popup_actions_view_dismiss),
        {},
        NohoButtonType.TERTIARY,
        0
      )
      buttonsContainer.addView(dismissButton)
    }
  }

  private fun createButton(
    context: Context,
    label: String,
    action: () -> Unit,
    type: NohoButtonType,
    buttonEdges: Int
  ): NohoButton {
    return NohoButton(context, null).also {
      it.apply(type)
      it.text = label
      it.gravity = Gravity.CENTER
      it.configureEdges {
        setEdges(buttonEdges)
      }
      it.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          action()
          // The fields are read at click time, so this reaches whichever container the constructor
          // created.
          if (popupWindow != null) {
            popupWindow!!.dismiss()
          }
          if (alertDialog != null) {
            alertDialog!!.dismiss()
          }
        }
      })
    }
  }

  fun toggle(anchorView: View) {
    // Only one container is non-null, so only one of these branches acts. The dialog is hidden
    // rather than dismissed, so it can be shown again.
    if (alertDialog?.isShowing == true) alertDialog?.hide()
    else alertDialog?.show()

    if (popupWindow?.isShowing == true) popupWindow?.dismiss()
    else popupWindow?.showAsDropDown(anchorView, 0, 0, Gravity.END)
  }
}
