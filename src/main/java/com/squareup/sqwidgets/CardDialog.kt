/*
 * Builds and shows a full-screen card-style dialog. The constructor inflates one layout into a
 * platform Dialog, looks up its overlay, title, content, dismiss and action views, and optionally
 * binds coordinators to the root. Chained setters fill those views and return the same instance.
 * show() then applies the chosen window type, sizes the window from the visible display frame and
 * displays it. The window type is read only inside show(), so setType() must come before it.
 */
package com.squareup.sqwidgets

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.coordinators.Coordinators
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView

class CardDialog @JvmOverloads constructor(
  val baseContext: Context,
  coordinatorProvider: CoordinatorProvider? = null
) {
  private val dialog = Dialog(baseContext)
  /**
   * Shared by the status bar overlay and, from show() on, the dismiss button. Both paths only
   * dismiss, so the onDismissed callback given to show() still runs.
   */
  private val dismissDialogListener = View.OnClickListener { dialog.dismiss() }

  private val statusBarOverlay: View
  private val dismissButton: SquareGlyphView
  private val titleTextView: TextView
  private val contentView: ViewGroup
  private val actionButton: Button

  private var type: DialogType = DialogType.forContext(baseContext)

  val isDismissed: Boolean
    get() = !dialog.isShowing

  init {
    val dialogWindowView =
      dialog.layoutInflater.inflate(R.layout.card_dialog_layout, null).also {
        dialog.setContentView(it)
        dialog.setCanceledOnTouchOutside(false)
      }

    statusBarOverlay = dialogWindowView.findViewById(R.id.status_bar_overlay)
    dismissButton = dialogWindowView.findViewById(R.id.dismiss_button)
    titleTextView = dialogWindowView.findViewById(R.id.title_text_view)
    contentView = dialogWindowView.findViewById(R.id.content_view)
    actionButton = dialogWindowView.findViewById(R.id.action_button)

    statusBarOverlay.setOnClickListener(dismissDialogListener)

    coordinatorProvider?.let { coordinatorProvider ->
      Coordinators.bind(
        dialogWindowView, coordinatorProvider
      )
    }
  }

  fun setTitle(@StringRes titleResId: Int): CardDialog {
    titleTextView.setText(titleResId)
    return this
  }

  fun setTitle(titleText: String?): CardDialog {
    titleTextView.text = titleText
    return this
  }

  fun setView(view: View): CardDialog {
    this.contentView.removeAllViews()
    this.contentView.addView(view)
    return this
  }

  fun setActionText(@StringRes resId: Int): CardDialog = setActionText(baseContext.getString(resId))

  fun setDismissGlyph(glyph: DismissGlyph): CardDialog {
    dismissButton.setGlyph(glyph.glyph)
    return this
  }

  fun setActionText(text: String?): CardDialog {
    // Visibility is changed only here, so a listener set through setAction alone does not make the
    // button visible.
    actionButton.visibility = View.VISIBLE
    actionButton.text = text
    return this
  }

  fun setAction(
    shouldDismissOnActionClick: Boolean,
    onAction: Runnable
  ): CardDialog {
    // onAction runs first, so it executes while the dialog is still showing; a later setAction
    // call replaces this listener.
    actionButton.setOnClickListener {
      onAction.run()
      if (shouldDismissOnActionClick) {
        dismiss()
      }
    }
    return this
  }

  fun setActionEnabled(enabled: Boolean): CardDialog {
    actionButton.isEnabled = enabled
    return this
  }

  fun setType(type: DialogType): CardDialog {
    this.type = type
    return this
  }

  fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): CardDialog {
    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    return this
  }

  @JvmOverloads
  fun show(onDismissed: () -> Unit = {}): CardDialog {
    dismissButton.setOnClickListener(dismissDialogListener)
    // Replaced on every show() call. It fires for any way the dialog closes, including the
    // overlay, the dismiss button, the action and dismiss().
    dialog.setOnDismissListener { onDismissed() }
    val window =
      dialog.window ?: throw IllegalStateException("The current dialog is not attached to a window.")
    type.applyTypeForWindow(window)

    // Size the dialog from the visible display frame; on X2 it also covers the nav bar,
    // elsewhere it leaves room for the status bar. The width never exceeds the height.
    val displayFrame = Rect()
    window.decorView.getWindowVisibleDisplayFrame(displayFrame)

    val screenHeight = displayFrame.height()
    val screenWidth = displayFrame.width()

    var dialogDesiredHeight = screenHeight
    val dialogDesiredWidth = screenWidth

    when (type) {
      DialogType.X2 -> {
        dialogDesiredHeight += Settings.navBarSize(baseContext)
        // Only X2 sizes the overlay to the status bar height; other types leave its inflated
        // layout height untouched.
        statusBarOverlay.layoutParams.height = Settings.statusBarSize(baseContext)
      }
      else -> {
        dialogDesiredHeight -= Settings.statusBarSize(baseContext)
      }
    }
    // Take a 1080x1920 portrait frame, a 60 px status bar and a non-X2 type: the height is 1860
    // and the width is min(1860, 1080) = 1080. In a 1920x1080 landscape frame the height is 1020,
    // and the width is clamped to 1020.
    window.setLayout(
      if (dialogDesiredHeight < dialogDesiredWidth) dialogDesiredHeight else dialogDesiredWidth,
      dialogDesiredHeight
    )
    dialog.show()
    return this
  }

  fun dismiss() {
    dialog.dismiss()
  }

  enum class DismissGlyph(val glyph: GlyphTypeface.Glyph) {
    CLOSE(GlyphTypeface.Glyph.X),
    BACK(GlyphTypeface.Glyph.BACK_ARROW)
  }
}
