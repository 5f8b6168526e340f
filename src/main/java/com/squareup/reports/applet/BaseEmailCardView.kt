/*
 * Base card view for typing an email address and then swapping the entry form for a status
 * message. onFinishInflate looks up the child views, prefills the recipient from the presenter,
 * and routes the send key and send button through one validation path before registering with the
 * presenter, which drops the view on detach. showEmailMessage replaces the form with the message,
 * optionally pulsing it, and reports the end of the pulse back so the presenter can decide whether
 * to close the card itself.
 */
package com.squareup.reports.applet

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.register.widgets.Animations
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.EmptyAnimationListener
import com.squareup.ui.XableEditText
import com.squareup.util.Views
import com.squareup.widgets.PairLayout
import com.squareup.workflow.pos.ui.HandlesBack

abstract class BaseEmailCardView(context: Context, attrs: AttributeSet) : PairLayout(context, attrs),
    HandlesBack, HasSpot {
    private lateinit var contentFrame: ViewGroup
    private lateinit var sendEmailContainer: ViewGroup
    private lateinit var emailMessage: MarinGlyphMessage
    private lateinit var emailRecipient: XableEditText
    private lateinit var sendEmailButton: View
    private lateinit var actionBar: MarinActionBar

    /**
     * Subclasses supply the presenter, and it is read during onFinishInflate, so it must be usable
     * by the time inflation finishes.
     */
    abstract val presenter: BaseEmailCardPresenter
    override fun onFinishInflate() {
        super.onFinishInflate()
        contentFrame = Views.findById<ViewGroup>(this, R.id.report_content_frame)
        sendEmailContainer = Views.findById<ViewGroup>(this, R.id.send_email_container)
        emailMessage = Views.findById<MarinGlyphMessage>(this, R.id.email_message)
        emailRecipient = Views.findById<XableEditText>(this, R.id.email_recipient)
        sendEmailButton = Views.findById<View>(this, R.id.send_email_button)
        actionBar = ActionBarView.findIn(this)
        emailRecipient.setText(presenter.defaultEmailRecipient)
        emailRecipient.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
            override fun doOnEditorAction(
                view: TextView, actionId: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                // Only the IME send action is handled; returning false for any other action leaves
                // it to the editor's default handling.
                if (EditorInfo.IME_ACTION_SEND == actionId) {
                    return onSendEmail()
                }
                return false
            }
        })
        emailRecipient.addTextChangedListener(object : EmptyTextWatcher() {
            public override fun afterTextChanged(editable: Editable) {
                // Re-validates on each edit, so the button is enabled only while the text is a
                // valid address.
                sendEmailButton.setEnabled(presenter.isValidEmail(editable.toString()))
            }
        })
        sendEmailButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
                onSendEmail()
            }
        })
        // Registering last means the presenter's onLoad, which sets the action bar config, finds
        // every child view already bound.
        presenter.takeView(this)
    }

    /**
     * Shared by the send key and the button; returns true only when the address passed validation
     * and was handed to the presenter, which the editor listener reports as handled.
     */
    private fun onSendEmail(): Boolean {
        val emailAddress: String = emailRecipient.getText().toString()
        if (presenter.isValidEmail(emailAddress)) {
            Views.hideSoftKeyboard(this)
            presenter.sendEmail(emailRecipient.getText().toString())
            return true
        }
        return false
    }

    override fun onDetachedFromWindow() {
        // Pairs with takeView in onFinishInflate so the presenter stops holding this view once it
        // leaves the window.
        presenter.dropView(this)
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    override fun getSpot(context: Context): Spot = Spots.BELOW

    /**
     * Title-and-glyph form: -1 skips the message text and no close button is added.
     */
    fun showEmailMessage(titleResId: Int, glyph: GlyphTypeface.Glyph?, animate: Boolean) {
        showEmailMessage(
            titleResId,
            -1,
            false,
            glyph,
            animate
        )
    }

    fun showEmailMessage(
        titleResId: Int, messageResId: Int, showClose: Boolean, glyph: GlyphTypeface.Glyph?,
        animate: Boolean
    ) {
        emailMessage.setTitle(titleResId)
        // -1 means there is no message text to show.
        if (messageResId != -1) {
            emailMessage.setMessage(messageResId)
        }
        emailMessage.setGlyph(glyph)
        if (showClose) {
            emailMessage.setButtonText(com.squareup.common.strings.R.string.ok)
            emailMessage.setButtonOnClickListener(object : DebouncedOnClickListener() {
                public override fun doClick(v: View) {
                    presenter.onBackPressed()
                }
            })
        }

        if (animate) {
            val pulseAnimation: Animation = Animations.buildPulseAnimation()
            contentFrame.startAnimation(pulseAnimation)
            pulseAnimation.setAnimationListener(
                object : EmptyAnimationListener() {
                    public override fun onAnimationEnd(animation: Animation) {
                        // Passing showClose lets the presenter start its one-second auto-close
                        // timer only when no close button was shown.
                        presenter.onEmailAnimationComplete(showClose)
                    }
                })
            // Fades from the entry form to the message over 333 ms.
            Views.crossFade(sendEmailContainer, emailMessage, 333L)
        } else {
            emailMessage.setVisibility(VISIBLE)
        }
        // Hidden in both branches, so afterwards only the message remains.
        sendEmailContainer.setVisibility(GONE)
    }

    fun setActionBarConfig(config: MarinActionBar.Config?) {
        actionBar.setConfig(config)
    }
}
