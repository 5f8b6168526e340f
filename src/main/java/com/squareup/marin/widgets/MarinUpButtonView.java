/*
 * Glyph text view that, when scalable, takes over measuring and drawing to shrink its text into
 * one line that fits. onMeasure settles the height, then autoFit subtracts padding and the left
 * compound drawable from the width, fits the shared text paint between the minimum and maximum
 * sizes, builds a single-line BoringLayout from the ellipsized text and picks a vertical offset
 * from gravity. onDraw draws the left drawable centered vertically, then the stored layout at that
 * offset. When not scalable every path defers to the superclass. Gravity, typeface, text size,
 * text and scalable changes request layout so the fit is redone.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.squareup.marketfont.MarketUtils;
import com.squareup.text.Fonts;
import com.squareup.widgets.R;

/**
 * A glyph text view that can scale its text down to fit the available width.
 */
public class MarinUpButtonView extends MarinGlyphTextView {

	/**
	 * If an override runs during the superclass constructor and creates the paint, this
	 * initializer keeps that paint, because getTextPaint returns the existing one.
	 */
	private TextPaint textPaint = getTextPaint();

	/**
	 * Built only by autoFit during a scalable measure; onDraw reads it, so a scalable draw relies
	 * on a scalable measure having run first.
	 */
	private Layout layout;

	private float yOffset;

	/**
	 * Pixel size taken from the view's own text size; the fitted size never goes above it.
	 */
	private float maxTextSize;

	private float minTextSize;

	private int availableWidth;

	private boolean scalable;

	private boolean includeFontPadding;

	public MarinUpButtonView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public MarinUpButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScalingTextView, defStyle, 0);

		maxTextSize = getTextSize();
		textPaint.setTextSize(maxTextSize);
		textPaint.setTypeface(getTypeface());

		// The default of 16 is in raw pixels, since getDimension returns pixels and the fallback
		// is not converted.
		minTextSize = a.getDimension(R.styleable.ScalingTextView_minTextSize, 16f);
		includeFontPadding = a.getBoolean(R.styleable.ScalingTextView_android_includeFontPadding, true);
		float shadowDx = a.getFloat(R.styleable.ScalingTextView_android_shadowDx, 0f);
		float shadowDy = a.getFloat(R.styleable.ScalingTextView_android_shadowDy, 0f);
		float shadowR = a.getFloat(R.styleable.ScalingTextView_android_shadowRadius, 0f);
		int shadowColor = a.getColor(R.styleable.ScalingTextView_android_shadowColor, 0);

		// Scalable drawing uses this paint rather than the superclass's, so the XML shadow must be
		// copied onto it.
		getTextPaint().setShadowLayer(shadowR, shadowDx, shadowDy, shadowColor);

		a.recycle();
	}

	@Override public void setShadowLayer(float radius, float dx, float dy, int color) {
		super.setShadowLayer(radius, dx, dy, color);

		// Also set the shadow for the textPaint, really important!
		getTextPaint().setShadowLayer(radius, dx, dy, color);

		invalidate();
	}

	/**
	 * For example, with an AT_MOST width of 300 the starting width is at least 300, autoFit then
	 * replaces it with the content width, and resolveSize caps that at 300.
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!scalable) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width, height;

		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			width = Math.max(widthSize, getSuggestedMinimumWidth());
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			// Uses the paint's current text size, which an earlier fit may already have lowered
			// below the maximum.
			final Layout layout = createLayout(getText());
			height = Math.max(getPaddingTop() + layout.getHeight() + getPaddingBottom(), getSuggestedMinimumHeight());
		}

		width = autoFit(height, width);

		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override protected void onDraw(Canvas c) {
		if (!scalable) {
			super.onDraw(c);
			return;
		}

		// Copied each draw so state-driven color changes, such as pressed or disabled, reach the
		// custom paint.
		getTextPaint().setColor(getCurrentTextColor());

		int saveCount = c.save();
		c.translate(getPaddingLeft(), 0f);

		// Index 0 is the left drawable; only it is drawn in scalable mode.
		Drawable drawable = getCompoundDrawables()[0];
		if (drawable != null) {
			// A width of -1 means no intrinsic size, so the drawable is skipped and the text is
			// not shifted for it.
			if (drawable.getIntrinsicWidth() != -1) {
				c.save();
				// Centers vertically with integer math, for example a height of 48 and a drawable
				// of 24 give a top of 12.
				c.translate(0f, (getHeight() - drawable.getIntrinsicHeight()) / 2);
				drawable.draw(c);
				c.restore();

				c.translate(drawable.getIntrinsicWidth() + getCompoundDrawablePadding(), 0f);
			}
		}

		c.translate(0f, yOffset); // vertical offset from gravity
		layout.draw(c);
		c.restoreToCount(saveCount);
	}

	/**
	 * Returns the content width to measure with and, as side effects, sets the paint size, the
	 * layout and yOffset. For example, a width of 200 with 10 px padding each side and a 24 px
	 * drawable plus 8 px drawable padding leaves 148 px for text.
	 */
	private int autoFit(int height, int width) {
		int leftPadding = getPaddingLeft();
		int rightPadding = getPaddingRight();
		int drawablePadding = getCompoundDrawablePadding();
		availableWidth = width - leftPadding - rightPadding;

		int drawableWidth = 0;
		int leftDrawableWidth = getDrawableLeftWidth();
		if (leftDrawableWidth != -1) {
			drawableWidth = leftDrawableWidth + drawablePadding;
			availableWidth -= drawableWidth;
		}

		// textPaint is the same object that the ellipsize call and createLayout use, so the size
		// left on it here is the size measured and drawn.
		Fonts.autoFitText(textPaint, getText().toString(), availableWidth, minTextSize, maxTextSize);

		layout = createLayout(TextUtils.ellipsize(getText(), getTextPaint(), availableWidth, getEllipsize()));

		int topPadding = getPaddingTop();
		int bottomPadding = getPaddingBottom();
		int availableHeight = height - topPadding - bottomPadding;
		int textHeight = layout.getHeight();

		// For a height of 48, 4 px top and bottom padding and a 20 px text height, centering gives
		// 4 + (40 - 20) / 2 = 14 and bottom gives 48 - 4 - 20 = 24.
		switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
			case Gravity.BOTTOM:
				// align bottom
				yOffset = height - bottomPadding - textHeight;
				break;

			case Gravity.CENTER_VERTICAL:
				// center
				yOffset = topPadding + ((availableHeight - textHeight) >> 1);
				break;

			default:
				// align top
				yOffset = topPadding;
				break;
		}

		return (int) (layout.getWidth() + leftPadding + rightPadding + drawableWidth);
	}

	/**
	 * Maps horizontal gravity to a layout alignment, with anything besides center and right
	 * treated as normal.
	 */
	private Layout createLayout(CharSequence text) {
		Layout.Alignment alignment;
		switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
			case Gravity.CENTER_HORIZONTAL:
				// Align center
				alignment = Layout.Alignment.ALIGN_CENTER;
				break;

			case Gravity.RIGHT:
				alignment = Layout.Alignment.ALIGN_OPPOSITE;
				break;

			default:
				alignment = Layout.Alignment.ALIGN_NORMAL;
		}

		// isBoring returns null for text it cannot lay out simply, such as multi-line text; then
		// plain font metrics are filled in so the layout still gets line heights.
		BoringLayout.Metrics boring = BoringLayout.isBoring(text, getTextPaint());
		if (boring == null) {
			boring = new BoringLayout.Metrics();
			getTextPaint().getFontMetricsInt(boring);
		}

		// The width is measured from the full view text at the paint's current size, not from the
		// possibly ellipsized text passed in; adding .5 before the cast rounds to the nearest
		// pixel.
		Layout layout = BoringLayout.make(
				text,
				getTextPaint(),
				(int) (getTextPaint().measureText(getText().toString()) + .5f),
				alignment,
				1.0f,
				0,
				boring,
				includeFontPadding);

		return layout;
	}

	/**
	 * Returns the same -1 for a missing drawable as for one without intrinsic width, which is the
	 * sentinel autoFit checks.
	 */
	private int getDrawableLeftWidth() {
		Drawable drawable = getCompoundDrawables()[0];
		return (drawable != null ? drawable.getIntrinsicWidth() : -1);
	}

	@Override public void setGravity(int gravity) {
		super.setGravity(gravity);

		// Alignment and yOffset are only worked out during measure, so a relayout is needed for
		// new gravity to show.
		requestLayout();
		invalidate();
	}

	@Override public void setTypeface(Typeface tf) {
		super.setTypeface(tf);

		getTextPaint().setTypeface(tf);

		requestLayout();
		invalidate();
	}

	/**
	 * Set texts size
	 *
	 * @param size The max value of text size
	 */
	@Override public void setTextSize(float size) {
		// The superclass reads the argument as scaled pixels; the resulting pixel size becomes the
		// new ceiling for fitting.
		super.setTextSize(size);

		maxTextSize = getTextSize();
		getTextPaint().setTextSize(maxTextSize);

		requestLayout();
		invalidate();
	}

	private TextPaint getTextPaint() {
		if (textPaint == null) {
			textPaint = new TextPaint();
			MarketUtils.configureOptimalPaintFlags(textPaint);
		}
		return textPaint;
	}

	@Override protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);

		// Outside scalable mode the superclass already handles relayout for text changes.
		if (scalable) {
			requestLayout();
			invalidate();
		}
	}

	/**
	 * This takes effect at the next measure, which is requested here.
	 */
	public void setScalable(boolean scalable) {
		this.scalable = scalable;
		requestLayout();
		invalidate();
	}
}
