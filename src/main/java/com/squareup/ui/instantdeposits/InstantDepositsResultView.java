/*
 * Renders the instant deposit result card and forwards user actions to the presenter. The view
 * injects itself from the screen's subcomponent, binds its child views after inflation, then hands
 * itself to the presenter, which calls back with success or failure content. The up button, the
 * done button and the back key all end the card through presenter.finish().
 */
package com.squareup.ui.instantdeposits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.billhistoryui.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.Debouncers;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class InstantDepositsResultView extends LinearLayout implements HandlesBack {
  @Inject InstantDepositsResultPresenter presenter;

  private MarinActionBar actionBar;
  private ProgressBar progressBar;
  private MarinGlyphMessage glyphMessage;
  private MarketButton doneButton;
  private MarketButton learnMoreButton;

  public InstantDepositsResultView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, InstantDepositsResultScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    // The action bar stays hidden until progressComplete() runs for a result.
    actionBar.hide();
    actionBar.showUpButton(() -> presenter.finish());

    doneButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.finish();
      }
    });

    // The view is handed over only after bindViews(), so the presenter's callbacks find every
    // child view set.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.finish();
    // Returning true consumes the back press, so navigation is left to finish().
    return true;
  }

  public void onSuccess(String title) {
    progressComplete();
    glyphMessage.setTitle(title);
  }

  public void onFailure(String errorTitle, String errorMessage) {
    progressComplete();
    glyphMessage.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
    glyphMessage.setTitle(errorTitle);
    glyphMessage.setMessage(errorMessage);
  }

  public void showLearnMoreButton(boolean visible, String errorTitle, String errorMessage) {
    // The listener is replaced on each call so it captures the latest title and message for
    // analytics.
    learnMoreButton.setOnClickListener(
        Debouncers.debounce(view -> presenter.learnMore(errorTitle, errorMessage)));

    Views.setVisibleOrGone(learnMoreButton, visible);
  }

  /**
   * Shared by success and failure: swaps the progress bar for the message and done button, and
   * reveals the action bar.
   */
  public void progressComplete() {
    actionBar.show();
    progressBar.setVisibility(GONE);
    glyphMessage.setVisibility(VISIBLE);
    doneButton.setVisibility(VISIBLE);
  }

  public void setUpButtonGlyphAndText(final GlyphTypeface.Glyph glyph, final CharSequence text) {
    actionBar.setUpButtonGlyphAndText(glyph, text);
  }

  /**
   * Must run before any callback touches these fields; each lookup expects its id in the inflated
   * instant_deposits_result_view layout.
   */
  private void bindViews() {
    actionBar = ActionBarView.findIn(this);
    progressBar = Views.findById(this, R.id.instant_deposits_progress);
    glyphMessage = Views.findById(this, R.id.instant_deposits_glyph_message);
    doneButton = Views.findById(this, R.id.instant_deposits_done_button);
    learnMoreButton = Views.findById(this, R.id.instant_deposits_learn_more_button);
  }
}
