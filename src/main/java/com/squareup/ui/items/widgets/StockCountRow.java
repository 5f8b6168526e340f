/*
 * Shows one row holding a label and a stock field that displays a colored stock-count phrase, a
 * sold-out text with an optional calendar icon, a progress spinner, or nothing. The constructor
 * reads styled attributes into fields and inflates the child layout. onFinishInflate then looks up
 * the children and applies those fields as weights, padding and gravity. Each show or hide method
 * first calls cleanUpChildren to return to a blank, non-clickable state, so at most one stock
 * child is visible at a time. Hairline borders are painted over the content in onDraw.
 */
package com.squareup.ui.items.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.noho.EdgePainter;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.R;
import com.squareup.util.Views;

public class StockCountRow extends LinearLayout implements StockCountCell {
	/**
	 * Label share of WEIGHT_SUM; with the default of 20 the stock field gets the remaining 80.
	 */
	private static final float DEFAULT_LABEL_WEIGHT = 20;
	private static final float WEIGHT_SUM = 100;

	private static final int STOCK_FIELD_ALIGN_LEFT = 0;
	private static final int STOCK_FIELD_ALIGN_RIGHT = 1;

	/**
	 * Field initializers run after the superclass constructor, so getResources() is usable here.
	 * The stock field's right padding reuses this value.
	 */
	private final int DEFAULT_LABEL_PADDING_LEFT = getResources().getDimensionPixelSize(R.dimen.responsive_16_20_24);
	private final int DEFAULT_STOCK_COUNT_CONTAINER_PADDING_LEFT = 0;
	private final int DEFAULT_STOCK_COUNT_CONTAINER_PADDING_RIGHT = DEFAULT_LABEL_PADDING_LEFT;

	private LinearLayout stockField;
	private NohoLabel viewStockCountField;
	private NohoLabel viewStockCountSoldOutField;
	private View stockCountProgressSpinner;
	private NohoLabel stockCountLabel;

	private boolean shouldShowLabel;
	private int labelText;
	private int labelPaddingLeft;
	private float labelLayoutWeight;

	// Left padding of the stock field; only applied when the label is shown.
	private int stockFieldPaddingLeft;

	private int stockFieldAlignment;

	private final EdgePainter borderPainter;

	public StockCountRow(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, com.squareup.edititem.R.styleable.StockCountRow);

		shouldShowLabel = a.getBoolean(com.squareup.edititem.R.styleable.StockCountRow_showLabel, true);
		// -1 marks that no label text is set; onFinishInflate checks for it.
		labelText = shouldShowLabel ? com.squareup.edititem.R.string.stock : -1;

		labelPaddingLeft = a.getDimensionPixelSize(com.squareup.edititem.R.styleable.
				StockCountRow_labelPaddingLeft, DEFAULT_STOCK_COUNT_CONTAINER_PADDING_RIGHT);

		// A hidden label gets weight 0, which hands the stock field the full 100.
		labelLayoutWeight = shouldShowLabel ? a.getFloat(com.squareup.edititem.R.styleable.
				StockCountRow_sqLabelLayoutWeight, DEFAULT_LABEL_WEIGHT) : 0;

		stockFieldPaddingLeft = shouldShowLabel ? a.getInteger(com.squareup.edititem.R.styleable.
				StockCountRow_stockFieldPaddingLeft, DEFAULT_STOCK_COUNT_CONTAINER_PADDING_LEFT) : 0;
		// onFinishInflate treats any value other than STOCK_FIELD_ALIGN_RIGHT as left alignment.
		stockFieldAlignment = a.getInteger(com.squareup.edititem.R.styleable.
				StockCountRow_stockFieldAlignment, STOCK_FIELD_ALIGN_LEFT);

		int borderWidth = getResources().getDimensionPixelSize(R.dimen.noho_divider_hairline);
		int borderColor = getResources().getColor(R.color.noho_divider_hairline);
		// The edges to draw come from the hide attribute below by keeping its inverse in the low
		// four bits: a hide value of 0 gives 0xf, so all four edges, and 0x1 gives 0xe.
		borderPainter = new EdgePainter(this, borderWidth, borderColor);
		// Invert the hidden borders to set the visible ones.
		borderPainter.addEdges(~a.getInt(com.squareup.edititem.R.styleable.StockCountRow_sqHideBorder, 0) & 0xf);

		a.recycle();

		setBackgroundResource(R.drawable.noho_selector_row_background);
		// Ensures onDraw runs so the borders get painted.
		setWillNotDraw(false);
		setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.noho_row_height));
		setGravity(Gravity.CENTER_VERTICAL);

		// Adds the row's children directly under this view; onFinishInflate finds them by id.
		inflate(context, com.squareup.edititem.R.layout.stock_count_row, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs after the constructor, so the children it inflated can be found and the attribute
		// fields it filled are ready to apply.
		stockField = Views.findById(this, com.squareup.edititem.R.id.stock_count_row_stock_field);
		viewStockCountField = Views.findById(this, com.squareup.edititem.R.id.stock_count_row_view_stock_count_field);
		viewStockCountSoldOutField =
				Views.findById(this, com.squareup.edititem.R.id.stock_count_row_view_stock_count_field_sold_out);
		stockCountProgressSpinner =  Views.findById(this, com.squareup.edititem.R.id.stock_count_row_progress_spinner);
		stockCountLabel = Views.findById(this, com.squareup.edititem.R.id.stock_count_row_label);

		setWeightSum(WEIGHT_SUM);
		setOrientation(HORIZONTAL);
		viewStockCountField.setGravity(Gravity.CENTER_VERTICAL |
				(stockFieldAlignment == STOCK_FIELD_ALIGN_RIGHT ? Gravity.END : Gravity.START));
		viewStockCountSoldOutField.setGravity(Gravity.CENTER_VERTICAL |
				(stockFieldAlignment == STOCK_FIELD_ALIGN_RIGHT ? Gravity.END : Gravity.START));

		// When the label is hidden no text is set, and the label keeps whatever the layout gives
		// it.
		if (labelText != -1) {
			stockCountLabel.setText(labelText);
		}
		stockCountLabel.setPadding(
				labelPaddingLeft,
				0,
				0,
				0);
		LinearLayout.LayoutParams labelParams =
				(LinearLayout.LayoutParams) stockCountLabel.getLayoutParams();
		labelParams.weight = labelLayoutWeight;
		stockCountLabel.setLayoutParams(labelParams);

		LinearLayout.LayoutParams stockCountParams =
				(LinearLayout.LayoutParams) stockField.getLayoutParams();
		// The stock field takes what the label leaves, for example 100 - 20 = 80, or 100 when the
		// label is hidden.
		stockCountParams.weight = WEIGHT_SUM - labelLayoutWeight;
		stockField.setLayoutParams(stockCountParams);
		stockField.setPadding(
				stockFieldPaddingLeft,
				0,
				DEFAULT_STOCK_COUNT_CONTAINER_PADDING_RIGHT,
				0);
		stockField.setGravity(stockFieldAlignment == STOCK_FIELD_ALIGN_RIGHT ? Gravity.END : Gravity.START);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		borderPainter.drawEdges(canvas);
	}

	@Override
	public void showViewStockCountField(String stockCountPhrase,
			boolean isNonPositiveStockCount, DebouncedOnClickListener clickListener) {
		cleanUpChildren();
		// When the flag is true the text is red, otherwise blue.
		if (isNonPositiveStockCount) {
			viewStockCountField.setTextColor(getResources().getColor(com.squareup.marin.R.color.marin_red));
		} else {
			viewStockCountField.setTextColor(getResources().getColor(com.squareup.marin.R.color.marin_blue));
		}
		viewStockCountField.setText(stockCountPhrase);
		viewStockCountField.setVisibility(VISIBLE);
		// The row is clickable only while a count or sold-out text is shown; cleanUpChildren
		// clears this.
		setClickable(true);
		setOnClickListener(clickListener);
	}

	@Override
	public void showViewStockCountSoldOutField(DebouncedOnClickListener clickListener,
			boolean shouldShowCalendarIcon) {
		cleanUpChildren();
		SpannableStringBuilder soldOut = SpannableStringBuilder.valueOf(
				getContext().getString(com.squareup.catalog.R.string.sold_out));
		if (shouldShowCalendarIcon) {
			ImageSpan calendarIcon = new ImageSpan(
					getContext(), com.squareup.vectoricons.R.drawable.calendar_icon, ImageSpan.ALIGN_CENTER);
			// The icon span below covers the first nine characters of this inserted text, and the
			// two trailing spaces separate the icon from the sold-out text.
			soldOut.insert(0, "/cal-icon  ");
			soldOut.setSpan(calendarIcon, /* start */ 0, /* end */ 9, /* flags */ 0);
		}
		viewStockCountSoldOutField.setText(soldOut);
		viewStockCountSoldOutField.setVisibility(VISIBLE);
		setClickable(true);
		setOnClickListener(clickListener);
	}

	@Override
	public void showLoadingStockCount() {
		cleanUpChildren();
		// The row stays non-clickable while loading.
		stockCountProgressSpinner.setVisibility(VISIBLE);
	}

	@Override
	public void hideStockCountField() {
		cleanUpChildren();
	}

	/**
	 * Hides all three stock children, clears the count text, resets its color to blue and removes
	 * the click listener, so each show method starts from the same state.
	 */
	private void cleanUpChildren() {
		stockCountProgressSpinner.setVisibility(GONE);
		viewStockCountField.setVisibility(GONE);
		viewStockCountField.setText(null);
		viewStockCountField.setTextColor(getResources().getColor(com.squareup.marin.R.color.marin_blue));
		viewStockCountSoldOutField.setVisibility(GONE);
		setClickable(false);
		setOnClickListener(null);
	}

}
