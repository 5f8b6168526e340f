/*
 * A row that pairs a label with a radio, switch or check button and acts as a Checkable by
 * delegating to that button. Factory methods and the XML constructors all end in init, which picks
 * a layout from the button type and from whether a PreservedLabelView replaces the shortening
 * label, inflates it and wires the button to a DelegatingCheckedListener. setChecked switches that
 * listener off while it changes the button, so only changes made through the button itself, such
 * as row clicks, reach the listener set with setOnCheckedChangeListener. Saved state carries the
 * button's own state next to the layout's.
 */
package com.squareup.widgets.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.util.Views;
import com.squareup.widgets.PreservedLabelView;
import com.squareup.widgets.R;
import com.squareup.widgets.ShorteningTextView;

public class ToggleButtonRow extends LinearLayout implements Checkable {

  /**
   * Stays null for preserved-label rows; setText, setTextColor, update and isShortened use it
   * directly, so they apply only to rows built without a preserved label.
   */
  private ShorteningTextView name;
  private CompoundButton button;
  /**
   * Created in init and shared by setChecked, which gates it, and setOnCheckedChangeListener,
   * which sets its delegate.
   */
  private DelegatingCheckedListener checkListener;

  public static ToggleButtonRow switchRow(Context context, CharSequence text, int leftPaddingId,
      int rightPaddingId) {
    // A background id of 0 skips both the background and the row-level click listener in the
    // overload below.
    return switchRow(context, text, leftPaddingId, rightPaddingId, 0);
  }

  public static ToggleButtonRow switchRow(Context context, CharSequence text, int leftPaddingId,
      int rightPaddingId, int backgroundId) {
    final ToggleButtonRow toggleButtonRow =
        new ToggleButtonRow(context, TYPE_SWITCH, text, NO_SHORT_TEXT, false);

    // Padding is applied only when both ids are nonzero, and it sets the vertical padding to 0; if
    // either id is 0 the row keeps its existing padding.
    if (leftPaddingId != 0 && rightPaddingId != 0) {
      int leftPadding = context.getResources().getDimensionPixelSize(leftPaddingId);
      int rightPadding = context.getResources().getDimensionPixelSize(rightPaddingId);
      toggleButtonRow.setPadding(leftPadding, 0, rightPadding, 0);
    }

    if (backgroundId != 0) {
      toggleButtonRow.setBackgroundResource(backgroundId);
      // The click toggles the button directly rather than calling setChecked, so deliverEvents
      // stays true and the listener set with setOnCheckedChangeListener receives the change.
      toggleButtonRow.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          toggleButtonRow.button.toggle();
        }
      });
    }

    return toggleButtonRow;
  }

  public static ToggleButtonRow switchRowPreservedLabel(Context context, CharSequence title,
      CharSequence label, int leftPaddingId, int rightPaddingId, int backgroundId) {
    return rowPreservedLabel(TYPE_SWITCH, context, title, label, leftPaddingId, rightPaddingId,
        backgroundId);
  }

  /** @see #switchRowPreservedLabel(Context, CharSequence, CharSequence, int, int, int) */
  public static ToggleButtonRow radioRowPreservedLabel(Context context, CharSequence title,
      CharSequence label, int leftPaddingId, int rightPaddingId, int backgroundId) {
    return rowPreservedLabel(TYPE_RADIO, context, title, label, leftPaddingId, rightPaddingId,
        backgroundId);
  }

  /**
   * Normally, a row uses a {@link ShorteningTextView} to display its name. Preserved label rows
   * instead show a title and a preserved label in a {@link PreservedLabelView}.
   *
   * With preserved label rows, you call {@link PreservedLabelView#setTitle(CharSequence)} instead
   * of {@link #setText(CharSequence)}.
   */
  private static ToggleButtonRow rowPreservedLabel(int type, Context context, CharSequence title,
      CharSequence label, int leftPaddingId, int rightPaddingId, int backgroundId) {
    final ToggleButtonRow toggleButtonRow =
        new ToggleButtonRow(context, type, title, label, true);

    if (leftPaddingId != 0 && rightPaddingId != 0) {
      int leftPadding = context.getResources().getDimensionPixelSize(leftPaddingId);
      int rightPadding = context.getResources().getDimensionPixelSize(rightPaddingId);
      toggleButtonRow.setPadding(leftPadding, 0, rightPadding, 0);
    }

    if (backgroundId != 0) {
      toggleButtonRow.setBackgroundResource(backgroundId);
      toggleButtonRow.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          toggleButtonRow.button.toggle();
        }
      });
    }

    return toggleButtonRow;
  }

  public static ToggleButtonRow radioRow(Context context, int textId, int paddingId) {
    return radioRow(context, context.getString(textId), paddingId);
  }

  public static ToggleButtonRow radioRow(Context context, CharSequence text, int paddingId) {
    final ToggleButtonRow toggleButtonRow =
        new ToggleButtonRow(context, TYPE_RADIO, text, NO_SHORT_TEXT, false);

    // The same padding goes on both sides; radio rows get no background or row click listener
    // here.
    if (paddingId != 0) {
      int padding = context.getResources().getDimensionPixelSize(paddingId);
      toggleButtonRow.setPadding(padding, 0, padding, 0);
    }
    return toggleButtonRow;
  }

  private ToggleButtonRow(Context context, int buttonType, CharSequence text,
      CharSequence shortText, boolean usesPreservedLabel) {
    // Null attributes mean no XML style; the minimum height comes from the theme's
    // listPreferredItemHeight, falling back to 48 pixels when the theme does not define it.
    super(context, null);

    TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {
        android.R.attr.listPreferredItemHeight
    });
    int minHeight = a.getDimensionPixelSize(0, 48);
    a.recycle();
    setMinimumHeight(minHeight);

    init(context, buttonType, text, shortText, usesPreservedLabel);
  }

  public ToggleButtonRow(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.toggleButtonRowStyle);
  }

  public ToggleButtonRow(Context context, AttributeSet attrs, int defStyle) {
    // defStyle is used only for this class's own attributes below; it is not passed to the
    // LinearLayout constructor.
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButtonRow, defStyle, 0);
    CharSequence text = a.getText(R.styleable.ToggleButtonRow_android_text);
    CharSequence shortText = a.getText(R.styleable.ToggleButtonRow_shortText);
    // The type defaults to a switch, and XML-built rows never use a preserved label.
    int buttonType = a.getInt(R.styleable.ToggleButtonRow_type, TYPE_SWITCH);

    a.recycle();

    init(context, buttonType, text, shortText, false);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // name is null on preserved-label rows, so only the button is updated there.
    if (name != null) {
      name.setEnabled(enabled);
    }
    button.setEnabled(enabled);
  }

  public void setButtonEnabled(boolean enabled) {
    button.setEnabled(enabled);
  }

  public void showButton(boolean show) {
    Views.setVisibleOrGone(button, show);
  }

  /**
   * Holds the button's state so onRestoreInstanceState can hand it back; writeToParcel and the
   * Parcel constructor must read and write the superclass state first and buttonState second, in
   * that order.
   */
  static private class SavedState extends BaseSavedState {
    private final Parcelable buttonState;

    private SavedState(Parcelable superState, Parcelable buttonState) {
      super(superState);
      this.buttonState = buttonState;
    }

    private SavedState(Parcel in) {
      super(in);
      buttonState = in.readParcelable(null);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(buttonState, 0);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }

  @Override protected Parcelable onSaveInstanceState() {
    // The button's state is saved explicitly and stored with the row's own state.
    return new SavedState(super.onSaveInstanceState(), button.onSaveInstanceState());
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // The cast requires that the state came from this class's onSaveInstanceState; any other
    // Parcelable throws ClassCastException.
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    button.onRestoreInstanceState(ss.buttonState);
  }

  private void init(Context context, int buttonType, CharSequence text, CharSequence shortText,
      boolean usesPreservedLabel) {
    int layout;
    // A check type with a preserved label throws IllegalArgumentException, and any type other than
    // 0, 1 or 2 throws RuntimeException in either branch.
    if (usesPreservedLabel) {
      switch (buttonType) {
        case TYPE_RADIO:
          layout = R.layout.togglebutton_row_radio_preserve;
          break;
        case TYPE_SWITCH:
          layout = R.layout.togglebutton_row_switch_preserve;
          break;
        case TYPE_CHECK:
          throw new IllegalArgumentException("No support for Check rows with PreservedLabelView!");
        default:
          throw new RuntimeException("Invalid button type: " + buttonType);
      }
    } else {
      switch (buttonType) {
        case TYPE_RADIO:
          layout = R.layout.togglebutton_row_radio_shorten;
          break;
        case TYPE_SWITCH:
          layout = R.layout.togglebutton_row_switch_shorten;
          break;
        case TYPE_CHECK:
          layout = R.layout.togglebutton_row_check;
          break;
        default:
          throw new RuntimeException("Invalid button type: " + buttonType);
      }
    }

    inflate(context, layout, this);

    // Preserved-label rows leave name null. setChecked, setEnabled and setImportantForAccessibility
    // check name for null before using it.
    if (!usesPreservedLabel) {
      name = Views.findById(this, R.id.name);
      name.setText(text);
      name.setShortText(shortText);
    } else {
      PreservedLabelView preservedLabel = Views.findById(this, R.id.preserved_label);
      preservedLabel.setTitle(text);
      preservedLabel.setPreservedLabel(shortText);
    }

    // The listener must exist before setChecked can run, since setChecked writes its deliverEvents
    // flag without a null check.
    checkListener = new DelegatingCheckedListener();
    button = Views.findById(this, R.id.button);
    button.setOnCheckedChangeListener(checkListener);
    // The button is hidden from accessibility so the row itself reports checkable, checked and
    // enabled state in onInitializeAccessibilityNodeInfo.
    button.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    // Whether the row is clickable at this point depends on the attributes given to the superclass
    // constructor; factory rows pass none.
    if (isClickable()) {
      setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          button.toggle();
        }
      });
    }
  }

  public void setButtonTag(Object tag) {
    button.setTag(tag);
  }

  public void setText(CharSequence text) {
    name.setText(text);
  }

  public void setTextColor(ColorStateList color) {
    name.setTextColor(color);
  }

  public void update(CharSequence text, boolean checked) {
    update(text, checked, true);
  }

  /**
   * animate only matters when the button is an AnimatableSwitch; other buttons ignore it.
   */
  public void update(CharSequence text, boolean checked, boolean animate) {
    name.setText(text);
    setChecked(checked, animate);
  }

  public boolean isShortened() {
    return name.isShortened();
  }

  @Override public boolean isChecked() {
    return button.isChecked();
  }

  /**
   * Goes through setChecked, so the listener is not notified, unlike a row click that toggles the
   * button directly.
   */
  @Override public void toggle() {
    setChecked(!isChecked());
  }

  @Override public void setChecked(boolean checked) {
    setChecked(checked, true);
  }

  public void setChecked(boolean checked, boolean animate) {
    // Programmatic changes are not delivered to the listener.
    checkListener.deliverEvents = false;

    if (button instanceof AnimatableSwitch) {
      AnimatableSwitch ctb = (AnimatableSwitch) button;
      if (animate) {
        ctb.setChecked(checked);
      } else {
        ctb.setCheckedNoAnimation(checked);
      }
    } else {
      button.setChecked(checked);
    }

    checkListener.deliverEvents = true;

    // Selected state on the label mirrors checked so the label's drawable and color state can
    // follow it.
    if (name != null) {
      name.setSelected(checked);
    }
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    // Replaces any earlier delegate; null stops delivery entirely.
    checkListener.delegate = listener;
  }

  @Override public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setSource(this);
    info.setCheckable(true);
    // The node reports the button's enabled and checked state rather than the row's.
    info.setEnabled(button.isEnabled());
    info.setChecked(button.isChecked());
  }

  @Override public void setImportantForAccessibility(int mode) {
    super.setImportantForAccessibility(mode);
    // This also overrides the IMPORTANT_FOR_ACCESSIBILITY_NO that init set on the button.
    button.setImportantForAccessibility(mode);
    if (name != null) {
      name.setImportantForAccessibility(mode);
    }
  }

  private static class DelegatingCheckedListener
      implements CompoundButton.OnCheckedChangeListener {
    boolean deliverEvents = true;
    CompoundButton.OnCheckedChangeListener delegate;

    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if (deliverEvents && delegate != null) {
        delegate.onCheckedChanged(compoundButton, isChecked);
      }
    }
  }

  /**
   * These values are compared with the int read from the type attribute, so the XML values must
   * match 0, 1 and 2.
   */
  private static final int TYPE_RADIO = 0;

  private static final int TYPE_SWITCH = 1;

  private static final int TYPE_CHECK = 2;

  private static final CharSequence NO_SHORT_TEXT = null;
}
