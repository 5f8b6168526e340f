/*
 * A scrolling view that shows the save-card spinner glyph, a title, an optional message and one
 * confirm button. The constructor injects the presenter from the screen's component,
 * onFinishInflate binds the child views, and attaching to the window hands the view to the
 * presenter, whose onLoad then calls setText and the success or failure methods. Back presses go
 * to the presenter, which always consumes them.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.MarinSpinnerGlyph;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class SaveCardSpinnerView extends ScrollView implements HandlesBack {

  @Inject SaveCardSpinnerScreen.Presenter presenter;
  private MarinSpinnerGlyph spinnerGlyph;
  private TextView titleView;
  private MessageView messageView;
  private MarketButton confirmButton;

  public SaveCardSpinnerView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here, so the presenter is set before the view is attached.
    Components.component(context, SaveCardSpinnerScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView leads to the presenter's onLoad, which uses the child views; those are bound at
    // inflation, before attachment.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view before super detaches it; the presenter null-checks getView, so results
    // that arrive later skip the UI.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * Title must be non-blank or the precondition fails. A blank message sets the message view to
   * GONE, so it takes no space.
   */
  void setText(String title, CharSequence message) {
    Preconditions.nonBlank(title, "title");
    titleView.setText(title);
    if (!Strings.isBlank(message)) {
      messageView.setVisibility(View.VISIBLE);
      messageView.setText(message);
    } else {
      messageView.setVisibility(View.GONE);
    }
  }

  void transitionToSuccess() {
    spinnerGlyph.transitionToSuccess();
  }

  void setToSuccess() {
    spinnerGlyph.setToSuccess();
  }

  void transitionToFailure() {
    spinnerGlyph.transitionToFailure();
  }

  void setToFailure() {
    spinnerGlyph.setToFailure();
  }

  /**
   * Each call replaces the listener on the one shared button, so only the action of the most
   * recent show call fires; the debounced listener damps repeated taps.
   */
  void showOkButton() {
    confirmButton.setText(com.squareup.common.strings.R.string.ok);
    confirmButton.setVisibility(VISIBLE);
    confirmButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onOkButtonClicked();
      }
    });
  }

  void showDoneButton() {
    confirmButton.setText(com.squareup.common.strings.R.string.done);
    confirmButton.setVisibility(VISIBLE);
    confirmButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onDoneButtonClicked();
      }
    });
  }

  private void bindViews() {
    spinnerGlyph = (MarinSpinnerGlyph) findViewById(com.squareup.ui.crm.R.id.spinner_glyph);
    titleView = (TextView) findViewById(com.squareup.ui.crm.R.id.spinner_title);
    messageView = (MessageView) findViewById(com.squareup.ui.crm.R.id.spinner_message);
    confirmButton = (MarketButton) findViewById(com.squareup.ui.crm.R.id.confirm_button);
  }
}
