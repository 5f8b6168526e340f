/*
 * Collects the buyer's name and receipt contact details into one holder built by buildFrom. The
 * holder also records whether the receipt should be sent without asking.
 */
package com.squareup.payment;

import com.squareup.protos.client.Buyer;
import com.squareup.protos.client.bills.AddedTender;

/**
 * Value object containing the customer's personally identifiable information.
 */
public class Payer {
  private final String name;
  private final Obfuscated email;
  private final Obfuscated phone;
  private boolean autoSendReceipt;

  private Payer(String name, Obfuscated email, Obfuscated phone, boolean autoSendReceipt) {
    this.name = name;
    this.email = email;
    this.phone = phone;
    this.autoSendReceipt = autoSendReceipt;
  }

  /** The payer's name, if any. */
  public String getName() {
    return name;
  }

  /** The payer's email, if any. */
  public Obfuscated getEmail() {
    return email;
  }

  /** The payer's phone number, if any. */
  public Obfuscated getPhone() {
    return phone;
  }

  public boolean shouldAutoSendReceipt() {
    return autoSendReceipt;
  }

  /**
   * Both arguments may be null. Each missing part gives a null name, email or phone, and auto-send
   * is true only when receipt_behavior is SKIP_ASKING. Email and phone each pair a stored id with
   * the masked value from the receipt details.
   */
  public static Payer buildFrom(Buyer buyer, AddedTender.ReceiptDetails receiptDetails) {
    boolean shouldAutoSendReceipt = receiptDetails != null
        && receiptDetails.receipt_behavior
        == AddedTender.ReceiptDetails.ReceiptBehavior.SKIP_ASKING;

    String buyerName = buyer == null ? null : buyer.full_name;

    Obfuscated email =
        receiptDetails == null || receiptDetails.email == null ? null
            : new Obfuscated(receiptDetails.email.email_id,
                receiptDetails.email.obfuscated_email);

    Obfuscated phone =
        receiptDetails == null || receiptDetails.phone == null ? null
            : new Obfuscated(receiptDetails.phone.phone_id,
                receiptDetails.phone.obfuscated_phone);

    return new Payer(buyerName, email, phone, shouldAutoSendReceipt);
  }
}
