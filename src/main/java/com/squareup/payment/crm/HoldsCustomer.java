package com.squareup.payment.crm;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import io.reactivex.Observable;
import java.util.List;
import kotlin.Unit;

/**
 * Something a customer can be attached to: a sale, a payment, an invoice or estimate being edited.
 * Holders that only show a customer implement {@link #getCustomerContact()} alone.
 */
public interface HoldsCustomer {

  Contact getCustomerContact();

  default boolean hasCustomer() {
    return getCustomerContact() != null;
  }

  /** The customer's contact token. */
  default String getCustomerId() {
    Contact contact = getCustomerContact();
    return contact == null ? null : contact.contact_token;
  }

  /** The customer as the cart records it, or null. */
  default Cart.FeatureDetails.BuyerInfo getCustomerSummary() {
    return null;
  }

  /** The customer's cards on file, or null. */
  default List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails() {
    return null;
  }

  /**
   * Attaches {@code contact} (null clears the customer), with the cart's record of them and their
   * cards on file when known. Holders that keep only the contact implement
   * {@link #setCustomer(Contact)} instead.
   */
  default void setCustomer(Contact contact, Cart.FeatureDetails.BuyerInfo buyerInfo,
      List<Cart.FeatureDetails.InstrumentDetails> instrumentDetails) {
    setCustomer(contact);
  }

  /** Holders that only show a customer cannot take one. */
  default void setCustomer(Contact contact) {
    throw new UnsupportedOperationException("This holder's customer cannot be changed.");
  }

  /** Emits when the customer changes. */
  default Observable<Unit> onCustomerChanged() {
    return Observable.never();
  }
}
