/*
 * Turns a PrintableOrder, or a list of voided items from an OpenTicket, into a ticket payload of
 * formatted strings and item sections that the ticket renderers can print. Every fromOrder and
 * fromVoidItems overload ends in the 18-argument forOrderTicket. That method formats the date,
 * time, labels and receipt numbers through ReceiptFormatter, builds an optional fulfillment
 * section, groups the items into blocks and then constructs the payload. The payload passes itself
 * to TicketThermalRenderer for a bitmap or to TicketImpactRenderer for text rows, and reports a
 * void or plain ticket for analytics. The compact and manual reprint flags are set after
 * construction, because the constructor sets both to false.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;
import com.squareup.http.useragent.DeviceNamePII;

import androidx.core.util.Pair;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.CountryCode;
import com.squareup.analytics.RegisterActionName;
import com.squareup.checkout.DiningOption;
import com.squareup.itemsorter.ItemSorter;
import com.squareup.money.MoneyFormatter;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.PrintableOrder;
import com.squareup.print.PrintableOrderItem;
import com.squareup.print.PrintablePayload;
import com.squareup.print.PrintableRecipient;
import com.squareup.print.R;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.TicketImpactRenderer;
import com.squareup.print.TicketThermalRenderer;
import com.squareup.print.sections.FulfillmentSection;
import com.squareup.print.sections.TicketItemBlockSection;
import com.squareup.print.sections.TicketItemSection;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.printers.RenderedRows;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.OpenTicket;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class TicketPayload extends PrintablePayload {
  public final String ticketName;

  public final String date;
  public final String time;

  public final String employeeName;

  public final String covers;

  public final FulfillmentSection fulfillmentSection;

  /**
   * Item blocks in print order. There is one block with a null heading when items are not grouped
   * by dining option, one block per dining-option group when they are, and an empty list when
   * there are no items.
   */
  public final List<TicketItemBlockSection> items;

  public final String note;

  public final String deviceName;
  public final String reprintLabel;
  /**
   * Non-null only when the factory was asked for a void ticket; isVoidTicket and both analytics
   * methods depend only on this field.
   */
  public final String voidLabel;
  public final String receiptNumbers;
  public final String printerStation;
  public final String indexLabel;
  public final String ticketNameTitle;
  public final String orderSource;
  public final String customerName;

  /**
   * Package-private and not final; the render methods OR it with the caller's failure-reprint
   * flag.
   */
  boolean isManualReprint;
  private boolean isCompactTicket;
  /**
   * These three fields are mutable and stay null when the payload is built through the 15-argument
   * constructor.
   */
  public String paymentStatus;
  public String totalAmount;
  public String itemsAddedText;

  public TicketPayload(String ticketName, String date, String time, String employeeName,
      String covers, FulfillmentSection fulfillmentSection, List<TicketItemBlockSection> items,
      String note, String deviceName, String reprintLabel, String voidLabel,
      String receiptNumbers, String printerStation, String indexLabel, String ticketNameTitle,
      String orderSource, String customerName, String paymentStatus, String totalAmount,
      String itemsAddedText) {
    this.ticketName = ticketName;
    this.date = date;
    this.time = time;
    this.employeeName = employeeName;
    this.covers = covers;
    this.fulfillmentSection = fulfillmentSection;
    this.items = items;
    this.note = note;
    this.deviceName = deviceName;
    this.reprintLabel = reprintLabel;
    this.voidLabel = voidLabel;
    this.receiptNumbers = receiptNumbers;
    this.printerStation = printerStation;
    this.indexLabel = indexLabel;
    this.ticketNameTitle = ticketNameTitle;
    this.orderSource = orderSource;
    this.customerName = customerName;

    // Both flags start false on every construction path; the factory turns them on through the
    // setters afterwards.
    isManualReprint = false;
    isCompactTicket = false;
    this.paymentStatus = paymentStatus;
    this.totalAmount = totalAmount;
    this.itemsAddedText = itemsAddedText;
  }

  public TicketPayload(String ticketName, String date, String time, String employeeName,
      String covers, FulfillmentSection fulfillmentSection, List<TicketItemBlockSection> items,
      String note, String deviceName, String reprintLabel, String voidLabel,
      String receiptNumbers, String printerStation, String indexLabel, String ticketNameTitle) {
    // Delegates with null order source, customer name, payment status, total amount and
    // items-added text.
    this(ticketName, date, time, employeeName, covers, fulfillmentSection, items, note, deviceName,
        reprintLabel, voidLabel, receiptNumbers, printerStation, indexLabel, ticketNameTitle, null,
        null, null, null, null);
  }

  public boolean isVoidTicket() {
    return voidLabel != null;
  }

  public boolean isCompactTicket() {
    return isCompactTicket;
  }

  public void setIsCompactTicket(boolean isCompactTicket) {
    this.isCompactTicket = isCompactTicket;
  }

  public void setManualReprint(boolean isManualReprint) {
    this.isManualReprint = isManualReprint;
  }

  /**
   * Compares exactly the twelve fields that hashCode mixes, so equal payloads get equal hashes.
   * Covers, ticketNameTitle, voidLabel, orderSource, customerName, paymentStatus, totalAmount,
   * itemsAddedText and both flags take no part, and changing either set means changing both
   * methods.
   */
  @SuppressWarnings("SimplifiableIfStatement")
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TicketPayload payload = (TicketPayload) o;

    if (date != null ? !date.equals(payload.date) : payload.date != null) return false;
    if (deviceName != null ? !deviceName.equals(payload.deviceName) : payload.deviceName != null) {
      return false;
    }
    if (fulfillmentSection != null
        ? !fulfillmentSection.equals(payload.fulfillmentSection)
        : payload.fulfillmentSection != null) {
      return false;
    }
    if (items != null ? !items.equals(payload.items) : payload.items != null) return false;
    if (note != null ? !note.equals(payload.note) : payload.note != null) return false;
    if (reprintLabel != null ? !reprintLabel.equals(payload.reprintLabel)
        : payload.reprintLabel != null) {
      return false;
    }
    if (ticketName != null ? !ticketName.equals(payload.ticketName) : payload.ticketName != null) {
      return false;
    }
    if (time != null ? !time.equals(payload.time) : payload.time != null) return false;
    if (employeeName != null ? !employeeName.equals(payload.employeeName)
        : payload.employeeName != null) {
      return false;
    }
    // Objects.equals does the same null-safe comparison as the explicit ternaries above.
    if (!Objects.equals(receiptNumbers, payload.receiptNumbers)) return false;
    if (!Objects.equals(printerStation, payload.printerStation)) return false;
    return Objects.equals(indexLabel, payload.indexLabel);
  }

  @Override public int hashCode() {
    // Standard multiply-by-31 combination in which a null field contributes 0; the field order
    // here does not need to match equals.
    int result = ticketName != null ? ticketName.hashCode() : 0;
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (employeeName != null ? employeeName.hashCode() : 0);
    result = 31 * result + (fulfillmentSection != null ? fulfillmentSection.hashCode() : 0);
    result = 31 * result + (items != null ? items.hashCode() : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
    result = 31 * result + (reprintLabel != null ? reprintLabel.hashCode() : 0);
    result = 31 * result + (receiptNumbers != null ? receiptNumbers.hashCode() : 0);
    result = 31 * result + (printerStation != null ? printerStation.hashCode() : 0);
    result = 31 * result + (indexLabel != null ? indexLabel.hashCode() : 0);
    return result;
  }

  @Override
  public Bitmap renderBitmap(ThermalBitmapBuilder bitmapBuilder, boolean isReprintForFailure) {
    // A new renderer is created on each call. It is told to treat the ticket as a reprint when it
    // is a manual reprint or when the caller is reprinting after a failed print.
    return new TicketThermalRenderer(bitmapBuilder)
        .renderBitmap(this, isManualReprint || isReprintForFailure);
  }

  @Override
  public RenderedRows renderText(ImpactTextBuilder textBuilder, boolean isReprintForFailure) {
    return new TicketImpactRenderer(textBuilder)
        .renderText(this, isManualReprint || isReprintForFailure);
  }

  /**
   * Void and plain tickets are told apart only by whether voidLabel is set.
   */
  @Override public String getAnalyticsPrintJobType() {
    if (isVoidTicket()) {
      return "void_ticket";
    } else {
      return "ticket";
    }
  }

  @Override public RegisterActionName getAnalyticsName() {
    if (isVoidTicket()) {
      return RegisterActionName.PRINT_VOID_TICKET_PAPER;
    } else {
      return RegisterActionName.PRINT_TICKET_PAPER;
    }
  }

  public static class Factory {

    private static final boolean TICKET_LENGTH_CONFIGURATION = false;
    private final ReceiptFormatter formatter;
    private final Preference<String> deviceNameSetting;
    private final Features features;
    /**
     * Held as a Provider so the locale is read each time an item section is built, not fixed when
     * the factory is injected.
     */
    private final Provider<Locale> localeProvider;
    private final EmployeeManagement employeeManagement;
    private final AccountStatusSettings settings;
    private final Res res;
    private final PhoneNumberHelper phoneNumberHelper;
    private final MoneyFormatter moneyFormatter;
    private final MerchantCountryCodeProvider merchantCountryCodeProvider;

    @Inject public Factory(ReceiptFormatter formatter,
        @DeviceNamePII Preference<String> deviceNameSetting,
        Features features, Provider<Locale> localeProvider,
        EmployeeManagement employeeManagement, AccountStatusSettings settings, Res res,
        PhoneNumberHelper phoneNumberHelper, MoneyFormatter moneyFormatter,
        MerchantCountryCodeProvider merchantCountryCodeProvider) {
      this.formatter = formatter;
      this.deviceNameSetting = deviceNameSetting;
      this.features = features;
      this.localeProvider = localeProvider;
      this.employeeManagement = employeeManagement;
      this.settings = settings;
      this.res = res;
      this.phoneNumberHelper = phoneNumberHelper;
      this.moneyFormatter = moneyFormatter;
      this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    }

    /**
     * Shortest order overload, with no order source, customer name or index pair.
     */
    public TicketPayload fromOrder(PrintableOrder order, String ticketName,
        List<PrintableOrderItem> displayItems, boolean isManualReprint, boolean isCompactTicket,
        String printerStation) {

      return fromOrder(order, ticketName, null, null, displayItems, isManualReprint,
          isCompactTicket, printerStation, null);
    }

    /**
     * Same as the overload below with a null index pair.
     */
    public TicketPayload fromOrder(PrintableOrder order, String ticketName, String orderSource,
        String customerName, List<PrintableOrderItem> displayItems, boolean isManualReprint,
        boolean isCompactTicket, String printerStation) {

      return fromOrder(order, ticketName, orderSource, customerName, displayItems, isManualReprint,
          isCompactTicket, printerStation, null);
    }

    public TicketPayload fromOrder(PrintableOrder order, String ticketName,
        List<PrintableOrderItem> displayItems, boolean isManualReprint, boolean isCompactTicket,
        String printerStation, Pair<Integer, Integer> indexPair) {

      // A manual reprint uses the order's reprint timestamp instead of its original one. The void
      // flag is always false on this path. setManualReprint runs after forOrderTicket because the
      // payload it returns always has the flag false.
      TicketPayload ticketPayload =
          forOrderTicket(isManualReprint ? order.getTimestampForReprint() : order.getTimestamp(),
              getEmployeeName(order), coverCountToString(order.getEnabledSeatCount()),
              order.getOpenTicketNote(), ticketName, displayItems, false, isCompactTicket,
              order.getDiningOption(res), printerStation, order.getReceiptNumbers(),
              order.getRecipient(), indexPair, null, null, order.paymentStatus(res),
              order.totalAmount(moneyFormatter), order.itemsAddedText(res));
      ticketPayload.setManualReprint(isManualReprint);
      return ticketPayload;
    }

    public TicketPayload fromOrder(PrintableOrder order, String ticketName, String orderSource,
        String customerName, List<PrintableOrderItem> displayItems, boolean isManualReprint,
        boolean isCompactTicket, String printerStation, Pair<Integer, Integer> indexPair) {

      // Identical to the overload above except that orderSource and customerName are passed
      // through instead of nulls.
      TicketPayload ticketPayload =
          forOrderTicket(isManualReprint ? order.getTimestampForReprint() : order.getTimestamp(),
              getEmployeeName(order), coverCountToString(order.getEnabledSeatCount()),
              order.getOpenTicketNote(), ticketName, displayItems, false, isCompactTicket,
              order.getDiningOption(res), printerStation, order.getReceiptNumbers(),
              order.getRecipient(), indexPair, orderSource, customerName, order.paymentStatus(res),
              order.totalAmount(moneyFormatter), order.itemsAddedText(res));
      ticketPayload.setManualReprint(isManualReprint);
      return ticketPayload;
    }

    /**
     * Builds a void ticket from an open ticket's data. The employee name is the open ticket's
     * first name, without the country rule applied to orders. No recipient is passed, so no
     * fulfillment section is created, and the manual reprint flag is left false.
     */
    public TicketPayload fromVoidItems(List<PrintableOrderItem> voidItems, OpenTicket openTicket,
        Date timestamp, DiningOption selectedDiningOption, boolean isCompactTicket,
        String printerStation, List<String> receiptNumbers) {
      return forOrderTicket(timestamp, openTicket.getEmployeeFirstName(),
          coverCountToString(openTicket.getEnabledSeatCount()), openTicket.getNote(),
          openTicket.getName(), voidItems, true, isCompactTicket, selectedDiningOption,
          printerStation, receiptNumbers, null, null, null, null, null, null, null);
    }

    /**
     * Delegates with the order source, customer name, payment status, total amount and items-added
     * text set to null.
     */
    public TicketPayload forOrderTicket(Date timestamp, String employeeFirstName, String covers,
        String openTicketNote, String ticketName, List<PrintableOrderItem> displayItems,
        boolean isVoidTicket, boolean isCompactTicket, DiningOption diningOption,
        String printerStationName, List<String> receiptNumbers, PrintableRecipient recipient,
        Pair<Integer, Integer> indexPair) {
      return forOrderTicket(timestamp, employeeFirstName, covers, openTicketNote, ticketName,
          displayItems, isVoidTicket, isCompactTicket, diningOption, printerStationName,
          receiptNumbers, recipient, indexPair, null, null, null, null, null);
    }

    public TicketPayload forOrderTicket(Date timestamp, String employeeName, String covers,
        String openTicketNote, String ticketName, List<PrintableOrderItem> displayItems,
        boolean isVoidTicket, boolean isCompactTicket, DiningOption diningOption,
        String printerStationName, List<String> receiptNumbers, PrintableRecipient recipient,
        Pair<Integer, Integer> indexPair, String orderSource, String customerName,
        String paymentStatus, String totalAmount, String itemsAddedText) {

      // Every label is formatted on each call. reprintLabel is filled in whether or not this is a
      // reprint, and whether it is one reaches the renderers separately through the render calls.
      String deviceName = formatter.deviceNameOrNull(deviceNameSetting.get());
      String reprintLabel = formatter.ticketReprint();
      String date = formatter.getDateDetailString(timestamp);
      String time = formatter.getTimeDetailStringWithSeconds(timestamp);
      // Setting this label is what later makes isVoidTicket return true.
      String voidLabel = isVoidTicket ? formatter.voidLabel() : null;
      String receiptNumberString = formatter.receiptNumber(receiptNumbers);
      String indexLabel = formatter.ticketIndexLabelOrNull(indexPair);
      String ticketNameTitle = formatter.ticketNameTitle(ticketName);
      // Needs the recipient and the dining option before grouping, because a dining option
      // suppresses the fulfillment section.
      FulfillmentSection fulfillmentSection = createFulfillmentSection(recipient, diningOption);
      List<TicketItemBlockSection> groupedItems;

      // Grouping needs either dining-option feature and a non-null dining option. For example,
      // with DINING_OPTIONS enabled but no dining option, all items go into one block with a null
      // heading.
      if (ableToShowDiningOptions() && diningOption != null) {
        groupedItems = createDiningOptionsItemSections(displayItems, diningOption);
      } else {
        groupedItems = createItemSection(displayItems);
      }

      final TicketPayload payload =
          new TicketPayload(ticketName, date, time, employeeName, covers, fulfillmentSection,
              groupedItems, openTicketNote, deviceName, reprintLabel, voidLabel, receiptNumberString,
              printerStationName, indexLabel, ticketNameTitle, orderSource, customerName,
              paymentStatus, totalAmount, itemsAddedText);
      // Applied after construction because the constructor sets the compact flag to false.
      payload.setIsCompactTicket(isCompactTicket);
      return payload;
    }

    /**
     * A section is created only when a recipient is present and no dining option is given. In
     * every other case it returns null, and when a dining option is present the items are grouped
     * by it instead.
     */
    private FulfillmentSection createFulfillmentSection(PrintableRecipient recipient,
        DiningOption diningOption) {

      if (recipient != null && diningOption == null) {
        return new FulfillmentSection(recipient.recipientLabel(res), recipient.getRecipientName(),
            recipient.getRecipientAddress(), recipient.recipientPhoneNumber(phoneNumberHelper),
            null);
      }

      return null;
    }

    /**
     * Either of the two dining-option features is enough.
     */
    private boolean ableToShowDiningOptions() {
      return features.isEnabled(Features.Feature.DINING_OPTIONS)
          || features.isEnabled(Features.Feature.EXPLICIT_DINING_OPTIONS);
    }

    /**
     * Each item is built with its own selected dining option. Seating details depend on the
     * CAN_SEE_SEATING feature, and the locale is read again for each item.
     */
    private List<TicketItemBlockSection> createItemSection(List<PrintableOrderItem> displayItems) {
      if (displayItems.isEmpty()) {
        return Collections.emptyList();
      }

      List<TicketItemSection> itemSections = new ArrayList<>();
      for (PrintableOrderItem displayItem : displayItems) {
        itemSections.add(
            TicketItemSection.fromOrderItem(formatter, localeProvider.get(), displayItem, false, res,
                features.isEnabled(Features.Feature.CAN_SEE_SEATING),
                displayItem.getSelectedDiningOption()));
      }

      // All items share one block whose heading is null.
      return Collections.singletonList(new TicketItemBlockSection(itemSections, null));
    }

    @SuppressWarnings("unchecked")
    private List<TicketItemBlockSection> createDiningOptionsItemSections(
        List<PrintableOrderItem> displayItems, DiningOption diningOption) {
      if (displayItems.isEmpty()) {
        return Collections.emptyList();
      }

      // ItemSorter returns a raw list, hence the unchecked casts. Items in a group are built with
      // the group's dining option, not with each item's own selection.
      List diningOptionGroups =
          ItemSorter.groupItemsByDiningOption(displayItems, diningOption, localeProvider.get());

      List<TicketItemBlockSection> itemBlocks = new ArrayList<>();
      for (ItemSorter.DiningOptionGroup diningOptionGroup
          : (List<ItemSorter.DiningOptionGroup>) diningOptionGroups) {
        List<TicketItemSection> itemSections = new ArrayList<>();

        for (PrintableOrderItem displayItem
            : (List<PrintableOrderItem>) diningOptionGroup.getItems()) {
          itemSections.add(
              TicketItemSection.fromOrderItem(formatter, localeProvider.get(), displayItem, false,
                  res, features.isEnabled(Features.Feature.CAN_SEE_SEATING),
                  (DiningOption) diningOptionGroup.getDiningOption()));
        }

        // The block heading is the dining-option name of the first item section built for the
        // group.
        String diningOptionName = itemSections.get(0).diningOptionName;
        TicketItemBlockSection itemBlock = new TicketItemBlockSection(itemSections,
            diningOptionName);
        itemBlocks.add(itemBlock);
      }
      return itemBlocks;
    }

    private String getEmployeeName(PrintableOrder printableOrder) {
      return getEmployeeNameFromToken(printableOrder.getEmployeeToken());
    }

    /**
     * Returns null when no employee matches the token. For merchants whose country code is
     * CountryCode.JP the last name is printed, and for all others the first name.
     */
    private String getEmployeeNameFromToken(String employeeToken) {
      Employee employee = employeeManagement.getEmployeeByToken(employeeToken);
      return employee == null ? null
          : merchantCountryCodeProvider.getCountryCode() == CountryCode.JP ? employee.lastName
              : employee.firstName;
    }

    /**
     * Returns null unless the account has a restaurant subscription and the count is above 0. For
     * example, 1 uses cover_count_singular, 4 uses cover_count_plural with count set to 4, and 0
     * gives null.
     */
    private String coverCountToString(int coverCount) {
      String coverCountString = null;
      if (settings.getSubscriptions().hasRestaurantSubscription() && coverCount > 0) {
        int resourceId = coverCount > 1 ? R.string.cover_count_plural : R.string.cover_count_singular;
        coverCountString = res.phrase(resourceId).put("count", coverCount).format().toString();
      }
      return coverCountString;
    }
  }
}
