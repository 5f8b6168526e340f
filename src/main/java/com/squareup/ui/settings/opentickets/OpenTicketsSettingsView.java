/*
 * Runs the open tickets settings screen, a vertical layout whose rows sit in a RecyclerView driven
 * by OpenTicketsSettingsRecyclerAdapter. The constructor injects the presenter and Res and creates
 * the two popups. onFinishInflate builds the adapter, routes drag-state changes to it, and hands
 * this view and both popups to their presenters; onDetachedFromWindow drops them in the reverse
 * order. Each on...Inflated method captures the widgets of a freshly inflated row, seeds them from
 * presenter queries and wires their listeners to the presenter. The set... methods let the
 * presenter push state back, and they touch a row only after it has been captured.
 */
package com.squareup.ui.settings.opentickets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.caller.BlockingPopup;
import com.squareup.caller.ProgressPopup;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.noho.NohoActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

public class OpenTicketsSettingsView extends LinearLayout implements HandlesBack, HasNohoActionBar {

  /**
   * Passed to presenter.unsyncedTicketsPresenter in onFinishInflate and dropped in
   * onDetachedFromWindow, so the same instance must be used for both calls.
   */
  private final ProgressPopup checkUnsyncedTicketsPopup;

  /**
   * Paired with presenter.blockingPresenter in the same way as checkUnsyncedTicketsPopup.
   */
  private final BlockingPopup blockingPopup;

  @Inject OpenTicketsSettingsPresenter presenter;
  @Inject Res res;

  private ToggleButtonRow openTicketsEnabledRow;
  private ToggleButtonRow openTicketsAsHomeScreenEnabledRow;
  private MessageView openTicketsHint;
  private ToggleButtonRow predefinedTicketsEnabledRow;
  private MarketButton createTicketGroupButton;
  private RecyclerView recyclerView;
  private OpenTicketsSettingsRecyclerAdapter recyclerViewAdapter;

  public OpenTicketsSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection happens here, before inflation finishes, because onFinishInflate reads presenter
    // and res right away.
    Components.component(context, OpenTicketsSettingsScreen.Component.class)
        .inject(this);
    checkUnsyncedTicketsPopup = new ProgressPopup(context);
    blockingPopup = new BlockingPopup(context);
  }

  /**
   * Always returns true, so back is consumed here and the presenter decides what happens next.
   */
  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    return true;
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    recyclerView = Views.findById(this, R.id.open_tickets_recycler_view);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);

    // The adapter is given this view, the presenter and res.
    recyclerViewAdapter = new OpenTicketsSettingsRecyclerAdapter(
        this, presenter, res);
    recyclerView.setAdapter(recyclerViewAdapter);

    // Drag-state changes observed by the presenter for this view are delivered to the adapter's
    // handler.
    presenter.observeDragState(this, recyclerViewAdapter.onDragStateChanged());

    // recyclerViewAdapter is already assigned here, so any set... call the presenter makes once it
    // holds the view finds the adapter non-null.
    presenter.takeView(this);
    presenter.unsyncedTicketsPresenter.takeView(checkUnsyncedTicketsPopup);
    presenter.blockingPresenter.takeView(blockingPopup);
  }

  @Override protected void onDetachedFromWindow() {
    // Drops the views in the reverse order of the takeView calls, with the main presenter released
    // last, just before the superclass detach.
    presenter.blockingPresenter.dropView(blockingPopup);
    presenter.unsyncedTicketsPresenter.dropView(checkUnsyncedTicketsPopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Only the first call captures the widgets; later calls with another row view are ignored, so
   * the references always point at the first row passed in.
   */
  protected void onOpenTicketsEnabledRowInflated(View openTicketsEnabledRowView) {
    if (openTicketsEnabledRow == null) {
      openTicketsEnabledRow = Views.findById(openTicketsEnabledRowView, R.id.open_tickets_toggle);
      openTicketsHint = Views.findById(openTicketsEnabledRowView, R.id.open_tickets_toggle_hint);

      // The checked state is set before the listener is attached, so this initial value does not
      // reach presenter.onEnableSwitchChecked.
      openTicketsEnabledRow.setChecked(presenter.isOpenTicketsEnabled());

      // Builds the hint with its "support_center" placeholder turned into clickable support center
      // text linked to the open tickets URL.
      CharSequence hintWithLink = new LinkSpan.Builder(getContext())
          .pattern(R.string.open_tickets_toggle_hint, "support_center")
          .url(R.string.open_tickets_url)
          .clickableText(com.squareup.checkout.R.string.support_center)
          .asCharSequence();
      openTicketsHint.setText(hintWithLink);

      openTicketsEnabledRow.setOnCheckedChangeListener(
          (buttonView, isChecked) -> presenter.onEnableSwitchChecked(isChecked));
    }
  }

  protected void onOpenTicketsAsHomeScreenEnabledRowInflated(View
      openTicketsAsHomeScreenEnabledRowView) {
    // Captures the row once only, like onOpenTicketsEnabledRowInflated; the checked state is
    // seeded before the listener exists, so seeding is not reported as a toggle.
    if (openTicketsAsHomeScreenEnabledRow == null) {
      openTicketsAsHomeScreenEnabledRow = Views.findById(openTicketsAsHomeScreenEnabledRowView,
          R.id.open_tickets_as_home_screen_toggle);

      openTicketsAsHomeScreenEnabledRow.setChecked(presenter.isOpenTicketsAsHomeScreenEnabled());

      openTicketsAsHomeScreenEnabledRow.setOnCheckedChangeListener(
          (buttonView, isChecked) -> presenter.onOpenTicketsAsHomeScreenEnabledSwitchToggled(
              isChecked));
    }
  }

  protected void onPredefinedTicketsEnabledRowInflated(View predefinedTicketsEnabledRowView) {
    // Captures the row once only; enabled and checked are both read from the presenter before the
    // listener is attached.
    if (predefinedTicketsEnabledRow == null) {
      predefinedTicketsEnabledRow = Views.findById(predefinedTicketsEnabledRowView,
          R.id.predefined_tickets_toggle);

      predefinedTicketsEnabledRow.setEnabled(presenter.isPredefinedTicketsSwitchEnabled());
      predefinedTicketsEnabledRow.setChecked(presenter.isPredefinedTicketsEnabled());

      predefinedTicketsEnabledRow.setOnCheckedChangeListener(
          (buttonView, isChecked) -> {
            presenter.onPredefinedTicketsEnabledSwitchToggled(isChecked);
          });
    }
  }

  /**
   * Unlike the toggle rows there is no null guard, so each call replaces the stored button and its
   * listener, and setCreateTicketGroupButtonEnabled affects the latest one.
   */
  protected void onCreateTicketGroupButtonRowInflated(MarketButton createTicketGroupButtonView) {
    createTicketGroupButton = createTicketGroupButtonView;
    createTicketGroupButton.setEnabled(presenter.isCreateTicketGroupButtonEnabled());
    // Debounced, so rapid repeated taps do not each call onCreateTicketButtonClicked.
    createTicketGroupButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCreateTicketButtonClicked();
      }
    });
  }

  /**
   * Hands the whole list to the adapter as its draggable items.
   */
  protected void setTicketGroupEntries(List<LibraryEntry> ticketGroupCatalogEntries) {
    recyclerViewAdapter.setDraggableItems(ticketGroupCatalogEntries);
  }

  /**
   * Does nothing until the row is captured; a row captured later takes its first state from the
   * presenter queries in onOpenTicketsEnabledRowInflated.
   */
  protected void setEnabledSwitch(boolean enabled, boolean checked) {
    if (openTicketsEnabledRow != null) {
      openTicketsEnabledRow.setEnabled(enabled);
      openTicketsEnabledRow.setChecked(checked);
    }
  }

  /**
   * Visibility always goes to the adapter, while the checked state is applied only once the row
   * exists.
   */
  protected void setOpenTicketsAsHomeScreenSwitch(boolean visible, boolean checked) {
    recyclerViewAdapter.setAsHomeScreenSwitchVisible(visible);
    if (openTicketsAsHomeScreenEnabledRow != null) {
      openTicketsAsHomeScreenEnabledRow.setChecked(checked);
    }
  }

  /**
   * Visibility always goes to the adapter; enabled and checked apply only once the row has been
   * captured.
   */
  protected void setPredefinedTicketsSwitch(boolean visible, boolean checked, boolean enabled) {
    recyclerViewAdapter.setPredefinedTicketsSwitchVisible(visible);
    if (predefinedTicketsEnabledRow != null) {
      predefinedTicketsEnabledRow.setEnabled(enabled);
      predefinedTicketsEnabledRow.setChecked(checked);
    }
  }

  /**
   * The adapter is the single source of drag state.
   */
  protected boolean isDragging() {
    return recyclerViewAdapter.isDragging();
  }

  /**
   * Does nothing until a button has been bound through onCreateTicketGroupButtonRowInflated.
   */
  void setCreateTicketGroupButtonEnabled(boolean enabled) {
    if (createTicketGroupButton != null) {
      createTicketGroupButton.setEnabled(enabled);
    }
  }

  /**
   * Shows or hides the ticket group items through the adapter.
   */
  void setPredefinedTicketGroupVisible(final boolean visible) {
    recyclerViewAdapter.setTicketGroupsVisible(visible);
  }

  /**
   * Searches this view's hierarchy for the action bar on every call.
   */
  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
