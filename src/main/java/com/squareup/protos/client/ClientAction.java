/*
 * Carries one instruction from the server for the app as 49 optional fields, a FallbackBehavior
 * enum at tag 1 and 48 nested action messages at tags 2 to 49, and converts it to and from
 * protocol buffer bytes with the Wire library. Most action messages declare no fields and count
 * only by being present; five carry strings. Every message type pairs an immutable value with a
 * mutable Builder and a private ProtoAdapter: decode fills the Builder tag by tag, build freezes
 * it, and encode and encodedSize walk the same tags in order. Unknown tags are kept as raw bytes,
 * so they survive a round trip.
 */
package com.squareup.protos.client;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** Something the server asks the app to do, most often to show a screen. At most one action field is set; fallback_behavior says what to do when the app cannot do it. */
public final class ClientAction extends AndroidMessage<ClientAction, ClientAction.Builder> {
  public static final ProtoAdapter<ClientAction> ADAPTER = new ProtoAdapter_ClientAction();

  /**
   * A parceled ClientAction is written as the bytes ADAPTER encodes and is rebuilt by decoding
   * them, so parcel contents follow the wire format rather than the Java fields.
   */
  public static final Parcelable.Creator<ClientAction> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * A fixed version, so Java serialization does not compute one from the class shape, which
   * changes whenever fields are added.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is a varint enum. On decode, a number with no FallbackBehavior constant leaves this
   * field null and is kept among the unknown fields instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.ClientAction.FallbackBehavior#ADAPTER"
  )
  public final FallbackBehavior fallback_behavior;

  /**
   * Tags 2 to 49 each hold one nested message type. A null field costs no bytes, but a present
   * empty message still costs a key and a zero length.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.ClientAction.ActivateAccount#ADAPTER"
  )
  public final ActivateAccount activate_account;

  /**
   * An empty CreateItem set here encodes as 2 bytes, key 26 and length 0.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ClientAction.CreateItem#ADAPTER"
  )
  public final CreateItem create_item;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.ClientAction.FinishAccountSetup#ADAPTER"
  )
  public final FinishAccountSetup finish_account_setup;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ClientAction.StartCreateItemTutorial#ADAPTER"
  )
  public final StartCreateItemTutorial start_create_item_tutorial;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ClientAction.ViewAllDeposits#ADAPTER"
  )
  public final ViewAllDeposits view_all_deposits;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ClientAction.ViewAllDisputes#ADAPTER"
  )
  public final ViewAllDisputes view_all_disputes;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.ClientAction.ViewAllInvoices#ADAPTER"
  )
  public final ViewAllInvoices view_all_invoices;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.ClientAction.ViewBankAccount#ADAPTER"
  )
  public final ViewBankAccount view_bank_account;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.ClientAction.ViewBarcodeScannerDeviceSettings#ADAPTER"
  )
  public final ViewBarcodeScannerDeviceSettings view_barcode_scanner_device_settings;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.ClientAction.ViewBuyerTerminalSettings#ADAPTER"
  )
  public final ViewBuyerTerminalSettings view_buyer_terminal_settings;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.ClientAction.ViewCashDrawerDeviceSettings#ADAPTER"
  )
  public final ViewCashDrawerDeviceSettings view_cash_drawer_device_settings;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.ClientAction.ViewCashManagementSettings#ADAPTER"
  )
  public final ViewCashManagementSettings view_cash_management_settings;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.ClientAction.ViewCheckoutApplet#ADAPTER"
  )
  public final ViewCheckoutApplet view_checkout_applet;

  /**
   * Tag 15 is the last tag whose key fits in one byte, since (15 << 3) | 2 = 122 is below 128, so
   * an empty ViewCurrentDrawer costs 2 bytes here.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.ClientAction.ViewCurrentDrawer#ADAPTER"
  )
  public final ViewCurrentDrawer view_current_drawer;

  /**
   * From tag 16 on, the key (16 << 3) | 2 = 130 needs two varint bytes, so even an empty action at
   * these tags costs 3 bytes.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.client.ClientAction.ViewCustomerConversation#ADAPTER"
  )
  public final ViewCustomerConversation view_customer_conversation;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.client.ClientAction.ViewCustomerMessageCenter#ADAPTER"
  )
  public final ViewCustomerMessageCenter view_customer_message_center;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.client.ClientAction.ViewCustomersApplet#ADAPTER"
  )
  public final ViewCustomersApplet view_customers_applet;

  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.client.ClientAction.ViewDepositsApplet#ADAPTER"
  )
  public final ViewDepositsApplet view_deposits_applet;

  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.client.ClientAction.ViewDepositsSettings#ADAPTER"
  )
  public final ViewDepositsSettings view_deposits_settings;

  /**
   * One of the five actions with content: its message carries a single string,
   * dispute_payment_token.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.client.ClientAction.ViewDispute#ADAPTER"
  )
  public final ViewDispute view_dispute;

  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.client.ClientAction.ViewFreeProcessing#ADAPTER"
  )
  public final ViewFreeProcessing view_free_processing;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.client.ClientAction.ViewGiftCardsAddOnsLibraryDetail#ADAPTER"
  )
  public final ViewGiftCardsAddOnsLibraryDetail view_gift_cards_add_ons_library_detail;

  @WireField(
      tag = 24,
      adapter = "com.squareup.protos.client.ClientAction.ViewGiftCardsSettings#ADAPTER"
  )
  public final ViewGiftCardsSettings view_gift_cards_settings;

  /**
   * The nested ViewInvoice holds invoice_id. Setting this field to a ViewInvoice whose id is null
   * still encodes 3 bytes: two key bytes and a zero length.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.protos.client.ClientAction.ViewInvoice#ADAPTER"
  )
  public final ViewInvoice view_invoice;

  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.client.ClientAction.ViewInvoicesApplet#ADAPTER"
  )
  public final ViewInvoicesApplet view_invoices_applet;

  @WireField(
      tag = 27,
      adapter = "com.squareup.protos.client.ClientAction.ViewItemsApplet#ADAPTER"
  )
  public final ViewItemsApplet view_items_applet;

  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.client.ClientAction.ViewMessengerMessage#ADAPTER"
  )
  public final ViewMessengerMessage view_messenger_message;

  @WireField(
      tag = 29,
      adapter = "com.squareup.protos.client.ClientAction.ViewOpenTicketsSettings#ADAPTER"
  )
  public final ViewOpenTicketsSettings view_open_tickets_settings;

  @WireField(
      tag = 30,
      adapter = "com.squareup.protos.client.ClientAction.ViewOrdersApplet#ADAPTER"
  )
  public final ViewOrdersApplet view_orders_applet;

  /**
   * The only action that carries a list: its message repeats invoice_ids at its own tag 1.
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.protos.client.ClientAction.ViewOverdueInvoices#ADAPTER"
  )
  public final ViewOverdueInvoices view_overdue_invoices;

  @WireField(
      tag = 32,
      adapter = "com.squareup.protos.client.ClientAction.ViewPaymentDeviceSettings#ADAPTER"
  )
  public final ViewPaymentDeviceSettings view_payment_device_settings;

  @WireField(
      tag = 33,
      adapter = "com.squareup.protos.client.ClientAction.ViewPhoneReaderDeviceSettings#ADAPTER"
  )
  public final ViewPhoneReaderDeviceSettings view_phone_reader_device_settings;

  @WireField(
      tag = 34,
      adapter = "com.squareup.protos.client.ClientAction.ViewPrinterDeviceSettings#ADAPTER"
  )
  public final ViewPrinterDeviceSettings view_printer_device_settings;

  @WireField(
      tag = 35,
      adapter = "com.squareup.protos.client.ClientAction.ViewReferralRewards#ADAPTER"
  )
  public final ViewReferralRewards view_referral_rewards;

  @WireField(
      tag = 36,
      adapter = "com.squareup.protos.client.ClientAction.ViewReportsApplet#ADAPTER"
  )
  public final ViewReportsApplet view_reports_applet;

  @WireField(
      tag = 37,
      adapter = "com.squareup.protos.client.ClientAction.ViewSalesReport#ADAPTER"
  )
  public final ViewSalesReport view_sales_report;

  @WireField(
      tag = 38,
      adapter = "com.squareup.protos.client.ClientAction.ViewScaleDeviceSettings#ADAPTER"
  )
  public final ViewScaleDeviceSettings view_scale_device_settings;

  @WireField(
      tag = 39,
      adapter = "com.squareup.protos.client.ClientAction.ViewSecuritySettings#ADAPTER"
  )
  public final ViewSecuritySettings view_security_settings;

  @WireField(
      tag = 40,
      adapter = "com.squareup.protos.client.ClientAction.ViewSettingsApplet#ADAPTER"
  )
  public final ViewSettingsApplet view_settings_applet;

  @WireField(
      tag = 41,
      adapter = "com.squareup.protos.client.ClientAction.ViewSignatureReceiptSettings#ADAPTER"
  )
  public final ViewSignatureReceiptSettings view_signature_receipt_settings;

  @WireField(
      tag = 42,
      adapter = "com.squareup.protos.client.ClientAction.ViewSquareCardHome#ADAPTER"
  )
  public final ViewSquareCardHome view_square_card_home;

  @WireField(
      tag = 43,
      adapter = "com.squareup.protos.client.ClientAction.ViewSupportApplet#ADAPTER"
  )
  public final ViewSupportApplet view_support_applet;

  @WireField(
      tag = 44,
      adapter = "com.squareup.protos.client.ClientAction.ViewSupportAppletFeedbackModule#ADAPTER"
  )
  public final ViewSupportAppletFeedbackModule view_support_applet_feedback_module;

  @WireField(
      tag = 45,
      adapter = "com.squareup.protos.client.ClientAction.ViewSupportAppletHelpSection#ADAPTER"
  )
  public final ViewSupportAppletHelpSection view_support_applet_help_section;

  @WireField(
      tag = 46,
      adapter = "com.squareup.protos.client.ClientAction.ViewSupportMessageCenter#ADAPTER"
  )
  public final ViewSupportMessageCenter view_support_message_center;

  @WireField(
      tag = 47,
      adapter = "com.squareup.protos.client.ClientAction.ViewTeamManagementSettings#ADAPTER"
  )
  public final ViewTeamManagementSettings view_team_management_settings;

  @WireField(
      tag = 48,
      adapter = "com.squareup.protos.client.ClientAction.ViewTransactionsApplet#ADAPTER"
  )
  public final ViewTransactionsApplet view_transactions_applet;

  @WireField(
      tag = 49,
      adapter = "com.squareup.protos.client.ClientAction.ViewTutorialsAndTours#ADAPTER"
  )
  public final ViewTutorialsAndTours view_tutorials_and_tours;

  /**
   * Convenience form for code that builds an action itself; it passes ByteString.EMPTY, so the
   * message starts with no unknown fields.
   */
  public ClientAction(FallbackBehavior fallback_behavior, ActivateAccount activate_account, CreateItem create_item, FinishAccountSetup finish_account_setup, StartCreateItemTutorial start_create_item_tutorial, ViewAllDeposits view_all_deposits, ViewAllDisputes view_all_disputes, ViewAllInvoices view_all_invoices, ViewBankAccount view_bank_account, ViewBarcodeScannerDeviceSettings view_barcode_scanner_device_settings, ViewBuyerTerminalSettings view_buyer_terminal_settings, ViewCashDrawerDeviceSettings view_cash_drawer_device_settings, ViewCashManagementSettings view_cash_management_settings, ViewCheckoutApplet view_checkout_applet, ViewCurrentDrawer view_current_drawer, ViewCustomerConversation view_customer_conversation, ViewCustomerMessageCenter view_customer_message_center, ViewCustomersApplet view_customers_applet, ViewDepositsApplet view_deposits_applet, ViewDepositsSettings view_deposits_settings, ViewDispute view_dispute, ViewFreeProcessing view_free_processing, ViewGiftCardsAddOnsLibraryDetail view_gift_cards_add_ons_library_detail, ViewGiftCardsSettings view_gift_cards_settings, ViewInvoice view_invoice, ViewInvoicesApplet view_invoices_applet, ViewItemsApplet view_items_applet, ViewMessengerMessage view_messenger_message, ViewOpenTicketsSettings view_open_tickets_settings, ViewOrdersApplet view_orders_applet, ViewOverdueInvoices view_overdue_invoices, ViewPaymentDeviceSettings view_payment_device_settings, ViewPhoneReaderDeviceSettings view_phone_reader_device_settings, ViewPrinterDeviceSettings view_printer_device_settings, ViewReferralRewards view_referral_rewards, ViewReportsApplet view_reports_applet, ViewSalesReport view_sales_report, ViewScaleDeviceSettings view_scale_device_settings, ViewSecuritySettings view_security_settings, ViewSettingsApplet view_settings_applet, ViewSignatureReceiptSettings view_signature_receipt_settings, ViewSquareCardHome view_square_card_home, ViewSupportApplet view_support_applet, ViewSupportAppletFeedbackModule view_support_applet_feedback_module, ViewSupportAppletHelpSection view_support_applet_help_section, ViewSupportMessageCenter view_support_message_center, ViewTeamManagementSettings view_team_management_settings, ViewTransactionsApplet view_transactions_applet, ViewTutorialsAndTours view_tutorials_and_tours) {
    this(fallback_behavior, activate_account, create_item, finish_account_setup, start_create_item_tutorial, view_all_deposits, view_all_disputes, view_all_invoices, view_bank_account, view_barcode_scanner_device_settings, view_buyer_terminal_settings, view_cash_drawer_device_settings, view_cash_management_settings, view_checkout_applet, view_current_drawer, view_customer_conversation, view_customer_message_center, view_customers_applet, view_deposits_applet, view_deposits_settings, view_dispute, view_free_processing, view_gift_cards_add_ons_library_detail, view_gift_cards_settings, view_invoice, view_invoices_applet, view_items_applet, view_messenger_message, view_open_tickets_settings, view_orders_applet, view_overdue_invoices, view_payment_device_settings, view_phone_reader_device_settings, view_printer_device_settings, view_referral_rewards, view_reports_applet, view_sales_report, view_scale_device_settings, view_security_settings, view_settings_applet, view_signature_receipt_settings, view_square_card_home, view_support_applet, view_support_applet_feedback_module, view_support_applet_help_section, view_support_message_center, view_team_management_settings, view_transactions_applet, view_tutorials_and_tours, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given, null included, and does not check how many actions are
   * non-null. The base class keeps the adapter and the unknown bytes, which every later call to
   * equals, hashCode and encode reads.
   */
  public ClientAction(FallbackBehavior fallback_behavior, ActivateAccount activate_account, CreateItem create_item, FinishAccountSetup finish_account_setup, StartCreateItemTutorial start_create_item_tutorial, ViewAllDeposits view_all_deposits, ViewAllDisputes view_all_disputes, ViewAllInvoices view_all_invoices, ViewBankAccount view_bank_account, ViewBarcodeScannerDeviceSettings view_barcode_scanner_device_settings, ViewBuyerTerminalSettings view_buyer_terminal_settings, ViewCashDrawerDeviceSettings view_cash_drawer_device_settings, ViewCashManagementSettings view_cash_management_settings, ViewCheckoutApplet view_checkout_applet, ViewCurrentDrawer view_current_drawer, ViewCustomerConversation view_customer_conversation, ViewCustomerMessageCenter view_customer_message_center, ViewCustomersApplet view_customers_applet, ViewDepositsApplet view_deposits_applet, ViewDepositsSettings view_deposits_settings, ViewDispute view_dispute, ViewFreeProcessing view_free_processing, ViewGiftCardsAddOnsLibraryDetail view_gift_cards_add_ons_library_detail, ViewGiftCardsSettings view_gift_cards_settings, ViewInvoice view_invoice, ViewInvoicesApplet view_invoices_applet, ViewItemsApplet view_items_applet, ViewMessengerMessage view_messenger_message, ViewOpenTicketsSettings view_open_tickets_settings, ViewOrdersApplet view_orders_applet, ViewOverdueInvoices view_overdue_invoices, ViewPaymentDeviceSettings view_payment_device_settings, ViewPhoneReaderDeviceSettings view_phone_reader_device_settings, ViewPrinterDeviceSettings view_printer_device_settings, ViewReferralRewards view_referral_rewards, ViewReportsApplet view_reports_applet, ViewSalesReport view_sales_report, ViewScaleDeviceSettings view_scale_device_settings, ViewSecuritySettings view_security_settings, ViewSettingsApplet view_settings_applet, ViewSignatureReceiptSettings view_signature_receipt_settings, ViewSquareCardHome view_square_card_home, ViewSupportApplet view_support_applet, ViewSupportAppletFeedbackModule view_support_applet_feedback_module, ViewSupportAppletHelpSection view_support_applet_help_section, ViewSupportMessageCenter view_support_message_center, ViewTeamManagementSettings view_team_management_settings, ViewTransactionsApplet view_transactions_applet, ViewTutorialsAndTours view_tutorials_and_tours, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.fallback_behavior = fallback_behavior;
    this.activate_account = activate_account;
    this.create_item = create_item;
    this.finish_account_setup = finish_account_setup;
    this.start_create_item_tutorial = start_create_item_tutorial;
    this.view_all_deposits = view_all_deposits;
    this.view_all_disputes = view_all_disputes;
    this.view_all_invoices = view_all_invoices;
    this.view_bank_account = view_bank_account;
    this.view_barcode_scanner_device_settings = view_barcode_scanner_device_settings;
    this.view_buyer_terminal_settings = view_buyer_terminal_settings;
    this.view_cash_drawer_device_settings = view_cash_drawer_device_settings;
    this.view_cash_management_settings = view_cash_management_settings;
    this.view_checkout_applet = view_checkout_applet;
    this.view_current_drawer = view_current_drawer;
    this.view_customer_conversation = view_customer_conversation;
    this.view_customer_message_center = view_customer_message_center;
    this.view_customers_applet = view_customers_applet;
    this.view_deposits_applet = view_deposits_applet;
    this.view_deposits_settings = view_deposits_settings;
    this.view_dispute = view_dispute;
    this.view_free_processing = view_free_processing;
    this.view_gift_cards_add_ons_library_detail = view_gift_cards_add_ons_library_detail;
    this.view_gift_cards_settings = view_gift_cards_settings;
    this.view_invoice = view_invoice;
    this.view_invoices_applet = view_invoices_applet;
    this.view_items_applet = view_items_applet;
    this.view_messenger_message = view_messenger_message;
    this.view_open_tickets_settings = view_open_tickets_settings;
    this.view_orders_applet = view_orders_applet;
    this.view_overdue_invoices = view_overdue_invoices;
    this.view_payment_device_settings = view_payment_device_settings;
    this.view_phone_reader_device_settings = view_phone_reader_device_settings;
    this.view_printer_device_settings = view_printer_device_settings;
    this.view_referral_rewards = view_referral_rewards;
    this.view_reports_applet = view_reports_applet;
    this.view_sales_report = view_sales_report;
    this.view_scale_device_settings = view_scale_device_settings;
    this.view_security_settings = view_security_settings;
    this.view_settings_applet = view_settings_applet;
    this.view_signature_receipt_settings = view_signature_receipt_settings;
    this.view_square_card_home = view_square_card_home;
    this.view_support_applet = view_support_applet;
    this.view_support_applet_feedback_module = view_support_applet_feedback_module;
    this.view_support_applet_help_section = view_support_applet_help_section;
    this.view_support_message_center = view_support_message_center;
    this.view_team_management_settings = view_team_management_settings;
    this.view_transactions_applet = view_transactions_applet;
    this.view_tutorials_and_tours = view_tutorials_and_tours;
  }

  /**
   * Copies references, not the nested messages, which is enough because those have only final
   * fields. Unknown fields are carried over too, so building an untouched builder returns an equal
   * ClientAction.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.fallback_behavior = fallback_behavior;
    builder.activate_account = activate_account;
    builder.create_item = create_item;
    builder.finish_account_setup = finish_account_setup;
    builder.start_create_item_tutorial = start_create_item_tutorial;
    builder.view_all_deposits = view_all_deposits;
    builder.view_all_disputes = view_all_disputes;
    builder.view_all_invoices = view_all_invoices;
    builder.view_bank_account = view_bank_account;
    builder.view_barcode_scanner_device_settings = view_barcode_scanner_device_settings;
    builder.view_buyer_terminal_settings = view_buyer_terminal_settings;
    builder.view_cash_drawer_device_settings = view_cash_drawer_device_settings;
    builder.view_cash_management_settings = view_cash_management_settings;
    builder.view_checkout_applet = view_checkout_applet;
    builder.view_current_drawer = view_current_drawer;
    builder.view_customer_conversation = view_customer_conversation;
    builder.view_customer_message_center = view_customer_message_center;
    builder.view_customers_applet = view_customers_applet;
    builder.view_deposits_applet = view_deposits_applet;
    builder.view_deposits_settings = view_deposits_settings;
    builder.view_dispute = view_dispute;
    builder.view_free_processing = view_free_processing;
    builder.view_gift_cards_add_ons_library_detail = view_gift_cards_add_ons_library_detail;
    builder.view_gift_cards_settings = view_gift_cards_settings;
    builder.view_invoice = view_invoice;
    builder.view_invoices_applet = view_invoices_applet;
    builder.view_items_applet = view_items_applet;
    builder.view_messenger_message = view_messenger_message;
    builder.view_open_tickets_settings = view_open_tickets_settings;
    builder.view_orders_applet = view_orders_applet;
    builder.view_overdue_invoices = view_overdue_invoices;
    builder.view_payment_device_settings = view_payment_device_settings;
    builder.view_phone_reader_device_settings = view_phone_reader_device_settings;
    builder.view_printer_device_settings = view_printer_device_settings;
    builder.view_referral_rewards = view_referral_rewards;
    builder.view_reports_applet = view_reports_applet;
    builder.view_sales_report = view_sales_report;
    builder.view_scale_device_settings = view_scale_device_settings;
    builder.view_security_settings = view_security_settings;
    builder.view_settings_applet = view_settings_applet;
    builder.view_signature_receipt_settings = view_signature_receipt_settings;
    builder.view_square_card_home = view_square_card_home;
    builder.view_support_applet = view_support_applet;
    builder.view_support_applet_feedback_module = view_support_applet_feedback_module;
    builder.view_support_applet_help_section = view_support_applet_help_section;
    builder.view_support_message_center = view_support_message_center;
    builder.view_team_management_settings = view_team_management_settings;
    builder.view_transactions_applet = view_transactions_applet;
    builder.view_tutorials_and_tours = view_tutorials_and_tours;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown fields first and then each of the 49 fields with the null-safe
   * Internal.equals, stopping at the first difference. Two actions that differ only in unknown
   * bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientAction)) return false;
    ClientAction o = (ClientAction) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fallback_behavior, o.fallback_behavior)
        && Internal.equals(activate_account, o.activate_account)
        && Internal.equals(create_item, o.create_item)
        && Internal.equals(finish_account_setup, o.finish_account_setup)
        && Internal.equals(start_create_item_tutorial, o.start_create_item_tutorial)
        && Internal.equals(view_all_deposits, o.view_all_deposits)
        && Internal.equals(view_all_disputes, o.view_all_disputes)
        && Internal.equals(view_all_invoices, o.view_all_invoices)
        && Internal.equals(view_bank_account, o.view_bank_account)
        && Internal.equals(view_barcode_scanner_device_settings, o.view_barcode_scanner_device_settings)
        && Internal.equals(view_buyer_terminal_settings, o.view_buyer_terminal_settings)
        && Internal.equals(view_cash_drawer_device_settings, o.view_cash_drawer_device_settings)
        && Internal.equals(view_cash_management_settings, o.view_cash_management_settings)
        && Internal.equals(view_checkout_applet, o.view_checkout_applet)
        && Internal.equals(view_current_drawer, o.view_current_drawer)
        && Internal.equals(view_customer_conversation, o.view_customer_conversation)
        && Internal.equals(view_customer_message_center, o.view_customer_message_center)
        && Internal.equals(view_customers_applet, o.view_customers_applet)
        && Internal.equals(view_deposits_applet, o.view_deposits_applet)
        && Internal.equals(view_deposits_settings, o.view_deposits_settings)
        && Internal.equals(view_dispute, o.view_dispute)
        && Internal.equals(view_free_processing, o.view_free_processing)
        && Internal.equals(view_gift_cards_add_ons_library_detail, o.view_gift_cards_add_ons_library_detail)
        && Internal.equals(view_gift_cards_settings, o.view_gift_cards_settings)
        && Internal.equals(view_invoice, o.view_invoice)
        && Internal.equals(view_invoices_applet, o.view_invoices_applet)
        && Internal.equals(view_items_applet, o.view_items_applet)
        && Internal.equals(view_messenger_message, o.view_messenger_message)
        && Internal.equals(view_open_tickets_settings, o.view_open_tickets_settings)
        && Internal.equals(view_orders_applet, o.view_orders_applet)
        && Internal.equals(view_overdue_invoices, o.view_overdue_invoices)
        && Internal.equals(view_payment_device_settings, o.view_payment_device_settings)
        && Internal.equals(view_phone_reader_device_settings, o.view_phone_reader_device_settings)
        && Internal.equals(view_printer_device_settings, o.view_printer_device_settings)
        && Internal.equals(view_referral_rewards, o.view_referral_rewards)
        && Internal.equals(view_reports_applet, o.view_reports_applet)
        && Internal.equals(view_sales_report, o.view_sales_report)
        && Internal.equals(view_scale_device_settings, o.view_scale_device_settings)
        && Internal.equals(view_security_settings, o.view_security_settings)
        && Internal.equals(view_settings_applet, o.view_settings_applet)
        && Internal.equals(view_signature_receipt_settings, o.view_signature_receipt_settings)
        && Internal.equals(view_square_card_home, o.view_square_card_home)
        && Internal.equals(view_support_applet, o.view_support_applet)
        && Internal.equals(view_support_applet_feedback_module, o.view_support_applet_feedback_module)
        && Internal.equals(view_support_applet_help_section, o.view_support_applet_help_section)
        && Internal.equals(view_support_message_center, o.view_support_message_center)
        && Internal.equals(view_team_management_settings, o.view_team_management_settings)
        && Internal.equals(view_transactions_applet, o.view_transactions_applet)
        && Internal.equals(view_tutorials_and_tours, o.view_tutorials_and_tours);
  }

  /**
   * Folds the unknown fields and all 49 fields into one int as result = result * 37 + fieldHash,
   * with 0 for a null field. With unknown hash U, fallback hash A and activate hash B, the first
   * steps give (37U + A) * 37 + B. int overflow simply wraps, and the result is cached in the
   * inherited hashCode field.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored 0 means "not yet computed", so a message whose hash really is 0 recomputes it on
    // every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fallback_behavior != null ? fallback_behavior.hashCode() : 0);
      result = result * 37 + (activate_account != null ? activate_account.hashCode() : 0);
      result = result * 37 + (create_item != null ? create_item.hashCode() : 0);
      result = result * 37 + (finish_account_setup != null ? finish_account_setup.hashCode() : 0);
      result = result * 37 + (start_create_item_tutorial != null ? start_create_item_tutorial.hashCode() : 0);
      result = result * 37 + (view_all_deposits != null ? view_all_deposits.hashCode() : 0);
      result = result * 37 + (view_all_disputes != null ? view_all_disputes.hashCode() : 0);
      result = result * 37 + (view_all_invoices != null ? view_all_invoices.hashCode() : 0);
      result = result * 37 + (view_bank_account != null ? view_bank_account.hashCode() : 0);
      result = result * 37 + (view_barcode_scanner_device_settings != null ? view_barcode_scanner_device_settings.hashCode() : 0);
      result = result * 37 + (view_buyer_terminal_settings != null ? view_buyer_terminal_settings.hashCode() : 0);
      result = result * 37 + (view_cash_drawer_device_settings != null ? view_cash_drawer_device_settings.hashCode() : 0);
      result = result * 37 + (view_cash_management_settings != null ? view_cash_management_settings.hashCode() : 0);
      result = result * 37 + (view_checkout_applet != null ? view_checkout_applet.hashCode() : 0);
      result = result * 37 + (view_current_drawer != null ? view_current_drawer.hashCode() : 0);
      result = result * 37 + (view_customer_conversation != null ? view_customer_conversation.hashCode() : 0);
      result = result * 37 + (view_customer_message_center != null ? view_customer_message_center.hashCode() : 0);
      result = result * 37 + (view_customers_applet != null ? view_customers_applet.hashCode() : 0);
      result = result * 37 + (view_deposits_applet != null ? view_deposits_applet.hashCode() : 0);
      result = result * 37 + (view_deposits_settings != null ? view_deposits_settings.hashCode() : 0);
      result = result * 37 + (view_dispute != null ? view_dispute.hashCode() : 0);
      result = result * 37 + (view_free_processing != null ? view_free_processing.hashCode() : 0);
      result = result * 37 + (view_gift_cards_add_ons_library_detail != null ? view_gift_cards_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_gift_cards_settings != null ? view_gift_cards_settings.hashCode() : 0);
      result = result * 37 + (view_invoice != null ? view_invoice.hashCode() : 0);
      result = result * 37 + (view_invoices_applet != null ? view_invoices_applet.hashCode() : 0);
      result = result * 37 + (view_items_applet != null ? view_items_applet.hashCode() : 0);
      result = result * 37 + (view_messenger_message != null ? view_messenger_message.hashCode() : 0);
      result = result * 37 + (view_open_tickets_settings != null ? view_open_tickets_settings.hashCode() : 0);
      result = result * 37 + (view_orders_applet != null ? view_orders_applet.hashCode() : 0);
      result = result * 37 + (view_overdue_invoices != null ? view_overdue_invoices.hashCode() : 0);
      result = result * 37 + (view_payment_device_settings != null ? view_payment_device_settings.hashCode() : 0);
      result = result * 37 + (view_phone_reader_device_settings != null ? view_phone_reader_device_settings.hashCode() : 0);
      result = result * 37 + (view_printer_device_settings != null ? view_printer_device_settings.hashCode() : 0);
      result = result * 37 + (view_referral_rewards != null ? view_referral_rewards.hashCode() : 0);
      result = result * 37 + (view_reports_applet != null ? view_reports_applet.hashCode() : 0);
      result = result * 37 + (view_sales_report != null ? view_sales_report.hashCode() : 0);
      result = result * 37 + (view_scale_device_settings != null ? view_scale_device_settings.hashCode() : 0);
      result = result * 37 + (view_security_settings != null ? view_security_settings.hashCode() : 0);
      result = result * 37 + (view_settings_applet != null ? view_settings_applet.hashCode() : 0);
      result = result * 37 + (view_signature_receipt_settings != null ? view_signature_receipt_settings.hashCode() : 0);
      result = result * 37 + (view_square_card_home != null ? view_square_card_home.hashCode() : 0);
      result = result * 37 + (view_support_applet != null ? view_support_applet.hashCode() : 0);
      result = result * 37 + (view_support_applet_feedback_module != null ? view_support_applet_feedback_module.hashCode() : 0);
      result = result * 37 + (view_support_applet_help_section != null ? view_support_applet_help_section.hashCode() : 0);
      result = result * 37 + (view_support_message_center != null ? view_support_message_center.hashCode() : 0);
      result = result * 37 + (view_team_management_settings != null ? view_team_management_settings.hashCode() : 0);
      result = result * 37 + (view_transactions_applet != null ? view_transactions_applet.hashCode() : 0);
      result = result * 37 + (view_tutorials_and_tours != null ? view_tutorials_and_tours.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null fields, each as ", name=value" using the nested message's own
   * toString, then swaps the leading ", " for the class name. With only view_invoice set, holding
   * an id inv1, it gives "ClientAction{view_invoice=ViewInvoice{invoice_id=inv1}}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (fallback_behavior != null) builder.append(", fallback_behavior=").append(fallback_behavior);
    if (activate_account != null) builder.append(", activate_account=").append(activate_account);
    if (create_item != null) builder.append(", create_item=").append(create_item);
    if (finish_account_setup != null) builder.append(", finish_account_setup=").append(finish_account_setup);
    if (start_create_item_tutorial != null) builder.append(", start_create_item_tutorial=").append(start_create_item_tutorial);
    if (view_all_deposits != null) builder.append(", view_all_deposits=").append(view_all_deposits);
    if (view_all_disputes != null) builder.append(", view_all_disputes=").append(view_all_disputes);
    if (view_all_invoices != null) builder.append(", view_all_invoices=").append(view_all_invoices);
    if (view_bank_account != null) builder.append(", view_bank_account=").append(view_bank_account);
    if (view_barcode_scanner_device_settings != null) builder.append(", view_barcode_scanner_device_settings=").append(view_barcode_scanner_device_settings);
    if (view_buyer_terminal_settings != null) builder.append(", view_buyer_terminal_settings=").append(view_buyer_terminal_settings);
    if (view_cash_drawer_device_settings != null) builder.append(", view_cash_drawer_device_settings=").append(view_cash_drawer_device_settings);
    if (view_cash_management_settings != null) builder.append(", view_cash_management_settings=").append(view_cash_management_settings);
    if (view_checkout_applet != null) builder.append(", view_checkout_applet=").append(view_checkout_applet);
    if (view_current_drawer != null) builder.append(", view_current_drawer=").append(view_current_drawer);
    if (view_customer_conversation != null) builder.append(", view_customer_conversation=").append(view_customer_conversation);
    if (view_customer_message_center != null) builder.append(", view_customer_message_center=").append(view_customer_message_center);
    if (view_customers_applet != null) builder.append(", view_customers_applet=").append(view_customers_applet);
    if (view_deposits_applet != null) builder.append(", view_deposits_applet=").append(view_deposits_applet);
    if (view_deposits_settings != null) builder.append(", view_deposits_settings=").append(view_deposits_settings);
    if (view_dispute != null) builder.append(", view_dispute=").append(view_dispute);
    if (view_free_processing != null) builder.append(", view_free_processing=").append(view_free_processing);
    if (view_gift_cards_add_ons_library_detail != null) builder.append(", view_gift_cards_add_ons_library_detail=").append(view_gift_cards_add_ons_library_detail);
    if (view_gift_cards_settings != null) builder.append(", view_gift_cards_settings=").append(view_gift_cards_settings);
    if (view_invoice != null) builder.append(", view_invoice=").append(view_invoice);
    if (view_invoices_applet != null) builder.append(", view_invoices_applet=").append(view_invoices_applet);
    if (view_items_applet != null) builder.append(", view_items_applet=").append(view_items_applet);
    if (view_messenger_message != null) builder.append(", view_messenger_message=").append(view_messenger_message);
    if (view_open_tickets_settings != null) builder.append(", view_open_tickets_settings=").append(view_open_tickets_settings);
    if (view_orders_applet != null) builder.append(", view_orders_applet=").append(view_orders_applet);
    if (view_overdue_invoices != null) builder.append(", view_overdue_invoices=").append(view_overdue_invoices);
    if (view_payment_device_settings != null) builder.append(", view_payment_device_settings=").append(view_payment_device_settings);
    if (view_phone_reader_device_settings != null) builder.append(", view_phone_reader_device_settings=").append(view_phone_reader_device_settings);
    if (view_printer_device_settings != null) builder.append(", view_printer_device_settings=").append(view_printer_device_settings);
    if (view_referral_rewards != null) builder.append(", view_referral_rewards=").append(view_referral_rewards);
    if (view_reports_applet != null) builder.append(", view_reports_applet=").append(view_reports_applet);
    if (view_sales_report != null) builder.append(", view_sales_report=").append(view_sales_report);
    if (view_scale_device_settings != null) builder.append(", view_scale_device_settings=").append(view_scale_device_settings);
    if (view_security_settings != null) builder.append(", view_security_settings=").append(view_security_settings);
    if (view_settings_applet != null) builder.append(", view_settings_applet=").append(view_settings_applet);
    if (view_signature_receipt_settings != null) builder.append(", view_signature_receipt_settings=").append(view_signature_receipt_settings);
    if (view_square_card_home != null) builder.append(", view_square_card_home=").append(view_square_card_home);
    if (view_support_applet != null) builder.append(", view_support_applet=").append(view_support_applet);
    if (view_support_applet_feedback_module != null) builder.append(", view_support_applet_feedback_module=").append(view_support_applet_feedback_module);
    if (view_support_applet_help_section != null) builder.append(", view_support_applet_help_section=").append(view_support_applet_help_section);
    if (view_support_message_center != null) builder.append(", view_support_message_center=").append(view_support_message_center);
    if (view_team_management_settings != null) builder.append(", view_team_management_settings=").append(view_team_management_settings);
    if (view_transactions_applet != null) builder.append(", view_transactions_applet=").append(view_transactions_applet);
    if (view_tutorials_and_tours != null) builder.append(", view_tutorials_and_tours=").append(view_tutorials_and_tours);
    // Math.min keeps the replace range inside an empty builder, which yields "ClientAction{}" when
    // every field is null.
    return builder.replace(0, Math.min(2, builder.length()), "ClientAction{").append('}').toString();
  }

  /**
   * Mutable, unsynchronized staging area. Fields are public and setters return this for chaining.
   * Nothing is validated; build copies the current field values into a new immutable ClientAction.
   */
  public static final class Builder extends Message.Builder<ClientAction, Builder> {
    /**
     * Public so the adapter's redact can replace nested messages in place on a builder; null means
     * the field will be absent.
     */
    public FallbackBehavior fallback_behavior;

    public ActivateAccount activate_account;

    public CreateItem create_item;

    public FinishAccountSetup finish_account_setup;

    public StartCreateItemTutorial start_create_item_tutorial;

    public ViewAllDeposits view_all_deposits;

    public ViewAllDisputes view_all_disputes;

    public ViewAllInvoices view_all_invoices;

    public ViewBankAccount view_bank_account;

    public ViewBarcodeScannerDeviceSettings view_barcode_scanner_device_settings;

    public ViewBuyerTerminalSettings view_buyer_terminal_settings;

    public ViewCashDrawerDeviceSettings view_cash_drawer_device_settings;

    public ViewCashManagementSettings view_cash_management_settings;

    public ViewCheckoutApplet view_checkout_applet;

    public ViewCurrentDrawer view_current_drawer;

    public ViewCustomerConversation view_customer_conversation;

    public ViewCustomerMessageCenter view_customer_message_center;

    public ViewCustomersApplet view_customers_applet;

    public ViewDepositsApplet view_deposits_applet;

    public ViewDepositsSettings view_deposits_settings;

    public ViewDispute view_dispute;

    public ViewFreeProcessing view_free_processing;

    public ViewGiftCardsAddOnsLibraryDetail view_gift_cards_add_ons_library_detail;

    public ViewGiftCardsSettings view_gift_cards_settings;

    public ViewInvoice view_invoice;

    public ViewInvoicesApplet view_invoices_applet;

    public ViewItemsApplet view_items_applet;

    public ViewMessengerMessage view_messenger_message;

    public ViewOpenTicketsSettings view_open_tickets_settings;

    public ViewOrdersApplet view_orders_applet;

    public ViewOverdueInvoices view_overdue_invoices;

    public ViewPaymentDeviceSettings view_payment_device_settings;

    public ViewPhoneReaderDeviceSettings view_phone_reader_device_settings;

    public ViewPrinterDeviceSettings view_printer_device_settings;

    public ViewReferralRewards view_referral_rewards;

    public ViewReportsApplet view_reports_applet;

    public ViewSalesReport view_sales_report;

    public ViewScaleDeviceSettings view_scale_device_settings;

    public ViewSecuritySettings view_security_settings;

    public ViewSettingsApplet view_settings_applet;

    public ViewSignatureReceiptSettings view_signature_receipt_settings;

    public ViewSquareCardHome view_square_card_home;

    public ViewSupportApplet view_support_applet;

    public ViewSupportAppletFeedbackModule view_support_applet_feedback_module;

    public ViewSupportAppletHelpSection view_support_applet_help_section;

    public ViewSupportMessageCenter view_support_message_center;

    public ViewTeamManagementSettings view_team_management_settings;

    public ViewTransactionsApplet view_transactions_applet;

    public ViewTutorialsAndTours view_tutorials_and_tours;

    public Builder() {
    }

    /**
     * Each setter only assigns and returns this, so a second call for the same field replaces the
     * first value.
     */
    public Builder fallback_behavior(FallbackBehavior fallback_behavior) {
      this.fallback_behavior = fallback_behavior;
      return this;
    }

    public Builder activate_account(ActivateAccount activate_account) {
      this.activate_account = activate_account;
      return this;
    }

    public Builder create_item(CreateItem create_item) {
      this.create_item = create_item;
      return this;
    }

    public Builder finish_account_setup(FinishAccountSetup finish_account_setup) {
      this.finish_account_setup = finish_account_setup;
      return this;
    }

    public Builder start_create_item_tutorial(StartCreateItemTutorial start_create_item_tutorial) {
      this.start_create_item_tutorial = start_create_item_tutorial;
      return this;
    }

    /**
     * Setting one action does not clear another that is already set; to switch actions, set the
     * old field back to null.
     */
    public Builder view_all_deposits(ViewAllDeposits view_all_deposits) {
      this.view_all_deposits = view_all_deposits;
      return this;
    }

    public Builder view_all_disputes(ViewAllDisputes view_all_disputes) {
      this.view_all_disputes = view_all_disputes;
      return this;
    }

    public Builder view_all_invoices(ViewAllInvoices view_all_invoices) {
      this.view_all_invoices = view_all_invoices;
      return this;
    }

    public Builder view_bank_account(ViewBankAccount view_bank_account) {
      this.view_bank_account = view_bank_account;
      return this;
    }

    public Builder view_barcode_scanner_device_settings(ViewBarcodeScannerDeviceSettings view_barcode_scanner_device_settings) {
      this.view_barcode_scanner_device_settings = view_barcode_scanner_device_settings;
      return this;
    }

    public Builder view_buyer_terminal_settings(ViewBuyerTerminalSettings view_buyer_terminal_settings) {
      this.view_buyer_terminal_settings = view_buyer_terminal_settings;
      return this;
    }

    public Builder view_cash_drawer_device_settings(ViewCashDrawerDeviceSettings view_cash_drawer_device_settings) {
      this.view_cash_drawer_device_settings = view_cash_drawer_device_settings;
      return this;
    }

    public Builder view_cash_management_settings(ViewCashManagementSettings view_cash_management_settings) {
      this.view_cash_management_settings = view_cash_management_settings;
      return this;
    }

    public Builder view_checkout_applet(ViewCheckoutApplet view_checkout_applet) {
      this.view_checkout_applet = view_checkout_applet;
      return this;
    }

    public Builder view_current_drawer(ViewCurrentDrawer view_current_drawer) {
      this.view_current_drawer = view_current_drawer;
      return this;
    }

    public Builder view_customer_conversation(ViewCustomerConversation view_customer_conversation) {
      this.view_customer_conversation = view_customer_conversation;
      return this;
    }

    public Builder view_customer_message_center(ViewCustomerMessageCenter view_customer_message_center) {
      this.view_customer_message_center = view_customer_message_center;
      return this;
    }

    public Builder view_customers_applet(ViewCustomersApplet view_customers_applet) {
      this.view_customers_applet = view_customers_applet;
      return this;
    }

    public Builder view_deposits_applet(ViewDepositsApplet view_deposits_applet) {
      this.view_deposits_applet = view_deposits_applet;
      return this;
    }

    public Builder view_deposits_settings(ViewDepositsSettings view_deposits_settings) {
      this.view_deposits_settings = view_deposits_settings;
      return this;
    }

    /**
     * decode calls these setters once for each tag it reads, so a tag that repeats on the wire
     * overwrites the earlier value.
     */
    public Builder view_dispute(ViewDispute view_dispute) {
      this.view_dispute = view_dispute;
      return this;
    }

    public Builder view_free_processing(ViewFreeProcessing view_free_processing) {
      this.view_free_processing = view_free_processing;
      return this;
    }

    public Builder view_gift_cards_add_ons_library_detail(ViewGiftCardsAddOnsLibraryDetail view_gift_cards_add_ons_library_detail) {
      this.view_gift_cards_add_ons_library_detail = view_gift_cards_add_ons_library_detail;
      return this;
    }

    public Builder view_gift_cards_settings(ViewGiftCardsSettings view_gift_cards_settings) {
      this.view_gift_cards_settings = view_gift_cards_settings;
      return this;
    }

    public Builder view_invoice(ViewInvoice view_invoice) {
      this.view_invoice = view_invoice;
      return this;
    }

    public Builder view_invoices_applet(ViewInvoicesApplet view_invoices_applet) {
      this.view_invoices_applet = view_invoices_applet;
      return this;
    }

    public Builder view_items_applet(ViewItemsApplet view_items_applet) {
      this.view_items_applet = view_items_applet;
      return this;
    }

    public Builder view_messenger_message(ViewMessengerMessage view_messenger_message) {
      this.view_messenger_message = view_messenger_message;
      return this;
    }

    public Builder view_open_tickets_settings(ViewOpenTicketsSettings view_open_tickets_settings) {
      this.view_open_tickets_settings = view_open_tickets_settings;
      return this;
    }

    public Builder view_orders_applet(ViewOrdersApplet view_orders_applet) {
      this.view_orders_applet = view_orders_applet;
      return this;
    }

    public Builder view_overdue_invoices(ViewOverdueInvoices view_overdue_invoices) {
      this.view_overdue_invoices = view_overdue_invoices;
      return this;
    }

    /**
     * Passing null clears the field, so build leaves tag 32 out of the encoding.
     */
    public Builder view_payment_device_settings(ViewPaymentDeviceSettings view_payment_device_settings) {
      this.view_payment_device_settings = view_payment_device_settings;
      return this;
    }

    public Builder view_phone_reader_device_settings(ViewPhoneReaderDeviceSettings view_phone_reader_device_settings) {
      this.view_phone_reader_device_settings = view_phone_reader_device_settings;
      return this;
    }

    public Builder view_printer_device_settings(ViewPrinterDeviceSettings view_printer_device_settings) {
      this.view_printer_device_settings = view_printer_device_settings;
      return this;
    }

    public Builder view_referral_rewards(ViewReferralRewards view_referral_rewards) {
      this.view_referral_rewards = view_referral_rewards;
      return this;
    }

    public Builder view_reports_applet(ViewReportsApplet view_reports_applet) {
      this.view_reports_applet = view_reports_applet;
      return this;
    }

    public Builder view_sales_report(ViewSalesReport view_sales_report) {
      this.view_sales_report = view_sales_report;
      return this;
    }

    public Builder view_scale_device_settings(ViewScaleDeviceSettings view_scale_device_settings) {
      this.view_scale_device_settings = view_scale_device_settings;
      return this;
    }

    public Builder view_security_settings(ViewSecuritySettings view_security_settings) {
      this.view_security_settings = view_security_settings;
      return this;
    }

    public Builder view_settings_applet(ViewSettingsApplet view_settings_applet) {
      this.view_settings_applet = view_settings_applet;
      return this;
    }

    public Builder view_signature_receipt_settings(ViewSignatureReceiptSettings view_signature_receipt_settings) {
      this.view_signature_receipt_settings = view_signature_receipt_settings;
      return this;
    }

    public Builder view_square_card_home(ViewSquareCardHome view_square_card_home) {
      this.view_square_card_home = view_square_card_home;
      return this;
    }

    public Builder view_support_applet(ViewSupportApplet view_support_applet) {
      this.view_support_applet = view_support_applet;
      return this;
    }

    public Builder view_support_applet_feedback_module(ViewSupportAppletFeedbackModule view_support_applet_feedback_module) {
      this.view_support_applet_feedback_module = view_support_applet_feedback_module;
      return this;
    }

    public Builder view_support_applet_help_section(ViewSupportAppletHelpSection view_support_applet_help_section) {
      this.view_support_applet_help_section = view_support_applet_help_section;
      return this;
    }

    public Builder view_support_message_center(ViewSupportMessageCenter view_support_message_center) {
      this.view_support_message_center = view_support_message_center;
      return this;
    }

    public Builder view_team_management_settings(ViewTeamManagementSettings view_team_management_settings) {
      this.view_team_management_settings = view_team_management_settings;
      return this;
    }

    public Builder view_transactions_applet(ViewTransactionsApplet view_transactions_applet) {
      this.view_transactions_applet = view_transactions_applet;
      return this;
    }

    public Builder view_tutorials_and_tours(ViewTutorialsAndTours view_tutorials_and_tours) {
      this.view_tutorials_and_tours = view_tutorials_and_tours;
      return this;
    }

    @Override
    public ClientAction build() {
      // Passes super.buildUnknownFields() last, so bytes collected by addUnknownField or
      // addUnknownFields during decode end up on the message.
      return new ClientAction(fallback_behavior, activate_account, create_item, finish_account_setup, start_create_item_tutorial, view_all_deposits, view_all_disputes, view_all_invoices, view_bank_account, view_barcode_scanner_device_settings, view_buyer_terminal_settings, view_cash_drawer_device_settings, view_cash_management_settings, view_checkout_applet, view_current_drawer, view_customer_conversation, view_customer_message_center, view_customers_applet, view_deposits_applet, view_deposits_settings, view_dispute, view_free_processing, view_gift_cards_add_ons_library_detail, view_gift_cards_settings, view_invoice, view_invoices_applet, view_items_applet, view_messenger_message, view_open_tickets_settings, view_orders_applet, view_overdue_invoices, view_payment_device_settings, view_phone_reader_device_settings, view_printer_device_settings, view_referral_rewards, view_reports_applet, view_sales_report, view_scale_device_settings, view_security_settings, view_settings_applet, view_signature_receipt_settings, view_square_card_home, view_support_applet, view_support_applet_feedback_module, view_support_applet_help_section, view_support_message_center, view_team_management_settings, view_transactions_applet, view_tutorials_and_tours, super.buildUnknownFields());
    }
  }

  /** What the app does with an action it cannot perform. */
  public enum FallbackBehavior implements WireEnum {
    /**
     * The only constant, number 0; any other number on the wire has no constant here.
     */
    NONE(0);

    /**
     * Used by ClientAction's adapter for tag 1. It writes getValue() as a varint and maps numbers
     * back through fromValue.
     */
    public static final ProtoAdapter<FallbackBehavior> ADAPTER = new ProtoAdapter_FallbackBehavior();

    /**
     * The number written to the wire for this constant.
     */
    private final int value;

    FallbackBehavior(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static FallbackBehavior fromValue(int value) {
      // Maps 0 to NONE and every other int to null. The adapter turns that null into
      // EnumConstantNotFoundException, which ClientAction's decode catches.
      switch (value) {
        case 0: return NONE;
        default: return null;
      }
    }

    /**
     * Returns 0 for NONE; written as a varint at tag 1 that costs 2 bytes, the key and one value
     * byte.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Reading and writing the varint are inherited from EnumAdapter; only the number-to-constant
     * lookup is supplied here.
     */
    private static final class ProtoAdapter_FallbackBehavior extends EnumAdapter<FallbackBehavior> {
      ProtoAdapter_FallbackBehavior() {
        super(FallbackBehavior.class, Syntax.PROTO_2, null);
      }

      @Override
      protected FallbackBehavior fromValue(int value) {
        // Delegates to the public static lookup, so both paths share one mapping.
        return FallbackBehavior.fromValue(value);
      }
    }
  }

  /**
   * Action at ClientAction tag 2 with no declared fields. Whether it is set is the whole message,
   * and any other bytes in its body are held as unknown fields.
   */
  public static final class ActivateAccount extends AndroidMessage<ActivateAccount, ActivateAccount.Builder> {
    /**
     * Must precede CREATOR: static initializers run top to bottom, and CREATOR reads this field
     * when it is built.
     */
    public static final ProtoAdapter<ActivateAccount> ADAPTER = new ProtoAdapter_ActivateAccount();

    public static final Parcelable.Creator<ActivateAccount> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Builds the empty action. Two instances made this way are equal and have zero bytes of body.
     */
    public ActivateAccount() {
      this(ByteString.EMPTY);
    }

    public ActivateAccount(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    /**
     * With no fields to copy, the builder receives only the unknown bytes, so building it returns
     * an equal message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ActivateAccount)) return false;
      ActivateAccount o = (ActivateAccount) other;
      // Equality rests on the unknown bytes alone, so any two ActivateAccount values decoded from
      // empty bodies are equal.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Nothing is appended, so Math.min(2, 0) is 0 and replace inserts the prefix into the empty
      // builder, giving "ActivateAccount{}" even when unknown fields exist.
      return builder.replace(0, Math.min(2, builder.length()), "ActivateAccount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ActivateAccount, Builder> {
      public Builder() {
      }

      @Override
      public ActivateAccount build() {
        return new ActivateAccount(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ActivateAccount extends ProtoAdapter<ActivateAccount> {
      public ProtoAdapter_ActivateAccount() {
        super(FieldEncoding.LENGTH_DELIMITED, ActivateAccount.class, "type.googleapis.com/squareup.client.ClientAction.ActivateAccount",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ActivateAccount value) {
        // Only unknown bytes count. For a fresh instance this is 0, and ClientAction adds 1 key
        // byte and 1 length byte at tag 2, 2 bytes in all.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ActivateAccount value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ActivateAccount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag lands here, since no field is declared; readUnknownField keeps it for the
            // builder.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ActivateAccount redact(ActivateAccount value) {
        // After clearUnknownFields the result equals new ActivateAccount(), so redaction removes
        // every byte this class carries.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action placed at tag 3 of ClientAction. Its meaning lies in its presence, and any body
   * bytes are kept only as unknown fields.
   */
  public static final class CreateItem extends AndroidMessage<CreateItem, CreateItem.Builder> {
    public static final ProtoAdapter<CreateItem> ADAPTER = new ProtoAdapter_CreateItem();

    /**
     * Android rebuilds a parceled CreateItem by decoding bytes through ADAPTER, so the parcel
     * holds the wire encoding.
     */
    public static final Parcelable.Creator<CreateItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Fixed at 0, so Java serialization does not derive a version from the class shape.
     */
    private static final long serialVersionUID = 0L;

    public CreateItem() {
      this(ByteString.EMPTY);
    }

    /**
     * Used by build and by decode; it is the only path through which unknown bytes reach a
     * CreateItem.
     */
    public CreateItem(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CreateItem)) return false;
      CreateItem o = (CreateItem) other;
      // No declared fields to compare, so only the unknown bytes decide. The instanceof test is
      // enough because the class is final.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Reads the cache first. Zero means not yet computed, and the hash is then just
      // unknownFields().hashCode().
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, Math.min(2, builder.length()), "CreateItem{").append('}').toString();
    }

    /**
     * No setters of its own; only the inherited unknown-field methods can change what build
     * produces.
     */
    public static final class Builder extends Message.Builder<CreateItem, Builder> {
      public Builder() {
      }

      @Override
      public CreateItem build() {
        return new CreateItem(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CreateItem extends ProtoAdapter<CreateItem> {
      public ProtoAdapter_CreateItem() {
        super(FieldEncoding.LENGTH_DELIMITED, CreateItem.class, "type.googleapis.com/squareup.client.ClientAction.CreateItem",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CreateItem value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CreateItem value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CreateItem decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // The switch has no cases, so every tag is handled by readUnknownField and retained.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CreateItem redact(CreateItem value) {
        // Works on a copy made by newBuilder, then drops its unknown bytes; the value passed in is
        // left unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 4; an instance carries nothing except the unknown bytes it
   * was decoded with.
   */
  public static final class FinishAccountSetup extends AndroidMessage<FinishAccountSetup, FinishAccountSetup.Builder> {
    /**
     * A shared adapter with no per-call state; ClientAction's encode, encodedSize, decode and
     * redact reach this class only through it.
     */
    public static final ProtoAdapter<FinishAccountSetup> ADAPTER = new ProtoAdapter_FinishAccountSetup();

    public static final Parcelable.Creator<FinishAccountSetup> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Passes ByteString.EMPTY, so an instance made here has no unknown fields and an empty body.
     */
    public FinishAccountSetup() {
      this(ByteString.EMPTY);
    }

    public FinishAccountSetup(ByteString unknownFields) {
      // Hands the adapter and unknown bytes to the base class, which serves unknownFields() to
      // every method below.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FinishAccountSetup)) return false;
      FinishAccountSetup o = (FinishAccountSetup) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always prints "FinishAccountSetup{}": toString never shows unknown fields.
      return builder.replace(0, Math.min(2, builder.length()), "FinishAccountSetup{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FinishAccountSetup, Builder> {
      public Builder() {
      }

      @Override
      public FinishAccountSetup build() {
        // super.buildUnknownFields() turns the bytes collected on this builder into the ByteString
        // stored in the new message.
        return new FinishAccountSetup(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FinishAccountSetup extends ProtoAdapter<FinishAccountSetup> {
      /**
       * LENGTH_DELIMITED makes the parent write this message as a key, a byte length, then the
       * body.
       */
      public ProtoAdapter_FinishAccountSetup() {
        super(FieldEncoding.LENGTH_DELIMITED, FinishAccountSetup.class, "type.googleapis.com/squareup.client.ClientAction.FinishAccountSetup",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(FinishAccountSetup value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FinishAccountSetup value) throws IOException {
        // The body is the stored unknown bytes, so a decode followed by encode writes back the
        // same fields it read.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FinishAccountSetup decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        // Runs after the loop because the token yields only the fields collected between
        // beginMessage and the end of this message.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public FinishAccountSetup redact(FinishAccountSetup value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Action with no fields, found at tag 5 of ClientAction; a non-null value means the request,
   * null means none.
   */
  public static final class StartCreateItemTutorial extends AndroidMessage<StartCreateItemTutorial, StartCreateItemTutorial.Builder> {
    public static final ProtoAdapter<StartCreateItemTutorial> ADAPTER = new ProtoAdapter_StartCreateItemTutorial();

    /**
     * Relies on ADAPTER being initialized first, which the textual order above ensures.
     */
    public static final Parcelable.Creator<StartCreateItemTutorial> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Every instance made by this constructor equals every other one and hashes alike, since both
     * depend only on the empty unknown fields.
     */
    public StartCreateItemTutorial() {
      this(ByteString.EMPTY);
    }

    public StartCreateItemTutorial(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      // The builder starts empty and receives the unknown bytes, the only state this message has.
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof StartCreateItemTutorial)) return false;
      StartCreateItemTutorial o = (StartCreateItemTutorial) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached per instance. With unknown-field hash U the result is just U, since no field is
      // folded in.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // On the empty builder the min guard gives replace(0, 0, ...), an insert, so the result is
      // "StartCreateItemTutorial{}".
      return builder.replace(0, Math.min(2, builder.length()), "StartCreateItemTutorial{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<StartCreateItemTutorial, Builder> {
      public Builder() {
      }

      @Override
      public StartCreateItemTutorial build() {
        return new StartCreateItemTutorial(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_StartCreateItemTutorial extends ProtoAdapter<StartCreateItemTutorial> {
      public ProtoAdapter_StartCreateItemTutorial() {
        super(FieldEncoding.LENGTH_DELIMITED, StartCreateItemTutorial.class, "type.googleapis.com/squareup.client.ClientAction.StartCreateItemTutorial",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(StartCreateItemTutorial value) {
        // Worked case: an instance decoded with one unknown varint field, tag 2 value 1, reports 2
        // bytes here, one for the key and one for the value.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, StartCreateItemTutorial value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public StartCreateItemTutorial decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Only a default branch exists, so no tag is matched to a field; the reader copies
            // each one into its unknown buffer.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public StartCreateItemTutorial redact(StartCreateItemTutorial value) {
        // newBuilder copies the unknown bytes so that clearUnknownFields has something to remove;
        // the argument is not touched.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker at ClientAction tag 6 with no fields of its own; only its presence matters to the code
   * shown.
   */
  public static final class ViewAllDeposits extends AndroidMessage<ViewAllDeposits, ViewAllDeposits.Builder> {
    /**
     * Created once when the class loads; ClientAction's decode calls it for every tag 6 it meets.
     */
    public static final ProtoAdapter<ViewAllDeposits> ADAPTER = new ProtoAdapter_ViewAllDeposits();

    /**
     * Writing and reading a parcel go through ADAPTER, so the parcel matches the protocol buffer
     * bytes.
     */
    public static final Parcelable.Creator<ViewAllDeposits> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewAllDeposits() {
      this(ByteString.EMPTY);
    }

    public ViewAllDeposits(ByteString unknownFields) {
      // Stores the adapter and unknown bytes in the base class; there is no other state to set.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewAllDeposits)) return false;
      ViewAllDeposits o = (ViewAllDeposits) other;
      // Needs the same class and the same unknown bytes, so an instance decoded with extra fields
      // differs from new ViewAllDeposits().
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Unknown fields stay out of the text, so two unequal instances can both print
      // "ViewAllDeposits{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewAllDeposits{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewAllDeposits, Builder> {
      public Builder() {
      }

      @Override
      public ViewAllDeposits build() {
        return new ViewAllDeposits(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewAllDeposits extends ProtoAdapter<ViewAllDeposits> {
      public ProtoAdapter_ViewAllDeposits() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewAllDeposits.class, "type.googleapis.com/squareup.client.ClientAction.ViewAllDeposits",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewAllDeposits value) {
        // Equals unknownFields().size(). A fresh instance is 0 bytes; at tag 6 of ClientAction it
        // becomes 2 with the key and the length.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewAllDeposits value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewAllDeposits decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Loops until nextTag returns -1 at the end of this nested message, storing each tag as
        // unknown.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewAllDeposits redact(ViewAllDeposits value) {
        // Redaction keeps nothing but the class itself, since all content is unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action stored at tag 7 of ClientAction; instances differ from one another only by
   * unknown bytes.
   */
  public static final class ViewAllDisputes extends AndroidMessage<ViewAllDisputes, ViewAllDisputes.Builder> {
    public static final ProtoAdapter<ViewAllDisputes> ADAPTER = new ProtoAdapter_ViewAllDisputes();

    /**
     * Built from ADAPTER, so it has to stay declared after it.
     */
    public static final Parcelable.Creator<ViewAllDisputes> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Convenience constructor for callers with no unknown bytes to pass on.
     */
    public ViewAllDisputes() {
      this(ByteString.EMPTY);
    }

    public ViewAllDisputes(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      // Copies the unknown bytes into the builder; nothing else exists to copy.
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewAllDisputes)) return false;
      ViewAllDisputes o = (ViewAllDisputes) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Returns the cache when it is non-zero and otherwise computes the hash of unknownFields()
      // and stores it.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, Math.min(2, builder.length()), "ViewAllDisputes{").append('}').toString();
    }

    /**
     * No setters: the builder's only state is inherited, fed by newBuilder and decode.
     */
    public static final class Builder extends Message.Builder<ViewAllDisputes, Builder> {
      public Builder() {
      }

      @Override
      public ViewAllDisputes build() {
        return new ViewAllDisputes(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewAllDisputes extends ProtoAdapter<ViewAllDisputes> {
      public ProtoAdapter_ViewAllDisputes() {
        // Registers the class, its type URL and proto2 syntax with the base adapter; nothing else
        // is configured.
        super(FieldEncoding.LENGTH_DELIMITED, ViewAllDisputes.class, "type.googleapis.com/squareup.client.ClientAction.ViewAllDisputes",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewAllDisputes value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewAllDisputes value) throws IOException {
        // Writes only the unknown bytes and must stay in step with encodedSize, which counts the
        // same bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewAllDisputes decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        // Collects every tag that readUnknownField skipped, from beginMessage to the end of this
        // message.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewAllDisputes redact(ViewAllDisputes value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action message at ClientAction tag 8; like the other markers, its presence is the
   * information.
   */
  public static final class ViewAllInvoices extends AndroidMessage<ViewAllInvoices, ViewAllInvoices.Builder> {
    /**
     * One adapter instance shared by all callers; it keeps no state between calls.
     */
    public static final ProtoAdapter<ViewAllInvoices> ADAPTER = new ProtoAdapter_ViewAllInvoices();

    public static final Parcelable.Creator<ViewAllInvoices> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Produces the plain empty value, which encodes as 2 bytes when set at tag 8 of a
     * ClientAction.
     */
    public ViewAllInvoices() {
      this(ByteString.EMPTY);
    }

    public ViewAllInvoices(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      // The same object returns true before any bytes are compared.
      if (other == this) return true;
      if (!(other instanceof ViewAllInvoices)) return false;
      ViewAllInvoices o = (ViewAllInvoices) other;
      // ByteString.equals compares the contents of the unknown bytes, not object identity.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints the same "ViewAllInvoices{}" for every instance, as there is no field to append.
      return builder.replace(0, Math.min(2, builder.length()), "ViewAllInvoices{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewAllInvoices, Builder> {
      public Builder() {
      }

      @Override
      public ViewAllInvoices build() {
        // Uses buildUnknownFields, so unknown bytes added during decode survive into the message.
        return new ViewAllInvoices(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewAllInvoices extends ProtoAdapter<ViewAllInvoices> {
      public ProtoAdapter_ViewAllInvoices() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewAllInvoices.class, "type.googleapis.com/squareup.client.ClientAction.ViewAllInvoices",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewAllInvoices value) {
        // Only unknown bytes count; one unknown tag 1 string "x" gives 3 here: key, length and the
        // single letter.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewAllInvoices value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewAllInvoices decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewAllInvoices redact(ViewAllInvoices value) {
        // Copy, clear unknown fields, build: the result always equals new ViewAllInvoices().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action for tag 9 of ClientAction that declares no fields; its adapter still keeps any
   * tags it reads.
   */
  public static final class ViewBankAccount extends AndroidMessage<ViewBankAccount, ViewBankAccount.Builder> {
    public static final ProtoAdapter<ViewBankAccount> ADAPTER = new ProtoAdapter_ViewBankAccount();

    /**
     * Parcels hold the encoded bytes, so a parceled instance keeps its unknown fields.
     */
    public static final Parcelable.Creator<ViewBankAccount> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * No-argument form for code that sets the action directly, as in builder.view_bank_account(new
     * ViewBankAccount()).
     */
    public ViewBankAccount() {
      this(ByteString.EMPTY);
    }

    public ViewBankAccount(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      // The returned builder builds an equal message, since the unknown bytes are the only state.
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewBankAccount)) return false;
      ViewBankAccount o = (ViewBankAccount) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // hashCode is 0 until computed; the first call stores unknownFields().hashCode() there.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The result is always "ViewBankAccount{}", whatever unknown bytes the instance holds.
      return builder.replace(0, Math.min(2, builder.length()), "ViewBankAccount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewBankAccount, Builder> {
      public Builder() {
      }

      @Override
      public ViewBankAccount build() {
        return new ViewBankAccount(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewBankAccount extends ProtoAdapter<ViewBankAccount> {
      public ProtoAdapter_ViewBankAccount() {
        // Length-delimited encoding with proto2 syntax, like every message adapter in this file.
        super(FieldEncoding.LENGTH_DELIMITED, ViewBankAccount.class, "type.googleapis.com/squareup.client.ClientAction.ViewBankAccount",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewBankAccount value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewBankAccount value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewBankAccount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Marks the start of this message, so the unknown bytes gathered below can be handed back
        // afterwards.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewBankAccount redact(ViewBankAccount value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        // Unknown fields are the only content, so the redacted copy is empty.
        return builder.build();
      }
    }
  }

  /**
   * Empty action for tag 10 of ClientAction; it declares nothing and carries any unknown tags
   * through a round trip.
   */
  public static final class ViewBarcodeScannerDeviceSettings extends AndroidMessage<ViewBarcodeScannerDeviceSettings, ViewBarcodeScannerDeviceSettings.Builder> {
    /**
     * First among the statics, so CREATOR below receives an initialized adapter.
     */
    public static final ProtoAdapter<ViewBarcodeScannerDeviceSettings> ADAPTER = new ProtoAdapter_ViewBarcodeScannerDeviceSettings();

    public static final Parcelable.Creator<ViewBarcodeScannerDeviceSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewBarcodeScannerDeviceSettings() {
      // Delegates with ByteString.EMPTY; only the two-argument constructor reaches the base class.
      this(ByteString.EMPTY);
    }

    public ViewBarcodeScannerDeviceSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewBarcodeScannerDeviceSettings)) return false;
      ViewBarcodeScannerDeviceSettings o = (ViewBarcodeScannerDeviceSettings) other;
      // Two instances are equal exactly when their unknown bytes match byte for byte.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // A genuine hash of 0 cannot be told apart from the unset state, so it is recomputed on each
      // call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The builder stays empty, so the output is the class name and braces only.
      return builder.replace(0, Math.min(2, builder.length()), "ViewBarcodeScannerDeviceSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewBarcodeScannerDeviceSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewBarcodeScannerDeviceSettings build() {
        // Builds with whatever unknown bytes this builder collected, or none.
        return new ViewBarcodeScannerDeviceSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewBarcodeScannerDeviceSettings extends ProtoAdapter<ViewBarcodeScannerDeviceSettings> {
      public ProtoAdapter_ViewBarcodeScannerDeviceSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewBarcodeScannerDeviceSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewBarcodeScannerDeviceSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewBarcodeScannerDeviceSettings value) {
        // A fresh instance reports 0 here. Inside ClientAction the tag 10 key, 82, fits one byte,
        // so the field costs 2 bytes.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewBarcodeScannerDeviceSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewBarcodeScannerDeviceSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // With no cases, every tag goes to readUnknownField.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewBarcodeScannerDeviceSettings redact(ViewBarcodeScannerDeviceSettings value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Tag 11 action in ClientAction with no declared fields; unknown bytes are its only data.
   */
  public static final class ViewBuyerTerminalSettings extends AndroidMessage<ViewBuyerTerminalSettings, ViewBuyerTerminalSettings.Builder> {
    public static final ProtoAdapter<ViewBuyerTerminalSettings> ADAPTER = new ProtoAdapter_ViewBuyerTerminalSettings();

    /**
     * Parcelable creator backed by ADAPTER, so parcel contents and wire bytes are the same.
     */
    public static final Parcelable.Creator<ViewBuyerTerminalSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * An explicit version keeps Java serialization stable when this class is edited.
     */
    private static final long serialVersionUID = 0L;

    public ViewBuyerTerminalSettings() {
      // Shortcut to the main constructor with no unknown bytes.
      this(ByteString.EMPTY);
    }

    public ViewBuyerTerminalSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder receives the unknown bytes, so a later build keeps them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewBuyerTerminalSettings)) return false;
      ViewBuyerTerminalSettings o = (ViewBuyerTerminalSettings) other;
      // Only unknownFields() can differ between instances, so only it is compared.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, Math.min(2, builder.length()), "ViewBuyerTerminalSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewBuyerTerminalSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewBuyerTerminalSettings build() {
        return new ViewBuyerTerminalSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewBuyerTerminalSettings extends ProtoAdapter<ViewBuyerTerminalSettings> {
      public ProtoAdapter_ViewBuyerTerminalSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewBuyerTerminalSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewBuyerTerminalSettings",
            Syntax.PROTO_2, null);
      }

      /**
       * Only unknown bytes count: one unknown varint field at tag 3 with value 300 gives 3 bytes,
       * 1 for the key and 2 for the varint.
       */
      @Override
      public int encodedSize(ViewBuyerTerminalSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewBuyerTerminalSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewBuyerTerminalSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // No field to match, so the default branch handles every tag.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewBuyerTerminalSettings redact(ViewBuyerTerminalSettings value) {
        // The copy loses its unknown bytes; the argument stays as it was.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 12. With no fields, its body is empty unless unknown tags
   * were read.
   */
  public static final class ViewCashDrawerDeviceSettings extends AndroidMessage<ViewCashDrawerDeviceSettings, ViewCashDrawerDeviceSettings.Builder> {
    /**
     * Adapter used by ClientAction for tag 12 and by CREATOR below.
     */
    public static final ProtoAdapter<ViewCashDrawerDeviceSettings> ADAPTER = new ProtoAdapter_ViewCashDrawerDeviceSettings();

    public static final Parcelable.Creator<ViewCashDrawerDeviceSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Gives the empty value; set in a ClientAction it costs 2 bytes, the key and a zero length.
     */
    public ViewCashDrawerDeviceSettings() {
      this(ByteString.EMPTY);
    }

    public ViewCashDrawerDeviceSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      // New builder seeded only with this instance's unknown bytes.
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewCashDrawerDeviceSettings)) return false;
      ViewCashDrawerDeviceSettings o = (ViewCashDrawerDeviceSettings) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Computed once from unknownFields() and kept, unless the value happens to be 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The Math.min guard turns replace into an insert on the empty builder, so the text is
      // "ViewCashDrawerDeviceSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewCashDrawerDeviceSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewCashDrawerDeviceSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewCashDrawerDeviceSettings build() {
        // Creates the message from this builder's collected unknown bytes.
        return new ViewCashDrawerDeviceSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewCashDrawerDeviceSettings extends ProtoAdapter<ViewCashDrawerDeviceSettings> {
      public ProtoAdapter_ViewCashDrawerDeviceSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewCashDrawerDeviceSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewCashDrawerDeviceSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewCashDrawerDeviceSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewCashDrawerDeviceSettings value) throws IOException {
        // The encoding is the unknown bytes as they were collected, with nothing added.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewCashDrawerDeviceSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        // Hands the collected unknown bytes to the builder before build, so they become part of
        // the result.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewCashDrawerDeviceSettings redact(ViewCashDrawerDeviceSettings value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * No-field action at tag 13 of ClientAction; the request is signalled only by the field being
   * non-null.
   */
  public static final class ViewCashManagementSettings extends AndroidMessage<ViewCashManagementSettings, ViewCashManagementSettings.Builder> {
    public static final ProtoAdapter<ViewCashManagementSettings> ADAPTER = new ProtoAdapter_ViewCashManagementSettings();

    /**
     * Must come after ADAPTER, because it is built from it.
     */
    public static final Parcelable.Creator<ViewCashManagementSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Creates an instance equal to every other one made the same way.
     */
    public ViewCashManagementSettings() {
      this(ByteString.EMPTY);
    }

    /**
     * Main constructor; decode and build both come through here with the unknown bytes they hold.
     */
    public ViewCashManagementSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewCashManagementSettings)) return false;
      ViewCashManagementSettings o = (ViewCashManagementSettings) other;
      // Compares the unknown fields only; there is no declared field to add to the comparison.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // No field is ever appended, so every instance renders as "ViewCashManagementSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewCashManagementSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewCashManagementSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewCashManagementSettings build() {
        return new ViewCashManagementSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewCashManagementSettings extends ProtoAdapter<ViewCashManagementSettings> {
      public ProtoAdapter_ViewCashManagementSettings() {
        // Sets up a length-delimited proto2 adapter for this class and its type URL.
        super(FieldEncoding.LENGTH_DELIMITED, ViewCashManagementSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewCashManagementSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewCashManagementSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewCashManagementSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewCashManagementSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads one tag after another until nextTag reports the end of this message with -1.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewCashManagementSettings redact(ViewCashManagementSettings value) {
        // The redacted copy keeps no unknown bytes, so it equals the no-argument instance.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 14 with no fields; presence alone says what is asked.
   */
  public static final class ViewCheckoutApplet extends AndroidMessage<ViewCheckoutApplet, ViewCheckoutApplet.Builder> {
    /**
     * Initialized before CREATOR; with the two lines swapped, CREATOR would be built on a null
     * adapter.
     */
    public static final ProtoAdapter<ViewCheckoutApplet> ADAPTER = new ProtoAdapter_ViewCheckoutApplet();

    public static final Parcelable.Creator<ViewCheckoutApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewCheckoutApplet() {
      // ByteString.EMPTY means no unknown fields, so encodedSize returns 0 for this instance.
      this(ByteString.EMPTY);
    }

    public ViewCheckoutApplet(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the unknown bytes; this class has nothing else to transfer.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewCheckoutApplet)) return false;
      ViewCheckoutApplet o = (ViewCheckoutApplet) other;
      // Equal whenever the unknown bytes are equal, including any two empty instances.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Returns the cached hash when non-zero; otherwise computes unknownFields().hashCode() and
      // stores it.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, Math.min(2, builder.length()), "ViewCheckoutApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewCheckoutApplet, Builder> {
      public Builder() {
      }

      /**
       * Builds from the collected unknown bytes only.
       */
      @Override
      public ViewCheckoutApplet build() {
        return new ViewCheckoutApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewCheckoutApplet extends ProtoAdapter<ViewCheckoutApplet> {
      public ProtoAdapter_ViewCheckoutApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewCheckoutApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewCheckoutApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewCheckoutApplet value) {
        // 0 for a fresh instance. Set at tag 14 of ClientAction the field costs 2 bytes: key 114
        // and length 0.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewCheckoutApplet value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewCheckoutApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag falls through to readUnknownField, which stores it for later.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewCheckoutApplet redact(ViewCheckoutApplet value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at tag 15 of ClientAction, the last tag whose key still fits in one byte.
   */
  public static final class ViewCurrentDrawer extends AndroidMessage<ViewCurrentDrawer, ViewCurrentDrawer.Builder> {
    public static final ProtoAdapter<ViewCurrentDrawer> ADAPTER = new ProtoAdapter_ViewCurrentDrawer();

    /**
     * Parcels carry the adapter's encoding of the message, unknown fields included.
     */
    public static final Parcelable.Creator<ViewCurrentDrawer> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewCurrentDrawer() {
      // Empty instance; inside ClientAction it encodes as 2 bytes, key 122 and length 0.
      this(ByteString.EMPTY);
    }

    public ViewCurrentDrawer(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Only unknown bytes move to the builder, so build recreates an equal value.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewCurrentDrawer)) return false;
      ViewCurrentDrawer o = (ViewCurrentDrawer) other;
      // No declared fields, so equality depends on unknown bytes alone.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewCurrentDrawer{}"; unknown fields are not printed.
      return builder.replace(0, Math.min(2, builder.length()), "ViewCurrentDrawer{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewCurrentDrawer, Builder> {
      public Builder() {
      }

      @Override
      public ViewCurrentDrawer build() {
        return new ViewCurrentDrawer(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewCurrentDrawer extends ProtoAdapter<ViewCurrentDrawer> {
      public ProtoAdapter_ViewCurrentDrawer() {
        // Length-delimited proto2 adapter, the same kind as its siblings.
        super(FieldEncoding.LENGTH_DELIMITED, ViewCurrentDrawer.class, "type.googleapis.com/squareup.client.ClientAction.ViewCurrentDrawer",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewCurrentDrawer value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewCurrentDrawer value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewCurrentDrawer decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token ties the unknown bytes collected during the loop to this message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewCurrentDrawer redact(ViewCurrentDrawer value) {
        // Drops the unknown bytes, so the result equals new ViewCurrentDrawer().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Action at ClientAction tag 16 that names one conversation through conversation_token, its only
   * declared field, at its own tag 1.
   */
  public static final class ViewCustomerConversation extends AndroidMessage<ViewCustomerConversation, ViewCustomerConversation.Builder> {
    /**
     * Declared before CREATOR for the same static-order reason as in the other messages.
     */
    public static final ProtoAdapter<ViewCustomerConversation> ADAPTER = new ProtoAdapter_ViewCustomerConversation();

    public static final Parcelable.Creator<ViewCustomerConversation> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, length-delimited UTF-8, null when absent. A token "c1" takes 1 key byte, 1 length
     * byte and 2 data bytes, 4 in all.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String conversation_token;

    /**
     * Wraps the token with no unknown bytes; a null token is accepted and simply left out when
     * encoding.
     */
    public ViewCustomerConversation(String conversation_token) {
      this(conversation_token, ByteString.EMPTY);
    }

    /**
     * Stores the token as given; no format or emptiness check is made.
     */
    public ViewCustomerConversation(String conversation_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.conversation_token = conversation_token;
    }

    /**
     * Copies the token and the unknown bytes, so an untouched builder rebuilds an equal message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.conversation_token = conversation_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewCustomerConversation)) return false;
      ViewCustomerConversation o = (ViewCustomerConversation) other;
      // Both the unknown bytes and the token must match; Internal.equals treats two null tokens as
      // equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(conversation_token, o.conversation_token);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Folds the token in as 37 * U + tokenHash, where U is the unknown-field hash; a null
        // token adds 0.
        result = result * 37 + (conversation_token != null ? conversation_token.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The token is appended raw, so "c1" prints as
      // "ViewCustomerConversation{conversation_token=c1}".
      if (conversation_token != null) builder.append(", conversation_token=").append(conversation_token);
      return builder.replace(0, Math.min(2, builder.length()), "ViewCustomerConversation{").append('}').toString();
    }

    /**
     * Builder with one public field; nothing is checked before build.
     */
    public static final class Builder extends Message.Builder<ViewCustomerConversation, Builder> {
      public String conversation_token;

      public Builder() {
      }

      /**
       * Assigns and returns this; a second call replaces the first token.
       */
      public Builder conversation_token(String conversation_token) {
        this.conversation_token = conversation_token;
        return this;
      }

      @Override
      public ViewCustomerConversation build() {
        // Builds from the current token, null or not, plus the collected unknown bytes.
        return new ViewCustomerConversation(conversation_token, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewCustomerConversation extends ProtoAdapter<ViewCustomerConversation> {
      public ProtoAdapter_ViewCustomerConversation() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewCustomerConversation.class, "type.googleapis.com/squareup.client.ClientAction.ViewCustomerConversation",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewCustomerConversation value) {
        // Sums the tagged size of the token and the unknown bytes; for "c1" and no unknown bytes
        // that is 4, and ClientAction adds 3 more for tag 16.
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_token)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewCustomerConversation value) throws IOException {
        // The token goes first at tag 1, then the unknown bytes, matching the count in
        // encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_token);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewCustomerConversation decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tag 1 is read as a string through the setter, so the last occurrence wins.
            case 1: builder.conversation_token(ProtoAdapter.STRING.decode(reader)); break;
            // Any other tag is kept as an unknown field rather than rejected.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewCustomerConversation redact(ViewCustomerConversation value) {
        // The token is copied unchanged into the redacted result; only unknown bytes are cleared.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action at tag 17 of ClientAction. Tag 17 needs a two-byte key (138), so even an empty
   * instance costs 3 bytes there.
   */
  public static final class ViewCustomerMessageCenter extends AndroidMessage<ViewCustomerMessageCenter, ViewCustomerMessageCenter.Builder> {
    /**
     * Shared by ClientAction's tag 17 handling and this class's CREATOR.
     */
    public static final ProtoAdapter<ViewCustomerMessageCenter> ADAPTER = new ProtoAdapter_ViewCustomerMessageCenter();

    public static final Parcelable.Creator<ViewCustomerMessageCenter> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Builds the empty value, equal to any other made the same way.
     */
    public ViewCustomerMessageCenter() {
      this(ByteString.EMPTY);
    }

    public ViewCustomerMessageCenter(ByteString unknownFields) {
      // The base class keeps the adapter and unknown bytes; nothing else is stored.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder receives only the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewCustomerMessageCenter)) return false;
      ViewCustomerMessageCenter o = (ViewCustomerMessageCenter) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached in the inherited field; a zero there triggers computation from unknownFields().
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Yields "ViewCustomerMessageCenter{}" for every instance.
      return builder.replace(0, Math.min(2, builder.length()), "ViewCustomerMessageCenter{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewCustomerMessageCenter, Builder> {
      public Builder() {
      }

      @Override
      public ViewCustomerMessageCenter build() {
        return new ViewCustomerMessageCenter(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewCustomerMessageCenter extends ProtoAdapter<ViewCustomerMessageCenter> {
      public ProtoAdapter_ViewCustomerMessageCenter() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewCustomerMessageCenter.class, "type.googleapis.com/squareup.client.ClientAction.ViewCustomerMessageCenter",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewCustomerMessageCenter value) {
        // Only unknown bytes; ClientAction adds 2 key bytes and 1 length byte when this sits at
        // tag 17.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewCustomerMessageCenter value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewCustomerMessageCenter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewCustomerMessageCenter redact(ViewCustomerMessageCenter value) {
        // The copy is stripped of its unknown bytes and so carries nothing.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker at ClientAction tag 18 with no declared fields; its key, 146, takes two bytes on the
   * wire.
   */
  public static final class ViewCustomersApplet extends AndroidMessage<ViewCustomersApplet, ViewCustomersApplet.Builder> {
    public static final ProtoAdapter<ViewCustomersApplet> ADAPTER = new ProtoAdapter_ViewCustomersApplet();

    /**
     * Built from ADAPTER, so it relies on the declaration order above.
     */
    public static final Parcelable.Creator<ViewCustomersApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Default empty instance with no unknown bytes.
     */
    public ViewCustomersApplet() {
      this(ByteString.EMPTY);
    }

    public ViewCustomersApplet(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      // The unknown bytes are all that is copied, since there are no fields.
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewCustomersApplet)) return false;
      ViewCustomersApplet o = (ViewCustomersApplet) other;
      // Unknown bytes decide equality; instances made by the no-argument constructor are always
      // equal.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // No fields, so "ViewCustomersApplet{}" is the only text possible.
      return builder.replace(0, Math.min(2, builder.length()), "ViewCustomersApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewCustomersApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewCustomersApplet build() {
        // Unknown bytes from the builder become part of the built value.
        return new ViewCustomersApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewCustomersApplet extends ProtoAdapter<ViewCustomersApplet> {
      public ProtoAdapter_ViewCustomersApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewCustomersApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewCustomersApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewCustomersApplet value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewCustomersApplet value) throws IOException {
        // Writes the collected unknown bytes unchanged.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewCustomersApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Default-only switch: each tag becomes an unknown field.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewCustomersApplet redact(ViewCustomersApplet value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at tag 19 of ClientAction; set alone, it makes the ClientAction body 3 bytes
   * long.
   */
  public static final class ViewDepositsApplet extends AndroidMessage<ViewDepositsApplet, ViewDepositsApplet.Builder> {
    public static final ProtoAdapter<ViewDepositsApplet> ADAPTER = new ProtoAdapter_ViewDepositsApplet();

    /**
     * Parcelable.Creator that decodes through ADAPTER.
     */
    public static final Parcelable.Creator<ViewDepositsApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Explicit serial version, used by Java serialization instead of a computed one.
     */
    private static final long serialVersionUID = 0L;

    public ViewDepositsApplet() {
      // Passes no unknown bytes to the full constructor.
      this(ByteString.EMPTY);
    }

    public ViewDepositsApplet(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewDepositsApplet)) return false;
      ViewDepositsApplet o = (ViewDepositsApplet) other;
      // Unknown fields are compared by content; no other state exists.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Computed on the first call and cached, unless the result is 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // replace over a zero-length range inserts the prefix, giving "ViewDepositsApplet{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewDepositsApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewDepositsApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewDepositsApplet build() {
        return new ViewDepositsApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewDepositsApplet extends ProtoAdapter<ViewDepositsApplet> {
      public ProtoAdapter_ViewDepositsApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewDepositsApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewDepositsApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewDepositsApplet value) {
        // Returns the size of the unknown bytes, which is exactly what encode writes.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewDepositsApplet value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewDepositsApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewDepositsApplet redact(ViewDepositsApplet value) {
        // Redaction yields the empty instance, whatever unknown bytes came in.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * No-field action at ClientAction tag 20; an instance means something only by being set.
   */
  public static final class ViewDepositsSettings extends AndroidMessage<ViewDepositsSettings, ViewDepositsSettings.Builder> {
    /**
     * Adapter for tag 20; ClientAction's encodedSize and encode reach this class only through it.
     */
    public static final ProtoAdapter<ViewDepositsSettings> ADAPTER = new ProtoAdapter_ViewDepositsSettings();

    public static final Parcelable.Creator<ViewDepositsSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Empty value; a two-byte key plus a zero length makes 3 bytes inside ClientAction.
     */
    public ViewDepositsSettings() {
      this(ByteString.EMPTY);
    }

    public ViewDepositsSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      // Builder seeded with the unknown bytes, the only data to carry.
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewDepositsSettings)) return false;
      ViewDepositsSettings o = (ViewDepositsSettings) other;
      // Equality on unknown bytes, so a decoded instance with extra tags does not equal a fresh
      // one.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always renders as "ViewDepositsSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewDepositsSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewDepositsSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewDepositsSettings build() {
        return new ViewDepositsSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewDepositsSettings extends ProtoAdapter<ViewDepositsSettings> {
      public ProtoAdapter_ViewDepositsSettings() {
        // Proto2, length-delimited, with its own type URL; otherwise configured like its siblings.
        super(FieldEncoding.LENGTH_DELIMITED, ViewDepositsSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewDepositsSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewDepositsSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewDepositsSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewDepositsSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Each pass reads one tag; -1 ends this nested message, not the outer ClientAction.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        // Unknown bytes are gathered after the loop so that every skipped tag is included.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewDepositsSettings redact(ViewDepositsSettings value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Action at ClientAction tag 21 carrying one string, dispute_payment_token, at its own tag 1.
   */
  public static final class ViewDispute extends AndroidMessage<ViewDispute, ViewDispute.Builder> {
    /**
     * Created before CREATOR, which is built from it.
     */
    public static final ProtoAdapter<ViewDispute> ADAPTER = new ProtoAdapter_ViewDispute();

    public static final Parcelable.Creator<ViewDispute> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, a UTF-8 string, null when absent. A 10-character ASCII token costs 12 bytes: key,
     * length and 10 data bytes.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String dispute_payment_token;

    /**
     * Wraps the token with no unknown bytes; null is allowed and means the field is absent.
     */
    public ViewDispute(String dispute_payment_token) {
      this(dispute_payment_token, ByteString.EMPTY);
    }

    /**
     * Stores the token unchecked; any string, including an empty one, is kept as given.
     */
    public ViewDispute(String dispute_payment_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.dispute_payment_token = dispute_payment_token;
    }

    /**
     * The builder receives both the token and the unknown bytes.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.dispute_payment_token = dispute_payment_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewDispute)) return false;
      ViewDispute o = (ViewDispute) other;
      // Needs equal unknown bytes and an equal token, with null equal only to null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(dispute_payment_token, o.dispute_payment_token);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Adds the token's String hash after 37 times the unknown-field hash, or 0 when the token
        // is null.
        result = result * 37 + (dispute_payment_token != null ? dispute_payment_token.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Printed raw, without sanitizing, so a token t1 gives
      // "ViewDispute{dispute_payment_token=t1}".
      if (dispute_payment_token != null) builder.append(", dispute_payment_token=").append(dispute_payment_token);
      return builder.replace(0, Math.min(2, builder.length()), "ViewDispute{").append('}').toString();
    }

    /**
     * Holds the token while a ViewDispute is assembled; the public field can also be set directly.
     */
    public static final class Builder extends Message.Builder<ViewDispute, Builder> {
      public String dispute_payment_token;

      public Builder() {
      }

      /**
       * Assigns and returns this for chaining; decode also calls it for tag 1.
       */
      public Builder dispute_payment_token(String dispute_payment_token) {
        this.dispute_payment_token = dispute_payment_token;
        return this;
      }

      @Override
      public ViewDispute build() {
        // Combines the current token with the collected unknown bytes.
        return new ViewDispute(dispute_payment_token, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewDispute extends ProtoAdapter<ViewDispute> {
      public ProtoAdapter_ViewDispute() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewDispute.class, "type.googleapis.com/squareup.client.ClientAction.ViewDispute",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewDispute value) {
        // Adds the tagged size of the token to the unknown bytes; a null token adds 0, so an empty
        // ViewDispute still costs 3 bytes at tag 21 of ClientAction.
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.dispute_payment_token)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewDispute value) throws IOException {
        // Token first, unknown bytes after; this order and encodedSize have to agree.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dispute_payment_token);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewDispute decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 overwrites the token, so the last one read is kept.
            case 1: builder.dispute_payment_token(ProtoAdapter.STRING.decode(reader)); break;
            // Other tags are preserved as unknown fields.
            default: reader.readUnknownField(tag);
          }
        }
        // Done after the loop, so every skipped tag of this message is attached before build.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewDispute redact(ViewDispute value) {
        // dispute_payment_token is kept; redaction clears only the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Action with no fields at ClientAction tag 22; unknown tags read into it are kept, not dropped.
   */
  public static final class ViewFreeProcessing extends AndroidMessage<ViewFreeProcessing, ViewFreeProcessing.Builder> {
    /**
     * Initialized before CREATOR, which uses it.
     */
    public static final ProtoAdapter<ViewFreeProcessing> ADAPTER = new ProtoAdapter_ViewFreeProcessing();

    public static final Parcelable.Creator<ViewFreeProcessing> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Convenience constructor for the empty value.
     */
    public ViewFreeProcessing() {
      this(ByteString.EMPTY);
    }

    public ViewFreeProcessing(ByteString unknownFields) {
      // Records the adapter and unknown bytes with the base class.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewFreeProcessing)) return false;
      ViewFreeProcessing o = (ViewFreeProcessing) other;
      // Only the unknown fields are compared.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Lazily computed and cached hash of the unknown fields.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewFreeProcessing{}" for every instance.
      return builder.replace(0, Math.min(2, builder.length()), "ViewFreeProcessing{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewFreeProcessing, Builder> {
      public Builder() {
      }

      @Override
      public ViewFreeProcessing build() {
        return new ViewFreeProcessing(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewFreeProcessing extends ProtoAdapter<ViewFreeProcessing> {
      public ProtoAdapter_ViewFreeProcessing() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewFreeProcessing.class, "type.googleapis.com/squareup.client.ClientAction.ViewFreeProcessing",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewFreeProcessing value) {
        // Zero for a fresh instance; 3 bytes once placed at tag 22 of ClientAction (key 178 needs
        // two bytes).
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewFreeProcessing value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewFreeProcessing decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewFreeProcessing redact(ViewFreeProcessing value) {
        // Unknown bytes are removed, leaving the empty action.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action at ClientAction tag 23; an instance carries no data of its own beyond unknown
   * bytes.
   */
  public static final class ViewGiftCardsAddOnsLibraryDetail extends AndroidMessage<ViewGiftCardsAddOnsLibraryDetail, ViewGiftCardsAddOnsLibraryDetail.Builder> {
    /**
     * Stateless adapter that ClientAction calls for tag 23.
     */
    public static final ProtoAdapter<ViewGiftCardsAddOnsLibraryDetail> ADAPTER = new ProtoAdapter_ViewGiftCardsAddOnsLibraryDetail();

    /**
     * Creator for Android parcels, encoding and decoding through ADAPTER.
     */
    public static final Parcelable.Creator<ViewGiftCardsAddOnsLibraryDetail> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewGiftCardsAddOnsLibraryDetail() {
      // No unknown bytes, so this instance's body is empty.
      this(ByteString.EMPTY);
    }

    public ViewGiftCardsAddOnsLibraryDetail(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Transfers the unknown bytes; there are no other fields.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewGiftCardsAddOnsLibraryDetail)) return false;
      ViewGiftCardsAddOnsLibraryDetail o = (ViewGiftCardsAddOnsLibraryDetail) other;
      // Equality is decided by the unknown bytes alone.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Reads the cached hash and computes it only when the cache is zero.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text never varies: "ViewGiftCardsAddOnsLibraryDetail{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewGiftCardsAddOnsLibraryDetail{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewGiftCardsAddOnsLibraryDetail, Builder> {
      public Builder() {
      }

      @Override
      public ViewGiftCardsAddOnsLibraryDetail build() {
        return new ViewGiftCardsAddOnsLibraryDetail(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewGiftCardsAddOnsLibraryDetail extends ProtoAdapter<ViewGiftCardsAddOnsLibraryDetail> {
      public ProtoAdapter_ViewGiftCardsAddOnsLibraryDetail() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewGiftCardsAddOnsLibraryDetail.class, "type.googleapis.com/squareup.client.ClientAction.ViewGiftCardsAddOnsLibraryDetail",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewGiftCardsAddOnsLibraryDetail value) {
        // One unknown string field at tag 3 holding "hi" would give 4 here: key, length and two
        // letters.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewGiftCardsAddOnsLibraryDetail value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewGiftCardsAddOnsLibraryDetail decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // All tags reach readUnknownField and are kept.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewGiftCardsAddOnsLibraryDetail redact(ViewGiftCardsAddOnsLibraryDetail value) {
        // The redacted copy holds nothing.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at tag 24 of ClientAction with no declared fields.
   */
  public static final class ViewGiftCardsSettings extends AndroidMessage<ViewGiftCardsSettings, ViewGiftCardsSettings.Builder> {
    /**
     * Declared before CREATOR, which depends on it.
     */
    public static final ProtoAdapter<ViewGiftCardsSettings> ADAPTER = new ProtoAdapter_ViewGiftCardsSettings();

    public static final Parcelable.Creator<ViewGiftCardsSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewGiftCardsSettings() {
      // Plain empty instance, 3 bytes when set at tag 24 of ClientAction (key 194 plus a zero
      // length).
      this(ByteString.EMPTY);
    }

    public ViewGiftCardsSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Only the unknown bytes go to the new builder.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewGiftCardsSettings)) return false;
      ViewGiftCardsSettings o = (ViewGiftCardsSettings) other;
      // Compares unknown bytes; nothing else can differ.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // A zero cache means compute now; the value is unknownFields().hashCode().
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Every instance prints "ViewGiftCardsSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewGiftCardsSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewGiftCardsSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewGiftCardsSettings build() {
        // The built message keeps the unknown bytes this builder collected.
        return new ViewGiftCardsSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewGiftCardsSettings extends ProtoAdapter<ViewGiftCardsSettings> {
      public ProtoAdapter_ViewGiftCardsSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewGiftCardsSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewGiftCardsSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewGiftCardsSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewGiftCardsSettings value) throws IOException {
        // Writes the unknown bytes; no declared field exists to write.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewGiftCardsSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Starts this nested message on the reader, so the unknown bytes can be collected for it
        // alone.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewGiftCardsSettings redact(ViewGiftCardsSettings value) {
        // Clears the unknown bytes on a copy, giving an empty action.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Action at ClientAction tag 25 carrying invoice_id, a string at its own tag 1.
   */
  public static final class ViewInvoice extends AndroidMessage<ViewInvoice, ViewInvoice.Builder> {
    /**
     * Must be initialized before CREATOR below.
     */
    public static final ProtoAdapter<ViewInvoice> ADAPTER = new ProtoAdapter_ViewInvoice();

    public static final Parcelable.Creator<ViewInvoice> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, a UTF-8 string, null when absent. An id "inv1" costs 6 bytes: key, length and 4 data
     * bytes.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String invoice_id;

    /**
     * Wraps the id with no unknown bytes; a null id is allowed.
     */
    public ViewInvoice(String invoice_id) {
      this(invoice_id, ByteString.EMPTY);
    }

    /**
     * Stores the id as given, without any check.
     */
    public ViewInvoice(String invoice_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.invoice_id = invoice_id;
    }

    /**
     * Copies the id and the unknown bytes into a new builder.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.invoice_id = invoice_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewInvoice)) return false;
      ViewInvoice o = (ViewInvoice) other;
      // Compares unknown bytes and then the id, null-safe.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(invoice_id, o.invoice_id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Folds the id hash into the cached value as 37 * U + idHash, with 0 for a null id.
        result = result * 37 + (invoice_id != null ? invoice_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The id is appended as it is, giving "ViewInvoice{invoice_id=inv1}" for the id inv1.
      if (invoice_id != null) builder.append(", invoice_id=").append(invoice_id);
      return builder.replace(0, Math.min(2, builder.length()), "ViewInvoice{").append('}').toString();
    }

    /**
     * Builder for ViewInvoice with a public invoice_id.
     */
    public static final class Builder extends Message.Builder<ViewInvoice, Builder> {
      public String invoice_id;

      public Builder() {
      }

      /**
       * Assigns and returns this; the latest call wins.
       */
      public Builder invoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
        return this;
      }

      @Override
      public ViewInvoice build() {
        // Builds from the current id and the collected unknown bytes.
        return new ViewInvoice(invoice_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewInvoice extends ProtoAdapter<ViewInvoice> {
      public ProtoAdapter_ViewInvoice() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewInvoice.class, "type.googleapis.com/squareup.client.ClientAction.ViewInvoice",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewInvoice value) {
        // For "inv1" and no unknown bytes this is 6; set at tag 25 of ClientAction it becomes 9
        // with the 2-byte key and 1 length byte.
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoice_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewInvoice value) throws IOException {
        // Writes the id at tag 1 and then the unknown bytes, as counted in encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoice_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewInvoice decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Decodes tag 1 as a string; a repeated tag keeps the last value.
            case 1: builder.invoice_id(ProtoAdapter.STRING.decode(reader)); break;
            // Any other tag becomes an unknown field.
            default: reader.readUnknownField(tag);
          }
        }
        // Attaches the unknown bytes gathered since beginMessage.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewInvoice redact(ViewInvoice value) {
        // invoice_id passes through redaction unchanged; only unknown bytes go.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at ClientAction tag 26; its key, 210, needs two bytes.
   */
  public static final class ViewInvoicesApplet extends AndroidMessage<ViewInvoicesApplet, ViewInvoicesApplet.Builder> {
    /**
     * Adapter used by ClientAction for tag 26.
     */
    public static final ProtoAdapter<ViewInvoicesApplet> ADAPTER = new ProtoAdapter_ViewInvoicesApplet();

    /**
     * Parcels go through ADAPTER, so they hold the wire bytes.
     */
    public static final Parcelable.Creator<ViewInvoicesApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewInvoicesApplet() {
      // Builds the empty instance with no unknown bytes.
      this(ByteString.EMPTY);
    }

    public ViewInvoicesApplet(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The new builder gets only the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewInvoicesApplet)) return false;
      ViewInvoicesApplet o = (ViewInvoicesApplet) other;
      // Equal exactly when the unknown bytes are equal.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached; zero means compute from unknownFields() now.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Output is always "ViewInvoicesApplet{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewInvoicesApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewInvoicesApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewInvoicesApplet build() {
        return new ViewInvoicesApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewInvoicesApplet extends ProtoAdapter<ViewInvoicesApplet> {
      public ProtoAdapter_ViewInvoicesApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewInvoicesApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewInvoicesApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewInvoicesApplet value) {
        // Only unknown bytes; 0 for a fresh instance.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewInvoicesApplet value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewInvoicesApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag is stored through readUnknownField.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewInvoicesApplet redact(ViewInvoicesApplet value) {
        // The redacted copy equals new ViewInvoicesApplet().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker at tag 27 of ClientAction with no declared fields; its only data is unknown bytes.
   */
  public static final class ViewItemsApplet extends AndroidMessage<ViewItemsApplet, ViewItemsApplet.Builder> {
    /**
     * Initialized before CREATOR, which is built from it.
     */
    public static final ProtoAdapter<ViewItemsApplet> ADAPTER = new ProtoAdapter_ViewItemsApplet();

    public static final Parcelable.Creator<ViewItemsApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewItemsApplet() {
      // Empty instance that costs 3 bytes inside ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewItemsApplet(ByteString unknownFields) {
      // The base class keeps the unknown bytes handed in here.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewItemsApplet)) return false;
      ViewItemsApplet o = (ViewItemsApplet) other;
      // Compares the unknown bytes; two fresh instances are equal.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Uses the inherited cache and recomputes only on zero.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Fixed text "ViewItemsApplet{}", since no fields are appended.
      return builder.replace(0, Math.min(2, builder.length()), "ViewItemsApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewItemsApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewItemsApplet build() {
        // Unknown bytes from decode or newBuilder go into the new value.
        return new ViewItemsApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewItemsApplet extends ProtoAdapter<ViewItemsApplet> {
      public ProtoAdapter_ViewItemsApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewItemsApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewItemsApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewItemsApplet value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewItemsApplet value) throws IOException {
        // Writes the stored unknown bytes and nothing else.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewItemsApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // No case branches: each tag is read as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewItemsApplet redact(ViewItemsApplet value) {
        // Removes all unknown bytes from the copy.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Action at ClientAction tag 28 carrying transcript_id, a string at its own tag 1.
   */
  public static final class ViewMessengerMessage extends AndroidMessage<ViewMessengerMessage, ViewMessengerMessage.Builder> {
    /**
     * Declared before CREATOR for the static-order reason shared by every message here.
     */
    public static final ProtoAdapter<ViewMessengerMessage> ADAPTER = new ProtoAdapter_ViewMessengerMessage();

    public static final Parcelable.Creator<ViewMessengerMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, a UTF-8 string, null when absent; an id "t9" costs 4 bytes.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String transcript_id;

    /**
     * Wraps the id with no unknown bytes.
     */
    public ViewMessengerMessage(String transcript_id) {
      this(transcript_id, ByteString.EMPTY);
    }

    /**
     * Stores the id unchecked, null included.
     */
    public ViewMessengerMessage(String transcript_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.transcript_id = transcript_id;
    }

    /**
     * The builder gets the id and the unknown bytes, so build returns an equal message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.transcript_id = transcript_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewMessengerMessage)) return false;
      ViewMessengerMessage o = (ViewMessengerMessage) other;
      // Equal when the unknown bytes and the id match, null-safe.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(transcript_id, o.transcript_id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Result is 37 * U + idHash, or 37 * U when the id is null.
        result = result * 37 + (transcript_id != null ? transcript_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Appended as it is, so "t9" prints as "ViewMessengerMessage{transcript_id=t9}".
      if (transcript_id != null) builder.append(", transcript_id=").append(transcript_id);
      return builder.replace(0, Math.min(2, builder.length()), "ViewMessengerMessage{").append('}').toString();
    }

    /**
     * Builder carrying the id while a ViewMessengerMessage is assembled.
     */
    public static final class Builder extends Message.Builder<ViewMessengerMessage, Builder> {
      public String transcript_id;

      public Builder() {
      }

      /**
       * Sets the id and returns this; a repeated call overwrites it.
       */
      public Builder transcript_id(String transcript_id) {
        this.transcript_id = transcript_id;
        return this;
      }

      @Override
      public ViewMessengerMessage build() {
        // Combines the id and the collected unknown bytes.
        return new ViewMessengerMessage(transcript_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewMessengerMessage extends ProtoAdapter<ViewMessengerMessage> {
      public ProtoAdapter_ViewMessengerMessage() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewMessengerMessage.class, "type.googleapis.com/squareup.client.ClientAction.ViewMessengerMessage",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewMessengerMessage value) {
        // Tagged id size plus unknown bytes; 4 for "t9", and ClientAction adds 3 more at tag 28.
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.transcript_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewMessengerMessage value) throws IOException {
        // Id first, unknown bytes second, matching encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transcript_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewMessengerMessage decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tag 1 goes through the setter, so the last id on the wire is kept.
            case 1: builder.transcript_id(ProtoAdapter.STRING.decode(reader)); break;
            // Unrecognized tags are retained as unknown fields.
            default: reader.readUnknownField(tag);
          }
        }
        // Called after the loop, so every skipped tag of this message is included.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewMessengerMessage redact(ViewMessengerMessage value) {
        // The transcript_id is kept; only unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action at ClientAction tag 29, declaring no fields.
   */
  public static final class ViewOpenTicketsSettings extends AndroidMessage<ViewOpenTicketsSettings, ViewOpenTicketsSettings.Builder> {
    /**
     * Adapter that ClientAction uses for tag 29.
     */
    public static final ProtoAdapter<ViewOpenTicketsSettings> ADAPTER = new ProtoAdapter_ViewOpenTicketsSettings();

    /**
     * Creator that encodes to and decodes from parcels through ADAPTER.
     */
    public static final Parcelable.Creator<ViewOpenTicketsSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewOpenTicketsSettings() {
      // Empty value; 3 bytes when set at tag 29 of ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewOpenTicketsSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder receives the unknown bytes only.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewOpenTicketsSettings)) return false;
      ViewOpenTicketsSettings o = (ViewOpenTicketsSettings) other;
      // Equality on unknown bytes alone.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Computed on demand and cached unless it is 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewOpenTicketsSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewOpenTicketsSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewOpenTicketsSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewOpenTicketsSettings build() {
        return new ViewOpenTicketsSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewOpenTicketsSettings extends ProtoAdapter<ViewOpenTicketsSettings> {
      public ProtoAdapter_ViewOpenTicketsSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewOpenTicketsSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewOpenTicketsSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewOpenTicketsSettings value) {
        // Unknown bytes only; one unknown varint at tag 1 with value 150 would count 3 bytes.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewOpenTicketsSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewOpenTicketsSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // All tags are stored by readUnknownField.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewOpenTicketsSettings redact(ViewOpenTicketsSettings value) {
        // The copy ends with no unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 30 with no declared fields.
   */
  public static final class ViewOrdersApplet extends AndroidMessage<ViewOrdersApplet, ViewOrdersApplet.Builder> {
    /**
     * Must precede CREATOR, which reads it.
     */
    public static final ProtoAdapter<ViewOrdersApplet> ADAPTER = new ProtoAdapter_ViewOrdersApplet();

    public static final Parcelable.Creator<ViewOrdersApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewOrdersApplet() {
      // No-argument constructor for the empty action.
      this(ByteString.EMPTY);
    }

    public ViewOrdersApplet(ByteString unknownFields) {
      // Passes the adapter and unknown bytes to the base class.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewOrdersApplet)) return false;
      ViewOrdersApplet o = (ViewOrdersApplet) other;
      // Two instances are equal when their unknown bytes are.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Lazily cached hash of the unknown fields.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewOrdersApplet{}" for every instance.
      return builder.replace(0, Math.min(2, builder.length()), "ViewOrdersApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewOrdersApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewOrdersApplet build() {
        // Build carries the collected unknown bytes into the message.
        return new ViewOrdersApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewOrdersApplet extends ProtoAdapter<ViewOrdersApplet> {
      public ProtoAdapter_ViewOrdersApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewOrdersApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewOrdersApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewOrdersApplet value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewOrdersApplet value) throws IOException {
        // The encoding is just the unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewOrdersApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag falls to the default branch.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewOrdersApplet redact(ViewOrdersApplet value) {
        // The redacted copy is empty.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The one action at ClientAction tag 31 that carries a list: zero or more invoice_ids, each
   * written as its own tag 1 entry.
   */
  public static final class ViewOverdueInvoices extends AndroidMessage<ViewOverdueInvoices, ViewOverdueInvoices.Builder> {
    /**
     * Initialized before CREATOR, which depends on it.
     */
    public static final ProtoAdapter<ViewOverdueInvoices> ADAPTER = new ProtoAdapter_ViewOverdueInvoices();

    public static final Parcelable.Creator<ViewOverdueInvoices> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Repeated strings at tag 1. Strings are not packed, so each element carries its own key;
     * ["a", "bc"] costs 3 + 4 = 7 bytes.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> invoice_ids;

    /**
     * Wraps the list with no unknown bytes.
     */
    public ViewOverdueInvoices(List<String> invoice_ids) {
      this(invoice_ids, ByteString.EMPTY);
    }

    public ViewOverdueInvoices(List<String> invoice_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Keeps an immutable copy, so later changes to the caller's list do not reach the message; a
      // null list or a null element makes it throw.
      this.invoice_ids = Internal.immutableCopyOf("invoice_ids", invoice_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder receives a mutable copy, so edits through it leave this message unchanged.
      builder.invoice_ids = Internal.copyOf(invoice_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewOverdueInvoices)) return false;
      ViewOverdueInvoices o = (ViewOverdueInvoices) other;
      // Compares unknown bytes and then the lists element by element, in order.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(invoice_ids, o.invoice_ids);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // List.hashCode depends on order, so ["a", "b"] and ["b", "a"] hash differently, just as
        // they compare unequal.
        result = result * 37 + (invoice_ids != null ? invoice_ids.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Tests isEmpty rather than null because the list is never null after the constructor; an
      // empty list prints "ViewOverdueInvoices{}".
      if (!invoice_ids.isEmpty()) builder.append(", invoice_ids=").append(invoice_ids);
      return builder.replace(0, Math.min(2, builder.length()), "ViewOverdueInvoices{").append('}').toString();
    }

    /**
     * Builder whose list decode appends to directly.
     */
    public static final class Builder extends Message.Builder<ViewOverdueInvoices, Builder> {
      public List<String> invoice_ids;

      public Builder() {
        // Starts with an empty mutable list, so decode can add elements without a setter call.
        invoice_ids = Internal.newMutableList();
      }

      public Builder invoice_ids(List<String> invoice_ids) {
        // Throws if any element is null, before the list is kept.
        Internal.checkElementsNotNull(invoice_ids);
        // Keeps the caller's list object itself; changes to it before build are seen, and build
        // then copies it.
        this.invoice_ids = invoice_ids;
        return this;
      }

      @Override
      public ViewOverdueInvoices build() {
        // The constructor copies and freezes the list, so the builder can go on changing its own
        // list afterwards.
        return new ViewOverdueInvoices(invoice_ids, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewOverdueInvoices extends ProtoAdapter<ViewOverdueInvoices> {
      public ProtoAdapter_ViewOverdueInvoices() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewOverdueInvoices.class, "type.googleapis.com/squareup.client.ClientAction.ViewOverdueInvoices",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewOverdueInvoices value) {
        // asRepeated sums one tagged string per element: ["a", "bc"] gives 7 bytes, and an empty
        // list gives 0.
        return 0
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.invoice_ids)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewOverdueInvoices value) throws IOException {
        // Writes each element in list order at tag 1, then the unknown bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.invoice_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewOverdueInvoices decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag 1 appends one string, so the list keeps the order of the wire; duplicates
            // are kept.
            case 1: builder.invoice_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewOverdueInvoices redact(ViewOverdueInvoices value) {
        // The invoice_ids are copied unchanged; only the unknown bytes are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at ClientAction tag 32, whose key, 258, needs two bytes.
   */
  public static final class ViewPaymentDeviceSettings extends AndroidMessage<ViewPaymentDeviceSettings, ViewPaymentDeviceSettings.Builder> {
    /**
     * Adapter ClientAction uses for tag 32.
     */
    public static final ProtoAdapter<ViewPaymentDeviceSettings> ADAPTER = new ProtoAdapter_ViewPaymentDeviceSettings();

    /**
     * Parcels are encoded and decoded through ADAPTER.
     */
    public static final Parcelable.Creator<ViewPaymentDeviceSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewPaymentDeviceSettings() {
      // Empty instance with no unknown bytes.
      this(ByteString.EMPTY);
    }

    public ViewPaymentDeviceSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Only unknown bytes go into the builder.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewPaymentDeviceSettings)) return false;
      ViewPaymentDeviceSettings o = (ViewPaymentDeviceSettings) other;
      // The unknown bytes alone decide equality.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached in the inherited field; zero means compute.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewPaymentDeviceSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewPaymentDeviceSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewPaymentDeviceSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewPaymentDeviceSettings build() {
        return new ViewPaymentDeviceSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewPaymentDeviceSettings extends ProtoAdapter<ViewPaymentDeviceSettings> {
      public ProtoAdapter_ViewPaymentDeviceSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewPaymentDeviceSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewPaymentDeviceSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewPaymentDeviceSettings value) {
        // Size of the unknown bytes, 0 for a fresh instance.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewPaymentDeviceSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewPaymentDeviceSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Each tag is kept as an unknown field.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewPaymentDeviceSettings redact(ViewPaymentDeviceSettings value) {
        // The result carries no unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker at ClientAction tag 33 with no declared fields.
   */
  public static final class ViewPhoneReaderDeviceSettings extends AndroidMessage<ViewPhoneReaderDeviceSettings, ViewPhoneReaderDeviceSettings.Builder> {
    /**
     * Declared before CREATOR, which is built from it.
     */
    public static final ProtoAdapter<ViewPhoneReaderDeviceSettings> ADAPTER = new ProtoAdapter_ViewPhoneReaderDeviceSettings();

    public static final Parcelable.Creator<ViewPhoneReaderDeviceSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewPhoneReaderDeviceSettings() {
      // Empty value, 3 bytes inside ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewPhoneReaderDeviceSettings(ByteString unknownFields) {
      // Stores the adapter and unknown bytes in the base class.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewPhoneReaderDeviceSettings)) return false;
      ViewPhoneReaderDeviceSettings o = (ViewPhoneReaderDeviceSettings) other;
      // Compares only the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Computed once and cached, unless the result is zero.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewPhoneReaderDeviceSettings{}" whatever the unknown bytes are.
      return builder.replace(0, Math.min(2, builder.length()), "ViewPhoneReaderDeviceSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewPhoneReaderDeviceSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewPhoneReaderDeviceSettings build() {
        // Builds with the unknown bytes the builder holds.
        return new ViewPhoneReaderDeviceSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewPhoneReaderDeviceSettings extends ProtoAdapter<ViewPhoneReaderDeviceSettings> {
      public ProtoAdapter_ViewPhoneReaderDeviceSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewPhoneReaderDeviceSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewPhoneReaderDeviceSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewPhoneReaderDeviceSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewPhoneReaderDeviceSettings value) throws IOException {
        // Writes back only unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewPhoneReaderDeviceSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // No cases: readUnknownField keeps every tag.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewPhoneReaderDeviceSettings redact(ViewPhoneReaderDeviceSettings value) {
        // Unknown bytes are cleared from the copy.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action at ClientAction tag 34.
   */
  public static final class ViewPrinterDeviceSettings extends AndroidMessage<ViewPrinterDeviceSettings, ViewPrinterDeviceSettings.Builder> {
    /**
     * Adapter for tag 34 of ClientAction.
     */
    public static final ProtoAdapter<ViewPrinterDeviceSettings> ADAPTER = new ProtoAdapter_ViewPrinterDeviceSettings();

    /**
     * Parcel creator built on ADAPTER.
     */
    public static final Parcelable.Creator<ViewPrinterDeviceSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewPrinterDeviceSettings() {
      // Convenience empty constructor.
      this(ByteString.EMPTY);
    }

    public ViewPrinterDeviceSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder is seeded with the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewPrinterDeviceSettings)) return false;
      ViewPrinterDeviceSettings o = (ViewPrinterDeviceSettings) other;
      // Equality follows the unknown bytes only.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Reads or fills the hash cache.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Output is always "ViewPrinterDeviceSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewPrinterDeviceSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewPrinterDeviceSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewPrinterDeviceSettings build() {
        return new ViewPrinterDeviceSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewPrinterDeviceSettings extends ProtoAdapter<ViewPrinterDeviceSettings> {
      public ProtoAdapter_ViewPrinterDeviceSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewPrinterDeviceSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewPrinterDeviceSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewPrinterDeviceSettings value) {
        // Only unknown bytes; one unknown fixed32 at tag 2 would count 5 bytes, 1 for the key and
        // 4 for the value.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewPrinterDeviceSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewPrinterDeviceSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // All tags reach the default branch.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewPrinterDeviceSettings redact(ViewPrinterDeviceSettings value) {
        // The copy is left empty.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 35, with no declared fields.
   */
  public static final class ViewReferralRewards extends AndroidMessage<ViewReferralRewards, ViewReferralRewards.Builder> {
    /**
     * Must be initialized before CREATOR.
     */
    public static final ProtoAdapter<ViewReferralRewards> ADAPTER = new ProtoAdapter_ViewReferralRewards();

    public static final Parcelable.Creator<ViewReferralRewards> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewReferralRewards() {
      // Empty instance; 3 bytes when set at tag 35 of ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewReferralRewards(ByteString unknownFields) {
      // Hands the unknown bytes to the base class.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewReferralRewards)) return false;
      ViewReferralRewards o = (ViewReferralRewards) other;
      // Unknown bytes decide equality.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Lazily cached hash of the unknown bytes.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewReferralRewards{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewReferralRewards{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewReferralRewards, Builder> {
      public Builder() {
      }

      @Override
      public ViewReferralRewards build() {
        // The builder's unknown bytes become the message's.
        return new ViewReferralRewards(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewReferralRewards extends ProtoAdapter<ViewReferralRewards> {
      public ProtoAdapter_ViewReferralRewards() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewReferralRewards.class, "type.googleapis.com/squareup.client.ClientAction.ViewReferralRewards",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewReferralRewards value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewReferralRewards value) throws IOException {
        // Only the unknown bytes are written.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewReferralRewards decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Each tag is read as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewReferralRewards redact(ViewReferralRewards value) {
        // The redacted copy equals new ViewReferralRewards().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at ClientAction tag 36.
   */
  public static final class ViewReportsApplet extends AndroidMessage<ViewReportsApplet, ViewReportsApplet.Builder> {
    /**
     * Adapter ClientAction uses for tag 36.
     */
    public static final ProtoAdapter<ViewReportsApplet> ADAPTER = new ProtoAdapter_ViewReportsApplet();

    /**
     * Parcels go through ADAPTER.
     */
    public static final Parcelable.Creator<ViewReportsApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewReportsApplet() {
      // Empty instance with no unknown bytes.
      this(ByteString.EMPTY);
    }

    public ViewReportsApplet(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies only the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewReportsApplet)) return false;
      ViewReportsApplet o = (ViewReportsApplet) other;
      // Equal when the unknown bytes are equal.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Zero cache means compute from unknownFields().
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewReportsApplet{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewReportsApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewReportsApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewReportsApplet build() {
        return new ViewReportsApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewReportsApplet extends ProtoAdapter<ViewReportsApplet> {
      public ProtoAdapter_ViewReportsApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewReportsApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewReportsApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewReportsApplet value) {
        // Only unknown bytes are counted.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewReportsApplet value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewReportsApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag becomes an unknown field.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewReportsApplet redact(ViewReportsApplet value) {
        // Clears unknown bytes on the copy.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 37 with no fields.
   */
  public static final class ViewSalesReport extends AndroidMessage<ViewSalesReport, ViewSalesReport.Builder> {
    /**
     * Declared before CREATOR, which uses it.
     */
    public static final ProtoAdapter<ViewSalesReport> ADAPTER = new ProtoAdapter_ViewSalesReport();

    public static final Parcelable.Creator<ViewSalesReport> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSalesReport() {
      // Empty value, 3 bytes inside ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewSalesReport(ByteString unknownFields) {
      // Base class keeps the adapter and unknown bytes.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSalesReport)) return false;
      ViewSalesReport o = (ViewSalesReport) other;
      // Compares the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Hash is computed once and cached, unless it is 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewSalesReport{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSalesReport{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSalesReport, Builder> {
      public Builder() {
      }

      @Override
      public ViewSalesReport build() {
        // Unknown bytes from the builder go into the value.
        return new ViewSalesReport(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSalesReport extends ProtoAdapter<ViewSalesReport> {
      public ProtoAdapter_ViewSalesReport() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSalesReport.class, "type.googleapis.com/squareup.client.ClientAction.ViewSalesReport",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSalesReport value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSalesReport value) throws IOException {
        // Writes the unknown bytes as stored.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSalesReport decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Default-only switch keeps every tag.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSalesReport redact(ViewSalesReport value) {
        // Redacted copy has no unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action at ClientAction tag 38.
   */
  public static final class ViewScaleDeviceSettings extends AndroidMessage<ViewScaleDeviceSettings, ViewScaleDeviceSettings.Builder> {
    /**
     * Adapter for tag 38.
     */
    public static final ProtoAdapter<ViewScaleDeviceSettings> ADAPTER = new ProtoAdapter_ViewScaleDeviceSettings();

    /**
     * Creator that parcels through ADAPTER.
     */
    public static final Parcelable.Creator<ViewScaleDeviceSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewScaleDeviceSettings() {
      // Empty instance.
      this(ByteString.EMPTY);
    }

    public ViewScaleDeviceSettings(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Builder gets the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewScaleDeviceSettings)) return false;
      ViewScaleDeviceSettings o = (ViewScaleDeviceSettings) other;
      // Equality depends on the unknown bytes only.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached hash of the unknown fields.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewScaleDeviceSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewScaleDeviceSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewScaleDeviceSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewScaleDeviceSettings build() {
        return new ViewScaleDeviceSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewScaleDeviceSettings extends ProtoAdapter<ViewScaleDeviceSettings> {
      public ProtoAdapter_ViewScaleDeviceSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewScaleDeviceSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewScaleDeviceSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewScaleDeviceSettings value) {
        // Size of the unknown bytes; the tag 38 key in ClientAction adds 2 more bytes plus a
        // length.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewScaleDeviceSettings value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewScaleDeviceSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // All tags are kept as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewScaleDeviceSettings redact(ViewScaleDeviceSettings value) {
        // Unknown bytes are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 39 with no fields.
   */
  public static final class ViewSecuritySettings extends AndroidMessage<ViewSecuritySettings, ViewSecuritySettings.Builder> {
    /**
     * Initialized before CREATOR.
     */
    public static final ProtoAdapter<ViewSecuritySettings> ADAPTER = new ProtoAdapter_ViewSecuritySettings();

    public static final Parcelable.Creator<ViewSecuritySettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSecuritySettings() {
      // Empty value, 3 bytes inside ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewSecuritySettings(ByteString unknownFields) {
      // Stores the adapter and unknown bytes.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSecuritySettings)) return false;
      ViewSecuritySettings o = (ViewSecuritySettings) other;
      // Compares only the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Lazily cached hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewSecuritySettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSecuritySettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSecuritySettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewSecuritySettings build() {
        // Builds with the collected unknown bytes.
        return new ViewSecuritySettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSecuritySettings extends ProtoAdapter<ViewSecuritySettings> {
      public ProtoAdapter_ViewSecuritySettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSecuritySettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewSecuritySettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSecuritySettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSecuritySettings value) throws IOException {
        // Writes only the unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSecuritySettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag is stored through readUnknownField.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSecuritySettings redact(ViewSecuritySettings value) {
        // Clears the unknown bytes from the copy.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at ClientAction tag 40.
   */
  public static final class ViewSettingsApplet extends AndroidMessage<ViewSettingsApplet, ViewSettingsApplet.Builder> {
    /**
     * Adapter used for tag 40.
     */
    public static final ProtoAdapter<ViewSettingsApplet> ADAPTER = new ProtoAdapter_ViewSettingsApplet();

    /**
     * Parcels are encoded through ADAPTER.
     */
    public static final Parcelable.Creator<ViewSettingsApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSettingsApplet() {
      // Empty instance.
      this(ByteString.EMPTY);
    }

    public ViewSettingsApplet(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSettingsApplet)) return false;
      ViewSettingsApplet o = (ViewSettingsApplet) other;
      // Equality on unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Reads the cache or computes the hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewSettingsApplet{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSettingsApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSettingsApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewSettingsApplet build() {
        return new ViewSettingsApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSettingsApplet extends ProtoAdapter<ViewSettingsApplet> {
      public ProtoAdapter_ViewSettingsApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSettingsApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewSettingsApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSettingsApplet value) {
        // Only unknown bytes are counted.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSettingsApplet value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSettingsApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag becomes an unknown field.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSettingsApplet redact(ViewSettingsApplet value) {
        // The copy ends up empty.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 41, with no declared fields.
   */
  public static final class ViewSignatureReceiptSettings extends AndroidMessage<ViewSignatureReceiptSettings, ViewSignatureReceiptSettings.Builder> {
    /**
     * Declared before CREATOR.
     */
    public static final ProtoAdapter<ViewSignatureReceiptSettings> ADAPTER = new ProtoAdapter_ViewSignatureReceiptSettings();

    public static final Parcelable.Creator<ViewSignatureReceiptSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSignatureReceiptSettings() {
      // Empty value; 3 bytes inside ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewSignatureReceiptSettings(ByteString unknownFields) {
      // Hands the unknown bytes to the base class.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSignatureReceiptSettings)) return false;
      ViewSignatureReceiptSettings o = (ViewSignatureReceiptSettings) other;
      // The unknown bytes decide equality.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Hash cached after the first call, unless it is 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewSignatureReceiptSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSignatureReceiptSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSignatureReceiptSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewSignatureReceiptSettings build() {
        // The builder's unknown bytes are kept.
        return new ViewSignatureReceiptSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSignatureReceiptSettings extends ProtoAdapter<ViewSignatureReceiptSettings> {
      public ProtoAdapter_ViewSignatureReceiptSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSignatureReceiptSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewSignatureReceiptSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSignatureReceiptSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSignatureReceiptSettings value) throws IOException {
        // Writes the unknown bytes unchanged.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSignatureReceiptSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // No cases, so each tag is stored as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSignatureReceiptSettings redact(ViewSignatureReceiptSettings value) {
        // The redacted copy carries nothing.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action at ClientAction tag 42.
   */
  public static final class ViewSquareCardHome extends AndroidMessage<ViewSquareCardHome, ViewSquareCardHome.Builder> {
    /**
     * Adapter for tag 42.
     */
    public static final ProtoAdapter<ViewSquareCardHome> ADAPTER = new ProtoAdapter_ViewSquareCardHome();

    /**
     * Creator parceling through ADAPTER.
     */
    public static final Parcelable.Creator<ViewSquareCardHome> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSquareCardHome() {
      // Empty instance.
      this(ByteString.EMPTY);
    }

    public ViewSquareCardHome(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the unknown bytes only.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSquareCardHome)) return false;
      ViewSquareCardHome o = (ViewSquareCardHome) other;
      // Compares the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached hash, recomputed only on zero.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewSquareCardHome{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSquareCardHome{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSquareCardHome, Builder> {
      public Builder() {
      }

      @Override
      public ViewSquareCardHome build() {
        return new ViewSquareCardHome(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSquareCardHome extends ProtoAdapter<ViewSquareCardHome> {
      public ProtoAdapter_ViewSquareCardHome() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSquareCardHome.class, "type.googleapis.com/squareup.client.ClientAction.ViewSquareCardHome",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSquareCardHome value) {
        // Size of the unknown bytes.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSquareCardHome value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSquareCardHome decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag goes to readUnknownField.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSquareCardHome redact(ViewSquareCardHome value) {
        // Unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 43 with no fields. Set together with an empty
   * ActivateAccount, the ClientAction body would be 2 + 3 = 5 bytes.
   */
  public static final class ViewSupportApplet extends AndroidMessage<ViewSupportApplet, ViewSupportApplet.Builder> {
    /**
     * Initialized before CREATOR.
     */
    public static final ProtoAdapter<ViewSupportApplet> ADAPTER = new ProtoAdapter_ViewSupportApplet();

    public static final Parcelable.Creator<ViewSupportApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSupportApplet() {
      // Empty value.
      this(ByteString.EMPTY);
    }

    public ViewSupportApplet(ByteString unknownFields) {
      // Stores the adapter and unknown bytes.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSupportApplet)) return false;
      ViewSupportApplet o = (ViewSupportApplet) other;
      // Equal when the unknown bytes are equal.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Lazily cached hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewSupportApplet{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSupportApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSupportApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewSupportApplet build() {
        // Builds from the collected unknown bytes.
        return new ViewSupportApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSupportApplet extends ProtoAdapter<ViewSupportApplet> {
      public ProtoAdapter_ViewSupportApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSupportApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewSupportApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSupportApplet value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSupportApplet value) throws IOException {
        // Writes only the unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSupportApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // All tags are stored as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSupportApplet redact(ViewSupportApplet value) {
        // The copy has no unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at ClientAction tag 44.
   */
  public static final class ViewSupportAppletFeedbackModule extends AndroidMessage<ViewSupportAppletFeedbackModule, ViewSupportAppletFeedbackModule.Builder> {
    /**
     * Adapter for tag 44.
     */
    public static final ProtoAdapter<ViewSupportAppletFeedbackModule> ADAPTER = new ProtoAdapter_ViewSupportAppletFeedbackModule();

    /**
     * Parcels go through ADAPTER.
     */
    public static final Parcelable.Creator<ViewSupportAppletFeedbackModule> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSupportAppletFeedbackModule() {
      // Empty instance.
      this(ByteString.EMPTY);
    }

    public ViewSupportAppletFeedbackModule(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSupportAppletFeedbackModule)) return false;
      ViewSupportAppletFeedbackModule o = (ViewSupportAppletFeedbackModule) other;
      // Equality on the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached hash of the unknown fields.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewSupportAppletFeedbackModule{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSupportAppletFeedbackModule{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSupportAppletFeedbackModule, Builder> {
      public Builder() {
      }

      @Override
      public ViewSupportAppletFeedbackModule build() {
        return new ViewSupportAppletFeedbackModule(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSupportAppletFeedbackModule extends ProtoAdapter<ViewSupportAppletFeedbackModule> {
      public ProtoAdapter_ViewSupportAppletFeedbackModule() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSupportAppletFeedbackModule.class, "type.googleapis.com/squareup.client.ClientAction.ViewSupportAppletFeedbackModule",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSupportAppletFeedbackModule value) {
        // Only the unknown bytes count.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSupportAppletFeedbackModule value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSupportAppletFeedbackModule decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Each tag is kept as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSupportAppletFeedbackModule redact(ViewSupportAppletFeedbackModule value) {
        // Unknown bytes are cleared.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 45 with no fields.
   */
  public static final class ViewSupportAppletHelpSection extends AndroidMessage<ViewSupportAppletHelpSection, ViewSupportAppletHelpSection.Builder> {
    /**
     * Declared before CREATOR.
     */
    public static final ProtoAdapter<ViewSupportAppletHelpSection> ADAPTER = new ProtoAdapter_ViewSupportAppletHelpSection();

    public static final Parcelable.Creator<ViewSupportAppletHelpSection> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSupportAppletHelpSection() {
      // Empty value, 3 bytes inside ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewSupportAppletHelpSection(ByteString unknownFields) {
      // Stores the adapter and unknown bytes.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSupportAppletHelpSection)) return false;
      ViewSupportAppletHelpSection o = (ViewSupportAppletHelpSection) other;
      // Compares the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Computed once and cached, unless it is 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewSupportAppletHelpSection{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSupportAppletHelpSection{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSupportAppletHelpSection, Builder> {
      public Builder() {
      }

      @Override
      public ViewSupportAppletHelpSection build() {
        // Keeps the builder's unknown bytes.
        return new ViewSupportAppletHelpSection(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSupportAppletHelpSection extends ProtoAdapter<ViewSupportAppletHelpSection> {
      public ProtoAdapter_ViewSupportAppletHelpSection() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSupportAppletHelpSection.class, "type.googleapis.com/squareup.client.ClientAction.ViewSupportAppletHelpSection",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSupportAppletHelpSection value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSupportAppletHelpSection value) throws IOException {
        // Writes only the unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSupportAppletHelpSection decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Default-only switch.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSupportAppletHelpSection redact(ViewSupportAppletHelpSection value) {
        // The copy ends empty.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Empty action at ClientAction tag 46.
   */
  public static final class ViewSupportMessageCenter extends AndroidMessage<ViewSupportMessageCenter, ViewSupportMessageCenter.Builder> {
    /**
     * Adapter for tag 46.
     */
    public static final ProtoAdapter<ViewSupportMessageCenter> ADAPTER = new ProtoAdapter_ViewSupportMessageCenter();

    /**
     * Parcel creator using ADAPTER.
     */
    public static final Parcelable.Creator<ViewSupportMessageCenter> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewSupportMessageCenter() {
      // Empty instance.
      this(ByteString.EMPTY);
    }

    public ViewSupportMessageCenter(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder receives the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewSupportMessageCenter)) return false;
      ViewSupportMessageCenter o = (ViewSupportMessageCenter) other;
      // The unknown bytes decide equality.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewSupportMessageCenter{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewSupportMessageCenter{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewSupportMessageCenter, Builder> {
      public Builder() {
      }

      @Override
      public ViewSupportMessageCenter build() {
        return new ViewSupportMessageCenter(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewSupportMessageCenter extends ProtoAdapter<ViewSupportMessageCenter> {
      public ProtoAdapter_ViewSupportMessageCenter() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewSupportMessageCenter.class, "type.googleapis.com/squareup.client.ClientAction.ViewSupportMessageCenter",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewSupportMessageCenter value) {
        // Size of the unknown bytes.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewSupportMessageCenter value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewSupportMessageCenter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // All tags are stored as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewSupportMessageCenter redact(ViewSupportMessageCenter value) {
        // Unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 47 with no fields.
   */
  public static final class ViewTeamManagementSettings extends AndroidMessage<ViewTeamManagementSettings, ViewTeamManagementSettings.Builder> {
    /**
     * Initialized before CREATOR.
     */
    public static final ProtoAdapter<ViewTeamManagementSettings> ADAPTER = new ProtoAdapter_ViewTeamManagementSettings();

    public static final Parcelable.Creator<ViewTeamManagementSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewTeamManagementSettings() {
      // Empty value.
      this(ByteString.EMPTY);
    }

    public ViewTeamManagementSettings(ByteString unknownFields) {
      // Stores the adapter and unknown bytes.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewTeamManagementSettings)) return false;
      ViewTeamManagementSettings o = (ViewTeamManagementSettings) other;
      // Compares only the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Lazily cached hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewTeamManagementSettings{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewTeamManagementSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewTeamManagementSettings, Builder> {
      public Builder() {
      }

      @Override
      public ViewTeamManagementSettings build() {
        // Builds with the collected unknown bytes.
        return new ViewTeamManagementSettings(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewTeamManagementSettings extends ProtoAdapter<ViewTeamManagementSettings> {
      public ProtoAdapter_ViewTeamManagementSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewTeamManagementSettings.class, "type.googleapis.com/squareup.client.ClientAction.ViewTeamManagementSettings",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewTeamManagementSettings value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewTeamManagementSettings value) throws IOException {
        // Writes the unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewTeamManagementSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Every tag becomes unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewTeamManagementSettings redact(ViewTeamManagementSettings value) {
        // The redacted copy is empty.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-free action at ClientAction tag 48.
   */
  public static final class ViewTransactionsApplet extends AndroidMessage<ViewTransactionsApplet, ViewTransactionsApplet.Builder> {
    /**
     * Adapter for tag 48.
     */
    public static final ProtoAdapter<ViewTransactionsApplet> ADAPTER = new ProtoAdapter_ViewTransactionsApplet();

    /**
     * Parcels go through ADAPTER.
     */
    public static final Parcelable.Creator<ViewTransactionsApplet> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewTransactionsApplet() {
      // Empty instance.
      this(ByteString.EMPTY);
    }

    public ViewTransactionsApplet(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the unknown bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewTransactionsApplet)) return false;
      ViewTransactionsApplet o = (ViewTransactionsApplet) other;
      // Equality on the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached hash, computed on demand.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints "ViewTransactionsApplet{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewTransactionsApplet{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewTransactionsApplet, Builder> {
      public Builder() {
      }

      @Override
      public ViewTransactionsApplet build() {
        return new ViewTransactionsApplet(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewTransactionsApplet extends ProtoAdapter<ViewTransactionsApplet> {
      public ProtoAdapter_ViewTransactionsApplet() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewTransactionsApplet.class, "type.googleapis.com/squareup.client.ClientAction.ViewTransactionsApplet",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewTransactionsApplet value) {
        // Only the unknown bytes count.
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewTransactionsApplet value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewTransactionsApplet decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // Each tag is stored as unknown.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewTransactionsApplet redact(ViewTransactionsApplet value) {
        // Clears the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Marker action at ClientAction tag 49, the highest tag, whose key 394 still fits in two bytes.
   */
  public static final class ViewTutorialsAndTours extends AndroidMessage<ViewTutorialsAndTours, ViewTutorialsAndTours.Builder> {
    /**
     * Declared before CREATOR.
     */
    public static final ProtoAdapter<ViewTutorialsAndTours> ADAPTER = new ProtoAdapter_ViewTutorialsAndTours();

    public static final Parcelable.Creator<ViewTutorialsAndTours> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public ViewTutorialsAndTours() {
      // Empty value, 3 bytes inside ClientAction.
      this(ByteString.EMPTY);
    }

    public ViewTutorialsAndTours(ByteString unknownFields) {
      // Stores the adapter and unknown bytes.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ViewTutorialsAndTours)) return false;
      ViewTutorialsAndTours o = (ViewTutorialsAndTours) other;
      // Compares the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Lazily cached hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always "ViewTutorialsAndTours{}".
      return builder.replace(0, Math.min(2, builder.length()), "ViewTutorialsAndTours{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ViewTutorialsAndTours, Builder> {
      public Builder() {
      }

      @Override
      public ViewTutorialsAndTours build() {
        // The builder's unknown bytes go into the value.
        return new ViewTutorialsAndTours(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ViewTutorialsAndTours extends ProtoAdapter<ViewTutorialsAndTours> {
      public ProtoAdapter_ViewTutorialsAndTours() {
        super(FieldEncoding.LENGTH_DELIMITED, ViewTutorialsAndTours.class, "type.googleapis.com/squareup.client.ClientAction.ViewTutorialsAndTours",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ViewTutorialsAndTours value) {
        return 0
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ViewTutorialsAndTours value) throws IOException {
        // Writes only the unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ViewTutorialsAndTours decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {

            // All tags go to readUnknownField.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ViewTutorialsAndTours redact(ViewTutorialsAndTours value) {
        // The copy carries nothing.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Reads and writes ClientAction by handing each of the 49 fields to the adapter of its type,
   * keyed by tag number.
   */
  private static final class ProtoAdapter_ClientAction extends ProtoAdapter<ClientAction> {
    public ProtoAdapter_ClientAction() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientAction.class, "type.googleapis.com/squareup.client.ClientAction",
          Syntax.PROTO_2, null);
    }

    /**
     * The sum must match exactly what encode writes, because a length-delimited parent writes this
     * size as the length prefix. With only an empty view_checkout_applet (tag 14) it is 2; with
     * only an empty view_support_applet (tag 43) it is 3.
     */
    @Override
    public int encodedSize(ClientAction value) {
      return 0
          + FallbackBehavior.ADAPTER.encodedSizeWithTag(1, value.fallback_behavior)
          + ActivateAccount.ADAPTER.encodedSizeWithTag(2, value.activate_account)
          + CreateItem.ADAPTER.encodedSizeWithTag(3, value.create_item)
          + FinishAccountSetup.ADAPTER.encodedSizeWithTag(4, value.finish_account_setup)
          + StartCreateItemTutorial.ADAPTER.encodedSizeWithTag(5, value.start_create_item_tutorial)
          + ViewAllDeposits.ADAPTER.encodedSizeWithTag(6, value.view_all_deposits)
          + ViewAllDisputes.ADAPTER.encodedSizeWithTag(7, value.view_all_disputes)
          + ViewAllInvoices.ADAPTER.encodedSizeWithTag(8, value.view_all_invoices)
          + ViewBankAccount.ADAPTER.encodedSizeWithTag(9, value.view_bank_account)
          + ViewBarcodeScannerDeviceSettings.ADAPTER.encodedSizeWithTag(10, value.view_barcode_scanner_device_settings)
          + ViewBuyerTerminalSettings.ADAPTER.encodedSizeWithTag(11, value.view_buyer_terminal_settings)
          + ViewCashDrawerDeviceSettings.ADAPTER.encodedSizeWithTag(12, value.view_cash_drawer_device_settings)
          + ViewCashManagementSettings.ADAPTER.encodedSizeWithTag(13, value.view_cash_management_settings)
          + ViewCheckoutApplet.ADAPTER.encodedSizeWithTag(14, value.view_checkout_applet)
          + ViewCurrentDrawer.ADAPTER.encodedSizeWithTag(15, value.view_current_drawer)
          + ViewCustomerConversation.ADAPTER.encodedSizeWithTag(16, value.view_customer_conversation)
          + ViewCustomerMessageCenter.ADAPTER.encodedSizeWithTag(17, value.view_customer_message_center)
          + ViewCustomersApplet.ADAPTER.encodedSizeWithTag(18, value.view_customers_applet)
          + ViewDepositsApplet.ADAPTER.encodedSizeWithTag(19, value.view_deposits_applet)
          + ViewDepositsSettings.ADAPTER.encodedSizeWithTag(20, value.view_deposits_settings)
          + ViewDispute.ADAPTER.encodedSizeWithTag(21, value.view_dispute)
          + ViewFreeProcessing.ADAPTER.encodedSizeWithTag(22, value.view_free_processing)
          + ViewGiftCardsAddOnsLibraryDetail.ADAPTER.encodedSizeWithTag(23, value.view_gift_cards_add_ons_library_detail)
          + ViewGiftCardsSettings.ADAPTER.encodedSizeWithTag(24, value.view_gift_cards_settings)
          + ViewInvoice.ADAPTER.encodedSizeWithTag(25, value.view_invoice)
          + ViewInvoicesApplet.ADAPTER.encodedSizeWithTag(26, value.view_invoices_applet)
          + ViewItemsApplet.ADAPTER.encodedSizeWithTag(27, value.view_items_applet)
          + ViewMessengerMessage.ADAPTER.encodedSizeWithTag(28, value.view_messenger_message)
          + ViewOpenTicketsSettings.ADAPTER.encodedSizeWithTag(29, value.view_open_tickets_settings)
          + ViewOrdersApplet.ADAPTER.encodedSizeWithTag(30, value.view_orders_applet)
          + ViewOverdueInvoices.ADAPTER.encodedSizeWithTag(31, value.view_overdue_invoices)
          + ViewPaymentDeviceSettings.ADAPTER.encodedSizeWithTag(32, value.view_payment_device_settings)
          + ViewPhoneReaderDeviceSettings.ADAPTER.encodedSizeWithTag(33, value.view_phone_reader_device_settings)
          + ViewPrinterDeviceSettings.ADAPTER.encodedSizeWithTag(34, value.view_printer_device_settings)
          + ViewReferralRewards.ADAPTER.encodedSizeWithTag(35, value.view_referral_rewards)
          + ViewReportsApplet.ADAPTER.encodedSizeWithTag(36, value.view_reports_applet)
          + ViewSalesReport.ADAPTER.encodedSizeWithTag(37, value.view_sales_report)
          + ViewScaleDeviceSettings.ADAPTER.encodedSizeWithTag(38, value.view_scale_device_settings)
          + ViewSecuritySettings.ADAPTER.encodedSizeWithTag(39, value.view_security_settings)
          + ViewSettingsApplet.ADAPTER.encodedSizeWithTag(40, value.view_settings_applet)
          + ViewSignatureReceiptSettings.ADAPTER.encodedSizeWithTag(41, value.view_signature_receipt_settings)
          + ViewSquareCardHome.ADAPTER.encodedSizeWithTag(42, value.view_square_card_home)
          + ViewSupportApplet.ADAPTER.encodedSizeWithTag(43, value.view_support_applet)
          + ViewSupportAppletFeedbackModule.ADAPTER.encodedSizeWithTag(44, value.view_support_applet_feedback_module)
          + ViewSupportAppletHelpSection.ADAPTER.encodedSizeWithTag(45, value.view_support_applet_help_section)
          + ViewSupportMessageCenter.ADAPTER.encodedSizeWithTag(46, value.view_support_message_center)
          + ViewTeamManagementSettings.ADAPTER.encodedSizeWithTag(47, value.view_team_management_settings)
          + ViewTransactionsApplet.ADAPTER.encodedSizeWithTag(48, value.view_transactions_applet)
          + ViewTutorialsAndTours.ADAPTER.encodedSizeWithTag(49, value.view_tutorials_and_tours)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientAction value) throws IOException {
      // Fields go out in tag order from 1 to 49, each skipped when null, and the unknown bytes
      // come last, so re-encoding a decoded message keeps them but places them after the known
      // fields.
      FallbackBehavior.ADAPTER.encodeWithTag(writer, 1, value.fallback_behavior);
      ActivateAccount.ADAPTER.encodeWithTag(writer, 2, value.activate_account);
      CreateItem.ADAPTER.encodeWithTag(writer, 3, value.create_item);
      FinishAccountSetup.ADAPTER.encodeWithTag(writer, 4, value.finish_account_setup);
      StartCreateItemTutorial.ADAPTER.encodeWithTag(writer, 5, value.start_create_item_tutorial);
      ViewAllDeposits.ADAPTER.encodeWithTag(writer, 6, value.view_all_deposits);
      ViewAllDisputes.ADAPTER.encodeWithTag(writer, 7, value.view_all_disputes);
      ViewAllInvoices.ADAPTER.encodeWithTag(writer, 8, value.view_all_invoices);
      ViewBankAccount.ADAPTER.encodeWithTag(writer, 9, value.view_bank_account);
      ViewBarcodeScannerDeviceSettings.ADAPTER.encodeWithTag(writer, 10, value.view_barcode_scanner_device_settings);
      ViewBuyerTerminalSettings.ADAPTER.encodeWithTag(writer, 11, value.view_buyer_terminal_settings);
      ViewCashDrawerDeviceSettings.ADAPTER.encodeWithTag(writer, 12, value.view_cash_drawer_device_settings);
      ViewCashManagementSettings.ADAPTER.encodeWithTag(writer, 13, value.view_cash_management_settings);
      ViewCheckoutApplet.ADAPTER.encodeWithTag(writer, 14, value.view_checkout_applet);
      ViewCurrentDrawer.ADAPTER.encodeWithTag(writer, 15, value.view_current_drawer);
      ViewCustomerConversation.ADAPTER.encodeWithTag(writer, 16, value.view_customer_conversation);
      ViewCustomerMessageCenter.ADAPTER.encodeWithTag(writer, 17, value.view_customer_message_center);
      ViewCustomersApplet.ADAPTER.encodeWithTag(writer, 18, value.view_customers_applet);
      ViewDepositsApplet.ADAPTER.encodeWithTag(writer, 19, value.view_deposits_applet);
      ViewDepositsSettings.ADAPTER.encodeWithTag(writer, 20, value.view_deposits_settings);
      ViewDispute.ADAPTER.encodeWithTag(writer, 21, value.view_dispute);
      ViewFreeProcessing.ADAPTER.encodeWithTag(writer, 22, value.view_free_processing);
      ViewGiftCardsAddOnsLibraryDetail.ADAPTER.encodeWithTag(writer, 23, value.view_gift_cards_add_ons_library_detail);
      ViewGiftCardsSettings.ADAPTER.encodeWithTag(writer, 24, value.view_gift_cards_settings);
      ViewInvoice.ADAPTER.encodeWithTag(writer, 25, value.view_invoice);
      ViewInvoicesApplet.ADAPTER.encodeWithTag(writer, 26, value.view_invoices_applet);
      ViewItemsApplet.ADAPTER.encodeWithTag(writer, 27, value.view_items_applet);
      ViewMessengerMessage.ADAPTER.encodeWithTag(writer, 28, value.view_messenger_message);
      ViewOpenTicketsSettings.ADAPTER.encodeWithTag(writer, 29, value.view_open_tickets_settings);
      ViewOrdersApplet.ADAPTER.encodeWithTag(writer, 30, value.view_orders_applet);
      ViewOverdueInvoices.ADAPTER.encodeWithTag(writer, 31, value.view_overdue_invoices);
      ViewPaymentDeviceSettings.ADAPTER.encodeWithTag(writer, 32, value.view_payment_device_settings);
      ViewPhoneReaderDeviceSettings.ADAPTER.encodeWithTag(writer, 33, value.view_phone_reader_device_settings);
      ViewPrinterDeviceSettings.ADAPTER.encodeWithTag(writer, 34, value.view_printer_device_settings);
      ViewReferralRewards.ADAPTER.encodeWithTag(writer, 35, value.view_referral_rewards);
      ViewReportsApplet.ADAPTER.encodeWithTag(writer, 36, value.view_reports_applet);
      ViewSalesReport.ADAPTER.encodeWithTag(writer, 37, value.view_sales_report);
      ViewScaleDeviceSettings.ADAPTER.encodeWithTag(writer, 38, value.view_scale_device_settings);
      ViewSecuritySettings.ADAPTER.encodeWithTag(writer, 39, value.view_security_settings);
      ViewSettingsApplet.ADAPTER.encodeWithTag(writer, 40, value.view_settings_applet);
      ViewSignatureReceiptSettings.ADAPTER.encodeWithTag(writer, 41, value.view_signature_receipt_settings);
      ViewSquareCardHome.ADAPTER.encodeWithTag(writer, 42, value.view_square_card_home);
      ViewSupportApplet.ADAPTER.encodeWithTag(writer, 43, value.view_support_applet);
      ViewSupportAppletFeedbackModule.ADAPTER.encodeWithTag(writer, 44, value.view_support_applet_feedback_module);
      ViewSupportAppletHelpSection.ADAPTER.encodeWithTag(writer, 45, value.view_support_applet_help_section);
      ViewSupportMessageCenter.ADAPTER.encodeWithTag(writer, 46, value.view_support_message_center);
      ViewTeamManagementSettings.ADAPTER.encodeWithTag(writer, 47, value.view_team_management_settings);
      ViewTransactionsApplet.ADAPTER.encodeWithTag(writer, 48, value.view_transactions_applet);
      ViewTutorialsAndTours.ADAPTER.encodeWithTag(writer, 49, value.view_tutorials_and_tours);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientAction decode(ProtoReader reader) throws IOException {
      // A fresh Builder per call collects the fields; the adapter keeps nothing between calls.
      Builder builder = new Builder();
      // The token marks where this message began; endMessageAndGetUnknownFields needs it after the
      // loop.
      long token = reader.beginMessage();
      // nextTag returns -1 only at the end of this message, so each nested decode below reads just
      // its own bytes without ending the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The enum tag is handled apart because a number with no constant should not make the
          // whole message fail.
          case 1: {
            try {
              builder.fallback_behavior(FallbackBehavior.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Stores the raw number again as an unknown varint at tag 1: a wire value of 5
              // leaves fallback_behavior null, yet encode writes tag 1 with 5 through the unknown
              // bytes.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each message tag replaces any earlier value of that field rather than merging with it,
          // so with tag 2 twice the second ActivateAccount is kept.
          case 2: builder.activate_account(ActivateAccount.ADAPTER.decode(reader)); break;
          case 3: builder.create_item(CreateItem.ADAPTER.decode(reader)); break;
          case 4: builder.finish_account_setup(FinishAccountSetup.ADAPTER.decode(reader)); break;
          case 5: builder.start_create_item_tutorial(StartCreateItemTutorial.ADAPTER.decode(reader)); break;
          case 6: builder.view_all_deposits(ViewAllDeposits.ADAPTER.decode(reader)); break;
          case 7: builder.view_all_disputes(ViewAllDisputes.ADAPTER.decode(reader)); break;
          case 8: builder.view_all_invoices(ViewAllInvoices.ADAPTER.decode(reader)); break;
          case 9: builder.view_bank_account(ViewBankAccount.ADAPTER.decode(reader)); break;
          case 10: builder.view_barcode_scanner_device_settings(ViewBarcodeScannerDeviceSettings.ADAPTER.decode(reader)); break;
          case 11: builder.view_buyer_terminal_settings(ViewBuyerTerminalSettings.ADAPTER.decode(reader)); break;
          case 12: builder.view_cash_drawer_device_settings(ViewCashDrawerDeviceSettings.ADAPTER.decode(reader)); break;
          case 13: builder.view_cash_management_settings(ViewCashManagementSettings.ADAPTER.decode(reader)); break;
          case 14: builder.view_checkout_applet(ViewCheckoutApplet.ADAPTER.decode(reader)); break;
          case 15: builder.view_current_drawer(ViewCurrentDrawer.ADAPTER.decode(reader)); break;
          // Decodes the nested message with its conversation_token; its own adapter keeps that
          // message's unknown fields apart from the outer ones.
          case 16: builder.view_customer_conversation(ViewCustomerConversation.ADAPTER.decode(reader)); break;
          case 17: builder.view_customer_message_center(ViewCustomerMessageCenter.ADAPTER.decode(reader)); break;
          case 18: builder.view_customers_applet(ViewCustomersApplet.ADAPTER.decode(reader)); break;
          case 19: builder.view_deposits_applet(ViewDepositsApplet.ADAPTER.decode(reader)); break;
          case 20: builder.view_deposits_settings(ViewDepositsSettings.ADAPTER.decode(reader)); break;
          case 21: builder.view_dispute(ViewDispute.ADAPTER.decode(reader)); break;
          case 22: builder.view_free_processing(ViewFreeProcessing.ADAPTER.decode(reader)); break;
          case 23: builder.view_gift_cards_add_ons_library_detail(ViewGiftCardsAddOnsLibraryDetail.ADAPTER.decode(reader)); break;
          case 24: builder.view_gift_cards_settings(ViewGiftCardsSettings.ADAPTER.decode(reader)); break;
          case 25: builder.view_invoice(ViewInvoice.ADAPTER.decode(reader)); break;
          case 26: builder.view_invoices_applet(ViewInvoicesApplet.ADAPTER.decode(reader)); break;
          case 27: builder.view_items_applet(ViewItemsApplet.ADAPTER.decode(reader)); break;
          case 28: builder.view_messenger_message(ViewMessengerMessage.ADAPTER.decode(reader)); break;
          case 29: builder.view_open_tickets_settings(ViewOpenTicketsSettings.ADAPTER.decode(reader)); break;
          case 30: builder.view_orders_applet(ViewOrdersApplet.ADAPTER.decode(reader)); break;
          // The nested adapter gathers all invoice_ids of this one occurrence; a second tag 31
          // replaces the whole list instead of extending it.
          case 31: builder.view_overdue_invoices(ViewOverdueInvoices.ADAPTER.decode(reader)); break;
          case 32: builder.view_payment_device_settings(ViewPaymentDeviceSettings.ADAPTER.decode(reader)); break;
          case 33: builder.view_phone_reader_device_settings(ViewPhoneReaderDeviceSettings.ADAPTER.decode(reader)); break;
          case 34: builder.view_printer_device_settings(ViewPrinterDeviceSettings.ADAPTER.decode(reader)); break;
          case 35: builder.view_referral_rewards(ViewReferralRewards.ADAPTER.decode(reader)); break;
          case 36: builder.view_reports_applet(ViewReportsApplet.ADAPTER.decode(reader)); break;
          case 37: builder.view_sales_report(ViewSalesReport.ADAPTER.decode(reader)); break;
          case 38: builder.view_scale_device_settings(ViewScaleDeviceSettings.ADAPTER.decode(reader)); break;
          case 39: builder.view_security_settings(ViewSecuritySettings.ADAPTER.decode(reader)); break;
          case 40: builder.view_settings_applet(ViewSettingsApplet.ADAPTER.decode(reader)); break;
          case 41: builder.view_signature_receipt_settings(ViewSignatureReceiptSettings.ADAPTER.decode(reader)); break;
          case 42: builder.view_square_card_home(ViewSquareCardHome.ADAPTER.decode(reader)); break;
          case 43: builder.view_support_applet(ViewSupportApplet.ADAPTER.decode(reader)); break;
          case 44: builder.view_support_applet_feedback_module(ViewSupportAppletFeedbackModule.ADAPTER.decode(reader)); break;
          case 45: builder.view_support_applet_help_section(ViewSupportAppletHelpSection.ADAPTER.decode(reader)); break;
          case 46: builder.view_support_message_center(ViewSupportMessageCenter.ADAPTER.decode(reader)); break;
          case 47: builder.view_team_management_settings(ViewTeamManagementSettings.ADAPTER.decode(reader)); break;
          case 48: builder.view_transactions_applet(ViewTransactionsApplet.ADAPTER.decode(reader)); break;
          case 49: builder.view_tutorials_and_tours(ViewTutorialsAndTours.ADAPTER.decode(reader)); break;
          // Any tag outside 1 to 49 is read by readUnknownField and kept for
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      // Done after the loop, so every skipped tag of this message is attached to the builder
      // before build.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy in which each non-null nested action is redacted by its own adapter and
     * unknown fields are dropped at both levels.
     */
    @Override
    public ClientAction redact(ClientAction value) {
      Builder builder = value.newBuilder();
      // fallback_behavior is not listed: it is an enum and is copied as it is.
      if (builder.activate_account != null) builder.activate_account = ActivateAccount.ADAPTER.redact(builder.activate_account);
      if (builder.create_item != null) builder.create_item = CreateItem.ADAPTER.redact(builder.create_item);
      if (builder.finish_account_setup != null) builder.finish_account_setup = FinishAccountSetup.ADAPTER.redact(builder.finish_account_setup);
      if (builder.start_create_item_tutorial != null) builder.start_create_item_tutorial = StartCreateItemTutorial.ADAPTER.redact(builder.start_create_item_tutorial);
      if (builder.view_all_deposits != null) builder.view_all_deposits = ViewAllDeposits.ADAPTER.redact(builder.view_all_deposits);
      if (builder.view_all_disputes != null) builder.view_all_disputes = ViewAllDisputes.ADAPTER.redact(builder.view_all_disputes);
      if (builder.view_all_invoices != null) builder.view_all_invoices = ViewAllInvoices.ADAPTER.redact(builder.view_all_invoices);
      if (builder.view_bank_account != null) builder.view_bank_account = ViewBankAccount.ADAPTER.redact(builder.view_bank_account);
      if (builder.view_barcode_scanner_device_settings != null) builder.view_barcode_scanner_device_settings = ViewBarcodeScannerDeviceSettings.ADAPTER.redact(builder.view_barcode_scanner_device_settings);
      if (builder.view_buyer_terminal_settings != null) builder.view_buyer_terminal_settings = ViewBuyerTerminalSettings.ADAPTER.redact(builder.view_buyer_terminal_settings);
      if (builder.view_cash_drawer_device_settings != null) builder.view_cash_drawer_device_settings = ViewCashDrawerDeviceSettings.ADAPTER.redact(builder.view_cash_drawer_device_settings);
      if (builder.view_cash_management_settings != null) builder.view_cash_management_settings = ViewCashManagementSettings.ADAPTER.redact(builder.view_cash_management_settings);
      if (builder.view_checkout_applet != null) builder.view_checkout_applet = ViewCheckoutApplet.ADAPTER.redact(builder.view_checkout_applet);
      if (builder.view_current_drawer != null) builder.view_current_drawer = ViewCurrentDrawer.ADAPTER.redact(builder.view_current_drawer);
      if (builder.view_customer_conversation != null) builder.view_customer_conversation = ViewCustomerConversation.ADAPTER.redact(builder.view_customer_conversation);
      if (builder.view_customer_message_center != null) builder.view_customer_message_center = ViewCustomerMessageCenter.ADAPTER.redact(builder.view_customer_message_center);
      if (builder.view_customers_applet != null) builder.view_customers_applet = ViewCustomersApplet.ADAPTER.redact(builder.view_customers_applet);
      if (builder.view_deposits_applet != null) builder.view_deposits_applet = ViewDepositsApplet.ADAPTER.redact(builder.view_deposits_applet);
      if (builder.view_deposits_settings != null) builder.view_deposits_settings = ViewDepositsSettings.ADAPTER.redact(builder.view_deposits_settings);
      // ViewDispute's redact keeps dispute_payment_token and clears only its unknown fields, so
      // the token survives redaction.
      if (builder.view_dispute != null) builder.view_dispute = ViewDispute.ADAPTER.redact(builder.view_dispute);
      if (builder.view_free_processing != null) builder.view_free_processing = ViewFreeProcessing.ADAPTER.redact(builder.view_free_processing);
      if (builder.view_gift_cards_add_ons_library_detail != null) builder.view_gift_cards_add_ons_library_detail = ViewGiftCardsAddOnsLibraryDetail.ADAPTER.redact(builder.view_gift_cards_add_ons_library_detail);
      if (builder.view_gift_cards_settings != null) builder.view_gift_cards_settings = ViewGiftCardsSettings.ADAPTER.redact(builder.view_gift_cards_settings);
      if (builder.view_invoice != null) builder.view_invoice = ViewInvoice.ADAPTER.redact(builder.view_invoice);
      if (builder.view_invoices_applet != null) builder.view_invoices_applet = ViewInvoicesApplet.ADAPTER.redact(builder.view_invoices_applet);
      if (builder.view_items_applet != null) builder.view_items_applet = ViewItemsApplet.ADAPTER.redact(builder.view_items_applet);
      if (builder.view_messenger_message != null) builder.view_messenger_message = ViewMessengerMessage.ADAPTER.redact(builder.view_messenger_message);
      if (builder.view_open_tickets_settings != null) builder.view_open_tickets_settings = ViewOpenTicketsSettings.ADAPTER.redact(builder.view_open_tickets_settings);
      if (builder.view_orders_applet != null) builder.view_orders_applet = ViewOrdersApplet.ADAPTER.redact(builder.view_orders_applet);
      // invoice_ids pass through ViewOverdueInvoices redaction unchanged.
      if (builder.view_overdue_invoices != null) builder.view_overdue_invoices = ViewOverdueInvoices.ADAPTER.redact(builder.view_overdue_invoices);
      if (builder.view_payment_device_settings != null) builder.view_payment_device_settings = ViewPaymentDeviceSettings.ADAPTER.redact(builder.view_payment_device_settings);
      if (builder.view_phone_reader_device_settings != null) builder.view_phone_reader_device_settings = ViewPhoneReaderDeviceSettings.ADAPTER.redact(builder.view_phone_reader_device_settings);
      if (builder.view_printer_device_settings != null) builder.view_printer_device_settings = ViewPrinterDeviceSettings.ADAPTER.redact(builder.view_printer_device_settings);
      if (builder.view_referral_rewards != null) builder.view_referral_rewards = ViewReferralRewards.ADAPTER.redact(builder.view_referral_rewards);
      if (builder.view_reports_applet != null) builder.view_reports_applet = ViewReportsApplet.ADAPTER.redact(builder.view_reports_applet);
      if (builder.view_sales_report != null) builder.view_sales_report = ViewSalesReport.ADAPTER.redact(builder.view_sales_report);
      if (builder.view_scale_device_settings != null) builder.view_scale_device_settings = ViewScaleDeviceSettings.ADAPTER.redact(builder.view_scale_device_settings);
      if (builder.view_security_settings != null) builder.view_security_settings = ViewSecuritySettings.ADAPTER.redact(builder.view_security_settings);
      if (builder.view_settings_applet != null) builder.view_settings_applet = ViewSettingsApplet.ADAPTER.redact(builder.view_settings_applet);
      if (builder.view_signature_receipt_settings != null) builder.view_signature_receipt_settings = ViewSignatureReceiptSettings.ADAPTER.redact(builder.view_signature_receipt_settings);
      if (builder.view_square_card_home != null) builder.view_square_card_home = ViewSquareCardHome.ADAPTER.redact(builder.view_square_card_home);
      if (builder.view_support_applet != null) builder.view_support_applet = ViewSupportApplet.ADAPTER.redact(builder.view_support_applet);
      if (builder.view_support_applet_feedback_module != null) builder.view_support_applet_feedback_module = ViewSupportAppletFeedbackModule.ADAPTER.redact(builder.view_support_applet_feedback_module);
      if (builder.view_support_applet_help_section != null) builder.view_support_applet_help_section = ViewSupportAppletHelpSection.ADAPTER.redact(builder.view_support_applet_help_section);
      if (builder.view_support_message_center != null) builder.view_support_message_center = ViewSupportMessageCenter.ADAPTER.redact(builder.view_support_message_center);
      if (builder.view_team_management_settings != null) builder.view_team_management_settings = ViewTeamManagementSettings.ADAPTER.redact(builder.view_team_management_settings);
      if (builder.view_transactions_applet != null) builder.view_transactions_applet = ViewTransactionsApplet.ADAPTER.redact(builder.view_transactions_applet);
      if (builder.view_tutorials_and_tours != null) builder.view_tutorials_and_tours = ViewTutorialsAndTours.ADAPTER.redact(builder.view_tutorials_and_tours);
      // Cleared last, so the outer unknown bytes, which redaction cannot inspect, never reach the
      // result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
