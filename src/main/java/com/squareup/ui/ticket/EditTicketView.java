/*
 * Shows a ticket's editable details as one RecyclerView list, built from an EditTicketState and a
 * list of ticket groups. The owner must call setEditState before setTicketGroups, because
 * setTicketGroups and every row holder read editState without a null check. Each setter rebuilds
 * the row layout through resetRanger. The rows come in a fixed order: a header with name and note
 * fields, an optional convert button, an optional group picker (a section header, a "none" choice,
 * then one row per group) and an optional row of action buttons. Text edits and clicks write back
 * into editState and then call the empty protected hooks, which subclasses override to react.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.api.items.TicketGroup;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketCheckedTextView;
import com.squareup.orderentry.R;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.Ranger;
import com.squareup.ui.RangerRecyclerAdapter;
import com.squareup.ui.SafeRecyclerAdapterUpdater;
import com.squareup.ui.XableEditText;
import com.squareup.util.Objects;
import com.squareup.util.PredefinedTicketsHelper;
import com.squareup.util.SquareCollections;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import java.util.ArrayList;
import java.util.List;

public abstract class EditTicketView extends LinearLayout {

  /**
   * View holder kinds the adapter can create; each RowType below maps to exactly one of them.
   */
  enum HolderType {
    HEADER_ROW_HOLDER, CONVERT_TO_CUSTOM_TICKET_ROW_BUTTON_HOLDER, TICKET_GROUP_HEADER_ROW_HOLDER,
    NO_TICKET_GROUP_ROW_HOLDER, TICKET_GROUP_ROW_HOLDER, BUTTON_GROUP_ROW_HOLDER
  }

  /**
   * Row kinds that resetRanger lays out in order; getHolderType tells the adapter which holder to
   * create for a row.
   */
  enum RowType implements Ranger.RowType<HolderType> {
    HEADER_ROW(HolderType.HEADER_ROW_HOLDER), CONVERT_TO_CUSTOM_TICKET_BUTTON_ROW(
        HolderType.CONVERT_TO_CUSTOM_TICKET_ROW_BUTTON_HOLDER), TICKET_GROUP_HEADER_ROW(
        HolderType.TICKET_GROUP_HEADER_ROW_HOLDER), NO_TICKET_GROUP_ROW(
        HolderType.NO_TICKET_GROUP_ROW_HOLDER), TICKET_GROUP_ROW(HolderType.TICKET_GROUP_ROW_HOLDER),
    BUTTON_GROUP_ROW(HolderType.BUTTON_GROUP_ROW_HOLDER);
    final HolderType holderType;

    RowType(HolderType holderType) {
      this.holderType = holderType;
    }

    @Override public HolderType getHolderType() {
      return holderType;
    }
  }

  /**
   * Null until setEditState runs; while it is null, resetRanger produces no rows at all.
   */
  private EditTicketState editState;
  private RecyclerView recyclerView;
  /**
   * Text watchers route their editState writes through doSafely on this updater, and
   * onDetachedFromWindow reports detachment to it.
   */
  private SafeRecyclerAdapterUpdater adapterUpdater;
  /**
   * Rebuilt by setTicketGroups. TicketGroupRowHolder reads entries by row index, so the row count
   * built by resetRanger must match this list's size.
   */
  private List<TicketGroup> ticketGroups = new ArrayList<>();
  private EditTicketRecylcerAdapter recyclerAdapter;

  /**
   * The updater is told about detachment before the superclass handles it.
   */
  @Override protected void onDetachedFromWindow() {
    adapterUpdater.detachedFromWindow(this);
    super.onDetachedFromWindow();
  }

  /**
   * The adapter is created here while editState is still null, so the list starts with zero rows
   * until setEditState is called.
   */
  public EditTicketView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.edit_ticket_view, this);
    adapterUpdater = new SafeRecyclerAdapterUpdater();

    recyclerView = Views.findById(this, R.id.edit_ticket_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerAdapter = new EditTicketRecylcerAdapter();
    recyclerView.setAdapter(recyclerAdapter);
  }

  /**
   * Button enablement follows canSave, and only then are the rows rebuilt from the new state.
   */
  void setEditState(EditTicketState editState) {
    this.editState = editState;
    setButtonsEnabled(editState.canSave());
    refresh();
  }

  /**
   * A null list is treated as empty. Each entry becomes a TicketGroup, and the previous selection
   * is found again by id. For example, if the selected id is "b" and the groups are a and b, group
   * b stays selected. If the groups are a and c, the selection becomes null, which the list shows
   * as "none".
   */
  void setTicketGroups(List<LibraryEntry> predefinedTickets) {
    predefinedTickets = SquareCollections.emptyIfNull(predefinedTickets);
    String selectedGroupId = editState.getSelectedGroupId();
    TicketGroup selectedGroup = null;
    ticketGroups.clear();
    for (LibraryEntry libraryTicketGroup : predefinedTickets) {
      TicketGroup ticketGroup = PredefinedTicketsHelper.buildTicketGroup(libraryTicketGroup);
      ticketGroups.add(ticketGroup);
      if (Objects.equal(ticketGroup.id, selectedGroupId)) {
        selectedGroup = ticketGroup;
      }
    }
    editState.setSelectedGroup(selectedGroup);
    refresh();
  }

  void setButtonsEnabled(boolean buttonsEnabled) {
    recyclerAdapter.setButtonsEnabled(buttonsEnabled);
  }

  /**
   * Rebuilds the row layout from the current editState and ticketGroups.
   */
  void refresh() {
    recyclerAdapter.resetRanger();
  }

  void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  // Events

  protected void onTicketNameChanged() {
  }

  /**
   * These hooks do nothing here. The name and note hooks run after editState has already been
   * updated, while the button hooks run straight from clicks.
   */
  protected void onTicketNoteChanged() {
  }

  protected void onDeleteClicked() {
  }

  protected void onVoidClicked() {
  }

  protected void onCompClicked() {
  }

  protected void onUncompClicked() {
  }

  protected void onConvertToCustomTicketClicked() {
  }

  /**
   * Builds rows from editState and binds each holder against it. It also tracks which group row is
   * checked and whether the action buttons are enabled.
   */
  private class EditTicketRecylcerAdapter
      extends RangerRecyclerAdapter<RowType, HolderType> {
    /**
     * Adapter position of the checked group row, recorded during binding, so that a click can also
     * rebind the row that was checked before.
     */
    private int selectedItemIndex;
    /**
     * Starts false. Only the void, comp and uncomp buttons follow it; the delete button does not.
     */
    private boolean buttonsEnabled;

    EditTicketRecylcerAdapter() {
      super(HolderType.class);
      resetRanger();
    }

    /**
     * The group section is added only when ticket groups are visible and the list is not empty.
     * Example: convert visible, three groups, action buttons visible gives header, convert, group
     * header, none, three group rows and the button row, eight rows in all.
     */
    void resetRanger() {
      Ranger.Builder builder = new Ranger.Builder<>();
      if (editState != null) {
        builder.addOne(RowType.HEADER_ROW);
        if (editState.isConvertToCustomTicketButtonVisible()) {
          builder.addOne(RowType.CONVERT_TO_CUSTOM_TICKET_BUTTON_ROW);
        }
        if (editState.areTicketGroupsVisible() && ticketGroups != null && !ticketGroups.isEmpty()) {
          builder.addOne(RowType.TICKET_GROUP_HEADER_ROW);
          builder.addOne(RowType.NO_TICKET_GROUP_ROW);
          builder.addRange(RowType.TICKET_GROUP_ROW, ticketGroups.size());
        }
        if (editState.isDeleteVoidOrCompButtonVisible()) {
          builder.addOne(RowType.BUTTON_GROUP_ROW);
        }
      }

      setRanger(builder.build());
    }

    /**
     * Notifies only on a real change. The button row may be absent, so its index is range-checked
     * before it is rebound.
     */
    void setButtonsEnabled(boolean buttonsEnabled) {
      if (this.buttonsEnabled != buttonsEnabled) {
        this.buttonsEnabled = buttonsEnabled;
        int ridx = ranger.indexOfRowType(RowType.BUTTON_GROUP_ROW, 0);
        if (ridx >= 0 && ridx < getItemCount()) {
          notifyItemChanged(ridx);
        }
      }
    }

    /**
     * Each of the six holder types has its own case, so the default branch only catches a value
     * outside these.
     */
    @Override
    public RangerHolder onCreateViewHolder(ViewGroup parent, HolderType viewType) {
      switch (viewType) {
        case HEADER_ROW_HOLDER:
          return new HeaderRowHolder(parent);
        case CONVERT_TO_CUSTOM_TICKET_ROW_BUTTON_HOLDER:
          return new ConvertToCustomTicketButtonRowHolder(parent);
        case TICKET_GROUP_HEADER_ROW_HOLDER:
          return new TicketGroupHeaderRowHolder(parent);
        case NO_TICKET_GROUP_ROW_HOLDER:
          return new NoTicketGroupRowHolder(parent);
        case TICKET_GROUP_ROW_HOLDER:
          return new TicketGroupRowHolder(parent);
        case BUTTON_GROUP_ROW_HOLDER:
          return new ButtonGroupRowHolder(parent);
        default:
          throw new IllegalStateException("Invalid holder type: " + viewType);
      }
    }

    /**
     * Holds the template name label, the name and note fields and the card-not-stored hint for the
     * top row.
     */
    private class HeaderRowHolder extends RangerHolder {
      private final XableEditText nameField;
      private final TextWatcher nameFieldWatcher;
      /**
       * The template name label swaps between these two backgrounds as the name field gains or
       * loses focus.
       */
      private final Drawable editTextBackground;
      private final Drawable editTextBackgroundFocused;
      private final TextView ticketTemplateName;
      private final MessageView cardNotStoredMessage;
      private final EditText noteField;
      private final TextWatcher noteFieldWatcher;

      HeaderRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_detail_header);
        Resources resources = EditTicketView.this.getResources();
        editTextBackground = ResourcesCompat.getDrawable(resources,
            com.squareup.marin.R.drawable.marin_edit_text_normal, null);
        editTextBackgroundFocused = ResourcesCompat.getDrawable(resources,
            com.squareup.marin.R.drawable.marin_edit_text_focused, null);

        ticketTemplateName = Views.findById(itemView, R.id.ticket_template_name);
        nameField = Views.findById(itemView, R.id.ticket_name);
        // bindRow's setText also fires this watcher, so binding writes the same name back into
        // editState and calls onTicketNameChanged.
        nameFieldWatcher = new EmptyTextWatcher() {
          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            adapterUpdater.doSafely(EditTicketView.this, () -> {
              editState.setEditableName(s.toString());
              onTicketNameChanged();
            });
          }
        };
        nameField.setOnFocusChangeListener((v, hasFocus) -> {
          Drawable bg = hasFocus ? editTextBackgroundFocused : editTextBackground;
          ticketTemplateName.setBackground(bg);
        });
        nameField.addTextChangedListener(nameFieldWatcher);

        cardNotStoredMessage =
            Views.findById(itemView, R.id.ticket_card_not_stored_hint);
        noteField = Views.findById(itemView, R.id.ticket_note);
        // Like the name watcher, this also fires when bindRow sets the note text.
        noteFieldWatcher = new EmptyTextWatcher() {
          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            adapterUpdater.doSafely(EditTicketView.this, () -> {
              editState.setNote(s.toString());
              onTicketNoteChanged();
            });
          }
        };
        noteField.addTextChangedListener(noteFieldWatcher);

        // The flag lives in editState, so the keyboard is shown once per state even if this holder
        // is created again.
        if (!editState.didShowInitialFocus()) {
          nameField.focusAndShowKeyboard();
          editState.initialFocusShown();
        }
      }

      @Override
      protected void bindRow(RowType rowType, int index, int ridx) {
        ticketTemplateName.setText(editState.getTemplateName());
        nameField.setText(editState.getEditableName());
        if (editState.shouldSelectName()) {
          nameField.setSelection(0, editState.getName().length());
        }
        nameField.setHint(editState.getNameHint());
        noteField.setText(editState.getNote());
        Views.setVisibleOrGone(ticketTemplateName, editState.isTicketTemplateNameVisible());
        Views.setVisibleOrGone(cardNotStoredMessage, editState.isCardNotStoredHintVisible());
      }
    }

    /**
     * Checkable row for choosing no group. TicketGroupRowHolder extends it to reuse the same view
     * and margin handling.
     */
    private class NoTicketGroupRowHolder extends RangerHolder {
      final MarketCheckedTextView checkableTicketGroup;
      private final String groupNameNone;

      NoTicketGroupRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_detail_checkable_ticket_group);
        checkableTicketGroup = Views.findById(itemView, R.id.checkable_ticket_group);
        groupNameNone = parent.getResources().getString(R.string.predefined_tickets_none);
      }

      @Override
      protected void bindRow(RowType rowType, int index, final int ridx) {
        TicketGroup selectedGroup = editState.getSelectedGroup();
        boolean groupNoneSelected = selectedGroup == null;

        // Records this row's position only when "none" is selected; otherwise the last recorded
        // position is kept.
        selectedItemIndex = groupNoneSelected ? ridx : selectedItemIndex;
        checkableTicketGroup.setText(groupNameNone);
        checkableTicketGroup.setChecked(groupNoneSelected);
        // The listener is replaced on every bind so it captures the current position. Clearing the
        // selection and rebinding both rows unchecks the old row and checks this one.
        checkableTicketGroup.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            editState.setSelectedGroup(null);
            notifyItemChanged(selectedItemIndex);
            notifyItemChanged(ridx);
          }
        });

        setExtraBottomMargin(ticketGroups.size() == 0);
      }

      /**
       * The margin is reset to zero when not wanted, because a recycled holder may still carry the
       * gutter from an earlier bind.
       */
      void setExtraBottomMargin(boolean extraMargin) {
        final ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        layoutParams.bottomMargin = extraMargin ? (int) itemView.getResources()
            .getDimension(com.squareup.marin.R.dimen.marin_gutter_half) : 0;
        itemView.setLayoutParams(layoutParams);
      }
    }

    private class TicketGroupHeaderRowHolder extends RangerHolder {
      TicketGroupHeaderRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_detail_ticket_group_header);
      }
    }

    /**
     * index is the position within the TICKET_GROUP_ROW range, which lines up with ticketGroups
     * because resetRanger adds one row per group.
     */
    private class TicketGroupRowHolder extends NoTicketGroupRowHolder {
      protected TicketGroup ticketGroup;

      TicketGroupRowHolder(ViewGroup parent) {
        super(parent);
      }

      @Override
      protected void bindRow(RowType rowType, int index, final int ridx) {
        ticketGroup = ticketGroups.get(index);

        // setTicketGroups stores an instance from ticketGroups as the selection, so the group
        // picked there compares equal here.
        boolean groupSelected = ticketGroup.equals(editState.getSelectedGroup());

        selectedItemIndex = groupSelected ? ridx : selectedItemIndex;
        checkableTicketGroup.setText(ticketGroup.name);
        checkableTicketGroup.setChecked(groupSelected);
        checkableTicketGroup.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            editState.setSelectedGroup(ticketGroup);
            notifyItemChanged(selectedItemIndex);
            notifyItemChanged(ridx);
          }
        });

        // Only the last group row gets the bottom gutter. For example, with three groups, index 2
        // gets half a gutter and indexes 0 and 1 get zero.
        setExtraBottomMargin(index == ticketGroups.size() - 1);
      }
    }

    /**
     * Single button that forwards clicks to onConvertToCustomTicketClicked.
     */
    private class ConvertToCustomTicketButtonRowHolder extends RangerHolder {
      private final MarketButton convertButton;

      ConvertToCustomTicketButtonRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_detail_convert_to_custom_ticket_button);
        convertButton = Views.findById(itemView, R.id.ticket_convert_to_custom_ticket);

        convertButton.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            onConvertToCustomTicketClicked();
          }
        });
      }
    }

    /**
     * Row holding the delete, void, comp and uncomp buttons, each wired once to its hook when the
     * holder is created.
     */
    private class ButtonGroupRowHolder extends RangerHolder {
      private final ConfirmButton deleteButton;
      private final MarketButton voidButton;
      private final MarketButton compButton;
      private final MarketButton uncompButton;

      ButtonGroupRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_detail_buttons);
        deleteButton = Views.findById(itemView, R.id.ticket_delete);
        // Delete is registered as the ConfirmButton's confirm listener instead of a click
        // listener, so its hook runs on confirmation.
        deleteButton.setOnConfirmListener(EditTicketView.this::onDeleteClicked);
        voidButton = Views.findById(itemView, R.id.ticket_void);
        voidButton.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            onVoidClicked();
          }
        });
        compButton = Views.findById(itemView, R.id.ticket_comp);
        compButton.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            onCompClicked();
          }
        });
        uncompButton = Views.findById(itemView, R.id.ticket_uncomp);
        uncompButton.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            onUncompClicked();
          }
        });

      }

      /**
       * Visibility of each button comes from editState, and enablement from buttonsEnabled, which
       * setButtonsEnabled changes by rebinding this row.
       */
      @Override
      protected void bindRow(RowType rowType, int index, int ridx) {
        Views.setVisibleOrGone(deleteButton, editState.isDeleteButtonVisible());
        Views.setVisibleOrGone(voidButton, editState.isVoidButtonVisible());
        Views.setVisibleOrGone(compButton, editState.isCompButtonVisible());
        Views.setVisibleOrGone(uncompButton, editState.isUncompButtonVisible());
        voidButton.setEnabled(buttonsEnabled);
        compButton.setEnabled(buttonsEnabled);
        uncompButton.setEnabled(buttonsEnabled);
      }
    }
  }
}
