package com.squareup.ui.account.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.phrase.Phrase;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.PreservedLabelView;
import com.squareup.widgets.pos.R;

/**
 * Renders a button of the form:
 * <p/>
 * <pre>
 * +--------------------------------------------+
 * | QUANTITY NAME (NOTE)           VALUE > |
 * +--------------------------------------------+
 * </pre>
 * in any of its permutations; leaving QUANTITY, etc. empty removes its
 * region from the diagram.
 * <p/>
 * This view is intended for use in list structures, for example in
 * ListViews.
 * <p/>
 * Can be constructed:
 * <ol>
 * <li>Via xml
 * <li>In-app using LineRow.Builder(Context)
 * </ol>
 */
public class LineRow extends LinearLayout {
  private final MarketTextView valueView;
  private final MarketTextView noteView;
  private final PreservedLabelView preservedLabelView;
  private final SquareGlyphView glyphView;
  private final SquareGlyphView chevronView;
  private boolean displayValueAsPercent;
  private ChevronVisibility chevronVisibility;

  public LineRow(Context context, AttributeSet attrs) {
    super(context, attrs);

    // A null attribute set reads listPreferredItemHeight from the theme; 0 is the fallback when it
    // is missing.
    final TypedArray a = context.obtainStyledAttributes(null,
        new int[] { android.R.attr.listPreferredItemHeight });
    setMinimumHeight(a.getDimensionPixelSize(0, 0));
    // TypedArrays must be recycled after use.
    a.recycle();

    final TypedArray theme = context.obtainStyledAttributes(attrs, R.styleable.LineRow);
    int lineRowPadding =
        theme.getDimensionPixelSize(R.styleable.LineRow_lineRowPadding, getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half));
    setPadding(lineRowPadding, 0, lineRowPadding, 0);

    // The child views are found only after this inflate.
    inflate(context, R.layout.line_row, this);

    glyphView = Views.findById(this, R.id.line_row_glyph_view);
    preservedLabelView = Views.findById(this, R.id.preserved_label);
    noteView = Views.findById(this, R.id.note);
    chevronView = Views.findById(this, R.id.chevron);
    valueView = Views.findById(this, R.id.value);

    // The attribute is stored as an ordinal, so its XML values must follow the ChevronVisibility
    // declaration order; an index out of range throws.
    int visibility = theme.getInt(R.styleable.LineRow_chevronVisibility, ChevronVisibility.GONE.ordinal());
    // refreshChevron switches on this field, so it has to be set before any setEnabled call
    // reaches it.
    setChevronVisibility(ChevronVisibility.values()[visibility]);
    setDisplayValueAsPercent(theme.getBoolean(R.styleable.LineRow_displayValueAsPercent, false));
    // -1 means the attribute is absent, so the layout's weight is kept. Otherwise the value is
    // used as a MarketFont.Weight ordinal.
    int weightIndex = theme.getInt(R.styleable.LineRow_weight, -1);
    if (weightIndex != -1) {
      preservedLabelView.setWeight(MarketFont.Weight.values()[weightIndex]);
    }
    weightIndex = theme.getInt(R.styleable.LineRow_valueWeight, -1);
    if (weightIndex != -1) {
      valueView.setWeight(MarketFont.Weight.values()[weightIndex]);
    }
    ColorStateList valueColor = theme.getColorStateList(R.styleable.LineRow_sq_valueColor);
    if (valueColor != null) {
      valueView.setTextColor(valueColor);
    }


    GlyphTypeface.Glyph glyph = Views.getEnum(theme, R.styleable.LineRow_glyph, GlyphTypeface.Glyph.ALL_GLYPHS, null);
    if(glyph != null) {
      setGlyph(glyph);
    } else {
      setGlyphVisible(false);
    }

    // 0 means no size was given, so the layout's size is kept.
    float textSize = theme.getDimension(R.styleable.LineRow_titleTextSize, 0);
    if (textSize > 0) {
      setTitleTextSize(textSize);
    }

    CharSequence title = theme.getString(R.styleable.LineRow_titleText);
    if (!Strings.isBlank(title)) {
      setTitle(title);
    }

    CharSequence note = theme.getString(R.styleable.LineRow_sq_noteText);
    if (!Strings.isBlank(note)) {
      setNote(note);
    }

    CharSequence label = theme.getString(R.styleable.LineRow_sq_labelText);
    if (!Strings.isBlank(label)) {
      setPreservedLabel(label);
    }

    // Runs after displayValueAsPercent is read, so an XML value gets the percent pattern.
    CharSequence value = theme.getString(R.styleable.LineRow_sq_valueText);
    if (!Strings.isBlank(value)) {
      setValue(value);
    }

    theme.recycle();
  }

  public static class Builder {
    private GlyphTypeface.Glyph glyph;
    private final Context context;
    private CharSequence title;
    private CharSequence note;
    private int quantity;
    private CharSequence value;
    private boolean displayValueAsPercent;
    /**
     * -1 keeps the default background.
     */
    private int backgroundId = -1;
    private ChevronVisibility chevronVisibility = ChevronVisibility.GONE;
    private int titleTextSize;
    private MarketFont.Weight nameWeight = MarketFont.Weight.MEDIUM;
    private MarketFont.Weight noteWeight = MarketFont.Weight.REGULAR;
    private MarketFont.Weight valueWeight = MarketFont.Weight.REGULAR;

    public Builder(Context context) {
      this.context = context;
    }

    /** Set the glyph to display at the left of the box. */
    public Builder setGlyph(GlyphTypeface.Glyph glyph) {
      this.glyph = glyph;
      return this;
    }

    /** Set the text to display at the left of the box. */
    public Builder setTitle(int resId) {
      return setTitle(context.getResources().getText(resId));
    }

    /** Set the text to display at the left of the box. */
    public Builder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    /** Set the text to display in a smaller font to the right of the label. */
    public Builder setNote(CharSequence note) {
      this.note = note;
      return this;
    }

    /** Sets the quantity shown before the label when greater than one. */
    public Builder setQuantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    /** Set the text to display on the right of the box. */
    public Builder setValue(CharSequence value) {
      this.value = value;
      return this;
    }

    /** Set displays value as percent */
    public Builder displayValueAsPercent(boolean displayValueAsPercent) {
      this.displayValueAsPercent = displayValueAsPercent;
      return this;
    }

    /** Set a resource id to use for this line's root background. Defaults to -1. */
    public Builder setBackground(int backgroundId) {
      this.backgroundId = backgroundId;
      return this;
    }

    public Builder setChevronVisibility(ChevronVisibility visibility) {
      this.chevronVisibility = visibility;
      return this;
    }

    /** Sets the font weight for the title */
    public Builder setWeight(MarketFont.Weight weight) {
      this.nameWeight = weight;
      return this;
    }

    /** Sets the note weight */
    public Builder setNoteWeight(MarketFont.Weight noteWeight) {
      this.noteWeight = noteWeight;
      return this;
    }

    /** Sets the value weight */
    public Builder setValueWeight(MarketFont.Weight valueWeight) {
      this.valueWeight = valueWeight;
      return this;
    }

    /** Sets the title text size */
    public Builder setTitleTextSize(int titleTextSize) {
      this.titleTextSize = titleTextSize;
      return this;
    }

    /** Creates a new LineRow with the current state of this builder */
    public LineRow build() {
      return new LineRow(context, glyph, title, note, quantity, value, backgroundId, chevronVisibility, displayValueAsPercent, nameWeight, noteWeight, valueWeight, titleTextSize);
    }
  }

  private LineRow(Context context,
                  GlyphTypeface.Glyph glyph,
                  final CharSequence title,
                  final CharSequence note,
                  int quantity,
                  final CharSequence value,
                  final int backgroundId,
                  ChevronVisibility chevronVisibility,
                  boolean displayValueAsPercent,
                  MarketFont.Weight nameWeight,
                  MarketFont.Weight noteWeight,
                  MarketFont.Weight valueWeight,
                  int titleTextSize) {
    // Runs the XML constructor with no attributes for the defaults, then applies the builder's
    // state.
    this(context, null);
    // Must come before setValue, which reads the flag only when the text is set.
    setDisplayValueAsPercent(displayValueAsPercent);
    if (glyph != null) {
      setGlyph(glyph);
    } else {
      setGlyphVisible(false);
    }
    preservedLabelView.setWeight(nameWeight);
    noteView.setWeight(noteWeight);
    valueView.setWeight(valueWeight);

    setTitle(title);
    // A quantity of 1 or less shows no label; 3 shows "3".
    setPreservedLabel(quantity > 1 ? Integer.toString(quantity) : null);
    setNote(note);
    setChevronVisibility(chevronVisibility);
    setValue(value);

    if (titleTextSize > 0) {
      // titleTextSize is an int, so this calls the deprecated int overload.
      setTitleTextSize(titleTextSize);
    }

    if (backgroundId != -1) setBackgroundResource(backgroundId);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Keeps an IF_ENABLED chevron in step with the enabled state.
    refreshChevron();
  }

  private void setGlyphVisible(boolean display) {
    glyphView.setVisibility(display ? View.VISIBLE : View.GONE);
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setSaveEnabled(false); // By default we disable state persistence
    glyphView.setGlyph(glyph);
    setGlyphVisible(true);
  }

  public void setChevronVisibility(ChevronVisibility chevronVisibility) {
    this.chevronVisibility = chevronVisibility;
    refreshChevron();
  }

  private void refreshChevron() {
    // A null chevronVisibility throws NullPointerException here.
    switch (chevronVisibility) {
      case GONE:
        chevronView.setVisibility(View.GONE);
        break;
      case VISIBLE:
        chevronView.setVisibility(View.VISIBLE);
        break;
      case IF_ENABLED:
        if (isEnabled()) {
          chevronView.setVisibility(View.VISIBLE);
        } else {
          chevronView.setVisibility(View.GONE);
        }
        break;
      default:
        throw new IllegalStateException("Unrecognized chevronVisibility attribute " + chevronVisibility);
    }
  }

  /**
   * Sets the name text.
   */
  public void setTitle(CharSequence text) {
    if (Strings.isBlank(text)) {
      // A blank title is cleared as well as hidden, so a reused row shows no old text.
      preservedLabelView.setTitle("");
      preservedLabelView.hideTitle();
    } else {
      preservedLabelView.setTitle(text);
      preservedLabelView.showTitle();
    }
  }

  /**
   * Sets the title size.
   *
   * @deprecated Use {@link #setTitleTextSize(float size)} instead.
   */
  @Deprecated
  public void setTitleTextSize(int unit) {
    preservedLabelView.setTextSize(unit);
  }

  /**
   * Set the title size.
   *
   * @see android.widget.TextView#setTextSize(float)
   */
  public void setTitleTextSize(float size) {
    preservedLabelView.setTextSize(size);
  }

  /**
   * Set the color of the PreservedLabelView's preserved label.
   */
  public void setPreservedLabelTextColor(int color) {
    preservedLabelView.setTextColor(color);
  }

  /**
   * Sets the preserved label text
   *
   * @see com.squareup.widgets.PreservedLabelView#setPreservedLabel
   */
  public void setPreservedLabel(CharSequence text) {
    if (Strings.isBlank(text)) {
      preservedLabelView.setPreservedLabel("");
      preservedLabelView.hidePreservedLabel();
    } else {
      preservedLabelView.setPreservedLabel(text);
      preservedLabelView.showPreservedLabel();
    }
  }

  /**
   * Sets the note text.
   */
  public void setNote(CharSequence text) {
    if (Strings.isBlank(text)) {
      noteView.setText("");
      noteView.setVisibility(GONE);
    } else {
      noteView.setText(text);
      noteView.setVisibility(VISIBLE);
    }
  }

  public void setDisplayValueAsPercent(boolean displayValueAsPercent) {
    this.displayValueAsPercent = displayValueAsPercent;
  }

  public void setValueEnabled(boolean enabled) {
    valueView.setEnabled(enabled);
  }

  public void setValue(int id) {
    setValue(getResources().getString(id));
  }

  public void setValueColor(int color) {
    valueView.setTextColor(color);
  }

  public void setValueWeight(MarketFont.Weight weight) {
    valueView.setWeight(weight);
  }

  /** Dimension resource id */
  public void setValueTextSize(final int value) {
    // value is a dimension resource id; it is converted to pixels and applied in px units so it is
    // not scaled again.
    valueView
        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(value));
  }

  public void setValue(CharSequence text) {
    if (Strings.isBlank(text)) {
      valueView.setText("");
      valueView.setVisibility(GONE);
    } else {
      // Changing displayValueAsPercent later does not reformat text already shown; call setValue
      // again.
      if (displayValueAsPercent) {
        text = Phrase.from(getResources(), com.squareup.widgets.R.string.percent_character_pattern)
            .put("value", text)
            .format();
      }
      valueView.setText(text);
      valueView.setVisibility(VISIBLE);
    }
  }

  public CharSequence getValue() {
    return valueView.getText();
  }

  public CharSequence getPreservedTitle() {
    return preservedLabelView.getTitle();
  }

  /**
   * Sets the font weight of the title and preserved label
   */
  public void setWeight(MarketFont.Weight weight) {
    preservedLabelView.setWeight(weight);
  }

  /**
   * Returns the vertical space left above and below the label and note when they are centered
   * in this row.
   */
  public int getApparentPadding() {
    int appliedHeight = preservedLabelView.getHeight() + noteView.getHeight();
    // Example: a 100 px row with a 40 px label and a 20 px note gives 20. This is 0 before layout
    // and negative when the content is taller than the row.
    return (getHeight() - appliedHeight) / 2;
  }
}
