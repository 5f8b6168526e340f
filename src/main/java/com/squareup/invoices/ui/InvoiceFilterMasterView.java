/*
 * Master list view of the invoice filters. On attach it binds its children, hands the action bar
 * to the badge presenter, and rebuilds the action bar title for each selected applet. It then
 * routes row clicks to the presenter and finally hands itself to the presenter, whose onLoad calls
 * createAdapter and refreshAdapter. Detaching drops the view from both presenters.
 */
package com.squareup.invoices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.dagger.Components;
import com.squareup.invoices.applet.impl.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.stickylistheaders.StickyListHeadersListView;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

public class InvoiceFilterMasterView extends LinearLayout {

  @Inject InvoiceFilterMasterScreen.Presenter presenter;
  @Inject ActionBarNavigationHelper actionBarNavigationHelper;
  @Inject AppletSelection appletSelection;
  @Inject BadgePresenter badgePresenter;

  private InvoiceFilterSectionsAdapter adapter;

  private ActionBarView actionBar;
  private StickyListHeadersListView sectionList;

  public InvoiceFilterMasterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(getContext(), InvoiceFilterMasterScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Binding comes first because everything below uses actionBar and sectionList.
    bindViews();
    badgePresenter.takeView(actionBar);

    Rx2Views.disposeOnDetach(this, () -> appletSelection.selectedApplet().subscribe(applet ->
        actionBarNavigationHelper.makeActionBarForAppletActivationScreen(
            actionBar.getPresenter(),
            getResources().getString(R.string.invoice_history_title),
            applet)));

    sectionList.setOnItemClickListener((parent, ignored, position, id) -> {
      presenter.onSectionClicked(position);
    });

    // takeView comes last. The presenter's onLoad calls createAdapter, which needs sectionList
    // bound and the click listener already set.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    badgePresenter.dropView(actionBar);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  private void bindViews() {
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    sectionList = Views.findById(this, R.id.invoice_filter_listview);
  }

  public void createAdapter() {
    adapter = new InvoiceFilterSectionsAdapter(getResources(), getContext());
    // The adapter gets its row count and filters from presenter.visibleFilters and asks
    // isFilterSelected for each position, so selection is never stored in the adapter itself.
    adapter.configure(
        presenter.visibleFilters.size(),
        genericListFilterMapping -> presenter.visibleFilters.get(genericListFilterMapping),
        presenter.isReccuringEnabled(),
        position -> presenter.isFilterSelected(position));

    sectionList.setAdapter(adapter);
  }

  public void refreshAdapter() {
    // This needs createAdapter to have run. Redrawing makes each row ask the presenter again
    // whether it is selected.
    adapter.notifyDataSetChanged();
  }
}
