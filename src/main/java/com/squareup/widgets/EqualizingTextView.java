package com.squareup.widgets;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

import com.squareup.marketfont.MarketTextView;

/**
 * A {@link android.widget.TextView} that balances wrapped lines of text by tweaking the
 * TextView width.
 * <p>
 * To limit the number of times the text is measured for layout, the maximum number of additional
 * lines may be specified in an integer resource named
 * {@code equalizing_text_view_max_additional_lines}.
 */
class EqualizingTextView extends MarketTextView {
    /**
     * The maximum number of narrower layouts to try.
     */
    private static final int MAX_LAYOUT_ATTEMPTS = 20;
    /**
     * A candidate that adds lines is rejected if its widest line falls below 75% of the current
     * widest line.
     */
    private static final float MIN_LINE_WIDTH_PERCENTAGE = 0.75f;
    private static final int MIN_CHARACTER_COUNT = 4;

    private final int maxAdditionalLines;
    private boolean equalizationDisabled;

    EqualizingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, context.getResources()
            .getInteger(R.integer.equalizing_text_view_max_additional_lines));
    }

    EqualizingTextView(Context context, AttributeSet attrs, int maxAdditionalLines) {
        super(context, attrs);
        this.maxAdditionalLines = maxAdditionalLines;
    }

    /**
     * Returns the mean absolute deviation of line widths from their average, and the widest minus
     * narrowest width. Widths 100 and 60 give an average delta of 20 and a max of 40. Fewer than
     * two lines give zeros.
     */
    static LayoutDelta calculateLayoutDelta(Layout layout) {
        int lines = layout.getLineCount();
        if (lines < 2) {
            return new LayoutDelta(0, 0);
        }
        float total = 0;
        float max = layout.getLineMax(0);
        float min = max;

        for (int i = 0; i < lines; i++) {
            float lineMax = layout.getLineMax(i);
            total += lineMax;
            min = Math.min(min, lineMax);
            max = Math.max(max, lineMax);
        }

        float average = total / lines;
        float averageDelta = 0;
        for (int i = 0; i < lines; i++) {
            float lineMax = layout.getLineMax(i);
            averageDelta += Math.abs(lineMax - average);
        }
        averageDelta /= lines;

        return new LayoutDelta(averageDelta, max - min);
    }

    /**
     * Total line width divided by text length. Empty text gives 0, which callers raise to at least
     * 1.
     */
    static float calculateAverageCharacterWidth(Layout layout) {
        int characters = layout.getText().length();
        if (characters == 0) return 0;

        float totalWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            totalWidth += layout.getLineMax(i);
        }
        return totalWidth / characters;
    }

    static float findMaximumLineWidth(Layout layout) {
        float maxWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            float lineMax = layout.getLineMax(i);
            if (lineMax > maxWidth) {
                maxWidth = lineMax;
            }
        }
        return maxWidth;
    }

    public void setEqualizationDisabled(boolean disabled) {
        equalizationDisabled = disabled;
        // This only redraws. The new setting applies on the next measure pass.
        invalidate();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Layout layout = recalculateLayoutWithMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact width keeps the result of the first measure.
        if (MeasureSpec.EXACTLY == widthMode) {
            // The width is fixed, so there is nothing to adjust.
            return;
        }
        int width = getMeasuredWidth();
        if (!equalizationDisabled && layout.getLineCount() > 1) {
            final int targetMaxLines = layout.getLineCount() + maxAdditionalLines;
            float averageCharacterWidth = Math.max(1, calculateAverageCharacterWidth(layout));
            // Smaller changes in width can change the number of characters that will fit if it's
            // already pretty much fitting.
            float decrementAmount = Math.max(1, averageCharacterWidth / 2);
            float closeEnough = averageCharacterWidth * 2;
            // Max line width can be less than the measured width if a width measurement spec
            // restricted us to less.
            float maxLineWidth = findMaximumLineWidth(layout);
            // Try to fill up at least a few characters' width or a fraction of the max line width,
            // whichever is greatest.
            float minimumTargetWidth =
                Math.max(MIN_CHARACTER_COUNT * averageCharacterWidth,
                    MIN_LINE_WIDTH_PERCENTAGE * maxLineWidth);
            // For early termination, watch how line count and average delta change.
            LayoutDelta layoutDelta = calculateLayoutDelta(layout);
            int bestLineCount = layout.getLineCount();
            // most effective use of space (narrowest wrapping width with fewest lines)
            for (int i = 0; i < MAX_LAYOUT_ATTEMPTS && layoutDelta.average > 0; i++) {
                // Shrink the widest line by the decrement amount, stopping once the width is no
                // longer positive so a valid MeasureSpec can be created.
                int candidateWidth =
                    (int) (getPaddingLeft() + maxLineWidth + getPaddingRight() - decrementAmount);
                if (candidateWidth <= 0) {
                    break;
                }
                Layout candidateLayout =
                    recalculateLayoutWithMeasureSpec(
                        MeasureSpec.makeMeasureSpec(candidateWidth, widthMode),
                        heightMeasureSpec);
                int candidateLineCount = candidateLayout.getLineCount();
                float candidateLineWidth = findMaximumLineWidth(candidateLayout);
                // Terminate layout early if:
                //   We end up with more lines than the maximum layout count, or
                //   The line max stops decreasing, or
                //   The additional line count has increased and either:
                //     The largest delta between lines isn't much, or
                //     The widest part of the layout is already pretty narrow.
                if (candidateLineCount > targetMaxLines
                    || candidateLineWidth == maxLineWidth
                    || (candidateLineCount > bestLineCount
                    && (layoutDelta.max <= closeEnough
                    || candidateLineWidth < minimumTargetWidth))) {
                    break;
                }
                LayoutDelta candidateLayoutDelta = calculateLayoutDelta(candidateLayout);
                // A candidate is adopted only if it strictly lowers the average delta.
                // maxLineWidth still advances, so the next attempt narrows further.
                if (candidateLayoutDelta.average < layoutDelta.average) {
                    bestLineCount = candidateLineCount;
                    layoutDelta = candidateLayoutDelta;
                    width = candidateWidth;
                }
                maxLineWidth = candidateLineWidth;
            }
        }

        // MeasureSpec.AT_MOST equals Integer.MIN_VALUE, so under AT_MOST the chosen width never
        // exceeds the parent's limit.
        applyFinalMeasureSpec(MeasureSpec.makeMeasureSpec(
            Integer.MIN_VALUE == widthMode ? Math.min(MeasureSpec.getSize(widthMeasureSpec), width)
                : width, widthMode), heightMeasureSpec);
    }

    /**
     * Each call sets this view's measured size, so the last measure in onMeasure must be the final
     * one.
     */
    Layout recalculateLayoutWithMeasureSpec(int widthMeasureSpec, int heightMeasureSpec)  {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        return getLayout();
    }

    void applyFinalMeasureSpec(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only left alignment can be safely changed.
        if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            setMeasuredDimension(
                (int) Math.ceil(
                    findMaximumLineWidth(getLayout()) + getPaddingLeft() + getPaddingRight()),
                getMeasuredHeight());
        }
    }

    static class LayoutDelta {
        public final float average;
        public final float max;

        LayoutDelta(float average, float max) {
            this.average = average;
            this.max = max;
        }
    }
}
