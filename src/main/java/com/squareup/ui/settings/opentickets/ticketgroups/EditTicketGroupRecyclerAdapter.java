/*
 * Drives the edit-ticket-group list: a header row, then either an automatic-numbering counter row
 * or a custom-ticket header row, then (custom mode only) one reorderable row per ticket template,
 * then an optional delete-button row. The two mode flags and the delete flag decide both the row
 * count and each row's view type, and every setter calls notifyDataSetChanged so the list redraws.
 * Static rows are handed back to EditTicketGroupView as they are inflated. Template rows write
 * name edits straight into their TicketTemplate.Builder and report deletes, focus loss and edits
 * of the last template to EditTicketGroupPresenter.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.api.items.TicketTemplate;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedTextWatcher;
import com.squareup.settingsapplet.R;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.ReorderableRecyclerViewAdapter;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

public class EditTicketGroupRecyclerAdapter
    extends ReorderableRecyclerViewAdapter<EditTicketGroupRecyclerAdapter.BasicViewHolder, TicketTemplate.Builder> {
  /**
   * View-type codes returned by getItemViewType and switched on when holders are created;
   * CUSTOM_TICKET_TEMPLATE_ROW is the only type backed by draggable data.
   */
  static final int EDIT_TICKET_GROUP_HEADER_ROW = 0;
  static final int AUTOMATIC_NUMBERING_COUNTER_ROW = 1;
  static final int CUSTOM_TICKET_HEADER_ROW = 2;
  static final int CUSTOM_TICKET_TEMPLATE_ROW = 3;
  static final int EDIT_TICKET_GROUP_DELETE_BUTTON_ROW = 4;

  private EditTicketGroupView editTicketGroupView;
  private EditTicketGroupPresenter presenter;
  /**
   * True in custom-name mode; it swaps row 1 to the custom header and makes the template rows
   * visible, since getDraggableItemCount reports zero otherwise.
   */
  private boolean showCustomTemplates;
  /**
   * Adds one static bottom row holding the delete button.
   */
  private boolean showDeleteButton;

  public EditTicketGroupRecyclerAdapter(EditTicketGroupView editTicketGroupView,
      EditTicketGroupPresenter presenter) {
    this.editTicketGroupView = editTicketGroupView;
    this.presenter = presenter;
  }

  @Override public BasicViewHolder onCreateReorderableViewHolder(ViewGroup parent,
      int viewType) {
    // The four static row types share BasicViewHolder; any other code fails at once.
    switch (viewType) {
      case EDIT_TICKET_GROUP_HEADER_ROW:
      case AUTOMATIC_NUMBERING_COUNTER_ROW:
      case CUSTOM_TICKET_HEADER_ROW:
      case EDIT_TICKET_GROUP_DELETE_BUTTON_ROW:
        return BasicViewHolder.inflate(parent, viewType, editTicketGroupView);
      case CUSTOM_TICKET_TEMPLATE_ROW:
        return TicketTemplateViewHolder.inflate(parent, presenter);
      default:
        throw new AssertionError("Unsupported view type " + viewType);
    }
  }

  @Override public void onBindViewHolder(BasicViewHolder holder, int position) {
    holder.bindData(getDraggableItemAtPosition(position));
  }

  /**
   * Rows 0 and 1 are always static. With three templates and the delete button in custom mode, and
   * an item count of six, rows 2 to 4 are templates and row 5 is the delete button. In automatic
   * mode no template rows exist, so any position past row 1 that is not the delete row is
   * rejected.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return EDIT_TICKET_GROUP_HEADER_ROW;
    }
    if (position == 1) {
      return showCustomTemplates ? CUSTOM_TICKET_HEADER_ROW : AUTOMATIC_NUMBERING_COUNTER_ROW;
    }
    if (showDeleteButton && position == getItemCount() - 1) {
      return EDIT_TICKET_GROUP_DELETE_BUTTON_ROW;
    }
    if (showCustomTemplates) {
      return CUSTOM_TICKET_TEMPLATE_ROW;
    } else {
      throw new AssertionError("Not a valid position " + position);
    }
  }

  @Override public int getStaticTopRowsCount() {
    return 2;
  }

  @Override public int getStaticBottomRowsCount() {
    return showDeleteButton ? 1 : 0;
  }

  /**
   * Hides the templates in automatic mode without discarding them, so switching back to custom
   * mode shows the same list.
   */
  @Override public int getDraggableItemCount() {
    return showCustomTemplates ? super.getDraggableItemCount() : 0;
  }

  /**
   * The item id is the hash of the template's id; requestFocusOnNewCustomTicketRow uses it to find
   * the holder for a row.
   */
  @Override public long getDraggableItemId(int position) {
    return getDraggableItems().get(position).id.hashCode();
  }

  public void showCustomNameTickets() {
    showCustomTemplates = true;
    notifyDataSetChanged();
  }

  public void showAutomaticNameTickets() {
    showCustomTemplates = false;
    notifyDataSetChanged();
  }

  public void setDeleteButtonVisible(boolean isVisible) {
    showDeleteButton = isVisible;
    notifyDataSetChanged();
  }

  /**
   * The first template row sits right after the two static top rows, at draggable index 0. If that
   * row has no laid-out holder yet, nothing is focused.
   */
  public void requestFocusOnNewCustomTicketRow(final RecyclerView recyclerView) {
    int newTemplateRowPosition = getStaticTopRowsCount();

    if (getItemViewType(newTemplateRowPosition) == CUSTOM_TICKET_TEMPLATE_ROW) {
      final TicketTemplateViewHolder
          ticketTemplateViewHolder =
          (TicketTemplateViewHolder) recyclerView.findViewHolderForItemId(
              getDraggableItemId(newTemplateRowPosition - getStaticTopRowsCount()));
      if (ticketTemplateViewHolder != null) {
        ticketTemplateViewHolder.ticketTemplateRow.focusAndShowKeyboard();
      }
    }
  }

  /**
   * Holder for the static rows; binding does nothing and it offers no drag handle.
   */
  protected static class BasicViewHolder extends ReorderableRecyclerViewAdapter.ViewHolder {
    public static BasicViewHolder inflate(ViewGroup parent, int type,
        EditTicketGroupView editTicketGroupView) {
      View view = null;

      // The header, counter and delete-button views are passed to EditTicketGroupView so it can
      // wire them up. The custom header gets no callback, and the delete layout's root must be a
      // ConfirmButton for the cast to hold.
      switch (type) {
        case EDIT_TICKET_GROUP_HEADER_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.edit_ticket_group_view_header, parent, false);
          editTicketGroupView.onHeaderViewInflated(view);
          break;
        case AUTOMATIC_NUMBERING_COUNTER_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.edit_ticket_group_ticket_counter, parent, false);
          editTicketGroupView.onTicketCountViewInflated(view);
          break;
        case CUSTOM_TICKET_HEADER_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.edit_ticket_group_view_custom_header, parent, false);
          break;
        case EDIT_TICKET_GROUP_DELETE_BUTTON_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.edit_ticket_group_view_delete_button, parent, false);
          editTicketGroupView.onDeleteButtonInflated((ConfirmButton) view);
          break;
      }

      // Fails if the type matched no case, which would otherwise leave the holder with a null
      // view.
      Preconditions.checkState(view != null);

      return new BasicViewHolder(view);
    }

    public BasicViewHolder(View itemView) {
      super(itemView);
    }

    public void bindData(TicketTemplate.Builder data) {

    }

    @Override public View getDragHandle() {
      return null;
    }
  }

  /**
   * Holder for one editable template row. Its listeners read ticketTemplateBuilder at event time,
   * so they always act on the template most recently bound.
   */
  protected static class TicketTemplateViewHolder extends BasicViewHolder {
    TicketTemplateRow ticketTemplateRow;
    /**
     * Set when the row gains focus, so the text watcher only reports changes while the last
     * template is being edited.
     */
    boolean editingLastTemplate;

    TicketTemplate.Builder ticketTemplateBuilder;
    EditTicketGroupPresenter presenter;

    DebouncedTextWatcher textWatcher;

    public static TicketTemplateViewHolder inflate(ViewGroup parent,
        EditTicketGroupPresenter presenter) {
      return new TicketTemplateViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.ticket_template_row, parent, false), presenter);
    }

    public TicketTemplateViewHolder(View itemView, final EditTicketGroupPresenter presenter) {
      super(itemView);
      this.presenter = presenter;
      ticketTemplateRow = (TicketTemplateRow) itemView;
      ticketTemplateRow.showControls();
      ticketTemplateRow.setHorizontalBorders(true, true);
      ticketTemplateRow.setDeleteClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          presenter.onTicketTemplateDeleted(ticketTemplateBuilder, getAdapterPosition());
        }
      });
      // On focus gain it records whether this is the last template. On focus loss it tells the
      // presenter, passing the current adapter position.
      ticketTemplateRow.setFocusChangedListener((v, hasFocus) -> {
        if (hasFocus) {
          editingLastTemplate = presenter.isLastTicketTemplateState(ticketTemplateBuilder);
        } else {
          presenter.onTemplateLostFocus(ticketTemplateBuilder, getAdapterPosition());
        }
      });
      textWatcher = new DebouncedTextWatcher() {

        // Every edit updates the builder's name. For the last template it also notifies the
        // presenter and shows the row's controls only while the name is non-blank.
        @Override public void doAfterTextChanged(Editable s) {
          final String newName = s.toString();
          ticketTemplateBuilder.name(newName);
          if (editingLastTemplate) {
            presenter.onLastTemplateNameChanged(ticketTemplateBuilder,
                TicketTemplateViewHolder.this.getAdapterPosition());
            if (Strings.isBlank(newName)) {
              ticketTemplateRow.hideControls();
            } else {
              ticketTemplateRow.showControls();
            }
          }
        }
      };
    }

    @Override public View getDragHandle() {
      return ticketTemplateRow.getDragHandle();
    }

    /**
     * Only rows whose drag handle is visible accept a dragged row.
     */
    @Override public boolean canDropOver() {
      return getDragHandle().getVisibility() == View.VISIBLE;
    }

    /**
     * The watcher is detached before setContent so the rebinding does not count as a user edit. It
     * stays off for a disabled row. When the last row is bound with the group size limit reached,
     * it is disabled, emptied, shows the limit message as its hint and hides its controls.
     * Otherwise the last row hides its controls and all other rows show them.
     */
    public void bindData(final TicketTemplate.Builder ticketTemplateBuilder) {
      this.ticketTemplateBuilder = ticketTemplateBuilder;
      if (textWatcher != null) {
        ticketTemplateRow.removeTextChangedListener(textWatcher);
      }
      boolean lastItem = presenter.isLastTicketTemplateState(ticketTemplateBuilder);
      boolean reachedSizeLimit = presenter.isTicketGroupSizeLimitReached();
      if (lastItem && reachedSizeLimit) {
        ticketTemplateRow.setInputEnabled(false);
        ticketTemplateRow.setContent("");
        ticketTemplateRow.setHint(presenter.getTicketGroupSizeLimitReachedMessage());
        ticketTemplateRow.hideControls();
      } else {
        ticketTemplateRow.setInputEnabled(true);
        ticketTemplateRow.setContent(ticketTemplateBuilder.name);
        ticketTemplateRow.addTextChangedListener(textWatcher);
        if (lastItem) {
          ticketTemplateRow.hideControls();
        } else {
          ticketTemplateRow.showControls();
        }
      }
    }
  }
}
