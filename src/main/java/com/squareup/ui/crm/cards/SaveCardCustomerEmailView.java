/*
 * Lays out the customer email form of the save-card flow and exposes it to
 * SaveCardCustomerEmailScreen.Presenter as setters and Rx streams. The constructor injects the
 * view from the screen's Component found in its context. onFinishInflate binds the child views and
 * wires the email field. Attaching hands the view to the presenter, which then drives its content,
 * and detaching takes it back.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketButton;
import com.squareup.text.EmailScrubber;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.crm.R;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.EmailAutoCompleteFilterAdapter;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SensitiveAutoCompleteEditText;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class SaveCardCustomerEmailView extends FrameLayout {

  @Inject SaveCardCustomerEmailScreen.Presenter presenter;
  @Inject Res res;

  private SquareGlyphView upButton;
  private TextView titleView;
  private MessageView messageView;
  private SensitiveAutoCompleteEditText emailView;
  private TextWatcher emailTextWatcher;
  private MarketButton nextButton;
  private MessageView disclaimerView;

  public SaveCardCustomerEmailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, before onFinishInflate runs, so res is already set
    // when the autocomplete adapter is built.
    Components.component(context, SaveCardCustomerEmailScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // The scrubbing watcher is kept in a field so setEmail can remove it and add it back later.
    emailTextWatcher = EmailScrubber.watcher(emailView);
    emailView.addTextChangedListener(emailTextWatcher);

    emailView.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // An empty field is left-aligned and any text is centred, and this is re-checked after
        // every edit, including programmatic ones.
        emailView.setGravity(editable.length() == 0 ? Gravity.LEFT : Gravity.CENTER);
      }
    });

    // The adapter suggests email completions as the user types; it needs res, which the
    // constructor's injection has already supplied.
    emailView.setAdapter(new EmailAutoCompleteFilterAdapter(getContext(), res));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter releases the view before the superclass detach runs, while the child views are
    // still in place.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setUpButton(GlyphTypeface.Glyph upGlyph, View.OnClickListener onClickListener) {
    upButton.setGlyph(upGlyph);
    upButton.setOnClickListener(onClickListener);
  }

  public void setTitleText(CharSequence text) {
    titleView.setText(text);
  }

  public void setMessageText(CharSequence text) {
    messageView.setText(text);
  }

  public void setDisclaimerText(CharSequence text) {
    disclaimerView.setText(text);
  }

  /**
   * Each call builds a new debounced stream over the same field; the presenter subscribes twice,
   * once to save the email and once to validate it.
   */
  Observable<String> email() {
    return Rx2Views.getDebouncedShortText(emailView);
  }

  Observable<Unit> onNextClicked() {
    return Rx2Views.debouncedOnClicked(nextButton);
  }

  /**
   * Removing the scrubber first means a restored value is shown as given rather than rewritten;
   * the gravity watcher stays attached and still updates alignment.
   */
  void setEmail(CharSequence value) {
    emailView.removeTextChangedListener(emailTextWatcher);
    emailView.setText(value);
    emailView.addTextChangedListener(emailTextWatcher);
  }

  public void setNextEnabled(boolean nextEnabled) {
    nextButton.setEnabled(nextEnabled);
  }

  public void hideSoftKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  private void bindViews() {
    upButton = Views.findById(this, R.id.up_button_glyph);
    titleView = Views.findById(this, R.id.crm_cardonfile_customeremail_title);
    messageView = Views.findById(this, R.id.crm_cardonfile_customeremail_message);
    emailView = Views.findById(this, R.id.crm_cardonfile_email);
    nextButton = Views.findById(this, R.id.crm_cardonfile_next_button);
    disclaimerView = Views.findById(this, R.id.crm_cardonfile_email_disclaimer);
  }
}
