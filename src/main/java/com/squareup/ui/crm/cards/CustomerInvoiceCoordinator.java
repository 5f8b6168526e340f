/*
 * Coordinates the customer invoice list card: on attach it binds views, sets the action bar and
 * builds a RecyclerView whose scroll listener feeds end and near-end relays. The progress bar
 * shows only while the runner reports a load in progress and the list sits at its end. Each result
 * from the runner replaces the invoices with its flattened pages. When more pages exist, it also
 * queues a one-shot near-end trigger, and switchOnNext keeps only the newest trigger live, which
 * asks the runner for the next page. Rows open the runner's read-only invoice screen for the
 * invoice stored in their tag.
 */
package com.squareup.ui.crm.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crmviewcustomer.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.invoices.InvoiceDisplayState;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketFont;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.LongForm;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class CustomerInvoiceCoordinator extends Coordinator {
  public static final Integer INVOICES_FIRST_PAGE_SIZE = 20;
  public static final int INVOICES_NEXT_PAGE_SIZE = 50;
  /**
   * The near-end flag turns true once the last visible position is within this many rows of the
   * final row.
   */
  public static final int INVOICES_LOAD_MORE_FROM_END = 50;
  private final Res res;
  final Formatter<Money> moneyFormatter;
  private final DateFormat dateFormat;
  private final ThreadEnforcer threadEnforcer;
  private final CustomerInvoiceScreen.Runner runner;
  private final PublishRelay<Boolean> onIsNearEndOfList = PublishRelay.create();
  /**
   * Carries one single-use near-end stream per results page that has more pages after it.
   */
  private final PublishRelay<Observable<Unit>> onNearEndOfLists = PublishRelay.create();
  private final BehaviorRelay<Boolean> isAtEndOfList = BehaviorRelay.create();
  private MarinActionBar actionBar;
  private ProgressBar progressBar;
  private RecyclerView invoicesList;
  private Adapter invoiceListAdapter;
  /**
   * Starts empty so the adapter reports zero rows until the first results arrive.
   */
  private List<InvoiceDisplayDetails> invoices = Collections.emptyList();

  @Inject CustomerInvoiceCoordinator(
      CustomerInvoiceScreen.Runner runner,
      Res res,
      Formatter<Money> moneyFormatter,
      @LongForm DateFormat dateFormat,
      @Main ThreadEnforcer threadEnforcer) {
    this.runner = runner;
    this.moneyFormatter = moneyFormatter;
    this.res = res;
    this.dateFormat = dateFormat;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void attach(View view) {
    super.attach(view);
    bindViews(view);
    actionBar.setConfig(getActionBarConfig(res));
    setUpRecyclerView(view);

    // combineLatest emits only after both the loading stream and the end-of-list relay have
    // produced a value, so the bar stays untouched until then.
    Observable<Boolean> showProgress = Observable.combineLatest(
        runner.loadingInvoices(),
        atEndOfList(),
        (progress, isAtEndOfList) -> progress.isPresent() && isAtEndOfList)
        .distinctUntilChanged();

    // Each subscription is disposed when the view detaches, and the @Main enforcer confines every
    // callback before it touches views or state.
    Rx2Views.disposeOnDetach(view, () -> showProgress.subscribe(b -> {
      threadEnforcer.confine();
      progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
    }));

    // switchOnNext drops the previous trigger when a newer one arrives. With take(1) on each
    // trigger, every results page with more data leads to at most one loadMoreInvoices call.
    Rx2Views.disposeOnDetach(view, () -> Observable.switchOnNext(onNearEndOfLists)
        .subscribe(ignored -> {
          threadEnforcer.confine();
          runner.loadMoreInvoices(INVOICES_NEXT_PAGE_SIZE);
        }));

    Rx2Views.disposeOnDetach(view, () -> runner.invoiceResults().subscribe(results -> {
      threadEnforcer.confine();
      // getItems() holds one list per loaded page, and the pages are joined in order into a single
      // list.
      List<InvoiceDisplayDetails> items = new ArrayList<>();
      for (List<InvoiceDisplayDetails> item : results.getItems()) {
        items.addAll(item);
      }
      if (results.getHasMore()) {
        // load the next page once the list nears its end
        onNearEndOfLists.accept(onNearEndOfList().take(1));
      }
      // The list is replaced and redrawn after the trigger is queued. A RecyclerView layout that
      // then reports the end as near feeds the new trigger.
      invoices = items;
      invoiceListAdapter.notifyDataSetChanged();
    }));
  }

  private void setUpRecyclerView(View view) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
    invoicesList.setLayoutManager(layoutManager);
    invoiceListAdapter = new Adapter();
    invoicesList.setAdapter(invoiceListAdapter);
    invoicesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // Example: with the first 20 rows, childItemCount is 19 and the near threshold is 19 - 50
        // = -31, so any visible position counts as near and the next page is requested at once.
        // With 70 rows the threshold is 19. With no rows, position -1 meets both tests.
        final int childItemCount = totalItemCount - 1;
        isAtEndOfList.accept(lastVisibleItemPosition >= childItemCount);
        onIsNearEndOfList.accept(
            lastVisibleItemPosition >= childItemCount - INVOICES_LOAD_MORE_FROM_END);
      }
    });
  }

  private Observable<Unit> onNearEndOfList() {
    // Every call builds a fresh distinctUntilChanged, so the first true flag after a new trigger
    // is subscribed always passes.
    return onIsNearEndOfList.distinctUntilChanged().filter(b -> b).map(b -> Unit.INSTANCE);
  }

  private Observable<Boolean> atEndOfList() {
    return isAtEndOfList.distinctUntilChanged();
  }

  private MarinActionBar.Config getActionBarConfig(Res res) {
    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder();
    builder.setUpButtonTextBackArrow(res.getString(R.string.crm_invoice_list_header))
        .setUpButtonEnabled(true)
        .showUpButton(runner::closeCustomerInvoiceScreen);
    return builder.build();
  }

  private void bindViews(View view) {
    invoicesList = view.findViewById(R.id.crm_invoice_list);
    // Only the action bar view's presenter is kept, since setConfig is its only later use.
    actionBar = Views.<ActionBarView>findById(view,
        com.squareup.containerconstants.R.id.stable_action_bar).getPresenter();
    progressBar = view.findViewById(R.id.crm_invoice_progress_bar);
  }

  class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    private static final int INVOICE_ROW_TYPE = 0;

    @Override public int getItemViewType(int position) {
      return INVOICE_ROW_TYPE;
    }

    @Override public int getItemCount() {
      return invoices.size();
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override
    public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (viewType) {
        case INVOICE_ROW_TYPE:
          SmartLineRow invoiceRow  = SmartLineRow.inflateForListView(parent);
          // The listener is attached once per created row and reads the tag at click time, so
          // recycled rows need no new listener. bind sets the tag.
          invoiceRow.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View view) {
              InvoiceDisplayDetails details = (InvoiceDisplayDetails) view.getTag();
              runner.showInvoiceReadOnlyScreen(details);
            }
          });
          return new InvoiceViewHolder(invoiceRow);
        default:
          throw new IllegalStateException("Unexpected row type.");
      }
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
      holder.bind(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

      ViewHolder(View itemView) {
        super(itemView);
      }

      /**
       * Does nothing here. InvoiceViewHolder is the only subclass that fills a row.
       */
      public void bind(final int position) {}
    }

    class InvoiceViewHolder extends ViewHolder {
      final SmartLineRow row;

      InvoiceViewHolder(View itemView) {
        super(itemView);
        row = (SmartLineRow) itemView;
      }

      @Override
      public void bind(final int position) {
        final InvoiceDisplayDetails invoiceDetails = invoices.get(position);
        final InvoiceDisplayState displayState =
            InvoiceDisplayState.forInvoiceDisplayState(invoiceDetails.display_state);
        // Fills the crm_invoice_row phrase with the formatted total and the merchant invoice
        // number.
        CharSequence titleText =
            res.phrase(R.string.crm_invoice_row)
                .put("money",
                    moneyFormatter.format(invoiceDetails.invoice.cart.amounts.total_money))
                .put("number", invoiceDetails.invoice.merchant_invoice_number)
                .format();
        // A non-blank invoice name is appended after " - ", for example a title followed by " -
        // Spring order". A blank name adds nothing.
        String subtitle = Strings.isBlank(invoiceDetails.invoice.invoice_name) ? ""
            : " - " + invoiceDetails.invoice.invoice_name;
        row.setTitleText(titleText + subtitle);
        row.setTitleWeight(MarketFont.Weight.REGULAR);
        // The subtitle text and color both come from the display state matched to the invoice's
        // display_state.
        row.setSubtitleText(displayState.getTitle());
        row.setSubtitleColor(displayState.getDisplayColor());
        row.setSubtitleVisible(true);
        row.setValueText(
            DateTimeFormatHelper.formatDateForInvoice(invoiceDetails.sort_date, res, dateFormat));
        row.setPreserveValueText(true);
        row.setValueVisible(true);
        row.setChevronVisibility(ChevronVisibility.VISIBLE);
        row.setTag(invoiceDetails);
      }
    }
  }
}
