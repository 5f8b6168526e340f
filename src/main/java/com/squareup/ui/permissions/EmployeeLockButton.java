/*
 * A lock or clock button that shows either a glyph or a short text label inside a frame, with the
 * choice made by EmployeeLockButtonPresenter. The constructor injects dependencies and reads the
 * text color. onFinishInflate then builds the children and sends clicks to the presenter.
 * Attaching to a window hands this view to the presenter, whose onLoad calls the show methods
 * below, and detaching releases it.
 */
package com.squareup.ui.permissions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.orderentry.R;
import com.squareup.util.Device;
import com.squareup.util.Views;

import javax.inject.Inject;

public class EmployeeLockButton extends FrameLayout implements EmployeeLockButtonPresenter.LockButtonView {

  @Inject EmployeeLockButtonPresenter presenter;
  @Inject Device device;

  private TextView textView;
  private SquareGlyphView glyphView;
  private int textColor;

  public EmployeeLockButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so presenter is set before onFinishInflate installs
    // the click listener and before attach calls takeView.
    Components.component(context, OrderEntryScreen.BaseComponent.class).inject(this);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmployeeLockButton, 0, 0);
    // Falls back to black when the style sets no android:textColor; the TypedArray is recycled
    // right after this single read.
    textColor = array.getColor(R.styleable.EmployeeLockButton_android_textColor, Color.BLACK);
    array.recycle();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The text and glyph children exist only after this inflate, so every show method relies on
    // onFinishInflate having run first.
    inflate(getContext(), R.layout.employee_lock_button, this);
    textView = Views.findById(this, R.id.employee_lock_button_text);
    textView.setTextColor(textColor);
    glyphView = Views.findById(this, R.id.employee_lock_button_glyph);
    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.lockButtonClicked();
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super runs, the reverse of the attach order.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  // LockButtonView

  @Override public void showButton() {
    setVisibility(VISIBLE);
  }

  @Override public void setDescription(String description) {
    setContentDescription(description);
  }

  @Override public void showClock() {
    textView.setVisibility(GONE);
    glyphView.setVisibility(VISIBLE);
    glyphView.setGlyph(GlyphTypeface.Glyph.STOPWATCH);
  }

  @Override public void showLoginOut(String text) {
    // Updated guest access: the label is end-aligned and the glyph is hidden.
    textView.setGravity(Gravity.END);
    glyphView.setVisibility(GONE);
    textView.setVisibility(VISIBLE);
    textView.setText(text);
  }

  @Override public void showLegacyGuest() {
    textView.setVisibility(GONE);
    glyphView.setVisibility(VISIBLE);
    glyphView.setGlyph(GlyphTypeface.Glyph.PERSON);
  }

  @Override public void showLegacyLoginOut(String initials) {
    glyphView.setVisibility(GONE);
    textView.setVisibility(VISIBLE);
    textView.setText(initials);
    // Legacy mode shows the initials centered, unlike the end-aligned label of showLoginOut.
    textView.setGravity(Gravity.CENTER);
  }

  @Override public View asView() {
    return this;
  }
}
