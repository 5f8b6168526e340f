/*
 * Connects the edit-ticket-group screen's widgets to EditTicketGroupPresenter. The constructor
 * injects dependencies, onFinishInflate installs the recycler adapter and then registers with the
 * presenter, and three protected methods receive the header, ticket-count and delete-button rows
 * once those are inflated. User edits go from widget listeners to presenter methods, while the
 * presenter pushes state back through the public setters, which skip widgets whose row has not
 * been inflated yet. The view unregisters from the presenter when it is detached from the window.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedTextWatcher;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketCheckedTextView;
import com.squareup.register.widgets.list.EditQuantityRow;
import com.squareup.settingsapplet.R;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.HasActionBar;
import com.squareup.util.Res;
import com.squareup.util.RunnableOnce;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;

import java.util.List;

import javax.inject.Inject;

/**
 * Renders the {@link EditTicketGroupScreen}.
 */
public class EditTicketGroupView extends LinearLayout implements HasActionBar {
  @Inject EditTicketGroupPresenter presenter;
  @Inject Res res;

  private ConfirmButton deleteButton;
  private CheckableGroup ticketNameMethod;
  private EditText nameField;
  private EditQuantityRow ticketCountRow;
  private MarketCheckedTextView automaticTicketNames;
  private MarketCheckedTextView customTicketNames;
  private TextView automaticNameHint;

  private RecyclerView recyclerView;
  private EditTicketGroupRecyclerAdapter recyclerViewAdapter;

  /**
   * Fallback group name for the automatic-name hint when the name field is blank; it is read once,
   * in the constructor.
   */
  private final String hint;

  public EditTicketGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to come first, because res is null until inject runs and is used on the next
    // line.
    Components.component(context, EditTicketGroupScreen.Component.class).inject(this);
    hint = res.getString(R.string.predefined_tickets_group);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    recyclerView = (RecyclerView) Views.findById(this, R.id.predefined_tickets_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Created before takeView below, so a setter the presenter calls once it holds the view finds
    // the adapter already in place.
    recyclerViewAdapter = new EditTicketGroupRecyclerAdapter(this, presenter);
    recyclerView.setAdapter(recyclerViewAdapter);

    recyclerView.setHasFixedSize(true);

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Unregister before super so the presenter stops calling into a view that is leaving the
    // window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  /**
   * Sets up the state of the header view items.
   */
  protected void onHeaderViewInflated(View header) {
    nameField = (EditText) Views.findById(header, R.id.name_field);
    ticketNameMethod = (CheckableGroup) Views.findById(header, R.id.ticket_name_method);
    automaticTicketNames =
        (MarketCheckedTextView) Views.findById(header, R.id.automatic_ticket_names);
    customTicketNames = (MarketCheckedTextView) Views.findById(header, R.id.custom_ticket_names);
    automaticNameHint = (TextView) Views.findById(header, R.id.automatic_ticket_name_hint);

    String currentGroupName = presenter.getCurrentGroupName();
    // The text is set before the watcher is added, so this initial value is not reported back to
    // the presenter as an edit.
    nameField.setText(currentGroupName);
    automaticNameHint.setText(getHintText(currentGroupName));
    nameField.addTextChangedListener(new DebouncedTextWatcher() {
      @Override public void doAfterTextChanged(Editable editable) {
        String name = editable.toString();
        // Only a name that differs from the presenter's is reported, so text the presenter pushed
        // through setName does not come back to it as a change.
        if (!name.equals(presenter.getCurrentGroupName())) {
          presenter.onNameChanged(name);
        }

        // The hint follows every edit, even when the name matched and nothing was reported.
        automaticNameHint.setText(getHintText(editable.toString()));
      }
    });

    // The initial check is made before the listener is registered, so loading the stored method
    // does not call onNamingMethodChanged.
    selectTicketNameMethod(presenter.getNamingMethod());
    ticketNameMethod.setOnCheckedChangeListener((group, checkedId, oldCheckedId) -> {
      // Re-checking the already selected option only does the focus and keyboard handling, not a
      // presenter update.
      if (oldCheckedId != checkedId) {
        presenter.onNamingMethodChanged(getNamingMethodByViewId(checkedId));
      }
      hideKeyboardOrAdvanceCursor();
    });
  }

  protected void onTicketCountViewInflated(View ticketCountRowView) {
    ticketCountRow = (EditQuantityRow) Views.findById(ticketCountRowView, R.id.ticket_count_row);
    ticketCountRow.setMaxQuantity(presenter.getMaxTicketGroupSize());
    // Zero is allowed, so automatic numbering can hold no tickets, up to the presenter's maximum
    // group size.
    ticketCountRow.setAllowZero(true);
    ticketCountRow.setValue(presenter.getAutomaticTemplateCount());
    ticketCountRow.setOnQuantityChangedListener(newQuantity -> {
      // Same echo guard as the name field: values pushed by setAutomaticTemplateCount are not
      // reported back.
      if (newQuantity != presenter.getAutomaticTemplateCount()) {
        presenter.onAutomaticTicketCountChanged(newQuantity);
      }
    });
  }

  protected void onDeleteButtonInflated(ConfirmButton deleteButton) {
    this.deleteButton = deleteButton;
    // The presenter is told only after the user confirms the delete button.
    deleteButton.setOnConfirmListener(() -> presenter.onDeleteTicketGroup());
  }

  public void setContentVisible(boolean isVisible) {
    recyclerView.setVisibility(isVisible ? VISIBLE : GONE);
  }

  public void setPrimaryButtonEnabled(boolean isEnabled) {
    getActionBar().setPrimaryButtonEnabled(isEnabled);
  }

  public void setNamingMethod(TicketGroup.NamingMethod namingMethod) {
    // Before the header exists there are no radio buttons to update, but the adapter is still
    // switched to the matching ticket list below.
    if (isHeaderViewInflated()) {
      selectTicketNameMethod(namingMethod);
      // Rebinds adapter position 0 after the selected method changes.
      recyclerViewAdapter.notifyItemChanged(0);
    }
    if (namingMethod == TicketGroup.NamingMethod.AUTOMATIC_NUMBERING) {
      recyclerViewAdapter.showAutomaticNameTickets();
    } else {
      recyclerViewAdapter.showCustomNameTickets();
    }
  }

  public void setName(String name) {
    if (isHeaderViewInflated()) {
      nameField.setText(name);
    }
  }

  public void setAutomaticTemplateCount(int count) {
    if (isTicketCountViewInflated()) {
      ticketCountRow.setValue(count);
    }
  }

  public void setDraggableItems(List<TicketTemplate.Builder> templateStates) {
    recyclerViewAdapter.setDraggableItems(templateStates);
  }

  public void setDeleteButtonVisible(boolean isVisible) {
    recyclerViewAdapter.setDeleteButtonVisible(isVisible);
  }

  public void notifyItemRemoved(int itemPosition) {
    recyclerViewAdapter.notifyItemRemoved(itemPosition);
  }

  public void notifyItemInserted(int itemPosition) {
    recyclerViewAdapter.notifyItemInserted(itemPosition);
  }

  private void selectTicketNameMethod(TicketGroup.NamingMethod namingMethod) {
    if (namingMethod == TicketGroup.NamingMethod.AUTOMATIC_NUMBERING) {
      ticketNameMethod.check(automaticTicketNames.getId());
    } else {
      ticketNameMethod.check(customTicketNames.getId());
    }
  }

  private TicketGroup.NamingMethod getNamingMethodByViewId(int id) {
    // Any id other than the automatic option's maps to MANUAL.
    return (id == automaticTicketNames.getId())
        ? TicketGroup.NamingMethod.AUTOMATIC_NUMBERING
        : TicketGroup.NamingMethod.MANUAL;
  }

  private boolean isHeaderViewInflated() {
    // nameField is assigned only in onHeaderViewInflated, so non-null means the header row has
    // been bound.
    return nameField != null;
  }

  private boolean isTicketCountViewInflated() {
    return ticketCountRow != null;
  }

  // Runs after the naming method is checked:
  //  1. If the name field has focus, custom names are used and only the empty row is shown,
  //     focus moves to the new custom ticket row.
  //  2. Any focused child loses focus and the keyboard is hidden.
  private void hideKeyboardOrAdvanceCursor() {
    if (nameField.hasFocus()
        && presenter.getNamingMethod() == TicketGroup.NamingMethod.MANUAL
        && recyclerViewAdapter.getDraggableItemCount() == 1) {
      // Posted, so the focus request runs after the current check-change callback has returned.
      post(new RunnableOnce() {
        @Override protected void runOnce() {
          recyclerViewAdapter.requestFocusOnNewCustomTicketRow(recyclerView);
        }
      });
    }

    // The keyboard is hidden only when some child actually held focus.
    final View focusedView = getFocusedChild();
    if (focusedView != null) {
      focusedView.clearFocus();
      Views.hideSoftKeyboard(EditTicketGroupView.this);
    }
  }

  /**
   * For "Bar" the phrase receives "\"Bar 1\"" and "\"Bar 2\"", the same pattern
   * EditTicketGroupState uses for automatic names; a blank name such as "  " uses the hint string
   * instead.
   */
  private CharSequence getHintText(String groupName) {
    if (Strings.isBlank(groupName)) {
      groupName = hint;
    }
    return res.phrase(R.string.predefined_tickets_ticket_group_name_hint)
        .put("name_one", "\"" + groupName + " 1\"")
        .put("name_two", "\"" + groupName + " 2\"")
        .format();
  }
}
