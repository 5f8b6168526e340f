/*
 * Backs the RecyclerView that edits one modifier set. Rows run in this order: one static top row
 * with the set's name, item count and instructions; one row per modifier option; a blank
 * new-option row; and, only when editing an existing set, a delete button. getItemViewType picks
 * the row kind from the position, onCreateViewHolder inflates the matching layout, and ViewHolder
 * binds each row, wiring watchers and listeners that report edits to the presenter. Typing into
 * the blank row asks the presenter to create an option and notifies a change plus an insert, so
 * that row rebinds as a real option and a new blank row follows it. Before each rebind, a holder
 * removes the text watchers it added for its previous binding.
 */
package com.squareup.ui.items;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.api.items.ItemModifierOption;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.itemsapplet.impl.R;
import com.squareup.marketfont.MarketEditText;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.money.WholeUnitAmountScrubber;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Formatter;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SelectableEditText;

import java.util.ArrayList;

/**
 * Adapter for the {@link RecyclerView} that shows a list of {@link ItemModifierOption}.
 *
 * <p>The list is set up with a static top row with the modifier set's own content,
 * then the modifier options, and finally a delete button.
 */
public class EditModifierSetRecyclerAdapter
        extends LegacyReorderableRecyclerViewAdapter<EditModifierSetRecyclerAdapter.ViewHolder, ItemModifierOption.Builder> {

  /**
   * Number of rows above the options; position math subtracts it to turn an adapter position into
   * a list index.
   */
  private static final int STATIC_TOP_ROWS = 1;
  /**
   * View type codes returned by getItemViewType and switched on when creating and binding; they
   * are separate from the row counts even where the values match.
   */
  private static final int STATIC_TOP_ROW_CONTENT = 0;
  private static final int OPTION_ROW = 1;
  private static final int DELETE_BUTTON = 2;

  private final Formatter<Money> moneyFormatter;
  private final PriceLocaleHelper priceLocaleHelper;
  private final EditModifierSetMainScreen.Presenter presenter;
  private final Res res;
  private final AccountStatusSettings settings;
  /**
   * Fixed at construction from presenter.isNewObject(), so a new set never shows the delete row;
   * it also decides whether there are one or two static bottom rows.
   */
  private final boolean showDelete;
  /**
   * Passed to every holder, where it shows the applied-locations banner and changes the delete
   * button text.
   */
  private final boolean useMultiUnitUI;

  public EditModifierSetRecyclerAdapter(EditModifierSetMainScreen.Presenter presenter,
      PriceLocaleHelper priceLocaleHelper, Res res, AccountStatusSettings settings,
      Formatter<Money> moneyFormatter) {
    this.presenter = presenter;
    this.priceLocaleHelper = priceLocaleHelper;
    this.res = res;
    this.settings = settings;
    this.moneyFormatter = moneyFormatter;
    this.showDelete = !presenter.isNewObject();
    this.useMultiUnitUI = presenter.useMultiUnitEditingUI();

    // The inherited list of option builders starts empty here.
    list = new ArrayList<>();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view;
    switch (viewType) {
      case OPTION_ROW:
        ModifierOptionRow modifierOptionRow = (ModifierOptionRow) inflater.inflate(
            R.layout.modifier_option_row,
            parent,
            false);
        view = modifierOptionRow;
        // The price field is configured once when the row is inflated, with a zero-money hint and
        // a blank field for zero, so rebinding a recycled row does not repeat it.
        SelectableEditText editText = modifierOptionRow.getPriceView();
        priceLocaleHelper.setHintToZeroMoney(editText);
        priceLocaleHelper.configure(editText, WholeUnitAmountScrubber.ZeroState.BLANK_ON_ZERO);
        break;
      case DELETE_BUTTON:
        view = inflater.inflate(R.layout.items_applet_delete_button_row, parent, false);
        break;
      case STATIC_TOP_ROW_CONTENT:
        view = inflater.inflate(R.layout.edit_modifier_set_static_content_top, parent, false);
        break;
      default:
        // Only the three view types above are ever produced by getItemViewType, so any other value
        // is rejected.
        throw new IllegalArgumentException("viewType not supported");
    }
    // Each holder gets the adapter itself so its listeners can post change, insert and remove
    // notifications.
    return new ViewHolder(view, viewType, priceLocaleHelper, presenter, res, settings, this,
        moneyFormatter, useMultiUnitUI);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    switch (holder.getViewType()) {
      case STATIC_TOP_ROW_CONTENT:
        holder.bindStaticTopRowContent();
        break;
      case OPTION_ROW:
        // The option row just above the bottom static rows is the blank new-option row; for
        // example, with the delete row shown and 5 items, position 3 (5 - 2) is that row,
        // positions 1 and 2 are options, and 4 is delete.
        if (position == getItemCount() - getStaticBottomRowsCount()) {
          // True when no options sit between the top and bottom static rows, which makes the blank
          // row the only row in the option block.
          boolean isOnlyObject = getItemCount() - getStaticTopRowsCount()
              - getStaticBottomRowsCount() == 0;
          holder.bindStaticNewOptionRow(isOnlyObject);
        } else {
          holder.bindModifierOption(getItemAtPosition(position), position);
          // The base class's dragging row id is compared with this option's stable id, using its
          // list index (position minus top rows). The dragged row is kept but made invisible so
          // its space stays, and its view is saved as draggingRowView. Every other option row is
          // set visible again, because a recycled view may have been hidden during an earlier
          // drag.
          if (draggingRowId == getStableIdForIndex(position - getStaticTopRowsCount())) {
            draggingRowView = holder.row;
            holder.row.setVisibility(View.INVISIBLE);
          } else {
            holder.row.setVisibility(View.VISIBLE);
          }
        }
        break;
      case DELETE_BUTTON:
        // getItemViewType yields DELETE_BUTTON only when showDelete is true, so this check repeats
        // that rule at bind time.
        if (showDelete) {
          holder.bindDelete();
        }
        break;
    }
  }

  /**
   * The checks run in this order: top rows first, then the last position as the delete row when
   * shown. Everything else is an option row, including the blank new-option row.
   */
  @Override public int getItemViewType(int position) {
    if (position < getStaticTopRowsCount()) {
      return STATIC_TOP_ROW_CONTENT;
    } else if (showDelete && position == getItemCount() - 1) {
      return DELETE_BUTTON;
    } else {
      return OPTION_ROW;
    }
  }

  @Override public int getStaticBottomRowsCount() {
    // New option row and if needed, delete button
    return showDelete ? 2 : 1;
  }

  @Override public int getStaticTopRowsCount() {
    return STATIC_TOP_ROWS;
  }

  @Override public long getStableIdForIndex(int listIndex) {
    // listIndex is an index into the option list, not an adapter position, so callers subtract the
    // top rows first. The id is the hash of the option's id string.
    return list.get(listIndex).id.hashCode();
  }

  /**
   * Holds one row of any of the three kinds. It keeps the watchers it adds, and focus flags, so
   * that a rebind can detach old listeners and put the cursor back.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    private final Formatter<Money> moneyFormatter;
    private final PriceLocaleHelper priceLocaleHelper;
    private final EditModifierSetMainScreen.Presenter presenter;
    /**
     * The inflated item view; it is cast to ModifierOptionRow only for option rows.
     */
    private View row;
    private final AccountStatusSettings settings;
    private final Res res;
    private final EditModifierSetRecyclerAdapter adapter;
    private final boolean useMultiUnitUI;

    /**
     * Used for determining when to recreate the new option row.
     */
    private EmptyTextWatcher newOptionContentWatcher;
    /**
     * Watcher for the existing option currently bound, kept so it can be removed before the row is
     * rebound.
     */
    private TextWatcher existingOptionUpdateWatcher;
    /**
     * Set once the new-option watcher has created an option, so later keystrokes before the rebind
     * create no further options.
     */
    private boolean firedNewOptionWatcher;
    /**
     * Set by the new-option watcher to record which field had focus; bindModifierOption reads
     * these flags to request focus again and then clears them.
     */
    private boolean nameHadFocus;
    private boolean priceHadfocus;
    /**
     * Saved so removeHolderTextChangeListeners can skip rows that are not option rows.
     */
    private int viewType;

    public ViewHolder(View itemView, int viewType, PriceLocaleHelper priceLocaleHelper,
        EditModifierSetMainScreen.Presenter presenter, Res res, AccountStatusSettings settings,
        EditModifierSetRecyclerAdapter adapter,
        Formatter<Money> moneyFormatter, boolean useMultiUnitEditingUI) {
      super(itemView);
      row = itemView;
      this.viewType = viewType;
      this.settings = settings;
      this.priceLocaleHelper = priceLocaleHelper;
      this.presenter = presenter;
      this.res = res;
      this.adapter = adapter;
      this.moneyFormatter = moneyFormatter;
      this.useMultiUnitUI = useMultiUnitEditingUI;
    }

    public int getViewType() {
      return viewType;
    }

    public void bindStaticTopRowContent() {
      if (useMultiUnitUI) {
        AppliedLocationsBanner banner = Views.findById(row, R.id.banner);
        banner.setVisibility(View.VISIBLE);
      }

      MarketEditText name = Views.findById(row, R.id.name);
      String currentName = presenter.getCurrentName();
      // A blank current name is not written, so the field keeps whatever it shows.
      if (!Strings.isBlank(currentName)) {
        name.setText(currentName);
      }
      // Every change passes the field's full text to the presenter.
      name.addTextChangedListener(new EmptyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
          presenter.setName(editable.toString());
        }
      });
      name.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
        @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
          // The Done action hides the keyboard and consumes the event; other actions are left to
          // the default handling.
          if (EditorInfo.IME_ACTION_DONE == actionId) {
            Views.hideSoftKeyboard(v);
            return true;
          }
          return false;
        }
      });

      LineRow applyToItems = Views.findById(row, R.id.modifier_set_apply_to_items);
      int itemsInSetCount = presenter.getNumberOfItemsInSet();
      CharSequence itemsInSetCountString;
      // A count of 0 and a count of 1 use their own strings; any other count, such as 3, fills the
      // plural pattern's item_count with "3".
      switch (itemsInSetCount) {
        case 0:
          itemsInSetCountString = res.getString(R.string.modifier_items_count_zero);
          break;
        case 1:
          itemsInSetCountString = res.getString(R.string.modifier_items_count_single);
          break;
        default:
          itemsInSetCountString =
              Phrase.from(res.getString(R.string.modifier_items_count_plural))
                  .put("item_count", Integer.toString(itemsInSetCount)).format();
          break;
      }
      applyToItems.setValue(itemsInSetCountString);
      applyToItems.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          presenter.applySetToItemsClicked();
        }
      });

      MessageView advancedModifierMessageView =
          Views.findById(row, R.id.advanced_modifier_instruction);
      // Builds the instruction text with its "dashboard" placeholder turned into clickable text
      // that opens the dashboard URL resource.
      advancedModifierMessageView.setText(new LinkSpan.Builder(advancedModifierMessageView.getContext())
          .pattern(R.string.modifier_set_advanced_modifier_instruction, "dashboard")
          .url(R.string.dashboard_modifier_url)
          .clickableText(com.squareup.configure.item.R.string.dashboard)
          .asCharSequence());
    }

    public void bindStaticNewOptionRow(boolean isOnlyObject) {
      ModifierOptionRow modifierOptionRow = (ModifierOptionRow) row;
      // Detaches watchers from any earlier binding first, so a recycled holder that showed an
      // existing option stops sending updates for it.
      removeHolderTextChangeListeners();
      modifierOptionRow.hideControls();
      modifierOptionRow.setHorizontalBorders(isOnlyObject, true);

      modifierOptionRow.setNewModifierContent();

      // Resets the guard so this binding's watcher can create exactly one option; the price focus
      // flag is also cleared here.
      firedNewOptionWatcher = false;
      priceHadfocus = false;
      EditText nameEditText = modifierOptionRow.getNameView();
      SelectableEditText priceEditText = modifierOptionRow.getPriceView();
        // The watcher runs on the first text change in the row. It reads both fields, turns the
        // price text into money and asks the presenter to create the option.
        newOptionContentWatcher = new EmptyTextWatcher() {
          @Override
          public void afterTextChanged(Editable editable) {
            if (firedNewOptionWatcher) {
              return;
            }
            Money price = priceLocaleHelper.extractMoney(priceEditText.getText().toString());
            presenter.createNewModifierOption(nameEditText.getText().toString(),
                price);

            // The row being typed in becomes the new option; a fresh new option row is inserted after it.
            adapter.notifyItemChanged(adapter.getItemCount() - adapter.getStaticBottomRowsCount());
            adapter.notifyItemInserted(adapter.getItemCount() - adapter.getStaticBottomRowsCount() + 1);
            // Focus is recorded after the notifications so the rebind of this row as a real option
            // can request it again.
            priceHadfocus = priceEditText.hasFocus();
            nameHadFocus = nameEditText.hasFocus();
            firedNewOptionWatcher = true;
          }
        };

        modifierOptionRow.addTextChangedListener(newOptionContentWatcher);
    }

    public void bindModifierOption(final ItemModifierOption.Builder option, int position) {
      // True only for the first option (adapter position equal to the top row count); it is passed
      // to setHorizontalBorders.
      boolean isOnlyObject = (position - adapter.getStaticTopRowsCount() == 0);

      ModifierOptionRow modifierOptionRow = (ModifierOptionRow) row;
      // Removes old watchers before setContent so that filling in the fields does not fire updates
      // for another option.
      removeHolderTextChangeListeners();
      modifierOptionRow.showControls();
      modifierOptionRow.setHorizontalBorders(isOnlyObject, true);

      CharSequence price = moneyFormatter.format(Dineros.toMoneyOrNull(option.price));
      modifierOptionRow.setContent(option, option.name, price);

      modifierOptionRow.setDeleteClickListener(new DebouncedOnClickListener() {
        @Override
        public void doClick(View view) {
          // The position is captured before the presenter deletes the option, and
          // notifyItemRemoved uses it afterwards.
          int startPosition = getPosition();
          presenter.deleteClicked(option);
          // Stop listening to this row's text changes.
          removeHolderTextChangeListeners();
          if (modifierOptionRow.hasFocus()) {
            modifierOptionRow.clearFocus();
            Views.hideSoftKeyboard(modifierOptionRow);
          }

          adapter.notifyItemRemoved(startPosition);

          // If the first option was removed, rebind the row that is now first.
          int onlyObjectPosition = adapter.getStaticTopRowsCount();
          if (startPosition - onlyObjectPosition == 0) {
            // For example, with one top row, deleting the option at position 1 rebinds position 1,
            // so the option that moved up takes the first-row borders.
            adapter.notifyItemChanged(onlyObjectPosition);
          }
        }
      });

      // The watcher reads the option, name and price back from the row at change time, so it
      // always reports what the row shows.
      existingOptionUpdateWatcher = new EmptyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
          presenter.updateOption(modifierOptionRow.getOption(), modifierOptionRow.getName(),
              modifierOptionRow.getPrice());
        }
      };

      modifierOptionRow.addTextChangedListener(existingOptionUpdateWatcher);

      // Price focus is checked before name focus, and each flag is cleared once it is used so
      // later rebinds do not take focus again.
      if (priceHadfocus) {
        modifierOptionRow.getPriceView().requestFocus();
        priceHadfocus = false;
        return;
      }

      if (nameHadFocus) {
        modifierOptionRow.getNameView().requestFocus();
        nameHadFocus = false;
      }
    }

    // This handles the case where we are redrawing the rows so we don't fire multiple watchers
    // to do the updating. Currently we only have the inner 'Modifier Option Rows', thus the check.
    public void removeHolderTextChangeListeners() {
      if (viewType != OPTION_ROW) {
        return;
      }
      ModifierOptionRow modifierOptionRow = (ModifierOptionRow) row;
      modifierOptionRow.removeAllTextChangedListener(existingOptionUpdateWatcher);
      modifierOptionRow.removeAllTextChangedListener(newOptionContentWatcher);
    }

    public void bindDelete() {
      ConfirmButton rowDeleteButton = Views.findById(row, R.id.delete_button);
      // Under the multi-unit UI the button uses the delete-from-location text instead of the plain
      // delete text.
      if (useMultiUnitUI) {
        rowDeleteButton.setInitialText(res.getString(
          com.squareup.editbasecatalogobject.R.string.item_editing_delete_from_location_mod_set));
      } else {
        rowDeleteButton.setInitialText(res.getString(R.string.modifier_set_delete_button));
      }
      // The presenter deletes the set only from the confirm callback, not on the first tap.
      rowDeleteButton.setOnConfirmListener(presenter::deleteModifierSet);
    }
  }
}
