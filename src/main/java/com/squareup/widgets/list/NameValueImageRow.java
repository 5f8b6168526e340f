/*
 * A row that inflates a layout holding a shortening text label and an image, then fills both
 * either from XML attributes or from setters. The three-argument constructor reads the text, short
 * text, image resource and an optional name text appearance, then sends them through update, so
 * XML and code configure the row the same way. Builder builds a row with the attribute-less
 * constructor and then calls update with the name and image it collected.
 */
package com.squareup.widgets.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.util.Views;
import com.squareup.widgets.R;
import com.squareup.widgets.ShorteningTextView;

public class NameValueImageRow extends LinearLayout {
  protected final ShorteningTextView nameView;
  protected final ImageView valueView;

  public NameValueImageRow(Context context) {
    this(context, null);
  }

  public NameValueImageRow(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.nameValueRowStyle);
  }

  public NameValueImageRow(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Inflating with this as the root attaches the layout's children to this row, so the findById
    // lookups below only work after this call.
    inflate(context, R.layout.name_value_image_row, this);
    nameView = Views.findById(this, R.id.name);
    valueView = Views.findById(this, R.id.value);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NameValueImageRow, defStyle, 0);

    // -1 is the result when no image attribute is set; unlike nameStyle it is not checked here and
    // goes straight to update.
    int value = a.getResourceId(R.styleable.NameValueImageRow_android_src, -1);
    CharSequence name = a.getText(R.styleable.NameValueImageRow_android_text);
    CharSequence shortName = a.getText(R.styleable.NameValueImageRow_shortText);
    int nameStyle = a.getResourceId(R.styleable.NameValueImageRow_nameValueRowNameStyle, -1);

    // A -1 style id means the attribute is absent, so the layout's own text appearance is kept.
    if (nameStyle != -1) {
      nameView.setTextAppearance(context, nameStyle);
    }

    // The short-text overload of update is used so an XML shortText survives; absent text
    // attributes arrive here as null.
    update(name, shortName, value);

    // Every value was copied out of the TypedArray above, so recycling it here is safe for the
    // rest of the constructor.
    a.recycle();
  }

  public void setValue(int imageResource) {
    valueView.setImageResource(imageResource);
  }

  /**
   * Short text is reset to null so a short name from an earlier call does not stay paired with the
   * new full name.
   */
  public void setName(CharSequence name) {
    nameView.setText(name);
    nameView.setShortText(null);
  }

  public void setName(CharSequence name, CharSequence shortName) {
    nameView.setText(name);
    nameView.setShortText(shortName);
  }

  /**
   * Colors are applied after setName, because setName only changes text and clears the short text.
   */
  public void setName(CharSequence name, ColorStateList colors) {
    setName(name);
    nameView.setTextColor(colors);
  }

  public void setName(CharSequence name, CharSequence shortName, ColorStateList colors) {
    setName(name, shortName);
    nameView.setTextColor(colors);
  }

  /**
   * Only the label changes; the row and image keep their enabled state, unlike setEnabled.
   */
  public void enableName(boolean enabled) {
    nameView.setEnabled(enabled);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    nameView.setEnabled(enabled);
    valueView.setEnabled(enabled);
  }

  public Drawable getValue() {
    return valueView.getDrawable();
  }

  public CharSequence getName() {
    return nameView.getText();
  }

  public void update(CharSequence name, int imageResource) {
    setName(name);
    setValue(imageResource);
  }

  public void update(CharSequence name, CharSequence shortName, int imageResource) {
    setName(name, shortName);
    setValue(imageResource);
  }

  /**
   * The builder has no short name, so built rows have null short text; if value is never called
   * the image resource stays 0.
   */
  public static class Builder {
    private final Context context;
    private CharSequence name;
    private int valueResourceId;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder name(CharSequence name) {
      this.name = name;
      return this;
    }

    /**
     * The string is resolved immediately with the builder's context, not when build runs.
     */
    public Builder name(int nameResourceId) {
      return name(context.getResources().getText(nameResourceId));
    }

    public Builder value(int valueResourceId) {
      this.valueResourceId = valueResourceId;
      return this;
    }

    public NameValueImageRow build() {
      NameValueImageRow row = new NameValueImageRow(context);
      row.update(name, valueResourceId);
      return row;
    }
  }
}
