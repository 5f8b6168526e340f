/*
 * Builds a horizontal row of digitCount single-character number fields and moves input along it
 * like one code entry box. A text watcher on each field trims it to its newest character and
 * advances focus. A delete-key handler clears the current field or steps back to the previous one.
 * Progress is reported through one listener, which is either set directly or installed by the
 * digits() Observable, and only one of those at a time. The entered characters are saved and
 * restored as one joined string.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Preconditions;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Unit;

/** Displays a group of {@link EditText}s as a series of digits. **/
@SuppressWarnings("deprecation")
public class DigitInputView extends LinearLayout {
  public interface OnDigitsEnteredListener {
    /** Called when the rightmost digit is entered, with all of the digits. */
    void onDigitsEntered(String digits);
    /** Called when any digit other than the rightmost one is entered. */
    void onDigitEntered();
  }

  private static final int DEFAULT_NUMBER_OF_DIGITS = 6;
  /**
   * Shared by every field. Posting the selection runs it after focus handling, so the cursor sits
   * after any existing character and a newly typed one lands last, which the trimming watcher
   * relies on.
   */
  private static final OnFocusChangeListener moveCursorToEnd = (view, hasFocus) -> {
    if (hasFocus) {
      final EditText editText = (EditText) view;
      editText.post(new Runnable() {
        @Override public void run() {
          editText.setSelection(editText.getText().length());
        }
      });
    }
  };

  private final OnDeleteEditText[] digitEditTexts;
  /**
   * One params object shared by all fields; zero width with the weight of 1 set in the constructor
   * splits the row's width equally.
   */
  private final LayoutParams digitLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
  private final int digitCount;
  private final float digitTextSize;

  private OnDigitsEnteredListener onDigitsEnteredListener;

  public DigitInputView(Context context) {
    this(context, null);
  }

  public DigitInputView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.digitInputViewStyle);
  }

  public DigitInputView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    setOrientation(HORIZONTAL);

    setDividerDrawable(context.getResources().getDrawable(R.drawable.digit_divider_clear_small_gap));
    setShowDividers(SHOW_DIVIDER_MIDDLE);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DigitInputView, defStyle, 0);
    digitCount = a.getInteger(R.styleable.DigitInputView_digitCount, DEFAULT_NUMBER_OF_DIGITS);
    digitTextSize = a.getDimension(R.styleable.DigitInputView_android_textSize,
        context.getResources().getDimension(R.dimen.default_digit_input_text_size));
    digitLayoutParams.weight = 1;

    digitEditTexts = new OnDeleteEditText[digitCount];

    a.recycle();

    for (int i = 0; i < digitCount; i++) {
      final int position = i;
      final boolean isRightmost = i == digitCount - 1;
      digitEditTexts[i] = new OnDeleteEditText(context, null);
      configureDigit(digitEditTexts[i]);

      digitEditTexts[i].addTextChangedListener(new EmptyTextWatcher() {
        @Override public void afterTextChanged(Editable editable) {
          // Keeps only the last character: "3" followed by typing 7 gives "37", and deleting the
          // first character leaves "7". That edit calls this watcher again with length 1, which
          // then reports and advances.
          if (editable.length() > 1) {
            // limit to 1 character
            editable.delete(0, editable.length() - 1);
          } else if (editable.length() == 1) {
            // Only the rightmost field reports the full string; a filled earlier field reports
            // progress and moves focus right. Clearing a field (length 0) reports nothing.
            if (isRightmost) {
              if (onDigitsEnteredListener != null) onDigitsEnteredListener.onDigitsEntered(getDigits());
            } else {
              if (onDigitsEnteredListener != null) onDigitsEnteredListener.onDigitEntered();

              digitEditTexts[position + 1].requestFocus();
            }
          }
        }
      });

      // In a filled field, delete clears it in place. In an empty field it clears the field to the
      // left and moves focus there, and in the first field it does nothing.
      digitEditTexts[i].setOnDeleteKeyListener(view -> {
          if (!digitEditTexts[position].getText().toString().isEmpty()) {
            digitEditTexts[position].setText("");
          } else if (position > 0) {
            digitEditTexts[position - 1].setText("");
            digitEditTexts[position - 1].requestFocus();
          }
      });

      digitEditTexts[i].setOnFocusChangeListener(moveCursorToEnd);

      addView(digitEditTexts[i]);
    }
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    // Each setText runs that field's text watcher, so restoring reports to the listener and moves
    // focus as typing would.
    for (int i = 0; i < ss.digitsState.length(); i++) {
      digitEditTexts[i].setText(String.valueOf(ss.digitsState.charAt(i)));
    }
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    ss.digitsState = getDigits();
    return ss;
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    for (int i = 0; i < digitCount; i++) {
      digitEditTexts[i].setEnabled(enabled);
    }
  }

  public int getDigitCount() {
    return digitCount;
  }

  static class SavedState extends BaseSavedState {
    String digitsState;

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      // Reads the string in the same order writeToParcel writes it, after the super state.
      digitsState = in.readString();
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(digitsState);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }

  private void configureDigit(EditText digit) {
    digit.setLayoutParams(digitLayoutParams);
    digit.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
    digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
    digit.setInputType(InputType.TYPE_CLASS_NUMBER);
    digit.setCursorVisible(false);
    digit.setGravity(Gravity.CENTER);
  }

  public String getDigits() {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < digitCount; i++) {
      sb.append(digitEditTexts[i].getText());
    }
    return sb.toString();
  }

  public void focusAndShowKeyboard() {
    // With a digitCount of zero there is no field to focus.
    if (digitEditTexts.length == 0) {
      return;
    }
    digitEditTexts[0].focusAndShowKeyboard();
  }

  /** @deprecated Use {@link #digits()}. */
  @Deprecated public void setOnDigitsEnteredListener(OnDigitsEnteredListener listener) {
    onDigitsEnteredListener = listener;
  }

  public Observable<String> digits() {
    return Observable.<String>create(emitter -> {
      // A listener already present, whether from another subscription or the setter, fails this
      // check, so only one can exist at a time.
      Preconditions.checkState(onDigitsEnteredListener == null);
      onDigitsEnteredListener = new OnDigitsEnteredListener() {
        @Override public void onDigitsEntered(String digits) {
          emitter.onNext(digits);
        }

        @Override public void onDigitEntered() {
          emitter.onNext(getDigits());
        }
      };

      // Disposal clears the listener so a later subscription can install its own; the Kotlin
      // function type requires returning Unit.
      Rx2Views.disposeOnMainThread(emitter, () -> {
        onDigitsEnteredListener = null;
        return Unit.INSTANCE;
      });

      // Emits the current contents at subscription. Deletions emit nothing, so after "12",
      // deleting the 2 and typing it again reports "12" once more, which distinctUntilChanged
      // drops.
      emitter.onNext(getDigits());
    }).distinctUntilChanged();
  }

  public void clearDigits() {
    for (int i = 0; i < digitCount; i++) {
      digitEditTexts[i].setText("");
    }
  }

  public void setAlphaNumeric() {
    for (OnDeleteEditText digitEditText : digitEditTexts) {
      // Every field switches to plain text input so letters can be entered; the one-character
      // trimming still applies.
      digitEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    }
  }

  /**
   * Appends the supplied character to the digit that currently has focus, if any.
   *
   * @param newDigit the digit to "write" to the DigitInputView
   */
  public void appendDigit(char newDigit) {
    for (EditText digitEditText : digitEditTexts) {
      if (digitEditText.hasFocus()) {
        // The appended character passes through the focused field's watcher, so it replaces any
        // existing digit and advances focus: "4" plus '9' becomes "9".
        digitEditText.append(String.valueOf(newDigit));
        return;
      }
    }
  }
}
