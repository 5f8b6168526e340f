package com.squareup.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.widgets.pos.R;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A bar of error rows, one line of text each, stacked top to bottom. Inside a screen whose
 * component is an {@link Component}, an {@link ErrorsBarPresenter} fills it; elsewhere its owner
 * adds and removes rows itself.
 */
public class ErrorsBarView extends LinearLayout {

  /** The component of a screen whose errors bars share one presenter. */
  public interface Component {
    void inject(ErrorsBarView view);
  }

  @Inject ErrorsBarPresenter presenter;

  private final Map<String, TextView> rows = new LinkedHashMap<>();
  private final int textColor;
  private final int rowHeight;
  private final int rowPaddingLeft;
  private final int rowPaddingRight;

  public ErrorsBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ErrorsBarView);
    try {
      textColor = a.getColor(R.styleable.ErrorsBarView_android_textColor, Color.WHITE);
      rowHeight = a.getDimensionPixelSize(R.styleable.ErrorsBarView_errorRowHeight,
          LayoutParams.WRAP_CONTENT);
      rowPaddingLeft = a.getDimensionPixelSize(R.styleable.ErrorsBarView_android_paddingLeft, 0);
      rowPaddingRight = a.getDimensionPixelSize(R.styleable.ErrorsBarView_android_paddingRight, 0);
      Drawable divider = a.getDrawable(R.styleable.ErrorsBarView_android_divider);
      if (divider != null) setDividerDrawable(divider);
      setShowDividers(a.getInt(R.styleable.ErrorsBarView_android_showDividers, SHOW_DIVIDER_NONE));
    } finally {
      a.recycle();
    }
    // The padding attributes pad each row, not the bar.
    setPadding(0, getPaddingTop(), 0, getPaddingBottom());
    if (!isInEditMode()) {
      Component component = findComponent(context);
      if (component != null) component.inject(this);
    }
    updateVisibility();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (presenter != null) presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    if (presenter != null) presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** Shows {@code message} in the row of {@code key}, adding the row at the bottom if new. */
  public void addRow(String key, CharSequence message) {
    TextView row = rows.get(key);
    if (row == null) {
      row = new TextView(getContext());
      row.setTextColor(textColor);
      row.setGravity(Gravity.CENTER_VERTICAL);
      row.setPadding(rowPaddingLeft, 0, rowPaddingRight, 0);
      addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
      rows.put(key, row);
    }
    row.setText(message);
    updateVisibility();
  }

  public void removeRow(String key) {
    TextView row = rows.remove(key);
    if (row != null) {
      removeView(row);
      updateVisibility();
    }
  }

  public void removeAllRows() {
    rows.clear();
    removeAllViews();
    updateVisibility();
  }

  public int getRowCount() {
    return rows.size();
  }

  /** The bar takes no room while it has no rows. */
  private void updateVisibility() {
    setVisibility(rows.isEmpty() ? GONE : VISIBLE);
  }

  private static Component findComponent(Context context) {
    try {
      return Components.component(context, Component.class);
    } catch (IllegalArgumentException noComponent) {
      return null;
    }
  }
}
