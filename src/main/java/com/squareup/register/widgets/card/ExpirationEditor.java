/*
 * Wraps the card expiration text field in a frame that forwards focus, clicks and text calls to
 * it. An ExpirationDateScrubber formats the input. The strategy judges the digits-only expiration
 * both when the field loses focus and when Next is pressed. A pass on Next emits on
 * expirationValid, and any focus change emits on focusChange. The listeners are installed in the
 * constructor, so setStrategy has to be called before the field gains or loses focus, or the
 * strategy check fails.
 */
package com.squareup.register.widgets.card;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.text.ExpirationDateScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.widgets.OnDeleteEditText.OnDeleteKeyListener;
import com.squareup.widgets.pos.R;

import io.reactivex.Observable;

import kotlin.Unit;

import static android.view.inputmethod.EditorInfo.IME_ACTION_NEXT;
import static com.jakewharton.rxrelay2.PublishRelay.create;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Strings.isEmpty;
import static com.squareup.util.Strings.removeNonDigits;
import static com.squareup.util.Views.findById;

public class ExpirationEditor extends FrameLayout {

  public static final int ADVANCE_LEN = 5;

  private final CardEditorEditText expirationInput;

  private PublishRelay<Unit> expirationValid = create();
  private PublishRelay<Unit> focusChange = create();

  private PanValidationStrategy strategy;

  /**
   * Set once by setIgnoreFocusChange and never cleared; it skips only the focus-loss check, not
   * the Next check or the focusChange event.
   */
  private boolean ignoreFocusChange;

  public ExpirationEditor(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.expiration_editor, this);
    expirationInput = findById(this, R.id.expiration_input);
    ExpirationDateScrubber expirationScrubber = new ExpirationDateScrubber();
    // Invalid content found by the scrubber is reported to the input field, the same handler that
    // is called directly below.
    expirationScrubber.setOnInvalidContentListener(expirationInput);
    setOnClickListener(view -> expirationInput.requestFocus());
    expirationInput.addTextChangedListener(new ScrubbingTextWatcher(expirationScrubber, expirationInput));

    expirationInput.setOnFocusChangeListener((view, hasFocus) -> {
      assertStrategyIsSet();

      // An empty field leaving focus is not flagged.
      if (!ignoreFocusChange && !hasFocus && !isEmpty(expirationInput.getText())) {
        if (!strategy.expirationValid(extractCardExpiration())) {
          expirationInput.onInvalidContent();
        }
      }
      focusChange.accept(Unit.INSTANCE);
    });

    expirationInput.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == IME_ACTION_NEXT) {
          assertStrategyIsSet();

          // With CardPanValidationStrategy an empty field fails here, since only exactly four
          // digits pass.
          if (strategy.expirationValid(extractCardExpiration())) {
            expirationValid.accept(Unit.INSTANCE);
          } else {
            expirationInput.onInvalidContent();
          }
        }
        return true;
      }
    });
  }

  /**
   * Only stores the strategy; the listeners read it at event time, so it can be swapped later.
   */
  public void setStrategy(PanValidationStrategy strategy) {
    this.strategy = strategy;
  }

  @Override public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    return expirationInput.requestFocus(direction, previouslyFocusedRect);
  }

  @Override public boolean isFocused() {
    return expirationInput.isFocused();
  }

  @Override public void setSaveEnabled(boolean saveEnabled) {
    expirationInput.setSaveEnabled(saveEnabled);
  }

  public Observable<Unit> onExpirationValid() {
    return expirationValid;
  }

  public Observable<Unit> onFocusChange() {
    return focusChange;
  }

  /**
   * Non-digits are stripped, so the text 04/27 yields 0427, the four-digit form that
   * expirationValid and validateAndContinueBuildingCard expect.
   */
  public String extractCardExpiration() {
    return removeNonDigits(expirationInput.getText());
  }

  public void addTextChangedListener(TextWatcher watcher) {
    expirationInput.addTextChangedListener(watcher);
  }

  public void setOnDeleteKeyListener(OnDeleteKeyListener onDeleteClear) {
    expirationInput.setOnDeleteKeyListener(onDeleteClear);
  }

  // skips the validation done when focus leaves the field
  public void setIgnoreFocusChange() {
    ignoreFocusChange = true;
  }

  public void setText(CharSequence charSequence) {
    expirationInput.setText(charSequence);
  }

  public Editable getText() {
    return expirationInput.getText();
  }

  /**
   * Acts on the Editable passed in, which need not be this field's text.
   */
  public void setSelection(Editable text, int index) {
    Selection.setSelection(text, index);
  }

  private void assertStrategyIsSet() {
    checkState(strategy != null, "setStrategy needs to be called after view creation.");
  }
}
