/*
 * Renders a speed-test view from a stream of screens, where each emission is unwrapped to a
 * SpeedTestScreen and its state picks the spinner glyph, title, message, visible buttons and click
 * callbacks. attach binds the child views before subscribing, since every render step writes
 * through the lateinit view fields. The subscription is disposed when the view detaches. Click
 * listeners are set again on each emission, so clicks reach the callbacks of the latest state.
 */
package com.squareup.speedtest

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.noho.NohoButton
import com.squareup.speedtest.impl.R
import com.squareup.ui.LinkSpan
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable

class SpeedTestCoordinator(private val screens: Observable<out Screen<*, *>>) : Coordinator() {
    private lateinit var spinnerGlyph: MarinSpinnerGlyph
    private lateinit var titleView: TextView
    private lateinit var messageView: MessageView
    private lateinit var primaryButton: NohoButton
    private lateinit var secondaryButton: NohoButton
    private lateinit var upButton: ImageView

    override fun attach(view: View) {
        super.attach(view)
        bindViews(view)
        // The cast assumes every emitted screen unwraps to a SpeedTestScreen; any other rendering
        // throws a ClassCastException inside the subscriber.
        screens.subscribe { screen ->
            when (val state = (screen.unwrapLayerRendering as SpeedTestScreen).state) {
                is SpeedTestScreen.ScreenState.StartingSpeedTest -> {
                    upButton.setViewClickListener { state.onBackPress() }
                    spinnerGlyph.reset()
                    // While the test runs, all three buttons are hidden, so the spinner and texts
                    // are the only content shown.
                    upButton.visibility = View.GONE
                    primaryButton.visibility = View.GONE
                    secondaryButton.visibility = View.GONE
                    updateTexts(
                        view.context.getString(R.string.speed_test_in_progress),
                        view.context.getString(R.string.speed_test_checking_connection)
                    )
                }
                is SpeedTestScreen.ScreenState.Success -> {
                    upButton.setViewClickListener { state.onBackPress() }
                    // No secondary listener is set here, but the secondary button is hidden in
                    // this state, so a retry listener left from an earlier Failure cannot be
                    // clicked.
                    primaryButton.setViewClickListener { state.onContinuePress() }
                    spinnerGlyph.setToSuccess()
                    upButton.visibility = View.VISIBLE
                    secondaryButton.visibility = View.GONE
                    // A null button text hides the primary button, even though its continue
                    // listener was just set.
                    updatePrimaryButtonText(state.primaryButtonText)
                    // The "support_link" key in the message pattern is replaced by the support
                    // link text, which links to the success URL.
                    updateTextsWithHyperlink(
                        view.context,
                        view.context.getString(R.string.speed_test_complete_title),
                        "support_link",
                        R.string.speed_test_complete_message,
                        R.string.speed_test_success_url,
                        R.string.speed_test_support_link_text
                    )
                }
                is SpeedTestScreen.ScreenState.Failure -> {
                    upButton.setViewClickListener { state.onBackPress() }
                    // Failure is the only state that shows the secondary button, and it is wired
                    // to retry.
                    secondaryButton.setViewClickListener { state.onRetryPress() }
                    primaryButton.setViewClickListener { state.onContinuePress() }
                    spinnerGlyph.setToFailure()
                    upButton.visibility = View.VISIBLE
                    secondaryButton.visibility = View.VISIBLE
                    updatePrimaryButtonText(state.primaryButtonText)
                    updateTextsWithHyperlink(
                        view.context,
                        view.context.getString(R.string.speed_test_failure_title),
                        "support_link",
                        R.string.speed_test_failure_message,
                        R.string.speed_test_failure_url,
                        R.string.speed_test_support_link_text
                    )
                }
            }
        }.disposeOnDetach(view)
    }

    /**
     * Each call replaces the view's previous listener, and the debounced wrapper keeps rapid
     * repeated taps from invoking the callback each time.
     */
    private fun View.setViewClickListener(callback: () -> Unit) {
        this.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) = callback.invoke()
        })
    }

    private fun updateTexts(title: String, body: String) {
        titleView.text = title
        messageView.text = body
    }

    // Builds the message from a pattern resource, replacing the key with a clickable link.
    private fun updateTextsWithHyperlink(
        context: Context,
        title: String,
        key: String,
        pattern: Int,
        url: Int,
        clickableText: Int
    ) {
        titleView.text = title
        messageView.text = LinkSpan.Builder(context)
            .pattern(pattern, key)
            .url(url)
            .linkColor(R.color.speedtest_link_color)
            .clickableText(clickableText)
            .asCharSequence()
    }

    private fun updatePrimaryButtonText(primaryButtonText: String?) {
        primaryButton.text = primaryButtonText
        primaryButton.visibility = if (primaryButtonText == null) View.GONE else View.VISIBLE
    }

    /**
     * This must run before the subscription starts, because reading a lateinit field before it is
     * assigned throws.
     */
    private fun bindViews(view: View) {
        spinnerGlyph = view.findViewById(R.id.spinner_glyph)
        titleView = view.findViewById(R.id.glyph_title)
        messageView = view.findViewById(R.id.glyph_message)
        primaryButton = view.findViewById(R.id.speed_test_primary_button)
        secondaryButton = view.findViewById(R.id.speed_test_secondary_button)
        upButton = view.findViewById(R.id.speedtest_up_button)
    }
}
