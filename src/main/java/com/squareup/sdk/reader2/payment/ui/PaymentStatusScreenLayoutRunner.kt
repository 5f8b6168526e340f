/*
 * Renders a payment status screen with the amount, breakdown, title and message, plus a glyph or
 * progress spinner and buttons that appear only on errors. init reads theme colors once: the title
 * text color tints the back arrow, and three icon colors tint the glyph according to its type.
 * showRendering sets the texts and button visibility and registers listeners that call the current
 * rendering's callbacks. It then calls setupGlyph, which picks the tint and drawable and switches
 * between glyph and spinner. The companion object is the ViewFactory that inflates the layout.
 */
package com.squareup.sdk.reader2.payment.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.debounce.onClickDebounced
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph
import com.squareup.sdk.reader2.payment.ui.impl.R as ImplR
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.setBackPressedHandler

class PaymentStatusScreenLayoutRunner(private val view: View) : LayoutRunner<StatusScreen> {

    private val amountView: TextView = view.findViewById(ImplR.id.sqrsdk2_amount)
    private val breakdownView: TextView = view.findViewById(ImplR.id.sqrsdk2_breakdown)
    private val backButton: ImageView = view.findViewById(ImplR.id.sqrsdk2_back_button)
    private val retryButton: View = view.findViewById(ImplR.id.sqrsdk2_retry_button)
    private val fatalErrorView: View = view.findViewById(ImplR.id.sqrsdk2_fatal_error_button)
    private val glyphView: ImageView = view.findViewById(ImplR.id.sqrsdk2_glyph)
    private val messageView: TextView = view.findViewById(ImplR.id.sqrsdk2_payment_text)
    private val progressView: ProgressBar = view.findViewById(ImplR.id.sqrsdk2_progress_bar)
    private val titleView: TextView = view.findViewById(ImplR.id.sqrsdk2_title_text)

    /**
     * These four colors are resolved once in init and reused for every rendering.
     */
    private val titleTextColor: Int
    private val infoIconColor: Int
    private val successIconColor: Int
    private val errorIconColor: Int

    init {
        val titleAttributes = view.context.theme.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.titleTextStyle,
                R.attr.readerSdkInfoIconColor,
                R.attr.readerSdkSuccessIconColor,
                R.attr.readerSdkErrorIconColor
            )
        )
        val titleTextStyle = titleAttributes.getResourceId(0, 0)
        // titleAttributes stays open here because the icon colors are still read from it below,
        // before it is recycled.
        val textColorAttributes = view.context.theme.obtainStyledAttributes(
            titleTextStyle,
            intArrayOf(android.R.attr.textColor)
        )
        titleTextColor = textColorAttributes.getColor(
            0,
            ContextCompat.getColor(view.context, R.color.sqrsdk2_text_color_dark_gray)
        )
        textColorAttributes.recycle()
        // Indices 1 to 3 follow the attribute array order: info, success, error. Each one falls
        // back to a library color when the theme does not set it.
        infoIconColor = titleAttributes.getColor(1, ContextCompat.getColor(view.context, R.color.sqrsdk2_info_icon_black))
        successIconColor = titleAttributes.getColor(2, ContextCompat.getColor(view.context, R.color.sqrsdk2_success_icon_green))
        errorIconColor = titleAttributes.getColor(3, ContextCompat.getColor(view.context, R.color.sqrsdk2_error_icon_red))
        titleAttributes.recycle()
        backButton.imageTintList = ColorStateList.valueOf(titleTextColor)
    }

    override fun showRendering(rendering: StatusScreen, viewEnvironment: ViewEnvironment) {
        amountView.text = rendering.amount
        breakdownView.text = rendering.breakdown.evaluate(view.context)
        titleView.text = rendering.title.evaluate(view.context)
        messageView.text = rendering.subtitle.evaluate(view.context)
        // Both error buttons are shown only for the ERROR glyph, and retry also needs a non-null
        // onRetry. For example, ERROR with a null onRetry shows only the fatal error button.
        // Hidden buttons become INVISIBLE, so they still take up layout space.
        showButton(rendering.glyph == Glyph.ERROR, fatalErrorView)
        showButton(rendering.glyph == Glyph.ERROR && rendering.onRetry != null, retryButton)
        // Listeners are registered again on every rendering so they call the latest callbacks. The
        // fatal error button acts the same as back.
        fatalErrorView.onClickDebounced { rendering.onBack() }
        backButton.onClickDebounced { rendering.onBack() }
        // This does nothing when onRetry is null, which is also when the button is hidden.
        retryButton.onClickDebounced { rendering.onRetry?.invoke() }
        view.setBackPressedHandler { rendering.onBack() }
        setupGlyph(rendering)
    }

    /**
     * APPROVED gets the success tint and ERROR the error tint. Every other glyph, including
     * LOADING and the card glyphs, gets the info tint.
     */
    private fun setupGlyph(rendering: StatusScreen) {
        glyphView.imageTintList = ColorStateList.valueOf(
            when (rendering.glyph) {
                Glyph.APPROVED -> successIconColor
                Glyph.ERROR -> errorIconColor
                else -> infoIconColor
            }
        )
        // LOADING shows the spinner and hides the glyph, but the glyph's drawable is still set
        // below.
        showProgressSpinner(rendering.glyph == Glyph.LOADING)
        glyphView.setImageDrawable(view.context.getDrawable(rendering.glyph.resourceId()))
    }

    /**
     * Exactly one of the spinner and the glyph is visible. The other is INVISIBLE rather than
     * GONE, so the layout does not shift.
     */
    private fun showProgressSpinner(showSpinner: Boolean) {
        progressView.visibility = when (showSpinner) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
        glyphView.visibility = when (showSpinner) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
        }
    }

    private fun showButton(showButton: Boolean, button: View) {
        button.visibility = when (showButton) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
    }

    companion object : ViewFactory<StatusScreen> by LayoutRunner.bind(
        ImplR.layout.payment_status_screen_view,
        ::PaymentStatusScreenLayoutRunner
    )
}
