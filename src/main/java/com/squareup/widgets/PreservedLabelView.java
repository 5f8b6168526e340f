/*
 * Lays out two text views in one row, a title and then a label, both built and added in the
 * constructor from styled attributes. The setters pass text, color, size, weight and enabled state
 * through to those children, and the label goes GONE whenever its text is empty. onMeasure
 * measures the label first at its natural width and gives the title only the width that is left.
 * onLayout then places the title and the label left to right, each centered vertically. In both
 * passes, a child's visibility decides whether it takes space and whether spacing is added.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;

/**
 * A title followed by a short label that is never cut, such as "Coffee" and "x 2": the label
 * always shows whole, and the title takes what width is left, ellipsized when it does not fit (or
 * wrapped, with {@code allowMultiLine}).
 */
public class PreservedLabelView extends ViewGroup {
  /**
   * Measured second, against whatever width the label leaves; it is ellipsized at the end, and
   * kept to one line unless allowMultiLine is set.
   */
  private final MarketTextView titleView;
  /**
   * Starts GONE. It becomes visible through setPreservedLabel with non-empty text or through
   * showPreservedLabel, and it is measured with no width limit so it is never cut.
   */
  private final MarketTextView preservedLabelView;
  /**
   * Pixel gap between title and label, defaulting to 0.
   */
  private final int spacing;
  private final boolean allowMultiLine;

  public PreservedLabelView(Context context) {
    this(context, null);
  }

  public PreservedLabelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreservedLabelView);
    int titleStyle;
    int labelStyle;
    try {
      allowMultiLine = a.getBoolean(R.styleable.PreservedLabelView_allowMultiLine, false);
      spacing = a.getDimensionPixelSize(R.styleable.PreservedLabelView_spacing, 0);
      titleStyle = a.getResourceId(R.styleable.PreservedLabelView_preservedRowLayoutTitleStyle, 0);
      labelStyle = a.getResourceId(R.styleable.PreservedLabelView_preservedRowLayoutLabelStyle, 0);
    } finally {
      // Recycled in finally so the TypedArray is returned even if reading an attribute throws; the
      // values are kept in locals and fields because the array can't be read after this.
      a.recycle();
    }

    titleView = new MarketTextView(context, null, 0);
    // A resource id of 0 means the attribute was absent, so the title keeps its default
    // appearance.
    if (titleStyle != 0) titleView.setTextAppearance(context, titleStyle);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    // With allowMultiLine the title wraps inside the width onMeasure gives it instead of staying
    // on one line.
    if (!allowMultiLine) titleView.setSingleLine(true);
    addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    preservedLabelView = new MarketTextView(context, null, 0);
    if (labelStyle != 0) preservedLabelView.setTextAppearance(context, labelStyle);
    preservedLabelView.setSingleLine(true);
    // Hidden until a label is set, so a row without a label lays out its title alone.
    preservedLabelView.setVisibility(GONE);
    addView(preservedLabelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public MarketTextView getTitleView() {
    return titleView;
  }

  public MarketTextView getPreservedLabelView() {
    return preservedLabelView;
  }

  public CharSequence getTitle() {
    return titleView.getText();
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  /** Shows {@code title} in {@code color}. */
  public void setTitle(CharSequence title, ColorStateList color) {
    setTitle(title);
    titleView.setTextColor(color);
  }

  public void showTitle() {
    titleView.setVisibility(VISIBLE);
  }

  public void hideTitle() {
    titleView.setVisibility(GONE);
  }

  public void setPreservedLabel(CharSequence label) {
    preservedLabelView.setText(label);
    // TextUtils.isEmpty treats both null and "" as empty, so either hides the label, while "x 2"
    // shows it.
    preservedLabelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
  }

  /** Shows {@code label} in {@code color}. */
  public void setPreservedLabel(CharSequence label, int color) {
    setPreservedLabel(label);
    preservedLabelView.setTextColor(color);
  }

  /** Shows {@code label} in {@code color}. */
  public void setPreservedLabel(CharSequence label, ColorStateList color) {
    setPreservedLabel(label);
    preservedLabelView.setTextColor(color);
  }

  public void showPreservedLabel() {
    preservedLabelView.setVisibility(VISIBLE);
  }

  public void hidePreservedLabel() {
    preservedLabelView.setVisibility(GONE);
  }

  /** The color of the preserved label. */
  public void setTextColor(int color) {
    // Only the label changes color here; the title's color is set through setTitle(title, color)
    // or getTitleView().
    preservedLabelView.setTextColor(color);
  }

  /** The size, in scaled pixels, of both texts. */
  public void setTextSize(float size) {
    titleView.setTextSize(size);
    preservedLabelView.setTextSize(size);
  }

  /** The size of both texts, from the dimension resource {@code dimenId}. */
  public void setTextSize(int dimenId) {
    // getDimension already returns pixels, so both sizes are set in COMPLEX_UNIT_PX to avoid
    // scaling them a second time.
    float px = getResources().getDimension(dimenId);
    titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
    preservedLabelView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
  }

  public void setWeight(MarketFont.Weight weight) {
    titleView.setWeight(weight);
    preservedLabelView.setWeight(weight);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    titleView.setEnabled(enabled);
    preservedLabelView.setEnabled(enabled);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // Only used when the width mode is not UNSPECIFIED; it can go negative when padding exceeds
    // the size, which the Math.max below clamps to 0.
    int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    // Both children share this spec: the parent's height less vertical padding, with wrap content.
    int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
        getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);

    int labelWidth = 0;
    int labelHeight = 0;
    if (preservedLabelView.getVisibility() != GONE) {
      // The label is measured with an unspecified width, so it always gets its full width, and
      // that width comes out of the title's budget.
      preservedLabelView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
          childHeightSpec);
      labelWidth = preservedLabelView.getMeasuredWidth();
      labelHeight = preservedLabelView.getMeasuredHeight();
    }
    // The gap counts only when the label has a nonzero width and the title is not GONE.
    boolean bothShown = labelWidth > 0 && titleView.getVisibility() != GONE;
    int gap = bothShown ? spacing : 0;

    int titleWidth = 0;
    int titleHeight = 0;
    if (titleView.getVisibility() != GONE) {
      // For example, with an EXACTLY width of 300 and 16 padding on each side, available is 268; a
      // 40-wide label and spacing of 8 leave the title AT_MOST 220, so a 250-wide title is
      // ellipsized. A label wider than available leaves the title 0.
      int titleSpec = widthMode == MeasureSpec.UNSPECIFIED
          ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
          : MeasureSpec.makeMeasureSpec(Math.max(0, available - labelWidth - gap),
              MeasureSpec.AT_MOST);
      titleView.measure(titleSpec, childHeightSpec);
      titleWidth = titleView.getMeasuredWidth();
      titleHeight = titleView.getMeasuredHeight();
    }

    int contentWidth = titleWidth + gap + labelWidth + getPaddingLeft() + getPaddingRight();
    int contentHeight = Math.max(titleHeight, labelHeight) + getPaddingTop() + getPaddingBottom();
    // resolveSize gives the spec's size under EXACTLY and caps the content size by it under
    // AT_MOST.
    setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec),
        resolveSize(contentHeight, heightMeasureSpec));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    // Uses the bounds the parent actually gave rather than the measured height, so children center
    // within the real height.
    int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
    if (titleView.getVisibility() != GONE) {
      left = layoutCentered(titleView, left, innerHeight);
      // Spacing is added only when a label follows the title.
      if (preservedLabelView.getVisibility() != GONE) left += spacing;
    }
    if (preservedLabelView.getVisibility() != GONE) {
      layoutCentered(preservedLabelView, left, innerHeight);
    }
  }

  /** Lays {@code child} out from {@code left}, centered vertically; returns its right edge. */
  private int layoutCentered(View child, int left, int innerHeight) {
    // For example, an innerHeight of 40 and a child of height 30 give top = paddingTop + 5; an odd
    // difference rounds down, and a child taller than innerHeight starts above the top padding.
    int top = getPaddingTop() + (innerHeight - child.getMeasuredHeight()) / 2;
    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    return left + child.getMeasuredWidth();
  }
}
