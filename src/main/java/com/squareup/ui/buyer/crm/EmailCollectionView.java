/*
 * Holds the email collection form and its done panel, and exposes user actions and typed text as
 * Rx streams for the injected presenter. The view injects itself in its constructor, then finds
 * its children and builds the click and editor-action streams in onFinishInflate. It hands itself
 * to the presenter on attach and withdraws on detach. The presenter answers through
 * setSubmitButtonEnabled, requestInitialFocus and showAllDone.
 */
package com.squareup.ui.buyer.crm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marketfont.MarketButton;
import com.squareup.ui.buyerflow.R;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.EmailAutoCompleteFilterAdapter;
import com.squareup.widgets.SelectableAutoCompleteEditText;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class EmailCollectionView extends FrameLayout implements HandlesBack {
  @Inject EmailCollectionScreen.Presenter presenter;
  @Inject Res res;

  /**
   * Platform short animation duration, read once and used for the done panel fade-in.
   */
  private final int shortAnimTimeMs;

  private LinearLayout enrollmentContents;
  private LinearLayout allDoneContainer;
  private TextView allDoneMessage;
  private MarketButton newSaleButton;
  private MarketButton submitButton;
  private MarketButton noThanksButton;
  private SelectableAutoCompleteEditText emailEdit;

  /**
   * Assigned in onFinishInflate; the getters return null before inflation finishes.
   */
  private Observable<Unit> onNewSaleButtonClicked;
  private Observable<Unit> onSubmitButtonClicked;
  private Observable<Unit> onNoThanksButtonClicked;
  private Observable<Unit> onKeyboardSendPressed;

  public EmailCollectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come first because res, used on the next line, is an injected field.
    Components.component(context, EmailCollectionScreen.Component.class).inject(this);
    shortAnimTimeMs = res.getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Keeps the soft keyboard shown and resizes the window around it while the form is in use.
    Views.getActivity(this).getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    enrollmentContents = Views.findById(this, R.id.email_collection_enroll_container);
    allDoneContainer = Views.findById(this, R.id.email_collection_all_done_container);
    allDoneMessage = Views.findById(this, R.id.email_collection_all_done_message);

    emailEdit = Views.findById(this, R.id.email_collection_email);
    newSaleButton = Views.findById(this, R.id.email_collection_new_sale);
    submitButton = Views.findById(this, R.id.email_collection_submit_button);
    noThanksButton = Views.findById(this, R.id.email_collection_no_thanks);

    onNewSaleButtonClicked = Rx2Views.debouncedOnClicked(newSaleButton);
    onSubmitButtonClicked = Rx2Views.debouncedOnClicked(submitButton);
    // Only the Send IME action becomes an event; other editor actions are ignored.
    onKeyboardSendPressed = Rx2Views.debouncedOnEditorAction(emailEdit, EditorInfo.IME_ACTION_SEND);
    onNoThanksButtonClicked = Rx2Views.debouncedOnClicked(noThanksButton);

    emailEdit.setAdapter(new EmailAutoCompleteFilterAdapter(getContext(), res));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView makes Mortar call the presenter's onLoad, which subscribes to the streams built in
    // onFinishInflate.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    // The presenter always returns true, so Back is consumed here.
    return presenter.onBackPressed();
  }

  public void setSubmitButtonEnabled(boolean enabled) {
    submitButton.setEnabled(enabled);
  }

  public Observable<Unit> onNewSaleButtonClicked() {
    return onNewSaleButtonClicked;
  }

  public Observable<Unit> onSubmitButtonClicked() {
    return onSubmitButtonClicked;
  }

  public Observable<Unit> onNoThanksButtonClicked() {
    return onNoThanksButtonClicked;
  }

  /**
   * Builds a new debounced stream on each call instead of caching one; the presenter calls it
   * twice, so there are two separate subscriptions.
   */
  public Observable<String> emailText() {
    return Rx2Views.getDebouncedShortText(emailEdit);
  }

  public Observable<Unit> onKeyboardSendPressed() {
    return onKeyboardSendPressed;
  }

  public void requestInitialFocus() {
    emailEdit.focusAndShowKeyboard();
  }

  /**
   * Sets the message and hides the keyboard before swapping panels; the form disappears at once
   * with GONE while the done panel fades in over the short animation time.
   */
  public void showAllDone(CharSequence message) {
    allDoneMessage.setText(message);
    Views.hideSoftKeyboard(this);
    enrollmentContents.setVisibility(GONE);
    Views.fadeIn(allDoneContainer, shortAnimTimeMs);
  }
}
