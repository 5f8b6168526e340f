/*
 * Shows the paid in/out list in a vertical RecyclerView whose adapter comes from the injected
 * presenter. The view links to and unlinks from that presenter along with its own lifecycle.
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

public class PaidInOutView extends LinearLayout {

  @Inject PaidInOutScreenPresenter presenter;
  private RecyclerView recyclerView;

  public PaidInOutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so that presenter is set before onFinishInflate uses it.
    // The context must be able to supply a Component.
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    recyclerView = findViewById(R.id.recycler);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    // The adapter is created, attached and updated before takeView, so the list is filled even
    // before the presenter holds this view.
    PaidInOutRecyclerAdapter adapter = presenter.createAdapter();
    recyclerView.setAdapter(adapter);
    adapter.update();

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view before calling super means the presenter never keeps a reference to a
    // detached view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  public interface Component {
    void inject(PaidInOutView view);
  }
}
