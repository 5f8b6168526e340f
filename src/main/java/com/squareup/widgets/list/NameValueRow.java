/*
 * A row that shows a name in a shortening text label and a value in a plain text view, optionally
 * formatting the value as a percentage. showPercent is state shared by setValue and both update
 * methods: each update sets it before writing the value, and every later setValue reads it. The
 * three-argument constructor reads text, short text, value, percent flag and optional name and
 * value text appearances from XML, then applies them through update. Builder collects name, value
 * and the percent flag and applies them with the same update path.
 */
package com.squareup.widgets.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.phrase.Phrase;
import com.squareup.util.Views;
import com.squareup.widgets.R;
import com.squareup.widgets.ShorteningTextView;

public class NameValueRow extends LinearLayout {
  protected final ShorteningTextView nameView;
  protected final TextView valueView;
  protected boolean showPercent;

  public NameValueRow(Context context) {
    this(context, null);
  }

  public NameValueRow(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.nameValueRowStyle);
  }

  public NameValueRow(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    inflate(context, R.layout.name_value_row, this);
    nameView = Views.findById(this, R.id.name);
    valueView = Views.findById(this, R.id.value);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NameValueRow, defStyle, 0);

    // This read is kept in the field and passed again to update below, which writes it back
    // unchanged.
    showPercent = a.getBoolean(R.styleable.NameValueRow_showPercent, false);
    CharSequence value = a.getText(R.styleable.NameValueRow_value);
    CharSequence name = a.getText(R.styleable.NameValueRow_android_text);
    CharSequence shortName = a.getText(R.styleable.NameValueRow_shortText);
    int nameStyle = a.getResourceId(R.styleable.NameValueRow_nameValueRowNameStyle, -1);

    // A -1 style id means the attribute is absent, so the layout's text appearance stays; the
    // value style below follows the same rule.
    if (nameStyle != -1) {
      nameView.setTextAppearance(context, nameStyle);
    }

    int valueStyle = a.getResourceId(R.styleable.NameValueRow_nameValueRowValueStyle, -1);

    if (valueStyle != -1) {
      valueView.setTextAppearance(context, valueStyle);
    }

    // The flag read from XML is passed on so update does not reset it to false.
    update(name, shortName, value, showPercent);

    a.recycle();
  }

  /**
   * When showPercent is true the raw argument is wrapped in the percent_character_pattern string
   * under its value key; null skips formatting and clears the text. Each call formats its own
   * argument, so passing getValue back in would wrap an already formatted value a second time.
   */
  public void setValue(CharSequence value) {
    if (showPercent && value != null) {
      value = Phrase.from(getResources(), R.string.percent_character_pattern)
          .put("value", value)
          .format();
    }
    valueView.setText(value);
  }

  /**
   * The color is set after the text, so formatting by setValue does not affect it.
   */
  public void setValue(CharSequence value, ColorStateList color) {
    setValue(value);
    valueView.setTextColor(color);
  }

  /**
   * Short text is reset to null so an earlier short name does not stay with the new full name.
   */
  public void setName(CharSequence name) {
    nameView.setText(name);
    nameView.setShortText(null);
  }

  public void setName(CharSequence name, CharSequence shortName) {
    nameView.setText(name);
    nameView.setShortText(shortName);
  }

  public void setName(CharSequence name, ColorStateList colors) {
    setName(name);
    nameView.setTextColor(colors);
  }

  public void setName(CharSequence name, CharSequence shortName, ColorStateList colors) {
    setName(name, shortName);
    nameView.setTextColor(colors);
  }

  /**
   * Only the label changes; the value view and the row keep their enabled state, unlike
   * setEnabled.
   */
  public void enableName(boolean enabled) {
    nameView.setEnabled(enabled);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    nameView.setEnabled(enabled);
    valueView.setEnabled(enabled);
  }

  /**
   * Returns the displayed text, which includes the percent formatting when it was applied.
   */
  public CharSequence getValue() {
    return valueView.getText();
  }

  public CharSequence getName() {
    return nameView.getText();
  }

  /**
   * The flag must be set before setValue, which reads it to decide on formatting.
   */
  public void update(CharSequence name, CharSequence value, boolean usePercent) {
    this.showPercent = usePercent;

    setName(name);
    setValue(value);
  }

  public void update(CharSequence name, CharSequence shortName, CharSequence value,
      boolean usePercent) {
    this.showPercent = usePercent;

    setName(name, shortName);
    setValue(value);
  }

  /**
   * showPercent stays false unless percent is called; a name or value never set is passed to
   * update as null.
   */
  public static class Builder {
    private final Context context;
    private CharSequence name;
    private CharSequence value;
    private boolean showPercent;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder name(CharSequence name) {
      this.name = name;
      return this;
    }

    public Builder name(int nameResourceId) {
      return name(context.getResources().getText(nameResourceId));
    }

    public Builder value(CharSequence value) {
      this.value = value;
      return this;
    }

    public Builder percent() {
      this.showPercent = true;
      return this;
    }

    public NameValueRow build() {
      NameValueRow row = new NameValueRow(context);
      row.update(name, value, showPercent);
      return row;
    }
  }
}
