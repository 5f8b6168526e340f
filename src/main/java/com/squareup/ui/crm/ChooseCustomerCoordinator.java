/*
 * Binds the customer chooser's view to its runner. The up button and system back both cancel, text
 * typed in the search box goes to the runner, and the runner's streams of list items, scroll
 * position and loading state drive a RecyclerView, its layout manager and the progress and message
 * views. Each subscription is disposed when the view detaches. The scroll listener reports whether
 * the user is near the end of the list and the first visible row, so the runner can load more and
 * restore the position. Each row's view type follows its BaseCustomerListItem subclass.
 */
package com.squareup.ui.crm;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.coordinators.Coordinator;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.crmchoosecustomer.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.ui.crm.rows.CustomerUnitRow;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The legacy customer chooser: a search box over the runner's list of customers (with letter or
 * "recent" headers, the create-customer row and a trailing loading or error row). Scrolling near
 * the end of the list asks the runner for the next page.
 */
public class ChooseCustomerCoordinator extends Coordinator {
  /** Rows left below the last visible one when the next page is asked for. */
  private static final int NEAR_END_ROWS = 10;

  private final ChooseCustomerScreen.Runner runner;
  private final Res res;

  @Inject ChooseCustomerCoordinator(ChooseCustomerScreen.Runner runner, Res res) {
    this.runner = runner;
    this.res = res;
  }

  @Override public void attach(View view) {
    super.attach(view);
    MarinActionBar actionBar = ActionBarView.findIn(view);
    // The up button shows an X or a back arrow, as the runner asks, beside the runner's title.
    actionBar.setConfig(new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
            runner.actionBarGlyphIsX() ? GlyphTypeface.Glyph.X : GlyphTypeface.Glyph.BACK_ARROW,
            runner.getTitle())
        .showUpButton(runner::cancelChooseCustomer)
        .build());
    // System back cancels the same way the up button does.
    HandlesBack.Helper.setBackHandler(view, runner::cancelChooseCustomer);

    XableEditText searchBox = Views.findById(view, com.squareup.crm.R.id.crm_search_box);
    TextView message = Views.findById(view, R.id.crm_choose_customer_search_message);
    View progress = Views.findById(view, R.id.crm_choose_customer_progress_bar);
    RecyclerView list = Views.findById(view, R.id.crm_choose_customer_recycler_view);

    searchBox.setHint(res.getString(com.squareup.crm.R.string.crm_search_customers_hint));
    // The text is set before the watcher is added, so putting back the runner's term does not send
    // it to the runner again.
    searchBox.setText(runner.getSearchTerm());
    searchBox.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        runner.setSearchTerm(s.toString());
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
    list.setLayoutManager(layoutManager);
    Adapter adapter = new Adapter();
    list.setAdapter(adapter);
    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With 50 rows and the last visible at 41, 41 + 10 > 50 is true, so the runner hears it is
        // near the end; at 40 it is false. This runs on every scroll event, so the runner may hear
        // the same value many times.
        int last = layoutManager.findLastVisibleItemPosition();
        runner.onNearEndOfListChanged(last + NEAR_END_ROWS > layoutManager.getItemCount());
        // The first visible row is saved so that the runner can scroll back to it later through
        // getScrollPosition.
        runner.setContactListScrollPosition(layoutManager.findFirstVisibleItemPosition());
      }
    });

    // Each list from the runner replaces the adapter's items wholesale.
    Rx2Views.disposeOnDetach(view, () -> runner.getCustomerListItems().subscribe(adapter::setItems));
    Rx2Views.disposeOnDetach(view,
        () -> runner.getScrollPosition().subscribe(layoutManager::scrollToPosition));
    Rx2Views.disposeOnDetach(view, () -> runner.getScreenLoadingState().subscribe(
        state -> showState(state, message, progress, list)));
  }

  private void showState(RolodexContactLoaderHelper.VisualState state, TextView message,
      View progress, RecyclerView list) {
    // The loading state shows only the spinner, the empty and failed states show the list with a
    // message, and any other state shows only the list.
    switch (state) {
      case SHOWING_PROGRESS_SPINNER:
        Views.setVisible(progress);
        Views.setGone(list);
        Views.setGone(message);
        break;
      case SHOWING_NO_CUSTOMERS_AT_ALL:
      case SHOWING_NO_CUSTOMERS_FOUND:
      case SHOWING_FAILED_TO_LOAD:
        // The list stays, so its create-customer row can still be used.
        Views.setGone(progress);
        Views.setVisible(list);
        // The failed state gets the load-failure text; both no-customer states share the
        // search-empty text.
        message.setText(res.getString(state == RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD
            ? com.squareup.crm.R.string.crm_failed_to_load_customers
            : com.squareup.crm.R.string.crm_contact_search_empty));
        Views.setVisible(message);
        break;
      default:
        Views.setGone(progress);
        Views.setVisible(list);
        Views.setGone(message);
        break;
    }
  }

  /**
   * View types for the adapter, one per BaseCustomerListItem subclass.
   */
  private static final int CONTACT = 0;
  private static final int HEADER = 1;
  private static final int CREATE = 2;
  private static final int ERROR = 3;
  private static final int LOADING = 4;

  private static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until the runner's first list arrives.
     */
    private List<BaseCustomerListItem> items = Collections.emptyList();

    void setItems(List<BaseCustomerListItem> items) {
      this.items = items;
      // The whole list is redrawn on each update, with no diffing.
      notifyDataSetChanged();
    }

    @Override public int getItemCount() {
      return items.size();
    }

    @Override public int getItemViewType(int position) {
      BaseCustomerListItem item = items.get(position);
      if (item instanceof BaseCustomerListItem.ContactItem) return CONTACT;
      if (item instanceof BaseCustomerListItem.HeaderItem) return HEADER;
      if (item instanceof BaseCustomerListItem.CreateCustomerItem) return CREATE;
      if (item instanceof BaseCustomerListItem.ErrorItem) return ERROR;
      // LoadingItem is the only subclass left after the checks above.
      return LOADING;
    }

    /**
     * Contact rows are built in code; every other type inflates a layout, with the loading row as
     * the fallback.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View row;
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      switch (viewType) {
        case CONTACT:
          row = new CustomerUnitRow(parent.getContext());
          break;
        case HEADER:
          row = inflater.inflate(R.layout.crm_customer_list_header_row, parent, false);
          break;
        case CREATE:
          row = inflater.inflate(R.layout.crm_choose_customer_list_create_customer_row, parent,
              false);
          break;
        case ERROR:
          row = inflater.inflate(R.layout.crm_customer_list_error_row, parent, false);
          break;
        default:
          row = inflater.inflate(R.layout.crm_customer_list_loading_row, parent, false);
          break;
      }
      // A plain anonymous holder, since binding finds its views from itemView each time.
      return new RecyclerView.ViewHolder(row) { };
    }

    /**
     * Error and loading rows get nothing bound.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BaseCustomerListItem item = items.get(position);
      View row = holder.itemView;
      if (item instanceof BaseCustomerListItem.ContactItem) {
        BaseCustomerListItem.ContactItem contact = (BaseCustomerListItem.ContactItem) item;
        ((CustomerUnitRow) row).setViewData(contact.getViewData());
        // Rows are recycled, so each bind replaces the listener.
        row.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            contact.getOnClick().invoke();
          }
        });
      } else if (item instanceof BaseCustomerListItem.HeaderItem) {
        TextView text = Views.findById(row, R.id.crm_list_header_row_text);
        text.setText(((BaseCustomerListItem.HeaderItem) item).getText());
      } else if (item instanceof BaseCustomerListItem.CreateCustomerItem) {
        BaseCustomerListItem.CreateCustomerItem create =
            (BaseCustomerListItem.CreateCustomerItem) item;
        TextView button = Views.findById(row, R.id.crm_create_new_customer);
        button.setText(create.getText());
        // As with contact rows, a recycled row gets a new listener on each bind.
        button.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            create.getOnClick().invoke();
          }
        });
      }
    }
  }
}
