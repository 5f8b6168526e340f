/*
 * Hosts the modifier set editing card. It is a PairLayout that injects itself from the screen's
 * Component in its constructor. After inflation it builds a vertical RecyclerView with the option
 * adapter and a drag controller for reordering, shows the loading spinner and binds to the
 * Presenter. The Presenter tells it when to hide the spinner and when to fill the list, and back
 * presses go to the Presenter's discard check.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.dagger.Components;
import com.squareup.itemsapplet.impl.R;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.PairLayout;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EditModifierSetMainView extends PairLayout
    implements HandlesBack, BaseEditObjectView {
  @Inject EditModifierSetMainScreen.Presenter presenter;
  @Inject Formatter<Money> moneyFormatter;
  @Inject PriceLocaleHelper priceLocaleHelper;
  @Inject Res res;
  @Inject AccountStatusSettings settings;

  private RecyclerView recyclerView;
  private ImageView overlay;
  private EditModifierSetRecyclerAdapter adapter;
  private DelayedLoadingProgressBar progress;
  private LinearLayoutManager layoutManager;

  public EditModifierSetMainView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must happen here, before onFinishInflate, because that method uses the injected
    // Presenter and helpers.
    Components.component(getContext(), EditModifierSetMainScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    progress = Views.findById(this, R.id.modifier_card_progress);
    recyclerView = findViewById(R.id.recycler);
    recyclerView.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter =
        new EditModifierSetRecyclerAdapter(presenter, priceLocaleHelper, res, settings,
            moneyFormatter);
    recyclerView.setAdapter(adapter);

    overlay = findViewById(R.id.overlay);
    // Touches go to a drag controller keyed on the option drag handle id, with the overlay view
    // passed to it.
    recyclerView.addOnItemTouchListener(
        new RecyclerViewDragController(recyclerView, overlay, adapter,
            R.id.modifier_option_drag_handle));

    // The Presenter fills the list after the spinner hides. The spinner is shown before the view
    // is bound, so loading is visible before the Presenter reacts to the view.
    progress.setCallback(() -> presenter.onProgressHidden());
    progress.show();
    presenter.takeView(this);
  }

  /**
   * Unbinds before the view leaves the window so the Presenter stops using it.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Always reports the back press as handled; whether the card closes is up to the Presenter.
   */
  @Override public boolean onBackPressed() {
    presenter.showConfirmDiscardDialogOrFinish();
    return true;
  }

  public void hideSpinner() {
    progress.hide();
  }

  /**
   * Copies the Presenter's current options into the adapter and redraws the whole list.
   */
  public void showContent() {
    adapter.setContentsFromSource(presenter.getModifierOptions());
    adapter.notifyDataSetChanged();
    recyclerView.setVisibility(VISIBLE);
  }

  public EditModifierSetRecyclerAdapter getAdapter() {
    return adapter;
  }

  /**
   * Removes only the top padding and keeps the other three sides.
   */
  @Override public void showMultiUnitContent() {
    recyclerView.setPadding(recyclerView.getPaddingLeft(),
        0,
        recyclerView.getPaddingRight(),
        recyclerView.getPaddingBottom());
  }
}
