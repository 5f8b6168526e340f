/*
 * A vertical LinearLayout that lists readers through a RecyclerView and PairingAdapter and ties
 * itself, a progress popup and a pairing-failure popup to PairingPresenter. Dependencies are
 * injected in the constructor from the component found through the Context, and the list and both
 * popups are built once inflation finishes. The presenter holds the view and popups only between
 * attach and detach, and it drives updates back through notifyDataSetChanged and getActionBar.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.caller.ProgressPopup;
import com.squareup.cardreader.ui.R;
import com.squareup.dagger.Components;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Views;

import javax.inject.Inject;

public class PairingView extends LinearLayout {

  @Inject CardReaderMessages cardReaderMessages;
  @Inject PairingPresenter presenter;

  private PairingAdapter adapter;
  private RecyclerView readerList;
  private ProgressPopup progressPopup;
  private WarningPopup failurePopup;

  public PairingView(Context context, AttributeSet attr) {
    super(context, attr);
    setOrientation(VERTICAL);
    // Injection must happen here, before onFinishInflate, because the adapter built there needs
    // presenter and cardReaderMessages to be set already.
    Components.component(context, ParentComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    readerList = Views.findById(this, R.id.pairing_list);
    adapter = new PairingAdapter(presenter, cardReaderMessages, readerList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    readerList.setLayoutManager(layoutManager);
    readerList.setAdapter(adapter);

    progressPopup = new ProgressPopup(getContext());
    failurePopup = new WarningPopup(getContext());
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
    presenter.getProgressPopup().takeView(progressPopup);
    presenter.getPairingFailurePopup().takeView(failurePopup);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops in the reverse order of takeView, so the popups release their views before the
    // presenter itself loses this view.
    presenter.getPairingFailurePopup().dropView(failurePopup);
    presenter.getProgressPopup().dropView(progressPopup);
    presenter.dropView(this);
  }

  void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  //region parent component

  public interface ParentComponent {
    void inject(PairingView view);
  }

  //endregion
}
