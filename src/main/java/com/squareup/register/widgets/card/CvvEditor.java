/*
 * Wraps the CVV text field in a frame that forwards focus, clicks and text calls to it. Typed text
 * is scrubbed by a CvvScrubber whose brand is set through setBrand. Validity is judged by the
 * strategy against whatever brand brandGuesser returns at check time. Focus and Next-key listeners
 * are installed only by setStrategyAndBrandGuesser, which has to be called after construction;
 * until then neither relay emits.
 */
package com.squareup.register.widgets.card;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.text.CvvScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.widgets.OnDeleteEditText.OnDeleteKeyListener;
import com.squareup.widgets.pos.R;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static android.view.inputmethod.EditorInfo.IME_ACTION_NEXT;
import static com.jakewharton.rxrelay2.PublishRelay.create;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Strings.isEmpty;
import static com.squareup.util.Views.findById;

public class CvvEditor extends FrameLayout {

  private final CardEditorEditText cvvInput;

  /**
   * Shared by the text watcher set up in the constructor and by setBrand, so setBrand changes the
   * scrubber that the watcher uses.
   */
  private CvvScrubber cvvScrubber = new CvvScrubber();

  /**
   * Both relays emit Unit with no replay; a subscriber added after an event does not see it.
   */
  private PublishRelay<Unit> cvvValid = create();
  private PublishRelay<Unit> focusChange = create();

  private PanValidationStrategy strategy;
  private Function0<Card.Brand> brandGuesser;

  /**
   * Set once by setIgnoreFocusChange and never cleared; focusChange still emits while it is set.
   */
  private boolean ignoreFocusChange;

  public CvvEditor(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.cvv_editor, this);
    cvvInput = findById(this, R.id.cvv_input);
    // The input field itself receives the scrubber's invalid-content reports, the same handler
    // that the listeners below call directly.
    cvvScrubber.setOnInvalidContentListener(cvvInput);
    cvvInput.addTextChangedListener(new ScrubbingTextWatcher(cvvScrubber, cvvInput));
    setOnClickListener(view -> cvvInput.requestFocus());
  }

  public void setStrategyAndBrandGuesser(PanValidationStrategy strategy, Function0<Card.Brand> brandGuesser) {
    this.strategy = strategy;
    this.brandGuesser = brandGuesser;
    addFocusAndInputListeners();
  }

  /**
   * Focus requests on the frame are passed to the inner field, so the field, not the frame, takes
   * focus.
   */
  @Override public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    return cvvInput.requestFocus(direction, previouslyFocusedRect);
  }

  @Override public boolean isFocused() {
    return cvvInput.isFocused();
  }

  @Override public void setSaveEnabled(boolean saveEnabled) {
    cvvInput.setSaveEnabled(saveEnabled);
  }

  public Observable<Unit> onCvvValid() {
    return cvvValid;
  }

  public Observable<Unit> onFocusChange() {
    return focusChange;
  }

  public String extractCvv() {
    return cvvInput.getText().toString();
  }

  public void addTextChangedListener(TextWatcher watcher) {
    cvvInput.addTextChangedListener(watcher);
  }

  public void setOnDeleteKeyListener(OnDeleteKeyListener onDeleteClear) {
    cvvInput.setOnDeleteKeyListener(onDeleteClear);
  }

  // skips the validation done when focus leaves the field
  public void setIgnoreFocusChange() {
    ignoreFocusChange = true;
  }

  public final void setHint(CharSequence hint) {
    this.cvvInput.setHint(hint);
  }

  public CharSequence getHint() {
    return cvvInput.getHint();
  }

  public void setText(CharSequence charSequence) {
    cvvInput.setText(charSequence);
  }

  public Editable getText() {
    return cvvInput.getText();
  }

  /**
   * Acts on the Editable passed in, which need not be this field's text.
   */
  public void setSelection(Editable text, int index) {
    Selection.setSelection(text, index);
  }

  public void setMinWidth(int minPixels) {
    cvvInput.setMinWidth(minPixels);
  }

  public void setBrand(Card.Brand brand) {
    cvvScrubber.setBrand(brand);
  }

  public TextPaint getPaint() {
    return cvvInput.getPaint();
  }

  private void addFocusAndInputListeners() {
    cvvInput.setOnFocusChangeListener((view, hasFocus) -> {
      assertStrategyAndBrandGuesserAreSet();

      // Only a non-empty field losing focus is checked; an empty field leaving focus is not
      // flagged.
      if (!ignoreFocusChange && !hasFocus && !isEmpty(cvvInput.getText())) {
        if (!strategy.cvvValid(extractCvv(), brandGuesser.invoke())) {
          cvvInput.onInvalidContent();
        }
      }
      // Emitted on every focus gain and loss, whether or not the check ran.
      focusChange.accept(Unit.INSTANCE);
    });

    cvvInput.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == IME_ACTION_NEXT) {
          assertStrategyAndBrandGuesserAreSet();

          if (strategy.cvvValid(extractCvv(), brandGuesser.invoke())) {
            cvvValid.accept(Unit.INSTANCE);
          } else {
            cvvInput.onInvalidContent();
          }
        }
        // true is returned for every action id, not only Next.
        return true;
      }
    });
  }

  private void assertStrategyAndBrandGuesserAreSet() {
    checkState(strategy != null, "setStrategyAndBrandGuesser needs to be called after view creation.");
  }
}
