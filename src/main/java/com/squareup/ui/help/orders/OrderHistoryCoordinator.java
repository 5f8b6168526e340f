/*
 * Shows the help applet's order history and lets the user reload it or go order a reader. On
 * attach it binds the views, wires the action bar and message button, then subscribes to
 * OrderHistory snapshots through the glass spinner so that updateView redraws on each one.
 * updateView hands the orders to the inner adapter and switches between the list and a message
 * panel. It also stores in actionReload what the message button will do, which onAction reads on
 * the next tap. The adapter renders one OrderViewHolder row per order, plus a trailing
 * MoreViewHolder row once there are ten or more orders.
 */
package com.squareup.ui.help.orders;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.applet.help.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.solidshop.Order;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.text.Formatter;
import com.squareup.text.ShortForm;
import com.squareup.ui.EmptyView;
import com.squareup.ui.help.HelpAppletScopeRunner;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Strings;
import com.squareup.util.Times;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class OrderHistoryCoordinator extends Coordinator {
  private final HelpAppletScopeRunner runner;
  private final OrderHistory orderHistory;

  private final OrdersAdapter adapter;
  private final GlassSpinner spinner;
  private final DateFormat shortDate;
  private final Formatter<Money> moneyFormatter;
  private final Locale locale;

  /**
   * Copied from the latest snapshot's error flag. When true, the message button reloads the
   * history; when false, it calls runner.onOrderReaderFromHistory.
   */
  private boolean actionReload;

  private MarinActionBar actionBar;
  private RecyclerView list;
  private View orderMessage;
  private EmptyView emptyView;
  private Button actionButton;

  /**
   * The adapter is created once per coordinator and set on the list again on every attach.
   */
  @Inject OrderHistoryCoordinator(HelpAppletScopeRunner runner,
      OrderHistory orderHistory, GlassSpinner spinner,
      @ShortForm DateFormat shortDate, Formatter<Money> moneyFormatter, Locale locale) {
    this.runner = runner;
    this.orderHistory = orderHistory;
    this.spinner = spinner;
    this.shortDate = shortDate;
    this.moneyFormatter = moneyFormatter;
    this.locale = locale;
    this.adapter = new OrdersAdapter();
  }

  @Override public void attach(View view) {
    // Must run first, since every following step uses the bound views.
    bindViews(view);

    actionBar.setUpButtonTextBackArrow(view.getResources().getText(R.string.order_history));
    actionBar.showUpButton(runner::onExitOrderHistory);
    actionBar.hideSecondaryButton();

    list.setAdapter(adapter);

    emptyView.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
    emptyView.setTitleColorRes(com.squareup.marin.R.color.marin_dark_gray);
    // Debounced so that a quick double tap does not start two reloads or two navigations.
    actionButton.setOnClickListener(Debouncers.debounce(v -> onAction()));

    // Both subscriptions are disposed when the view detaches, so a later attach starts fresh ones
    // instead of stacking on old ones.
    Rx2Views.disposeOnDetach(view, () -> spinner.showOrHideSpinner(view.getContext()));
    // Snapshots pass through spinner.spinnerTransform() before reaching updateView, tying them to
    // the spinner subscribed on the line above.
    Rx2Views.disposeOnDetach(view, () -> orderHistory.snapshot()
        .compose(spinner.spinnerTransform())
        .subscribe(this::updateView));

    // The back handler is set only when app refresh is enabled; otherwise back handling is left to
    // the surrounding container.
    if (runner.appRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(view, runner::onBackPressed);
    }
  }

  /**
   * The action depends on the last snapshot seen. Before any snapshot arrives, actionReload is
   * still false, so a tap takes the order-reader path.
   */
  private void onAction() {
    if (actionReload) {
      orderHistory.reload();
    } else {
      runner.onOrderReaderFromHistory();
    }
  }

  /**
   * Runs for every snapshot. Orders are handed to the adapter even when the list is empty, so an
   * emptied history clears the old rows. With no orders, the message panel replaces the list: an
   * error shows the warning glyph and reload text, while no error hides the glyph and offers
   * ordering a reader. A non-empty list always hides the message, even if the snapshot also
   * reports an error.
   */
  private void updateView(OrderHistory.Snapshot snapshot) {
    actionReload = snapshot.hasError;

    adapter.setOrders(snapshot.orders);

    if (snapshot.orders.isEmpty()) {
      list.setVisibility(View.GONE);
      orderMessage.setVisibility(View.VISIBLE);

      if (snapshot.hasError) {
        setEmptyView(View.VISIBLE,
            R.string.orders_error_title, R.string.orders_error_message, R.string.orders_reload);
      } else {
        setEmptyView(View.GONE,
            R.string.orders_none_title, R.string.orders_none_message, R.string.order_a_reader);
      }
    } else {
      list.setVisibility(View.VISIBLE);
      orderMessage.setVisibility(View.GONE);
    }
  }

  /**
   * The first argument is a View visibility constant applied to the glyph, not a resource id; the
   * other three are string resource ids.
   */
  private void setEmptyView(int icon, int title, int message, int action) {
    emptyView.setGlyphVisibility(icon);
    emptyView.setTitle(title);
    emptyView.setMessage(message);
    actionButton.setText(action);
  }

  /**
   * The action bar is configured through the presenter of the shared stable action bar view, not
   * through the view itself.
   */
  private void bindViews(View top) {
    //noinspection ConstantConditions
    actionBar =
        ((ActionBarView) Views.findById(top, com.squareup.containerconstants.R.id.stable_action_bar))
            .getPresenter();
    list = Views.findById(top, R.id.order_list);
    orderMessage = Views.findById(top, R.id.order_message);
    emptyView = Views.findById(top, R.id.empty_view);
    actionButton = Views.findById(top, R.id.history_action_button);
  }

  /**
   * Rows are one entry per order in list order, followed by a single "more" row at index
   * orders.size(), which exists only when there are at least ORDERS_BEFORE_SHOWING_MORE orders.
   */
  private class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Threshold for adding the trailing "more" row; it also sets the initial capacity of the order
     * list.
     */
    private static final int ORDERS_BEFORE_SHOWING_MORE = 10;

    /**
     * The adapter's own copy of the orders; setOrders replaces its contents rather than keeping a
     * reference to the caller's list.
     */
    final List<Order> orders;

    // View types of the list rows
    private static final int TYPE_ENTRY = 0;
    private static final int TYPE_MORE = 1;

    OrdersAdapter() {
      orders = new ArrayList<>(ORDERS_BEFORE_SHOWING_MORE);
    }

    /**
     * Any view type other than TYPE_ENTRY inflates the "more" row.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
      if (viewType == TYPE_ENTRY) {
        View entryView = LayoutInflater.from(container.getContext())
            .inflate(R.layout.order_history_entry, container, false);
        return new OrderViewHolder(entryView);
      } else {
        View moreView = LayoutInflater.from(container.getContext())
            .inflate(R.layout.order_history_more, container, false);
        return new MoreViewHolder(moreView);
      }
    }

    /**
     * The "more" row at orders.size() is skipped because its click listener is set when its holder
     * is created. Only positions below that index are cast to OrderViewHolder.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (position < orders.size()) {
        ((OrderViewHolder) holder).bind(position == 0, orders.get(position));
      }
    }

    /**
     * For example, 9 orders give 9 rows, 10 give 11 and 12 give 13; the extra last row is the
     * "more" row.
     */
    @Override public int getItemCount() {
      int realCount = orders.size();
      return realCount >= ORDERS_BEFORE_SHOWING_MORE ? realCount + 1 : realCount;
    }

    /**
     * Only the index just past the last order has the "more" type, and that index exists only when
     * getItemCount added the extra row.
     */
    @Override public int getItemViewType(int position) {
      return position == orders.size() ? TYPE_MORE : TYPE_ENTRY;
    }

    /**
     * Notifies that the whole data set changed, so every visible row is rebound.
     */
    void setOrders(List<Order> newOrders) {
      orders.clear();
      orders.addAll(newOrders);
      notifyDataSetChanged();
    }
  }

  /**
   * Fills one order row. Holders are reused for different orders, so bind sets the state of every
   * view each time.
   */
  class OrderViewHolder extends RecyclerView.ViewHolder {
    private final TextView date;
    private final TextView count;
    private final TextView total;
    private final TextView status;
    private final TextView number;
    private final TextView track;
    private final View divider;

    /**
     * Tracking is offered only for orders placed fewer than this many days ago.
     */
    private static final int DAYS_OF_TRACKING = 31;

    OrderViewHolder(View itemView) {
      super(itemView);

      divider = Views.findById(itemView, R.id.divider);
      date = Views.findById(itemView, R.id.order_date);
      count = Views.findById(itemView, R.id.order_count);
      total = Views.findById(itemView, R.id.order_total);
      status = Views.findById(itemView, R.id.order_status);
      number = Views.findById(itemView, R.id.order_number);
      track = Views.findById(itemView, R.id.order_track);
    }

    void bind(boolean firstItem, Order order) {
      // Only the top row hides its divider.
      divider.setVisibility(firstItem ? View.GONE : View.VISIBLE);

      // The converted date is reused both for the displayed text and for the tracking-age check
      // below.
      Date placedAt = ProtoTimes.asDate(order.placed_at, locale);
      date.setText(shortDate.format(placedAt));

      Resources resources = count.getResources();
      CharSequence countText;
      // Counts of 0 and 1 use fixed strings. Any other count, such as 3, is inserted as "number"
      // into the order_items_some pattern.
      if (order.item_count == 0) {
        countText = resources.getString(R.string.order_items_none);
      } else if (order.item_count == 1) {
        countText = resources.getString(R.string.order_items_one);
      } else {
        countText = Phrase.from(resources, R.string.order_items_some)
            .put("number", order.item_count)
            .format();
      }
      count.setText(countText);
      total.setText(moneyFormatter.format(order.total));

      status.setText(getStatusText(order.user_facing_status));
      status.setTextColor(ContextCompat.getColor(status.getContext(),
          getStatusColor(order.user_facing_status)));

      number.setText(Phrase.from(resources, R.string.order_number)
          .put("number", order.number)
          .format());

      // Example: an order placed 30 days ago with a tracking URL shows the link. At 31 days, or
      // with a blank or missing URL, the link is hidden.
      String trackingUrl = getTrackingUrl(order);
      long daysSincePlaced = Times.countDaysBetween(placedAt, new Date());
      if (Strings.isBlank(trackingUrl) || daysSincePlaced >= DAYS_OF_TRACKING) {
        track.setVisibility(View.GONE);
      } else {
        track.setVisibility(View.VISIBLE);
        // The listener is replaced on each bind, so a reused row opens this order's URL and not
        // the URL of the order it showed before.
        track.setOnClickListener(Debouncers.debounce(v -> runner.launchTrack(trackingUrl)));
      }
    }

    /**
     * Maps each listed status to its label; any status not listed falls back to the unknown-status
     * string.
     */
    @StringRes private int getStatusText(Order.UserFacingStatus status) {
      switch (status) {
        case PROCESSING:
          return R.string.order_status_processing;
        case SHIPPING_ERROR:
          return R.string.order_status_shipping_error;
        case SHIPPED:
          return R.string.order_status_shipped;
        case SHIPPED_WITH_ERRORS:
          return R.string.order_status_shipped_with_errors;
        case OUT_FOR_DELIVERY:
          return R.string.order_status_out_for_delivery;
        case PARTIALLY_DELIVERED:
          return R.string.order_status_partially_delivered;
        case DELIVERED:
          return R.string.order_status_delivered;
        case PARTIALLY_DELIVERED_WITH_ERRORS:
          return R.string.order_status_partially_delivered_with_errors;
        case RETURNED_TO_SENDER:
          return R.string.order_status_returned_to_sender;
        case DECLINED_REFUND_PENDING:
          return R.string.order_status_declined_refund_pending;
        case RETURNED_AND_REFUNDED:
          return R.string.order_status_returned_and_refunded;
        case DECLINED_AND_REFUNDED:
          return R.string.order_status_declined_and_refunded;
        case AWAITING_RETURN:
          return R.string.order_status_awaiting_return;
        case DECLINED:
          return R.string.order_status_declined;
        case RETURNED:
          return R.string.order_status_returned;
        case CANCELED:
          return R.string.order_status_canceled;
        default:
          return R.string.order_status_unknown;
      }
    }

    // Colors are chosen by the status's ordinal position.
    @ColorRes private int getStatusColor(Order.UserFacingStatus status) {
      switch (status.ordinal()) {
        case 0:
          return com.squareup.marin.R.color.marin_red;
        case 1:
        case 3:
        case 4:
        case 5:
        case 6:
          return com.squareup.marin.R.color.marin_green;
        case 7:
        case 8:
        case 9:
        case 10:
          return com.squareup.marin.R.color.marin_red;
        default:
          return com.squareup.marin.R.color.marin_dark_gray;
      }
    }

    /**
     * Only the first carton's URL is used, and an order with no cartons yields null.
     */
    private String getTrackingUrl(Order order) {
      return order.carton.isEmpty() ? null : order.carton.get(0).tracking_url;
    }
  }

  /**
   * The trailing "more" row. A debounced tap passes the hosting activity to
   * runner.seeMoreOrderHistory.
   */
  class MoreViewHolder extends RecyclerView.ViewHolder {
    MoreViewHolder(View itemView) {
      super(itemView);

      Views.findById(itemView, R.id.order_more)
          .setOnClickListener(Debouncers.debounce(
              view -> runner.seeMoreOrderHistory(Views.getActivity(view))));
    }
  }
}
