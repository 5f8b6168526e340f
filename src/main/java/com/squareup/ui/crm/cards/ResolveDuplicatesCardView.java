/*
 * A card layout holding an action bar and a merge proposal list. ResolveDuplicatesScreen.Presenter
 * configures both after taking the view on window attach, and the view only exposes them through
 * accessors rather than handling input itself.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.crm.cards.dedupe.MergeProposalListView;
import com.squareup.util.Views;

import javax.inject.Inject;

public class ResolveDuplicatesCardView extends LinearLayout {
  @Inject ResolveDuplicatesScreen.Presenter presenter;

  private ActionBarView actionBar;
  private MergeProposalListView mergeProposals;

  public ResolveDuplicatesCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting in the constructor sets presenter before onAttachedToWindow calls takeView.
    Components.component(context, ResolveDuplicatesScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = Views.findById(this, R.id.stable_action_bar);
    // The two ids come from different resource classes. Both views must be present in the inflated
    // layout, because the presenter's onLoad uses them.
    mergeProposals = Views.findById(this, com.squareup.crm.applet.R.id.crm_merge_proposal_list);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Returns the action bar's presenter, not the view itself, since the screen's Presenter
   * configures the presenter.
   */
  MarinActionBar actionBar() {
    return actionBar.getPresenter();
  }

  MergeProposalListView mergeProposals() {
    return mergeProposals;
  }
}
