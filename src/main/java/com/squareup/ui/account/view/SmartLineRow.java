/*
 * A single-line list row with an optional start icon (a glyph or a vector image, plus a badge), a
 * title with an optional subtitle, a right-hand value with an optional value subtitle, and an end
 * glyph used as a chevron. The constructor inflates the child views, applies styled attributes and
 * stores the default color lists before setting the initial visibilities. onMeasure and onLayout
 * position every child by hand without calling LinearLayout's versions, and both derive the same
 * text width from the icon and chevron widths. Colors come from updateColors according to isError,
 * and chevron visibility comes from refreshChevron according to the mode and the enabled state.
 */
package com.squareup.ui.account.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.ContextExtensions;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.ShorteningTextView;
import com.squareup.widgets.pos.R;

public class SmartLineRow extends LinearLayout {
  /**
   * Default given to getResourceId, so the constructor can tell a missing text appearance
   * attribute from a real style resource id.
   */
  private static final int UNSET_TEXT_APPEARANCE = -1;

  /**
   * Inflates without attaching to the parent, so the caller adds the row itself. The cast requires
   * the layout's root to be a SmartLineRow.
   */
  public static SmartLineRow inflateForLayout(ViewGroup parent) {
    return (SmartLineRow) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.smart_line_row, parent, false);
  }

  /**
   * Same as inflateForLayout but uses the list item layout. The row is also returned unattached,
   * as list adapters must return their views.
   */
  public static SmartLineRow inflateForListView(ViewGroup parent) {
    return (SmartLineRow) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.smart_line_row_listitem, parent, false);
  }

  /**
   * Children of smart_line_row_contents, looked up once in the constructor after that layout is
   * inflated into this row.
   */
  private final View badgedIconBlock;
  private final SquareGlyphView glyphView;
  private final ImageView vectorImage;
  private final ImageView badgeView;
  private final MarketTextView titleField;
  private final TextView subtitleField;
  private final ShorteningTextView valueField;
  private final TextView valueSubtitleField;
  private final SquareGlyphView endGlyph;

  /**
   * Pixel gap between the text area and the chevron. Both onMeasure and onLayout subtract it when
   * the chevron is shown, so the two passes agree on the text width.
   */
  private final int chevronLeftMargin;
  private final int colorError;
  /**
   * Default color lists captured in the constructor. updateColors reapplies them when the row is
   * not in error.
   */
  private ColorStateList glyphColor;
  private ColorStateList titleColor;
  private ColorStateList subtitleColor;
  private ColorStateList valueColor;
  /**
   * Mode that refreshChevron turns into the end glyph's actual visibility. It must be set before
   * refreshChevron runs, which the constructor's last step does.
   */
  private ChevronVisibility chevronVisibility;

  /**
   * Picks the error or the default palette in updateColors.
   */
  private boolean isError;
  /**
   * When true and the value is shown, onMeasure sizes the value before the title, so the value
   * keeps its full width and the title takes what is left.
   */
  private boolean preserveValueText;

  public SmartLineRow(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    // Children must exist before the lookups and text appearance calls below.
    inflate(context, R.layout.smart_line_row_contents, this);

    TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SmartLineRow);
    int chevronVisibilityOrdinal =
        attributes.getInt(R.styleable.SmartLineRow_chevronVisibility, ChevronVisibility.GONE.ordinal());
    // The XML int is used as an index into the enum's declaration order. It defaults to GONE, and
    // a value outside that range throws here.
    ChevronVisibility chevronVisibility = ChevronVisibility.values()[chevronVisibilityOrdinal];

    // Null when not set; the value field's own text colors are used then.
    ColorStateList valueColor = attributes.getColorStateList(R.styleable.SmartLineRow_sq_valueColor);

    int titleTextAppearance =
        attributes.getResourceId(R.styleable.SmartLineRow_sq_titleTextAppearance, UNSET_TEXT_APPEARANCE);
    int subtitleTextAppearance =
        attributes.getResourceId(R.styleable.SmartLineRow_sq_subtitleTextAppearance, UNSET_TEXT_APPEARANCE);
    int valueTextAppearance =
        attributes.getResourceId(R.styleable.SmartLineRow_sq_valueTextAppearance, UNSET_TEXT_APPEARANCE);

    final ColorStateList titleColor = attributes.getColorStateList(R.styleable.SmartLineRow_titleTextColor);
    String titleText = attributes.getString(R.styleable.SmartLineRow_titleText);
    String subtitleText = attributes.getString(R.styleable.SmartLineRow_subtitleText);
    // -1 marks an unset weight. Otherwise the value is an index into MarketFont.Weight's
    // declaration order (see below).
    int titleWeight = attributes.getInt(R.styleable.SmartLineRow_weight, -1);
    // Every attribute is copied into locals first, because the TypedArray must not be read after
    // recycle.
    attributes.recycle();

    this.badgedIconBlock = Views.findById(this, R.id.badged_icon_block);
    this.glyphView = Views.findById(this, R.id.glyph);
    this.vectorImage = Views.findById(this, R.id.vector_image);
    this.badgeView = Views.findById(this, R.id.badge);
    this.titleField = Views.findById(this, R.id.title);
    this.subtitleField = Views.findById(this, R.id.subtitle);
    this.valueField = Views.findById(this, R.id.value);
    this.valueSubtitleField = Views.findById(this, R.id.value_subtitle);
    this.endGlyph = Views.findById(this, R.id.chevron_block);

    Resources resources = getResources();

    this.chevronLeftMargin =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium);
    this.colorError = resources.getColor(com.squareup.marin.R.color.marin_red);

    // Text appearances are applied before the colors are captured below, so the stored defaults
    // include any color the appearance sets.
    if (titleTextAppearance != UNSET_TEXT_APPEARANCE) {
      titleField.setTextAppearance(context, titleTextAppearance);
    }

    if (subtitleTextAppearance != UNSET_TEXT_APPEARANCE) {
      subtitleField.setTextAppearance(context, subtitleTextAppearance);
    }

    if (valueTextAppearance != UNSET_TEXT_APPEARANCE) {
      valueField.setTextAppearance(context, valueTextAppearance);
    }

    // An XML titleTextColor or sq_valueColor wins. Otherwise the field's current colors become the
    // default that updateColors keeps restoring.
    this.glyphColor = glyphView.getColorStateList();
    this.titleColor = titleColor == null ? titleField.getTextColors() : titleColor;
    this.subtitleColor = subtitleField.getTextColors();
    this.valueColor = valueColor == null ? valueField.getTextColors() : valueColor;

    // Applies the captured palette and clears isError, so the row starts in the default colors.
    setDefaultColors();

    setTitleEnabled(true);

    // A blank or missing XML title leaves the text from the contents layout as it is.
    if (!Strings.isBlank(titleText)) {
      setTitleText(titleText);
    }

    if (titleWeight != -1) {
      setTitleWeight(MarketFont.Weight.values()[titleWeight]);
    }

    // Initial state: the icon block and badge are hidden, the subtitle shows only when XML gave
    // non-blank text, the value is hidden, and the chevron follows the attribute.
    setBadgedIconBlockVisible(false);
    setBadgeVisible(false);

    boolean showSubtitle = !Strings.isBlank(subtitleText);
    if (showSubtitle) {
      setSubtitleText(subtitleText);
    }
    setSubtitleVisible(showSubtitle);

    setValueVisible(false);
    setChevronVisibility(chevronVisibility);
  }

  /**
   * Measures the children so that the text fields share the width left between the badged icon
   * and the chevron. The row itself always takes the sizes given by its parent.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Only the sizes are used, so the row always reports the parent's width and height whatever
    // the spec modes are.
    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

    // A child counts as shown unless it is GONE. An INVISIBLE child is still measured and still
    // takes space.
    boolean showBadgedIcon = badgedIconBlock.getVisibility() != GONE;
    boolean showChevron = endGlyph.getVisibility() != GONE;
    boolean showValueField = valueField.getVisibility() != GONE;
    boolean showValueSubtitle = valueSubtitleField.getVisibility() != GONE;

    // Hidden children are measured at 0x0, so the width sums and layout code below read zero for
    // them.
    int specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);

    // badged icon
    if (showBadgedIcon) {
      badgedIconBlock.measure(
          getChildMeasureSpec(widthMeasureSpec, 0, badgedIconBlock.getLayoutParams().width),
          getChildMeasureSpec(heightMeasureSpec, 0, badgedIconBlock.getLayoutParams().height));
    } else {
      badgedIconBlock.measure(specSize, specSize);
    }

    // end block icon
    if (showChevron) {
      endGlyph.measure(getChildMeasureSpec(widthMeasureSpec, 0, endGlyph.getLayoutParams().width),
          getChildMeasureSpec(heightMeasureSpec, 0, endGlyph.getLayoutParams().height));
    } else {
      endGlyph.measure(specSize, specSize);
    }

    // The text fields share the remaining width
    int availableTextWidth =
        widthSize - getPaddingLeft() - getPaddingRight() - badgedIconBlock.getMeasuredWidth()
            - endGlyph.getMeasuredWidth();

    if (showChevron) {
      availableTextWidth -= chevronLeftMargin;
    }

    // Value-first path. With 280 available, a value measuring 100 leaves the title AT_MOST 180.
    // The value's own layout width is ignored here.
    if (preserveValueText && showValueField) {
      int atMost = View.MeasureSpec.makeMeasureSpec(availableTextWidth, View.MeasureSpec.AT_MOST);
      // Measure the value first.
      valueField.measure(atMost,
          getChildMeasureSpec(heightMeasureSpec, 0, valueField.getLayoutParams().height));

      // Then give the title whatever space is left.
      int remainingAtMost =
          View.MeasureSpec.makeMeasureSpec(availableTextWidth - valueField.getMeasuredWidth(),
              View.MeasureSpec.AT_MOST);
      titleField.measure(remainingAtMost,
          getChildMeasureSpec(heightMeasureSpec, 0, titleField.getLayoutParams().height));
    } else {
      // measure the title
      int titleAtMost =
          View.MeasureSpec.makeMeasureSpec(availableTextWidth, View.MeasureSpec.AT_MOST);
      titleField.measure(getChildMeasureSpec(titleAtMost, 0, titleField.getLayoutParams().width),
          getChildMeasureSpec(heightMeasureSpec, 0, titleField.getLayoutParams().height));

      if (showValueField) {
        // Give the value what's left
        int valueAtMost =
            View.MeasureSpec.makeMeasureSpec(availableTextWidth - titleField.getMeasuredWidth(),
                View.MeasureSpec.AT_MOST);
        valueField.measure(valueAtMost,
            getChildMeasureSpec(heightMeasureSpec, 0, valueField.getLayoutParams().height));
      } else {
        // Value is gone, measure it with zero size
        valueField.measure(specSize, specSize);
      }
    }

    // If the value subtitle is showing, measure it first. The subtitle gets what's left.
    if (showValueSubtitle) {
      int atMost = View.MeasureSpec.makeMeasureSpec(availableTextWidth, View.MeasureSpec.AT_MOST);
      valueSubtitleField.measure(atMost,
          getChildMeasureSpec(heightMeasureSpec, 0, valueSubtitleField.getLayoutParams().height));

      int remainingAtMost =
          View.MeasureSpec.makeMeasureSpec(availableTextWidth - valueSubtitleField.getMeasuredWidth(),
              View.MeasureSpec.AT_MOST);
      subtitleField.measure(remainingAtMost,
          getChildMeasureSpec(heightMeasureSpec, 0, subtitleField.getLayoutParams().height));
    } else {
      // The subtitle can't exceed the width of the text area
      valueSubtitleField.measure(specSize, specSize);
      int subtitleAtMost =
          View.MeasureSpec.makeMeasureSpec(availableTextWidth, View.MeasureSpec.AT_MOST);
      subtitleField.measure(
          getChildMeasureSpec(subtitleAtMost, 0, subtitleField.getLayoutParams().width),
          getChildMeasureSpec(heightMeasureSpec, 0, subtitleField.getLayoutParams().height));
    }

    setMeasuredDimension(widthSize, heightSize);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // The text width is recomputed with the same formula as in onMeasure, so a change to one must
    // be made in the other. The l, t, r and b arguments are not used, and positions are relative
    // to the row.
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    int center = height / 2;
    int leftPadding = getPaddingLeft();
    int rightPadding = getPaddingRight();
    boolean showSubtitle = subtitleField.getVisibility() != GONE;
    boolean showValueSubtitle = valueSubtitleField.getVisibility() != GONE;
    boolean showChevron = endGlyph.getVisibility() != GONE;
    int availableTextWidth = width - leftPadding - rightPadding - badgedIconBlock.getMeasuredWidth()
        - endGlyph.getMeasuredWidth();

    if (showChevron) {
      availableTextWidth -= chevronLeftMargin;
    }

    // Badged Icon
    badgedIconBlock.layout(leftPadding, 0, leftPadding + badgedIconBlock.getMeasuredWidth(),
        height);

    // Title, Subtitle
    if (showSubtitle) {
      // Half the stacked height. Title 40 and subtitle 30 give 35, so with center 50 the title
      // spans 15 to 55 and the subtitle spans 55 to 85.
      int combinedTitleSubtitleHeight =
          (titleField.getMeasuredHeight() + subtitleField.getMeasuredHeight()) / 2;

      // Set the title at the top of the combined height and the subtitle right below it.
      titleField.layout(badgedIconBlock.getRight(), (center - combinedTitleSubtitleHeight),
          badgedIconBlock.getRight() + titleField.getMeasuredWidth(),
          (center - combinedTitleSubtitleHeight) + titleField.getMeasuredHeight());
      subtitleField.layout(badgedIconBlock.getRight(),
          (center - combinedTitleSubtitleHeight) + titleField.getMeasuredHeight(),
          badgedIconBlock.getRight() + subtitleField.getMeasuredWidth(),
          center + combinedTitleSubtitleHeight);
    } else {
      // If there is only one line, then the title is centered vertically.
      titleField.layout(badgedIconBlock.getRight(), center - titleField.getMeasuredHeight() / 2,
          badgedIconBlock.getRight() + titleField.getMeasuredWidth(),
          center + titleField.getMeasuredHeight() / 2);
      // A hidden subtitle is given an empty rect at the origin.
      subtitleField.layout(0, 0, 0, 0);
    }

    // Value, Value Subtitle
    if (showSubtitle && (subtitleField.getMeasuredWidth() > availableTextWidth
        - valueField.getMeasuredWidth()) || showValueSubtitle) {
      // If the subtitle is contending with the value for space, then align the value next to the
      // title in a separate row.
      int combinedValueValueSubtitleHeight =
          (valueField.getMeasuredHeight() + valueSubtitleField.getMeasuredHeight()) / 2;
      // The value's right edge is the end of the text area, and its bottom is the title's bottom,
      // which puts it on the title's line.
      valueField.layout(badgedIconBlock.getRight() + availableTextWidth
              - valueField.getMeasuredWidth(), titleField.getBottom() - valueField.getMeasuredHeight(),
          badgedIconBlock.getRight() + availableTextWidth, titleField.getBottom());
      // The value subtitle's top is offset by the title's measured height and its bottom matches
      // the subtitle's bottom, so it lines up with the subtitle row.
      if (showValueSubtitle) {
        valueSubtitleField.layout(
            badgedIconBlock.getRight() + availableTextWidth - valueSubtitleField.getMeasuredWidth(),
            center - combinedValueValueSubtitleHeight + titleField.getMeasuredHeight(),
            badgedIconBlock.getRight() + availableTextWidth, center + combinedValueValueSubtitleHeight);
      }
    } else {
      // Otherwise, align the value on the right hand side.
      valueField.layout(badgedIconBlock.getRight() + availableTextWidth - valueField.getMeasuredWidth(),
          center - valueField.getMeasuredHeight() / 2, badgedIconBlock.getRight() + availableTextWidth,
          center + valueField.getMeasuredHeight() / 2);
    }

    // Chevron
    if (showChevron) {
      // The value's right edge is iconRight + availableTextWidth in both branches, even when the
      // value is gone. Adding the margin and the chevron width therefore puts the chevron's right
      // edge exactly at width - rightPadding.
      endGlyph.layout(valueField.getRight() + chevronLeftMargin, 0,
          valueField.getRight() + chevronLeftMargin + endGlyph.getMeasuredWidth(), height);
    }
  }

  /**
   * The enabled state can change the chevron in IF_ENABLED mode, so the visibility is worked out
   * again after the state changes.
   */
  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    refreshChevron();
  }

  /**
   * Changes the order of measurement, so a new layout pass is requested.
   */
  public void setPreserveValueText(boolean preserveValueText) {
    this.preserveValueText = preserveValueText;
    requestLayout();
    invalidate();
  }

  /**
   * The drawable is resolved through a Noho-themed context, so any theme attributes it uses come
   * from that theme. The vector image replaces the glyph, and updateColors tints it with the
   * current palette.
   */
  public void setVectorImage(int drawableId) {
    ContextThemeWrapper themeWrapper =
        new ContextThemeWrapper(getContext(), com.squareup.noho.R.style.Theme_Noho);
    vectorImage.setImageDrawable(ContextExtensions.getCustomDrawable(themeWrapper, drawableId));
    vectorImage.setVisibility(VISIBLE);
    glyphView.setVisibility(GONE);
    updateColors();
  }

  /**
   * The glyph and the vector image are mutually exclusive, and each setter hides the other.
   */
  public void setGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setGlyph(glyph);
    glyphView.setVisibility(VISIBLE);
    vectorImage.setVisibility(GONE);
    updateColors();
  }

  /**
   * Only changes the glyph. Whether it shows is still decided by chevronVisibility.
   */
  public void setEndGlyph(GlyphTypeface.Glyph glyph) {
    endGlyph.setGlyph(glyph);
  }

  public SquareGlyphView getEndGlyph() {
    return endGlyph;
  }

  public SquareGlyphView getStartGlyphView() {
    return glyphView;
  }

  public void setBadgedIconBlockVisible(boolean visible) {
    Views.setVisibleOrGone(badgedIconBlock, visible);
  }

  /**
   * Unlike the boolean setter this accepts INVISIBLE, which keeps the block's measured width and
   * so shifts the text without drawing the icon.
   */
  public void setBadgedIconBlockVisibility(int visibility) {
    badgedIconBlock.setVisibility(visibility);
  }

  public void setBadgeImage(int rid) {
    badgeView.setImageResource(rid);
  }

  public void setBadgeVisible(boolean visible) {
    Views.setVisibleOrGone(badgeView, visible);
  }

  public void setTitleText(CharSequence text) {
    titleField.setText(text);
  }

  public void setTitleText(int rid) {
    titleField.setText(rid);
  }

  public void setTitleWeight(MarketFont.Weight weight) {
    titleField.setWeight(weight);
  }

  public void setTitleTypeface(Typeface tf, int style) {
    titleField.setTypeface(tf, style);
  }

  /**
   * paddingId is a dimension resource id that is converted to pixels. The other three paddings are
   * kept.
   */
  public void setTitleBottomPadding(int paddingId) {
    titleField.setPadding(titleField.getPaddingLeft(), titleField.getPaddingTop(),
        titleField.getPaddingRight(), getResources().getDimensionPixelOffset(paddingId));
  }

  public CharSequence getTitleText() {
    return titleField.getText();
  }

  public CharSequence getSubtitleText() {
    return subtitleField.getText();
  }

  public void setTitleEnabled(boolean enabled) {
    titleField.setEnabled(enabled);
  }

  public void setSubtitleText(CharSequence text) {
    subtitleField.setText(text);
  }

  /**
   * Takes a color resource id. The color is not stored in subtitleColor, so the next updateColors
   * call puts the captured subtitle color back.
   */
  public void setSubtitleColor(int colorInt) {
    subtitleField.setTextColor(getResources().getColor(colorInt));
  }

  public void setSubtitleText(int rid) {
    subtitleField.setText(rid);
  }

  public void setSubtitleTypeface(Typeface tf, int style) {
    subtitleField.setTypeface(tf, style);
  }

  public void setSubtitleVisible(boolean visible) {
    Views.setVisibleOrGone(subtitleField, visible);
  }

  public void setValueText(CharSequence text) {
    valueField.setText(text);
  }

  public void setValueShortText(CharSequence shortText) {
    valueField.setShortText(shortText);
  }

  public void setValueTruncateShortText(boolean truncateShortText) {
    valueField.setShowShortTextWhenEllipsized(truncateShortText);
  }

  public void setValueVisible(boolean visible) {
    Views.setVisibleOrGone(valueField, visible);
  }

  /**
   * Sets or clears only the strike-through bit and keeps every other paint flag.
   */
  public void setValueStrikeThrough(boolean useStrikeThrough) {
    if (useStrikeThrough) {
      valueField.setPaintFlags(valueField.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      valueField.setPaintFlags(valueField.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
  }

  public void setValueSubtitleText(int rid) {
    valueSubtitleField.setText(rid);
  }

  public void setValueSubtitleText(CharSequence text) {
    valueSubtitleField.setText(text);
  }

  public void setValueSubtitleVisible(boolean visible) {
    Views.setVisibleOrGone(valueSubtitleField, visible);
  }

  /**
   * updateColors never touches the value subtitle, so a color set here persists.
   */
  public void setValueSubtitleColor(int colorInt) {
    valueSubtitleField.setTextColor(getResources().getColor(colorInt));
  }

  public void setChevronVisibility(ChevronVisibility chevronVisibility) {
    this.chevronVisibility = chevronVisibility;
    refreshChevron();
  }

  private void refreshChevron() {
    // GONE and VISIBLE are fixed. IF_ENABLED follows the row's own isEnabled, and any other
    // constant throws.
    switch (chevronVisibility) {
      case GONE:
        endGlyph.setVisibility(View.GONE);
        break;
      case VISIBLE:
        endGlyph.setVisibility(View.VISIBLE);
        break;
      case IF_ENABLED:
        if (isEnabled()) {
          endGlyph.setVisibility(View.VISIBLE);
        } else {
          endGlyph.setVisibility(View.GONE);
        }
        break;
      default:
        throw new IllegalStateException(
            "Unrecognized chevronVisibility attribute " + chevronVisibility);
    }
  }

  /**
   * Not stored in titleColor, so setErrorColors, setDefaultColors, setGlyph or setVectorImage will
   * overwrite it.
   */
  public void setTitleColor(int colorId) {
    titleField.setTextColor(getResources().getColorStateList(colorId));
  }

  public void setValueColor(int colorId) {
    ColorStateList colorStateList = getResources().getColorStateList(colorId);
    setValueColorStateList(colorStateList);
  }

  /**
   * Also not stored in valueColor, so the next updateColors call restores the captured value
   * color.
   */
  public void setValueColorStateList(ColorStateList colorStateList) {
    valueField.setTextColor(colorStateList);
  }

  /**
   * Switches the palette to the error red until setDefaultColors is called.
   */
  public void setErrorColors() {
    isError = true;
    updateColors();
  }

  public void setDefaultColors() {
    isError = false;
    updateColors();
  }

  /**
   * The glyph is only recolored when it has a glyph, but the vector tint is always set. The
   * subtitle and value are always reset to their captured lists in both modes.
   */
  private void updateColors() {
    if (isError) {
      if (glyphView.getGlyph() != null) {
        glyphView.setGlyphColor(colorError);
      }
      vectorImage.setImageTintList(ColorStateList.valueOf(colorError));
      titleField.setTextColor(colorError);
    } else {
      if (glyphView.getGlyph() != null) {
        setGlyphViewColorStateList(glyphView, glyphColor);
      }
      vectorImage.setImageTintList(glyphColor);
      titleField.setTextColor(titleColor);
    }
    subtitleField.setTextColor(subtitleColor);
    valueField.setTextColor(valueColor);
  }

  private static void setGlyphViewColorStateList(SquareGlyphView view, ColorStateList colorList) {
    // Resolves one color for the view's drawable state at call time, falling back to the default
    // color. Later state changes are not picked up by this call.
    int color = colorList.getColorForState(view.getDrawableState(), colorList.getDefaultColor());
    view.setGlyphColor(color);
  }
}
