/*
 * A vertical list view for the drawer report. Its constructor injects the presenter from the
 * screen's component. Once inflated, it sets up the recycler and hands itself to the presenter,
 * and it gives itself back when it leaves the window.
 */
package com.squareup.reports.applet.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.dagger.Components;
import com.squareup.reports.applet.R;
import com.squareup.util.Views;

import javax.inject.Inject;

public class DrawerReportView extends LinearLayout {

  @Inject DrawerReportScreen.Presenter presenter;
  public RecyclerView recyclerView;

  public DrawerReportView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, DrawerReportScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Has to be set before takeView, because the presenter's load callback puts its adapter on
    // this field whenever a view is attached.
    recyclerView = (RecyclerView) findViewById(R.id.recycler);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);

    // Called only after the recycler is configured, so the presenter never finds a half-built
    // view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);

    super.onDetachedFromWindow();
  }

  public void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }
}
