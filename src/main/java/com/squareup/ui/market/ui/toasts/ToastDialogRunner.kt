/*
 * Owns the dialog for one toast and places its window on screen. The runner builds a
 * ToastDialogContentView that calls back into it whenever its measured size changes, wraps it in a
 * ToastDialog, and puts the caller's view inside it as the only child. Each placement centres the
 * window horizontally on the display and sets its bottom edge just above the anchor's top, or
 * above the bottom of the usable area. The usable area is the window or display bounds minus
 * system bar insets, chosen by API level.
 */
package com.squareup.ui.market.ui.toasts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.stylesheet
import com.squareup.ui.market.core.theme.styles.MarketToastServiceStyle
import com.squareup.ui.market.modal.BaseAnchoredMarketDialogRunner
import com.squareup.ui.market.ui.extensions.activity

/**
 * Manages the dialog for a single toast.
 */
internal class ToastDialogRunner(
  private val context: Context
) : BaseAnchoredMarketDialogRunner<ToastDialogContentView, ToastDialog>() {
  private val toastServiceStyle: MarketToastServiceStyle
  /**
   * Computed on first access, during the first placement without an anchor, and then kept for the
   * life of this runner.
   */
  private val usableArea by lazy { calculateUsableArea(context) }

  init {
    // Passing this lets the view reposition the dialog on every size change.
    decorView = ToastDialogContentView(context, this)
    toastServiceStyle = context.stylesheet<MarketStylesheet>().toastServiceStyle
  }

  override fun doCreateDialog(
    context: Context,
    onDismiss: () -> Unit
  ): ToastDialog {
    return ToastDialog(context, decorView)
  }

  @Suppress("UnnecessaryVariable")
  override fun updateDialogLocation(dialog: ToastDialog) {
    val decorView = this.decorView
    val window = checkNotNull(dialog.window)
    val params = window.attributes
    // With LEFT or TOP gravity, x and y are offsets from the top-left corner. For example, usable
    // bottom 2200, spacing 24 and height 150 give y = 2026.
    params.gravity = Gravity.LEFT or Gravity.TOP
    params.width = WindowManager.LayoutParams.WRAP_CONTENT
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    // Centred on the full display width, not the usable area. For example, (1080 - 400) / 2 = 340.
    params.x = (window.context.resources.displayMetrics.widthPixels - decorView.measuredWidth) / 2
    // Sit just above the anchor, or above the bottom of the usable area when there is none.
    params.y = (if (hasAnchorLocation) anchorLocation.top else usableArea.bottom) -
      toastServiceStyle.toastSpacing.toOffset(window.context) -
      decorView.measuredHeight
    // The attributes are assigned back so the window applies the new values.
    window.attributes = params
  }

  /**
   * The getter reads child 0. The setter clears the children first, so the view holds at most one.
   */
  override var contentView: View
    get() = decorView.getChildAt(0)
    set(value) {
      decorView.removeAllViews()
      decorView.addView(value)
    }

  private fun calculateUsableArea(context: Context): Rect {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      calculateUsableAreaAPI31Plus(context)
    } else {
      calculateUsableAreaAPIPre31(context)
    }
  }

  private fun calculateUsableAreaAPIPre31(context: Context): Rect {
    val decorView = context.activity?.window?.decorView
    if (decorView != null) {
      // The real metrics include the system bars, so subtracting the insets leaves the area
      // between them. For example, a height of 2400 with a bottom inset of 126 gives a bottom of
      // 2274.
      val metrics = ViewCompat.getDisplay(decorView)?.let { display ->
        DisplayMetrics().also { display.getRealMetrics(it) }
      }
      val insets: Insets? = ViewCompat.getRootWindowInsets(decorView)
        ?.getInsets(WindowInsetsCompat.Type.systemBars())
      if (metrics != null && insets != null) {
        return Rect().apply {
          left = insets.left
          top = insets.top
          right = metrics.widthPixels - insets.right
          bottom = metrics.heightPixels - insets.bottom
        }
      }
    }
    // Reached when there is no activity decor view, display or root insets.
    return calculateUsableAreaWithDefaultMetrics(context)
  }

  @RequiresApi(Build.VERSION_CODES.S)
  @SuppressLint("NewApi")
  private fun calculateUsableAreaAPI31Plus(context: Context): Rect {
    // Each edge of the current window bounds is moved inward by its system bar inset.
    return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let { windowManager ->
        val cwm = windowManager.currentWindowMetrics
        val insets = cwm.windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        Rect().apply {
          left = cwm.bounds.left + insets.left
          top = cwm.bounds.top + insets.top
          right = cwm.bounds.right - insets.right
          bottom = cwm.bounds.bottom - insets.bottom
        }
      }
      ?: calculateUsableAreaWithDefaultMetrics(context)
  }

  /**
   * No insets are subtracted here, so the rect spans the whole display from (0, 0).
   */
  private fun calculateUsableAreaWithDefaultMetrics(context: Context): Rect {
    val metrics = context.resources.displayMetrics
    return Rect().apply {
      left = 0
      top = 0
      right = metrics.widthPixels
      bottom = metrics.heightPixels
    }
  }
}
