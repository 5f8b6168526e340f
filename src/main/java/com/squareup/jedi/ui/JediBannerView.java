/*
 * A dismissible banner that shows one text label, with its layout inflated on first attach rather
 * than in the constructor. setLabel pushes into a BehaviorSubject, and each attach subscribes
 * anew, so the latest label set before attaching or while detached is shown once the view is on
 * screen. The close button hides the whole banner.
 */
package com.squareup.jedi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.debounce.Debouncers;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.jedi.impl.R;
import com.squareup.marketfont.MarketTextView;
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.subjects.BehaviorSubject;

public class JediBannerView extends LinearLayout {
  /**
   * Holds the most recent label and replays it to each new subscriber, which is what lets setLabel
   * run before the views exist.
   */
  private final BehaviorSubject<String> labelChanged = BehaviorSubject.create();

  private MarketTextView labelView;
  private SquareGlyphView closeButton;

  public JediBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Re-attaching after a detach keeps the already bound views instead of inflating a second copy
    // into this layout.
    if (labelView == null) {
      bindViews(inflate(getContext(), R.layout.jedi_banner_view, this));
    }
    closeButton.setOnClickListener(
        Debouncers.debounce((View view) -> setVisibility(GONE)));

    // The subscription ends on detach and is made again on the next attach, where the replayed
    // label is written straight away.
    Rx2Views.disposeOnDetach(this, () ->
        labelChanged.subscribe(label -> {
          // The subject delivers on whichever thread called setLabel, so this check enforces that
          // labels come from the main thread before touching the view.
          AndroidMainThreadEnforcer.checkMainThread();
          labelView.setText(label);
        }));
  }

  public void setLabel(String label) {
    labelChanged.onNext(label);
  }

  private void bindViews(View view) {
    labelView = (MarketTextView) Views.findById(view, R.id.label);
    closeButton = (SquareGlyphView) Views.findById(view, R.id.close);
  }
}
