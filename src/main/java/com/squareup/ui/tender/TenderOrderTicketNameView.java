/*
 * Holds the text field for the order ticket name, the cardholder-name status line, a progress
 * indicator and a next button, and passes user actions to TenderOrderTicketNamePresenter. The
 * presenter drives the view through package-private setters such as setOrderTicketName,
 * setCardholderNameStatus and enableNextButton. Child views are bound and listeners wired in
 * onAttachedToWindow, and only after that is the view handed to presenter.takeView. On detach,
 * dropView runs before the text watcher is removed.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketEditText;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class TenderOrderTicketNameView extends LinearLayout implements HandlesBack {
  @Inject TenderOrderTicketNamePresenter presenter;
  @Inject Device device;
  private ActionBarView actionBarView;
  private MarketEditText orderTicketName;
  private View progressView;
  private MarketTextView cardholderNameStatus;
  private TextView nextView;
  private View nextButtonWrapper;
  private EmptyTextWatcher orderTicketNameWatcher;

  /**
   * Injection happens here in the constructor, so presenter and device are set before
   * onAttachedToWindow and onMeasure use them.
   */
  public TenderOrderTicketNameView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // In the layout editor there is no Dagger component to look up, so injection is skipped;
    // presenter and device then stay null.
    if (isInEditMode()) {
      return;
    }

    TenderOrderTicketNameScreen.Component componentInject =
        Components.component(context, TenderOrderTicketNameScreen.Component.class);
    componentInject.inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Must run first, because every listener below and each presenter callback use the fields that
    // bindViews sets.
    bindViews();

    Views.findById(this, com.squareup.ui.tender.legacy.R.id.order_name_cardholder_name_status)
        .setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            presenter.onCardholderStatusClicked();
          }
        });

    orderTicketName.setImeActionLabel(
        getResources().getString(com.squareup.common.strings.R.string.save),
        EditorInfo.IME_ACTION_DONE);
    orderTicketName.setOnEditorActionListener(
        new DebouncedOnEditorActionListener() {
          @Override
          public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action moves on, and only while the next button is enabled, so the
            // keyboard cannot submit a name the button would reject. Returning false leaves other
            // actions to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE && nextView.isEnabled()) {
              presenter.onInputOrderName();
              return true;
            }
            return false;
          }
        });

    // Kept in a field so the same watcher instance can be removed in onDetachedFromWindow, and
    // reattaching does not stack duplicate listeners.
    orderTicketNameWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Sends the full current text after every edit, including when the field becomes empty.
        presenter.onOrderTicketNameChanged(getOrderTicketName());
      }
    };
    orderTicketName.addTextChangedListener(orderTicketNameWatcher);

    SquareGlyphDrawable receiptDrawable = new SquareGlyphDrawable.Builder(getResources())
        .glyph(GlyphTypeface.Glyph.RECEIPT)
        .colorId(com.squareup.marin.R.color.marin_dark_gray)
        .build();
    orderTicketName.setCompoundDrawables(receiptDrawable, null, null, null);
    // Sets the initial button state from any text already in the field; after this the presenter
    // controls it through enableNextButton.
    enableNextButton(!getOrderTicketName().isEmpty());
    nextView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Checked again inside the click handler, as in the editor-action listener, so a disabled
        // button never submits.
        if (nextView.isEnabled()) {
          Views.hideSoftKeyboard(nextView);
          presenter.onInputOrderName();
        }
      }
    });
    if (device.isTablet()) {
      Views.expandTouchArea(nextButtonWrapper, nextView);
    }

    // Called last so that the presenter receives a view whose children are bound and whose
    // listeners are in place.
    presenter.takeView(this);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // On tablets, keep the text clear of the next button on the right.
    if (device.isTablet()) {
      // This runs after super.onMeasure, so getMeasuredWidth returns the wrapper's size for this
      // pass; the left, top and bottom padding are kept as they are.
      orderTicketName.setPadding(orderTicketName.getPaddingLeft(), orderTicketName.getPaddingTop(),
          nextButtonWrapper.getMeasuredWidth(), orderTicketName.getPaddingBottom());
    }
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the watcher is removed, so the presenter gets no more text
    // callbacks after it lets go of the view.
    presenter.dropView(this);
    orderTicketName.removeTextChangedListener(orderTicketNameWatcher);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.onCanceled();
    // Always returns true, so the back press is consumed here and cancellation goes only through
    // presenter.onCanceled.
    return true;
  }

  String getOrderTicketName() {
    return orderTicketName.getText().toString();
  }

  void selectAllText() {
    orderTicketName.selectAll();
  }

  void setOrderTicketName(String name) {
    orderTicketName.setText(name);
    // Puts the cursor after the last character of the new text, for example at position 5 for
    // "Table", so typing continues at the end.
    orderTicketName.setSelection(name.length());
  }

  void requestInitialFocus() {
    orderTicketName.focusAndShowKeyboard();
  }

  void setCardholderNameStatus(String text) {
    cardholderNameStatus.setText(text);
  }

  void setCardholderClickable(boolean clickable) {
    // Clickable status is shown in medium weight and blue, and non-clickable status in default
    // weight and medium gray; the click flag is set to match so the look and the behavior agree.
    if (clickable) {
      cardholderNameStatus.setWeight(MarketFont.Weight.MEDIUM);
      cardholderNameStatus.setTextColor(
          ContextCompat.getColor(getContext(), com.squareup.marin.R.color.marin_blue));
    } else {
      cardholderNameStatus.setWeight(MarketFont.Weight.DEFAULT);
      cardholderNameStatus.setTextColor(
          ContextCompat.getColor(getContext(), com.squareup.marin.R.color.marin_medium_gray));
    }

    cardholderNameStatus.setClickable(clickable);
  }

  void setProgressVisible(boolean visible) {
    Views.setVisibleOrGone(progressView, visible);
  }

  void enableNextButton(boolean enabled) {
    nextView.setEnabled(enabled);
  }

  public MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  private void bindViews() {
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    nextView = findViewById(com.squareup.ui.tender.legacy.R.id.order_ticket_next);
    orderTicketName = Views.findById(this, com.squareup.ui.tender.legacy.R.id.order_ticket_name_field);
    cardholderNameStatus = Views.findById(this,
        com.squareup.ui.tender.legacy.R.id.order_name_cardholder_name_status);
    progressView = Views.findById(this, com.squareup.ui.tender.legacy.R.id.order_name_fetch_progress);
    nextButtonWrapper = findViewById(com.squareup.ui.tender.legacy.R.id.next_button_wrapper);
  }
}
