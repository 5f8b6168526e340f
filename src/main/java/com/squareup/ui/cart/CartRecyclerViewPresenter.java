/*
 * Builds the rows of a cart list from the current Transaction and hands them to a
 * CartRecyclerView, then keeps that list current as bus events, tablet page switches, customer
 * changes and loyalty subtitle updates arrive. Every rebuild goes through updateCart, which does
 * nothing without a view and otherwise calls getCartAdapterItems. That method appends header rows,
 * item rows and footer rows in a fixed order. Each build also resets and refills two shared
 * fields, the footer row count and the discount row position, which the adapter and the scroll
 * logic in onCartChanged read afterwards. onEnterScope wires the scope-long subscriptions, while
 * onLoad sets initialized, does the first build and ties the fulfillment button subscription to
 * the view. Click handlers navigate through Flow or CartScreenRunner, and the fulfillment helpers
 * build, edit and format order pickup details.
 */
package com.squareup.ui.cart;

import android.os.Bundle;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.address.Address;
import com.squareup.address.ShippingInfo;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.badbus.BadBus;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.configure.item.ConfigureItemDetailScreen;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.calculator.LoyaltyCalculator;
import com.squareup.loyalty.calculator.LoyaltyPointsRowSubtitleRenderer;
import com.squareup.mortar.MortarScopes;
import com.squareup.ordercreation.settings.OrderCreationEnabledPreference;
import com.squareup.orderentry.R;
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponPropsKt;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.TimeFormat;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketEdited;
import com.squareup.time.CurrentTimeZone;
import com.squareup.transaction.fulfillment.FulfillmentDetails;
import com.squareup.transaction.fulfillment.OrderFulfillmentType;
import com.squareup.transaction.fulfillment.OrderFulfillmentTypeKt;
import com.squareup.ui.seller.SellerScope;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.Strings;
import com.squareup.util.Times;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;
import mortar.ViewPresenter;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;

/**
 * Show one {@link CartAdapterItem} for each {@linkplain Transaction#getCartRowCount() cart item}
 * in the transaction, as well as footer rows like discounts, comps, taxes, auto gratuity and total.
 */
public class CartRecyclerViewPresenter extends ViewPresenter<CartRecyclerView> {
  private final BadBus badBus;
  private final Flow flow;
  private final Transaction transaction;
  private final AccountStatusSettings accountStatusSettings;
  private final Analytics analytics;
  private final PosEs2CdpLogger posEs2CdpLogger;
  /**
   * Read once from the Device at construction, so later changes to the device type are not seen.
   * It gates the keypad page listener, the empty custom amount row and all animated scrolling.
   */
  private final boolean isTablet;
  private final LegacyOrderEntryPages orderEntryPages;
  private final OpenTicketsSettings openTicketsSettings;
  private final CartFeesModel.Session cartFees;
  private final CartScreenRunner cartScreenRunner;
  private final Features features;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final LoyaltySettings loyaltySettings;
  private final LoyaltyCalculator loyaltyCalculator;
  private final PointsTermsFormatter pointsTermsFormatter;
  private final LoyaltyPointsRowSubtitleRenderer loyaltyPointsRowSubtitleRenderer;
  private final Res res;
  private final CurrentTimeZone currentTimeZone;
  private final ConnectivityMonitor connectivityMonitor;
  private final Preference<Boolean> orderCreationEnabled;
  private final DateFormat timeFormat;
  private final DateFormat dateFormat;
  /**
   * Set to true in onLoad and never set back to false here. It keeps page-change rebuilds from
   * running before the first load.
   */
  private boolean initialized;

  /**
   * Reset to zero at the start of each build and raised by every footer helper, including the
   * empty custom amount row, the ticket line and both loyalty rows. Ticket note, fulfillment,
   * unapplied coupon and item rows are not counted.
   */
  private int visibleFooterRowCount = 0;
  /**
   * List position of the DiscountRow in the most recent build, taken as the list size minus one
   * right after that row is appended, or -1 when no discount row was shown.
   */
  private int discountRowIndex = -1;

  // We use this to trigger a row update when the rendered loyalty points row subtitle has changed.
  private Integer loyaltyPointsRowSubtitle = null;

  /**
   * Only stores its dependencies; the Device is used solely to derive isTablet.
   */
  @Inject CartRecyclerViewPresenter(
      BadBus badBus,
      Flow flow,
      Transaction transaction,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger,
      LegacyOrderEntryPages pages,
      OpenTicketsSettings openTicketsSettings,
      CartFeesModel.Session cartFees,
      CartScreenRunner cartScreenRunner,
      Features features,
      Device device,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      LoyaltySettings loyaltySettings,
      LoyaltyCalculator loyaltyCalculator,
      PointsTermsFormatter pointsTermsFormatter,
      LoyaltyPointsRowSubtitleRenderer loyaltyPointsRowSubtitleRenderer,
      Res res,
      CurrentTimeZone currentTimeZone,
      ConnectivityMonitor connectivityMonitor,
      @OrderCreationEnabledPreference Preference<Boolean> orderCreationEnabled,
      @TimeFormat DateFormat timeFormat,
      DateFormat dateFormat
  ) {
    this.badBus = badBus;
    this.flow = flow;
    this.transaction = transaction;
    this.accountStatusSettings = accountStatusSettings;
    this.analytics = analytics;
    this.posEs2CdpLogger = posEs2CdpLogger;
    this.orderEntryPages = pages;
    this.openTicketsSettings = openTicketsSettings;
    this.cartFees = cartFees;
    this.cartScreenRunner = cartScreenRunner;
    this.features = features;
    this.isTablet = device.isTablet();
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.loyaltySettings = loyaltySettings;
    this.loyaltyCalculator = loyaltyCalculator;
    this.pointsTermsFormatter = pointsTermsFormatter;
    this.loyaltyPointsRowSubtitleRenderer = loyaltyPointsRowSubtitleRenderer;
    this.res = res;
    this.currentTimeZone = currentTimeZone;
    this.connectivityMonitor = connectivityMonitor;
    this.orderCreationEnabled = orderCreationEnabled;
    this.timeFormat = timeFormat;
    this.dateFormat = dateFormat;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Each subscription is registered with disposeOnExit, so all of them end when the Mortar scope
    // exits.
    MortarScopes.disposeOnExit(
        scope,
        badBus.events(TicketEdited.class).subscribe(edited -> onTicketEdited()));

    MortarScopes.disposeOnExit(
        scope,
        badBus.events(OrderEntryEvents.CartChanged.class)
            .subscribe(this::onCartChanged)
    );

    // When the customer changes to none while fulfillment creation details exist, the order
    // details are cleared and the cart is rebuilt. A change to a different customer does not pass
    // the filter.
    MortarScopes.disposeOnExit(
        scope,
        transaction.onCustomerChanged()
            .filter(__ -> !transaction.hasCustomer() && transaction.hasFulfillmentCreationDetails())
            .subscribe(__ -> removeOrderFulfillmentDetails())
    );

    // Only tablets listen for page changes. distinctUntilChanged keeps a repeated emission of the
    // same page from committing the keypad item or rebuilding a second time.
    if (isTablet) {
      MortarScopes.disposeOnExit(
          scope,
          orderEntryPages.currentPage()
              .distinctUntilChanged()
              .subscribe(key -> {
                boolean currentPageIsKeypad = key == LegacyOrderEntryPageKey.KEYPAD;

                // Commit any numbers that have been typed on the keypad upon switching to a
                // different screen.
                if (!currentPageIsKeypad) {
                  transaction.commitKeypadItem();
                }

                // updateCart needs a view, and initialized only turns true in onLoad. Page changes
                // seen before then, or with no view, still commit the keypad item but skip the
                // rebuild.
                if (initialized && hasView()) {
                  updateCart();

                  // Snaps only when the keypad page is shown, the cart has items and the view is
                  // in landscape.
                  if (currentPageIsKeypad && transaction.hasItems() && !getView().isPortrait()) {
                    snapToLastRowOrItem();
                  }
                }
              })
      );
    }

    // Whether loyalty is shown is checked only once, at scope entry. If it is off then, subtitle
    // changes are never observed for the rest of the scope.
    if (showLoyaltyPointsRow()) {
      MortarScopes.disposeOnExit(
          scope,
          loyaltyPointsRowSubtitleRenderer.getSubtitle(transaction)
              .subscribe(subtitle -> {
                // Only the contact id is kept, or null when no subtitle is present. Objects.equals
                // handles the null case, so going from null to 5 triggers a rebuild but 5 followed
                // by 5 does not.
                Integer contactId = subtitle.isPresent() ? subtitle.getValue().getId() : null;
                boolean changed = !Objects.equals(contactId, loyaltyPointsRowSubtitle);

                if (changed) {
                  loyaltyPointsRowSubtitle = contactId;
                  updateCart();
                }
              })
      );
    }
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // combineLatest re-evaluates the fulfillment button whenever the internet state changes or a
    // cart event that only touched order details arrives. The startWith seed lets the first
    // internet state emit right away, without waiting for a cart event, and the subscription is
    // disposed when the view detaches.
    Rx2Views.disposeOnDetach(
        getView(),
        () -> Observable.combineLatest(
            connectivityMonitor.internetState(),
            badBus.events(OrderEntryEvents.CartChanged.class)
                .startWith(OrderEntryEvents.CartChanged.orderDetailsChanged())
                .filter(OrderEntryEvents.CartChanged::onlyOrderDetailsChanged),
            Pair::new
        )
            .subscribe(Rx2Tuples.expandPair(this::updateCreateFulfillmentButton))
    );

    // Must be set before updateCart so that page-change rebuilds on tablets start working from
    // this point on.
    initialized = true;

    updateCart();

    if (isTablet && transaction.hasItems()) {
      snapToLastRowOrItem();
    }
  }

  void onTicketEdited() {
    updateCart();
  }

  /**
   * Handles a cart change in three steps: dining option visibility, then a rebuild carrying the
   * event's flags, then on landscape tablets an optional scroll or snap.
   */
  void onCartChanged(OrderEntryEvents.CartChanged event) {
    CartRecyclerView view = getView();
    if (view == null) {
      return;
    }

    updateDiningOptions(event);

    // The flags let the build mark the row just committed from the keypad and tell item and
    // discount rows that only discounts changed.
    updateCart(event.onlyKeypadCommitted(), event.onlyDiscountChanged());

    // No scrolling at all on phones, in portrait, or when the view is gone.
    if (!shouldAnimateChanges()) return;

    // A deletion is recognised only when the event reports an item-only change whose status has
    // the DELETE change type.
    boolean isItemDeletedFromCart =
        event.onlyItemChanged()
            && event.status != null
            && event.status.changeType == OrderEntryEvents.ItemChangeType.DELETE;

    // We are only scrolling the recycler if it's not the result of a deletion.
    if (!event.animate || isItemDeletedFromCart || !transaction.hasItems()) {
      // A ticket-driven change still snaps to the last row even though it is not animated.
      if (event.viaTicket) {
        snapToLastRow();
      }
      return;
    }

    // With open tickets the list ends in the total row, so the scroll goes to the last row instead
    // of the last item.
    if (isOpenTicketsEnabled()) {
      view.smoothScrollToLastRow();
    } else {
      // If only the discount changed, we scroll to the discount row rather than to the last item.
      if (event.onlyDiscountChanged() && transaction.hasNonCompDiscounts()
          && discountRowIndex != -1) {
        view.smoothScrollToPosition(discountRowIndex);
      } else {
        view.smoothScrollToLastItem();
      }
    }
  }

  void onItemClicked(CartItem cartItem, int itemIndex, int orderItemIndex) {
    // A voided item reaching this method fails the state check rather than opening the detail
    // screen.
    Preconditions.checkState(!cartItem.isVoided(), "Voided items should not be clickable");

    // If a swipeable row is in the middle of the swipe,
    // this returns it back to its original position.
    getView().recoverPreviousSwipe(itemIndex);

    // This only logs an analytics action. The detail screen opens whether or not the skip
    // condition holds.
    if (accountStatusSettings.isSkipModifierDetailScreenEnabled()
        && cartItem.shouldSkipModifierDetailScreen()) {
      analytics.logAction(RegisterActionName.ADVANCED_MODIFIER_SKIP_ITEM_MODAL_OPEN_ITEM_IN_CART);
    }

    // The screen is given orderItemIndex, the index into the transaction's items. itemIndex is the
    // adapter position and is used only to recover the swipe.
    flow.set(new ConfigureItemDetailScreen(SellerScope.INSTANCE, orderItemIndex));
  }

  void onDiscountRowClicked(int position) {
    getView().recoverPreviousSwipe(position);
    // The fee model is prepared before navigation so that the discounts screen opens with current
    // rows.
    cartFees.prepareDiscountRows();
    cartScreenRunner.goToCartDiscounts();
  }

  void onTaxRowClicked(int position) {
    getView().recoverPreviousSwipe(position);
    cartFees.prepareTaxRows();
    cartScreenRunner.goToCartTaxes();
  }

  /**
   * Builds NEW fulfillment creation details for the merchant location, whose token becomes an
   * empty string when null. The customer contact becomes the recipient when there is one, and the
   * result is passed with the contact and location name to the add-fulfillment screen.
   */
  void onAddFulfillment() {
    Contact contact = getContact();
    Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient
        fulfillmentRecipient = contact != null
        ? new Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient
            .Builder()
            .customer_id(contact.contact_token)
            .build()
        : null;
    String locationId = Strings.nullToEmpty(accountStatusSettings.getMerchantLocationSettings()
        .getToken());

    Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails details =
        new Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.Builder()
            .state(Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentState.NEW)
            .location_id(locationId)
            .recipient(fulfillmentRecipient)
            .build();

    String locationName = getLocationName();

    // Both analytics loggers record the tap before navigation happens.
    analytics.logTap(RegisterTapName.ORDER_CREATION_ADD_FULFILLMENT);
    posEs2CdpLogger.logClickEvent(new ClickEvent("Order Creation: Click Schedule ",
        "Order Creation"));

    cartScreenRunner.goToAddFulfillment(new FulfillmentDetails(details, contact, locationName));
  }

  private void removeOrderFulfillmentDetails() {
    transaction.clearOrderDetails();
    updateCart();
  }

  /**
   * Requires existing fulfillment creation details; nonNull fails when the transaction has none.
   */
  void onEditFulfillment() {
    Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails details =
        Preconditions.nonNull(transaction.getFulfillmentCreationDetails());

    analytics.logTap(RegisterTapName.ORDER_CREATION_EDIT_FULFILLMENT);
    posEs2CdpLogger.logClickEvent(new ClickEvent("Order Creation: Click Edit Order",
        "Order Creation"));

    // Every argument except the trailing null is read from the current details, the customer and
    // the location settings.
    cartScreenRunner.goToEditFulfillment(
        getContact(),
        getOrderFulfillmentType(details),
        getLocationName(),
        getPickupTime(details),
        getShippingInfo(details),
        null
    );
  }

  private OrderFulfillmentType getOrderFulfillmentType(
      Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails fulfillmentCreationDetails) {
    return OrderFulfillmentTypeKt.getOrderFulfillmentType(fulfillmentCreationDetails);
  }

  private String getPickupTime(
      Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails fulfillmentCreationDetails) {
    // Editing requires pickup_details; details without them fail the nonNull check here.
    return Preconditions.nonNull(fulfillmentCreationDetails.pickup_details).pickup_at;
  }

  private ShippingInfo getShippingInfo(
      Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails fulfillmentCreationDetails) {
    // Returns ShippingInfo.EMPTY when there is no recipient or the recipient has no address.
    // Otherwise the name comes from the address's first and last name fields.
    if (fulfillmentCreationDetails.recipient == null) {
      return ShippingInfo.EMPTY;
    }

    Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient
        recipient = Preconditions.nonNull(fulfillmentCreationDetails.recipient);

    if (recipient.address == null) {
      return ShippingInfo.EMPTY;
    }

    return new ShippingInfo(
        recipient.address.first_name,
        recipient.address.last_name,
        Address.fromConnectV2Address(recipient.address)
    );
  }

  private Contact getContact() {
    return transaction.getCustomerContact();
  }

  private String getLocationName() {
    return Strings.nullToEmpty(accountStatusSettings.getMerchantLocationSettings().getSubunitName());
  }

  /**
   * Adds at most one fulfillment row, and only when details exist. pickup_details is read
   * directly, so details are expected to carry pickup information at this point.
   */
  private void updateFulfillmentRow(List<CartAdapterItem> data) {
    Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails details
        = transaction.getFulfillmentCreationDetails();

    if (details == null) {
      return;
    }

    // is_curbside_pickup is a nullable Boolean, so null counts as false.
    boolean isCurbside = details.pickup_details.is_curbside_pickup != null
        && details.pickup_details.is_curbside_pickup;

    data.add(new CartAdapterItem.FulfillmentRow(
        isCurbside,
        getFormattedPickupDateTime(Strings.nullToEmpty(details.pickup_details.pickup_at))
    ));
  }

  /**
   * Chooses a phrase by calendar day in the current time zone. A pickup dated today gives the
   * "today" phrase with the time, the following day gives "tomorrow", and any other day, past days
   * included, gives the formatted date plus the time.
   */
  private String getFormattedPickupDateTime(String pickupDateTime) {
    Date date;
    try {
      date = Times.parseIso8601Date(pickupDateTime);
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }

    String timeString = timeFormat.format(date);

    // Converting to a LocalDate in the current zone compares calendar days, not elapsed hours. For
    // example, 00:30 on the next local day counts as tomorrow even when it is only two hours away.
    LocalDate pickupDate = DateTimeUtils.toInstant(date).atZone(currentTimeZone.zoneId())
        .toLocalDate();
    LocalDate now = LocalDate.now(currentTimeZone.zoneId());

    if (pickupDate.isEqual(now)) {
      return res.phrase(R.string.order_fulfillment_details_today)
          .put("time", timeString)
          .format()
          .toString();
    } else if (pickupDate.isEqual(now.plusDays(1))) {
      return res.phrase(R.string.order_fulfillment_details_tomorrow)
          .put("time", timeString)
          .format()
          .toString();
    } else {
      String dateString = dateFormat.format(date);
      return res.phrase(R.string.order_fulfillment_details_future)
          .put("date", dateString)
          .put("time", timeString)
          .format()
          .toString();
    }
  }

  /**
   * The dining option is hidden whenever the transaction has pickup fulfillment details, even if
   * the feature is on and a dining option is set.
   */
  boolean showDiningOption() {
    return features.isEnabled(Features.Feature.DINING_OPTIONS) && transaction.hasDiningOption()
        && transaction.getFulfillmentCreationDetailsForPickup() == null;
  }

  /**
   * Returns the transaction's cart row count, not the size of the last built list.
   */
  int getItemCount() {
    return transaction.getCartRowCount();
  }

  /**
   * Only item rows can be removed. Other row types and calls made without a view are ignored.
   */
  void maybeRemoveFromCart(int position) {
    CartRecyclerView view = getView();
    if (view == null) {
      return;
    }

    CartAdapterItem item = view.getCartItem(position);
    if (!(item instanceof CartAdapterItem.CartRowItem)) {
      return;
    }

    // The adapter position is mapped to the transaction's item index stored in the row, because
    // header rows shift adapter positions.
    final int itemIndex = ((CartAdapterItem.CartRowItem) item).orderItemIndex;

    // For locked items the removal runs only in the success callback, which may happen later or
    // not at all if access is denied.
    if (transaction.getOrderItem(itemIndex).lockConfiguration) {
      // Locked items should be wrapped with the open ticket permission check.
      employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_TICKET_VOID,
          new EmployeePermissionEnforcer.When() {
            @Override
            public void success() {
              transaction.removeItem(itemIndex);
            }
          });
    } else {
      transaction.removeItem(itemIndex);
    }
  }

  /**
   * @param onlyKeypadCommitted true if the keypad item was just committed
   * @param onlyDiscountChanged true if only the discounts changed
   */
  List<CartAdapterItem> getCartAdapterItems(
      boolean onlyKeypadCommitted,
      boolean onlyDiscountChanged) {
    // Both shared fields are rewritten during this build, so callers must read getFooterRowCount
    // only after it returns.
    visibleFooterRowCount = 0;
    List<CartAdapterItem> data = new ArrayList<>();

    // Rows are added in this order: ticket note, fulfillment, unapplied coupons, items, then
    // footers.
    updateTicketRow(data);

    updateFulfillmentRow(data);

    if (features.isEnabled(Features.Feature.LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN)
        || features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)) {

      updateUnappliedCouponRow(data);
    }

    int itemCount = transaction.getItems().size();
    String diningOptionName = transaction.getDiningOptionName();

    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
      // Mark the row just committed from the keypad, i.e. the one before the keypad row.
      boolean isCommittedRow = (onlyKeypadCommitted && itemIndex == itemCount - 2);

      boolean isKeypadRow = itemIndex == itemCount - 1;
      boolean isEmptyKeypadRow = isKeypadRow && transaction.hasEmptyKeypadItem();

      // An empty keypad item gets no item row. At most it gets an empty custom amount row, which
      // is only added on the tablet keypad page.
      if (isEmptyKeypadRow) {
        updateEmptyCustomAmountRow(data);
      } else {
        data.add(new CartAdapterItem.CartRowItem(transaction.getOrderItem(itemIndex), itemIndex,
            diningOptionName, isCommittedRow, onlyDiscountChanged));
      }
    }

    // Footer order is fixed: pre-tax gratuity sits above the tax row and post-tax gratuity below
    // it.
    updateDiscountRow(data, onlyDiscountChanged);
    updateCompRow(data);
    updateAutoGratuityPreTaxRow(data);
    updateTaxRow(data);
    updateAutoGratuityPostTaxRow(data);
    // The total row checks the list size, so it must come after every row above it.
    updateTotalRow(data);
    // The ticket line is inserted in the middle of the list, not appended. It runs after the total
    // row is placed but before the loyalty rows.
    updateTicketLine(data);
    // Runs last, because it checks the rows already built for at least one STANDARD row.
    updateLoyaltyPointsRow(data);

    return Collections.unmodifiableList(data);
  }

  /** Snaps the cart to its last row. */
  public void snapToLastRow() {
    getView().snapToLastRow();
  }

  public boolean isLoaded() {
    return hasView();
  }

  private void updateDiningOptions(OrderEntryEvents.CartChanged event) {
    // Visibility is refreshed only for dining option or order detail changes, and only while a
    // view exists.
    if ((event.diningOptionChanged || event.orderDetailsChanged) && hasView()) {
      CartRecyclerView cartContainer = getView();
      cartContainer.updateDiningOptionVisibility(showDiningOption());

      if (event.everythingChanged() && showDiningOption()) {
        cartContainer.resetDiningOptionsTranslationY();
      }
    }
  }

  private void updateCreateFulfillmentButton(
      InternetState internetState,
      OrderEntryEvents.CartChanged __) {
    if (hasView()) {
      // The button shows only when all four conditions hold: connected, the feature on, no
      // fulfillment details yet, and the preference true.
      getView().updateAddFulfillmentVisibility(
          internetState == InternetState.CONNECTED
              && features.isEnabled(Features.Feature.CAN_CREATE_ORDERS)
              && !transaction.hasFulfillmentCreationDetails()
              && orderCreationEnabled.get().equals(true)
      );
    }
  }

  private void updateTicketRow(List<CartAdapterItem> data) {
    if (transaction.hasTicket()) {
      if (transaction.hasOpenTicketNote()) {
        data.add(new CartAdapterItem.TicketNoteRow(transaction.getOpenTicketNote()));
      }
    }
  }

  private void updateEmptyCustomAmountRow(List<CartAdapterItem> data) {
    // On phones, or on tablets away from the keypad page, an empty keypad item produces no row at
    // all.
    if (isTablet && currentPageIsKeypad()) {
      data.add(new CartAdapterItem.EmptyCustomAmountRow(transaction.getEmptyKeypadItem()));
      visibleFooterRowCount++;
    }
  }

  private void updateDiscountRow(List<CartAdapterItem> data, boolean onlyDiscountChanged) {
    if (transaction.shouldShowDiscountRow()) {
      data.add(new CartAdapterItem.DiscountRow(transaction.getAllDiscounts(),
          transaction.hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(), onlyDiscountChanged));
      visibleFooterRowCount++;
      discountRowIndex = data.size() - 1;
    } else {
      discountRowIndex = -1;
    }
  }

  private void updateCompRow(List<CartAdapterItem> data) {
    if (transaction.shouldShowCompRow()) {
      data.add(new CartAdapterItem.CompRow(transaction.getAllComps()));
      visibleFooterRowCount++;
    }
  }

  private void updateTaxRow(List<CartAdapterItem> data) {
    if (transaction.shouldShowTaxRow()) {

      // Picks the title in priority order. Tax-off wins; otherwise a positive additional tax
      // amount gives the plain tax title; otherwise inclusive taxes give the "included" title;
      // otherwise the plain one. For example, a cart with zero additional tax and inclusive taxes
      // gets the included title.
      int titleId =
          transaction.shouldShowTaxOff() ? R.string.cart_tax_row_off
              : transaction.getAdditionalTaxes().amount > 0
                  ? com.squareup.transaction.R.string.cart_tax_row
                  : transaction.hasInclusiveTaxes()
                      ? com.squareup.common.strings.R.string.cart_tax_row_included
                      : com.squareup.transaction.R.string.cart_tax_row;

      data.add(
          new CartAdapterItem.TaxRow(
              transaction.hasInterestingTaxState(), transaction.getAdditionalTaxes(), titleId));
      visibleFooterRowCount++;
    }
  }

  private void updateAutoGratuityPreTaxRow(List<CartAdapterItem> data) {
    // don't show if it's after tax
    if (transaction.shouldShowPreTaxAutoGratuityRow()) {
      updateAutoGratuityRow(data);
    }
  }

  private void updateAutoGratuityPostTaxRow(List<CartAdapterItem> data) {
    // don't show if it's before tax.
    if (transaction.shouldShowPostTaxAutoGratuityRow()) {
      updateAutoGratuityRow(data);
    }
  }

  private void updateAutoGratuityRow(List<CartAdapterItem> data) {
    // The same title is used whether the gratuity row lands before or after the tax row.
    String title = transaction.getAutoGratuity().formattedName(res, false,
        accountStatusSettings.getMerchantLocationSettings().getCountryCode());

    data.add(new CartAdapterItem.SurchargeRow(title, transaction.getAutoGratuityAmountDue()));
    visibleFooterRowCount++;
  }

  int getFooterRowCount() {
    return visibleFooterRowCount;
  }

  // Update total row. It is only shown for not empty carts and
  // only if open tickets are enabled
  private void updateTotalRow(List<CartAdapterItem> data) {
    // data.size() counts any row built so far, including a ticket note or fulfillment row, so a
    // cart with only those still gets a total.
    if (isOpenTicketsEnabled() && data.size() != 0) {
      data.add(new CartAdapterItem.TotalRow(transaction.getAmountDue()));
      visibleFooterRowCount++;
    }
  }

  // Update ticket line row. Ticket line appears if the cart has locked items and simple items.
  private void updateTicketLine(List<CartAdapterItem> data) {
    if (transaction.hasTicket() && transaction.hasLockedAndNonLockedItems()) {
      // The line goes right after the last locked item, shifted by one when a ticket note row
      // leads the list. For example, with a note and the last locked item at index 1, it is
      // inserted at position 3, just below that item's row.
      int index = transaction.getIndexOfLastLockedItem() + 1;
      if (transaction.hasOpenTicketNote()) index++;
      data.add(index, new CartAdapterItem.TicketLineRow());
      visibleFooterRowCount++;
    }
  }

  private void updateLoyaltyPointsRow(List<CartAdapterItem> data) {
    if (!showLoyaltyPointsRow()) {
      return;
    }

    // Requires at least one STANDARD row already in the list.
    if (!containsMoreThanJustEmptyCustomAmount(data)) {
      return;
    }

    // A null point total adds neither the separator nor the points row.
    Integer loyaltyPoints = loyaltyCalculator.calculateCartPoints(transaction);
    if (loyaltyPoints == null) {
      return;
    }

    // A TicketLineRow is reused as a separator above the points row, and both count as footer
    // rows.
    data.add(new CartAdapterItem.TicketLineRow());
    visibleFooterRowCount++;

    String loyaltyPointsRowValue = pointsTermsFormatter.formatPhrase(loyaltyPoints, R.string.loyalty_cart_row_value);
    // The subtitle id is the value last stored by the subscription in onEnterScope, or null before
    // it emits.
    data.add(new CartAdapterItem.LoyaltyPointsRow(loyaltyPointsRowValue, loyaltyPointsRowSubtitle));
    visibleFooterRowCount++;
  }

  private boolean showLoyaltyPointsRow() {
    return loyaltySettings.isLoyaltyProgramActive()
        && loyaltySettings.isLoyaltyScreensEnabled();
  }

  void onLoyaltyRowClicked(int position) {
    getView().recoverPreviousSwipe(position);
    cartScreenRunner.goToLoyaltyRedeemPointsScreen();
  }

  private void updateUnappliedCouponRow(List<CartAdapterItem> data) {
    // A coupon gets a row only when it converts to non-null props; its coupon token must also be
    // non-null.
    for (Discount discount : transaction.getUnappliedDiscountsThatCanBeAppliedToOnlyOneItem()) {
      AddEligibleItemForCouponProps props =
          AddEligibleItemForCouponPropsKt.toAddEligibleItemForCouponProps(discount, false, true);
      if (props != null) {
        data.add(
            new CartAdapterItem.UnappliedCouponRow(discount.name, Preconditions.nonNull(discount.getCouponToken()), props)
        );
      }
    }
  }

  void onUnappliedCouponRowClicked(int position, CartAdapterItem.UnappliedCouponRow item) {
    getView().recoverPreviousSwipe(position);

    cartScreenRunner.goToAddEligibleItemWorkflow(item.props);
  }

  private boolean containsMoreThanJustEmptyCustomAmount(List<CartAdapterItem> data) {
    for (CartAdapterItem item : data) {
      if (item.getType() == CartAdapterItem.RowType.STANDARD) {
        return true;
      }
    }
    return false;
  }

  private void updateCart() {
    updateCart(false, false);
  }

  private void updateCart(
      boolean onlyKeypadCommitted,
      boolean onlyDiscountChanged) {
    // Every rebuild path passes through here, so updates that arrive without a view are dropped
    // and not queued.
    if (!hasView()) {
      return;
    }
    getView().setCartItems(getCartAdapterItems(onlyKeypadCommitted, onlyDiscountChanged));
  }

  private boolean currentPageIsKeypad() {
    // Reads the current page synchronously, unlike the stream used in onEnterScope.
    return orderEntryPages.getCurrentPage() == LegacyOrderEntryPageKey.KEYPAD;
  }

  private boolean isOpenTicketsEnabled() {
    return openTicketsSettings.isOpenTicketsEnabled();
  }

  private void snapToLastRowOrItem() {
    // Open tickets or portrait snap to the very last row; landscape without open tickets snaps to
    // the last item instead.
    if (isOpenTicketsEnabled() || getView().isPortrait()) {
      snapToLastRow();
    } else {
      getView().snapToLastItem();
    }
  }

  private boolean shouldAnimateChanges() {
    CartRecyclerView view = getView();
    // Animation needs a tablet, an attached view and landscape orientation.
    return isTablet && view != null && !view.isPortrait();
  }
}
