/*
 * Models the receipt step of a payment and routes the buyer's choice to the right place. The
 * abstract base holds the payment, ticket name, order snapshot, display name and optional default
 * email and sms contacts, all copied from a Builder. Three private-constructor subclasses decide
 * what a choice does: TenderReceipt records it on the last tender added to a BillPayment and then
 * asks the payment to enqueue the receipt, NoTenderReceipt rejects every choice with an exception,
 * and VoidReceipt ignores them. RealFactory reads the current Transaction each time it is called
 * and fills in the Builder, producing a void receipt or a tender receipt.
 */
package com.squareup.payment;

import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

// Sends, or declines, the receipt for a payment by sms or email.
public abstract class PaymentReceipt {

  /**
   * Callers get receipts through this interface; RealFactory is the implementation shown here.
   */
  public interface Factory {
    PaymentReceipt createVoidReceipt();

    PaymentReceipt createTenderReceipt(Obfuscated<String> defaultEmail, Obfuscated<String> defaultSms);
  }

  /**
   * A null default contact means none exists; hasDefaultEmail and hasDefaultSms test exactly that.
   */
  protected final Obfuscated defaultEmail;
  protected final Obfuscated defaultSms;
  protected final Payment payment;
  protected final CharSequence ticketName;
  /**
   * Not final, but in the code shown it is assigned only in the constructor.
   */
  protected OrderSnapshot orderSnapshot;
  protected String orderDisplayName;

  /** Used for receipt auto printing */
  public boolean canAutoPrintReceipt() {
    // NoTenderReceipt is the only subclass shown that returns false.
    return true;
  }

  /**
   * Private, so only the classes nested in PaymentReceipt can extend it, which keeps the set of
   * receipt kinds closed.
   */
  private PaymentReceipt(Builder builder) {
    this.defaultEmail = builder.defaultEmail;
    this.defaultSms = builder.defaultSms;
    this.payment = builder.payment;
    this.ticketName = builder.ticketName;
    this.orderSnapshot = builder.orderSnapshot;
    this.orderDisplayName = builder.orderDisplayName;
  }

  public abstract void decline();

  public abstract void sms(String phone);

  public abstract void smsDefault();

  public abstract void email(String emailAddress);

  public abstract void emailDefault();

  public boolean hasDefaultEmail() {
    return defaultEmail != null;
  }

  public boolean hasDefaultSms() {
    return defaultSms != null;
  }

  public boolean hasDefaultContact() {
    return hasDefaultEmail() || hasDefaultSms();
  }

  public Obfuscated<String> getDefaultEmail() {
    return defaultEmail;
  }

  public Payment getPayment() {
    return payment;
  }

  public boolean paymentComplete() {
    return payment.isComplete();
  }

  /**
   * Returns the payment itself when it implements ReturnsChange, and null otherwise; TenderReceipt
   * instead checks its tender.
   */
  public BaseTender.ReturnsChange asReturnsChange() {
    return payment instanceof BaseTender.ReturnsChange ? (BaseTender.ReturnsChange) payment : null;
  }

  public Obfuscated<String> getDefaultSms() {
    return defaultSms;
  }

  public CharSequence getTicketName() {
    return ticketName;
  }

  public OrderSnapshot getOrderSnapshot() {
    return orderSnapshot;
  }

  public String getOrderDisplayName() {
    return orderDisplayName;
  }

  /**
   * Prints the raw values of the default contacts, or the text null for those that are missing.
   */
  @Override public String toString() {
    return String.format("%s (defaultEmail=%s, defaultSms=%s)", getClass().getSimpleName(),
        defaultEmail == null ? "null" : defaultEmail.getValue(),
        defaultSms == null ? "null" : defaultSms.getValue());
  }

  /**
   * Throws through Preconditions.nonNull when there is no default email, so callers should check
   * hasDefaultEmail() first; defaultSmsId works the same way for sms.
   */
  protected final String defaultEmailId() {
    return Preconditions.nonNull(getDefaultEmail(), "defaultEmail").getId();
  }

  protected final String defaultSmsId() {
    return Preconditions.nonNull(getDefaultSms(), "defaultSms").getId();
  }

  public boolean isCard() {
    return false;
  }

  /**
   * These balance, amount and tender getters return null in the base class; only TenderReceipt
   * overrides them with values from its tender.
   */
  public String getRemainingBalanceText(Res res) {
    return null;
  }

  public TextModel<CharSequence> getRemainingBalanceText() {
    return null;
  }

  public String getRemainingBalanceTextForHud() {
    return null;
  }

  public Money getRemainingBalance() {
    return null;
  }

  public Money getRemainingAmountDue() {
    return null;
  }

  public Money getTenderAmount() {
    return null;
  }

  public IdPair getTenderIdPair() {
    return null;
  }

  public Tender.Type getTenderType() {
    return null;
  }

  public boolean isReceiptDeferred() { return false; }

  /**
   * Update the buyer's language for this receipt.
   */
  public void updateBuyerLanguage(Locale locale) {
    // No-op by default. Payment receipts sent on a tender override this.
  }

  /**
   * The constructor casts the builder's payment to BillPayment, so building from any other Payment
   * throws ClassCastException. It captures the last added tender once, so later tenders do not
   * change which tender this receipt acts on.
   */
  public static final class TenderReceipt extends PaymentReceipt {
    private final BillPayment payment;
    private final BaseTender tender;

    private TenderReceipt(Builder builder) {
      super(builder);
      payment = (BillPayment) builder.payment;
      tender = payment.requireLastAddedTender();
    }

    /**
     * Each action records the buyer's choice on the tender before calling
     * enqueueReceiptIfComplete, so a receipt enqueued at that point already carries the choice.
     */
    @Override public void decline() {
      tender.declineReceipt();
      payment.enqueueReceiptIfComplete(tender);
    }

    @Override public void sms(String phone) {
      // nonBlank rejects a blank phone number before the tender is touched; email() checks its
      // address the same way.
      tender.smsReceipt(Preconditions.nonBlank(phone, "phone"));
      payment.enqueueReceiptIfComplete(tender);
    }

    @Override public void smsDefault() {
      tender.smsReceiptById(defaultSmsId());
      payment.enqueueReceiptIfComplete(tender);
    }

    @Override public void email(String email) {
      tender.emailReceipt(Preconditions.nonBlank(email, "email"));
      payment.enqueueReceiptIfComplete(tender);
    }

    @Override public void emailDefault() {
      tender.emailReceiptById(defaultEmailId());
      payment.enqueueReceiptIfComplete(tender);
    }

    /**
     * Reads the payment's current last tender rather than the one captured at construction, and
     * also requires the payment to hold a card.
     */
    @Override public boolean isCard() {
      return payment.requireLastAddedTender() instanceof BaseCardTender && payment.getCard() != null;
    }

    @Override public BaseTender.ReturnsChange asReturnsChange() {
      return tender instanceof BaseTender.ReturnsChange ? (BaseTender.ReturnsChange) tender : null;
    }

    @Override
    public String getRemainingBalanceText(Res res) {
      return tender.getRemainingBalanceTextForReceipt(res);
    }

    @Override
    public TextModel<CharSequence> getRemainingBalanceText() {
      return tender.getRemainingBalanceTextForReceipt();
    }

    @Override
    public String getRemainingBalanceTextForHud() {
      return tender.getRemainingBalanceTextForHud();
    }

    @Override
    public Money getRemainingBalance() {
      return tender.getRemainingBalanceMinusTip();
    }

    /**
     * Returns null once the payment is complete, so callers can treat null as nothing left to pay.
     */
    @Override public Money getRemainingAmountDue() {
      return payment.isComplete() ? null : payment.getRemainingAmountDue();
    }

    @Override public Money getTenderAmount() {
      return tender.getAmount();
    }

    @Override public IdPair getTenderIdPair() {
      return tender.getIdPair();
    }

    @Override public Tender.Type getTenderType() {
      return tender.getTenderType();
    }

    @Override public void updateBuyerLanguage(Locale locale) {
      tender.setBuyerSelectedLanguage(locale);
    }

    @Override public boolean isReceiptDeferred() {
      return false;
    }
  }

  /**
   * Built only through the package-private buildNoTenderReceipt(). Each receipt action throws
   * UnsupportedOperationException, and auto printing is turned off.
   */
  public static class NoTenderReceipt extends PaymentReceipt {

    private NoTenderReceipt(Builder builder) {
      super(builder);
    }

    @Override
    public boolean canAutoPrintReceipt() {
      return false;
    }

    @Override public void decline() {
      throw new UnsupportedOperationException("decline() should not be called in NoTenderReceipt");
    }

    @Override public void sms(String phone) {
      throw new UnsupportedOperationException("sms() should not be called in NoTenderReceipt");
    }

    @Override public void smsDefault() {
      throw new UnsupportedOperationException("smsDefault() should not be called in NoTenderReceipt");
    }

    @Override public void email(String email) {
      throw new UnsupportedOperationException("email() should not be called in NoTenderReceipt");
    }

    @Override public void emailDefault() {
      throw new UnsupportedOperationException("emailDefault() should be called in NoTenderReceipt");
    }
  }

  /**
   * Every receipt action is a no-op. RealFactory builds this kind without default contacts, so
   * hasDefaultContact() is false for it.
   */
  private static final class VoidReceipt extends PaymentReceipt {

    private VoidReceipt(Builder builder) {
      super(builder);
    }

    @Override public void decline() {
      // Do nothing.
    }

    @Override public void sms(String phoneNumber) {
      // Do nothing.
    }

    @Override public void smsDefault() {
      // Do nothing.
    }

    @Override public void email(String emailAddress) {
      // Do nothing.
    }

    @Override public void emailDefault() {
      // Do nothing.
    }
  }

  /**
   * Every field starts as null, and any field that is never set reaches the receipt as null.
   */
  public static class Builder {
    private Obfuscated defaultEmail;
    private Obfuscated defaultSms;
    private Payment payment;
    private CharSequence ticketName;
    private OrderSnapshot orderSnapshot;
    private String orderDisplayName;

    public PaymentReceipt.Builder defaultEmail(Obfuscated value) {
      defaultEmail = value;
      return this;
    }

    public PaymentReceipt.Builder defaultSms(Obfuscated value) {
      defaultSms = value;
      return this;
    }

    public PaymentReceipt.Builder payment(Payment value) {
      payment = value;
      return this;
    }

    public PaymentReceipt.Builder ticketName(CharSequence value) {
      ticketName = value;
      return this;
    }

    public PaymentReceipt.Builder orderSnapshot(OrderSnapshot orderSnapshot) {
      this.orderSnapshot = orderSnapshot;
      return this;
    }

    public PaymentReceipt.Builder orderDisplayName(String orderDisplayName) {
      this.orderDisplayName = orderDisplayName;
      return this;
    }

    /**
     * The tender and no-tender builds are package-private, while buildVoidReceipt is public.
     */
    TenderReceipt buildTenderReceipt() {
      return new TenderReceipt(this);
    }

    NoTenderReceipt buildNoTenderReceipt() {
      return new NoTenderReceipt(this);
    }

    public PaymentReceipt buildVoidReceipt() {
      return new VoidReceipt(this);
    }
  }

  public static final class RealFactory implements Factory {
    private final Provider<Transaction> cartProvider;

    @Inject RealFactory(Provider<Transaction> cartProvider) {
      this.cartProvider = cartProvider;
    }

    /**
     * Uses getPayment() rather than requireBillPayment(), so a void receipt accepts whatever
     * Payment the transaction holds at that moment.
     */
    @Override public PaymentReceipt createVoidReceipt() {
      Transaction c = cartProvider.get();
      return new PaymentReceipt.Builder()
          .payment(c.getPayment())
          .ticketName(c.getDisplayName())
          .buildVoidReceipt();
    }

    /**
     * Fetches the current Transaction when called, so the receipt reflects the cart as it stands
     * at that point. requireBillPayment() is the payment that TenderReceipt then casts.
     */
    @Override public PaymentReceipt createTenderReceipt(Obfuscated defaultEmail,
        Obfuscated defaultSms) {
      Transaction c = cartProvider.get();
      OrderSnapshot orderSnapshot = getSnapshotOfOrder(c.getOrder());
      // Two names are stored: ticketName comes from getDisplayName() and orderDisplayName from
      // getDisplayNameOrDefault().
      String receiptDisplayName = c.getDisplayNameOrDefault();
      return new PaymentReceipt.Builder()
          .defaultEmail(defaultEmail)
          .defaultSms(defaultSms)
          .payment(c.requireBillPayment())
          .ticketName(c.getDisplayName())
          .orderSnapshot(orderSnapshot)
          .orderDisplayName(receiptDisplayName)
          .buildTenderReceipt();
    }

    /**
     * Returns null when there is no order, reuses an order that is already an OrderSnapshot, and
     * otherwise calls its snapshot() method.
     */
    private OrderSnapshot getSnapshotOfOrder(Order order) {
      if (order == null) {
        return null;
      }

      return order instanceof OrderSnapshot ? (OrderSnapshot) order : order.snapshot();
    }
  }
}
