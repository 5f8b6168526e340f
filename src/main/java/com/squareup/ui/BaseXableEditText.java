/*
 * Wraps an EditText and a clear ("X") glyph button in one frame, both inflated from the given
 * layout and configured from XableEditText attributes. A focus listener and a text watcher, both
 * installed in the constructor, feed updateButtonVisible. That method either fades the button in
 * and pads the field's right side, or fades it out and drops that padding. Most text, selection
 * and listener calls are forwarded to the inner field, but the frame's setOnFocusChangeListener
 * only sets a delegate on the internal focus listener. Keyboard display waits on the
 * showKeyboardDelayed flag until the window has focus, and saved state keeps the text and whether
 * the field was focused.
 */
package com.squareup.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.HasSelectableText;
import com.squareup.text.SelectionWatcher;
import com.squareup.util.EditTexts;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.EmailSuggestionHandler;
import com.squareup.widgets.pos.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BaseXableEditText<T extends EditText & HasSelectableText> extends FrameLayout
    implements EmailSuggestionHandler.SuggestionListener, HasSelectableText {

  /** Delay before focus is requested on touch, shortly before a long press would trigger. */
  private static final long REQUEST_FOCUS_JUST_BEFORE_LONG_PRESS =
      (long) (0.75 * ViewConfiguration.getLongPressTimeout());

  /**
   * Clear button; its default click handler empties the field, and setOnButtonClickListener can
   * replace that handler.
   */
  private final SquareGlyphView xButton;
  protected final T editText;
  private final int fadeDurationMs;

  private final boolean dismissOnClick;
  private final boolean showXOnFocus;
  private final boolean showXOnNonEmptyText;

  private final ShowButtonFocusListener showButtonFocusListener;
  private final ShowButtonTextWatcher showButtonTextWatcher;

  /**
   * Right padding given to the field while the X button shows: the medium gap plus the X glyph's
   * fixed width, so text does not run under the button.
   */
  private final int xButtonWidthMinusMargin;

  /**
   * Passed to Views.fadeOut; it hides the button and removes the right padding that
   * updateButtonVisible added.
   */
  private final Function1<View, Unit> hideXButtonAction;

  public BaseXableEditText(Context context, AttributeSet attrs, int layoutId) {
    super(context, attrs);
    // The layout must contain views with ids xable_text_field and x_button, which are looked up
    // next.
    inflate(context, layoutId, this);

    editText = Views.findById(this, R.id.xable_text_field);
    xButton = Views.findById(this, R.id.x_button);

    Resources resources = getResources();
    fadeDurationMs = resources.getInteger(android.R.integer.config_shortAnimTime);

    // Every attribute read below must come before a.recycle().
    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.XableEditText);

    dismissOnClick = a.getBoolean(R.styleable.XableEditText_dismissOnClick, false);
    showXOnFocus = a.getBoolean(R.styleable.XableEditText_showXOnFocus, false);
    showXOnNonEmptyText = a.getBoolean(R.styleable.XableEditText_showXOnNonEmptyText, false);

    showButtonFocusListener = new ShowButtonFocusListener();
    showButtonTextWatcher = new ShowButtonTextWatcher();

    // Same view as xButton, under a second name.
    SquareGlyphView buttonGlyphView = xButton;
    GlyphTypeface.Glyph xGlyph = GlyphTypeface.Glyph.X;
    // initGlyph is called before getFixedGlyphWidth reads the width.
    xGlyph.initGlyph(resources);
    xButtonWidthMinusMargin =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium)
            + xGlyph.getFixedGlyphWidth();

    hideXButtonAction = view -> {
      xButton.setVisibility(GONE);
      editText.setPadding(0, 0, 0, 0);
      return Unit.INSTANCE;
    };

    // Setting a background can replace a view's padding with the drawable's own, so the horizontal
    // padding is read first and put back afterward, with top and bottom set to zero.
    Drawable xSelector = a.getDrawable(R.styleable.XableEditText_xSelector);
    if (xSelector != null) {
      int leftPadding = buttonGlyphView.getPaddingLeft();
      int rightPadding = buttonGlyphView.getPaddingRight();
      buttonGlyphView.setBackgroundDrawable(xSelector);
      buttonGlyphView.setPadding(leftPadding, 0, rightPadding, 0);
    }

    // Goes through this class's setText, so the cursor starts at the end of any preset text.
    setText(a.getText(R.styleable.XableEditText_android_text));
    setHint(a.getString(R.styleable.XableEditText_android_hint));
    editText.setImeOptions(a.getInt(R.styleable.XableEditText_android_imeOptions, EditorInfo.IME_ACTION_NONE));

    int inputType =
        a.getInt(R.styleable.XableEditText_android_inputType, InputType.TYPE_CLASS_TEXT);
    editText.setInputType(inputType);
    // This is a bitwise test, so any inputType whose bits include all of
    // TYPE_TEXT_VARIATION_PASSWORD's matches, not only that exact value. The default typeface is
    // set after setInputType so that call does not override it.
    if ((inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD)
        == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
      editText.setTypeface(Typeface.DEFAULT);
      editText.setHorizontalFadingEdgeEnabled(true);
    }

    if (a.getBoolean(R.styleable.XableEditText_hideBackground, false)) {
      editText.setBackgroundDrawable(null);
    }

    // -1 means the attribute is absent; setFilters replaces the field's filter list with this
    // single length filter.
    int maxLength = a.getInt(R.styleable.XableEditText_android_maxLength, -1);
    if (maxLength != -1) {
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    // Set up the left glyph.
    GlyphTypeface.Glyph glyph = Views.getEnum(a, R.styleable.XableEditText_glyph,
        GlyphTypeface.Glyph.ALL_GLYPHS, null);
    // Skipped in the layout editor preview; when set, the glyph is drawn at the left of the field.
    if (glyph != null && !isInEditMode()) {
      SquareGlyphDrawable.Builder glyphDrawable = new SquareGlyphDrawable.Builder(resources) //
          .glyph(glyph);
      int color = a.getColor(R.styleable.XableEditText_sq_glyphColor,
          resources.getColor(com.squareup.marin.R.color.marin_dark_gray));
      glyphDrawable.color(color);
      editText.setCompoundDrawablesWithIntrinsicBounds(glyphDrawable.build(), null, null, null);
      // -1 stands for "not set"; any other value becomes the gap between glyph and text.
      int glyphSpacing = a.getLayoutDimension(R.styleable.XableEditText_glyphSpacing, -1);
      if (glyphSpacing != -1) {
        editText.setCompoundDrawablePadding(glyphSpacing);
      }
    }

    a.recycle();

    // The internal listener stays installed; callers' focus listeners are reached only through its
    // delegate.
    editText.setOnFocusChangeListener(showButtonFocusListener);
    editText.addTextChangedListener(showButtonTextWatcher);

    // Clearing the text fires the text watcher, which hides the button unless the field is focused
    // and showXOnFocus is set.
    buttonGlyphView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        editText.setText("");
        if (dismissOnClick) {
          Views.hideSoftKeyboard(editText);
          editText.clearFocus();
        }
      }
    });
  }

  @Override public void addSelectionWatcher(SelectionWatcher watcher) {
    editText.addSelectionWatcher(watcher);
  }

  @Override public void removeSelectionWatcher(SelectionWatcher watcher) {
    editText.removeSelectionWatcher(watcher);
  }

  @Override public void addTextChangedListener(TextWatcher tw) {
    editText.addTextChangedListener(tw);
  }

  @Override public void removeTextChangedListener(TextWatcher tw) {
    editText.removeTextChangedListener(tw);
  }

  @Override public int getSelectionStart() {
    return editText.getSelectionStart();
  }

  @Override public int getSelectionEnd() {
    return editText.getSelectionEnd();
  }

  @Override public void setSelection(int start, int end) {
    editText.setSelection(start, end);
  }

  @Override public Editable getText() {
    return editText.getText();
  }

  /**
   * Moves the cursor to the end of the new text; e.g. setting "abc" gives the empty selection 3–3.
   */
  @Override public void setText(CharSequence charSequence) {
    T target = editText;
    target.setText(charSequence);
    int length = target.getText().length();
    target.setSelection(length, length);
  }

  /**
   * Registers on the frame itself, not on the inner field.
   */
  @Override public void setOnClickListener(View.OnClickListener l) {
    super.setOnClickListener(l);
  }

  /**
   * Replaces the default clear-and-dismiss handler set in the constructor.
   */
  public void setOnButtonClickListener(View.OnClickListener l) {
    xButton.setOnClickListener(l);
  }

  /**
   * Stored as the delegate so the button and keyboard logic keep running; a later call replaces
   * the earlier listener, and null removes it.
   */
  @Override public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
    showButtonFocusListener.setDelegate(listener);
  }

  @Override public void postRestartInput() {
  }

  /**
   * Only the field and the button change; the frame's own enabled state is not touched.
   */
  @Override public void setEnabled(boolean enabled) {
    editText.setEnabled(enabled);
    xButton.setEnabled(enabled);
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Captures the text as a String plus whether the inner field held focus.
    return new SavedState(super.onSaveInstanceState(), getText().toString(),
        editText.isFocused());
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // The cast relies on the state having come from onSaveInstanceState above.
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    setText(savedState.text);

    // Focus is requested in a posted runnable so it runs after the restore pass, not during it.
    if (savedState.isFocused) {
      post(() -> editText.requestFocus());
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Acts only while the field is enabled and unfocused; the event always continues to super, so
    // this logic never consumes it.
    if (!editText.hasFocus() && editText.isEnabled()) {
      float rawX = ev.getRawX();
      float rawY = ev.getRawY();
      boolean inEditText = Views.pointInViewRaw(editText, rawX, rawY);

      // A down inside the field schedules focus. Any event outside the field cancels a pending
      // request, while later events inside leave it scheduled.
      if (inEditText && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
        // Request focus shortly before a long press would be recognized.
        postDelayed(requestFocusRunnable, REQUEST_FOCUS_JUST_BEFORE_LONG_PRESS);
      } else if (!inEditText) {
        removeCallbacks(requestFocusRunnable);
      }
    }

    return super.onInterceptTouchEvent(ev);
  }

  /**
   * Held in a field so the same instance can be removed by removeCallbacks.
   */
  private final Runnable requestFocusRunnable = new Runnable() {
    @Override public void run() {
      editText.requestFocus();
    }
  };

  @Override protected void onDetachedFromWindow() {
    // Drops a pending focus request so it cannot run after the view leaves the window.
    removeCallbacks(requestFocusRunnable);
    super.onDetachedFromWindow();
  }

  /**
   * Writes text first, then focus as 1 or 0; the Parcel constructor must read them in that same
   * order.
   */
  private static class SavedState extends BaseSavedState {
    public final static Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    private final String text;
    private final boolean isFocused;

    private SavedState(Parcelable superState, String text, boolean isFocused) {
      super(superState);
      this.text = text;
      this.isFocused = isFocused;
    }

    private SavedState(Parcel source) {
      super(source);
      this.text = source.readString();
      this.isFocused = source.readInt() == 1;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(text);
      out.writeInt(isFocused ? 1 : 0);
    }
  }

  /**
   * Exposes the inner field directly, bypassing the forwarding methods here.
   */
  public T getEditText() {
    return editText;
  }

  public void setHint(String alternateEmailHint) {
    editText.setHint(alternateEmailHint);
  }

  public void setOnEditorActionListener(DebouncedOnEditorActionListener actionListener) {
    editText.setOnEditorActionListener(actionListener);
  }

  /**
   * Replaces any editor action listener set earlier. For Next, Done or Go it moves focus to
   * nextFocusView and returns whether that worked. Other actions, or a null view, return false so
   * the field's default handling runs.
   */
  public void setNextFocusView(final View nextFocusView) {
    setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
            || actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_GO) {
          if (nextFocusView != null) {
            return nextFocusView.requestFocus();
          }
        }
        return false;
      }
    });
  }

  public void append(String name) {
    editText.append(name);
  }

  /**
   * Also reached by the no-argument View.requestFocus(), which calls this with FOCUS_DOWN, so
   * focusAndShowKeyboard focuses the inner field.
   */
  public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    return editText.requestFocus(direction, previouslyFocusedRect);
  }

  public void setSelectAllOnFocus(boolean selectAllOnFocus) {
    editText.setSelectAllOnFocus(selectAllOnFocus);
  }

  public void setImeOptions(int imeOptions) {
    editText.setImeOptions(imeOptions);
  }

  private class ShowButtonTextWatcher extends EmptyTextWatcher {
    @Override public void afterTextChanged(Editable s) {
      // Recomputes visibility on every edit, using the field's current focus.
      boolean hasText = !Strings.isEmpty(s.toString());
      updateButtonVisible(editText.hasFocus(), hasText);
    }
  }

  private class ShowButtonFocusListener implements OnFocusChangeListener {

    /**
     * The caller's focus listener, or null when none was set.
     */
    private OnFocusChangeListener delegate;

    private void setDelegate(OnFocusChangeListener focusChangeListener) {
      this.delegate = focusChangeListener;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
      // The caller hears about the change before the keyboard and button are updated.
      if (delegate != null) {
        delegate.onFocusChange(v, hasFocus);
      }
      // Gaining focus queues a keyboard request; maybeShowKeyboard shows the keyboard now or
      // leaves the request pending until the window has focus.
      if (hasFocus) {
        showKeyboardDelayed = true;
        maybeShowKeyboard();
      }
      boolean hasText = !Strings.isEmpty(editText.getText().toString());
      updateButtonVisible(hasFocus, hasText);
    }
  }

  /**
   * showX is the field's focus state. The button shows when focused with text, when focused with
   * showXOnFocus set, or when holding text with showXOnNonEmptyText set. E.g. unfocused with "abc"
   * and showXOnNonEmptyText false, it fades out.
   */
  private void updateButtonVisible(boolean showX, boolean hasText) {
    if ((showX && hasText) || (showX && showXOnFocus) || (hasText && showXOnNonEmptyText)) {
      Views.fadeIn(xButton, fadeDurationMs);
      editText.setPadding(0, 0, xButtonWidthMinusMargin, 0);
    } else {
      Views.fadeOut(xButton, fadeDurationMs, hideXButtonAction);
    }
  }

  public void disableActionsExceptPaste() {
    EditTexts.disableActionsExceptPaste(editText);
  }

  /**
   * Set when the keyboard is wanted, and cleared by maybeShowKeyboard once the window has focus,
   * whether or not the keyboard was shown.
   */
  private boolean showKeyboardDelayed = false;

  /**
   * The request is recorded before maybeShowKeyboard runs, so if the window lacks focus it is kept
   * for onWindowFocusChanged.
   */
  public void focusAndShowKeyboard() {
    requestFocus();
    showKeyboardDelayed = true;
    maybeShowKeyboard();
  }

  /**
   * Retries a pending keyboard request once the window regains focus.
   */
  @Override public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    maybeShowKeyboard();
  }

  private void maybeShowKeyboard() {
    // Without window focus the flag stays set. With window focus the flag is cleared even if the
    // field is not focused, which drops the request.
    if (showKeyboardDelayed && editText.hasWindowFocus()) {
      if (editText.isFocused()) {
        // Posted to the main thread, so the keyboard is asked for after the current work finishes.
        new Handler(Looper.getMainLooper()).post(() -> {
          InputMethodManager imm =
              (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
      }
      showKeyboardDelayed = false;
    }
  }

  @Override public void setKeyListener(KeyListener input) {
  }
}
