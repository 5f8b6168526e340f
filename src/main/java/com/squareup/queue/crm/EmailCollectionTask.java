/*
 * Sends a buyer's email address to the contact service as a contact upsert, tied to a payment
 * token and a request UUID. The Builder collects the values, and build() supplies a random request
 * token when none was set. injectTask must fill rolodex before receivedResponse runs. A missing
 * contact is replaced by an empty one before the email is attached. The copy made for logs keeps
 * the payment and request tokens, swaps the address for a marker and drops the contact.
 */
package com.squareup.queue.crm;

import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.QueueModule;
import com.squareup.queue.Retrofit2Task;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;

import io.reactivex.Single;

import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;

public class EmailCollectionTask //
    extends Retrofit2Task<SimpleResponse, QueueModule.Component> //
    implements QueueModule.LoggedInQueueModuleTask {

  /**
   * This is set by build() when it is missing. A task made by passing an unbuilt Builder straight
   * to the public constructor can hold null here, and toString then throws a NullPointerException
   * on requestToken.toString().
   */
  private final UUID requestToken;
  private final String paymentToken;
  private final String buyerEmailAddress;
  private final Contact customerContact; // nullable

  @Inject transient RolodexServiceHelper rolodex;

  /**
   * Copies the builder's fields without checks, so paymentToken and buyerEmailAddress are null if
   * their setters were never called.
   */
  public EmailCollectionTask(EmailCollectionTask.Builder builder) {
    this.requestToken = builder.requestToken;
    this.paymentToken = builder.paymentToken;
    this.buyerEmailAddress = builder.buyerEmailAddress;
    this.customerContact = builder.customerContact;
  }

  @Override public void injectTask(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  @Override public String toString() {
    return String.format("EmailCollectionTask{" //
            + "paymentToken='%s'" //
            + ", buyerEmailAddress='%s'" //
            + ", customerContact='%s'" //
            + ", requestToken='%s'" //
            + "}", //
        paymentToken, buyerEmailAddress, customerContact, requestToken.toString());
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // requestToken is carried over so the copy names the same request, and contact is never set,
    // so the copy's customerContact is null.
    return new Builder().paymentToken(paymentToken)
                        .emailAddress("[REDACTED_EMAIL]")
                        .requestToken(requestToken)
                        .build();
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // This local shadows the field, and the field itself is never changed, so each run starts from
    // the same stored contact or a new empty one.
    Contact customerContact = this.customerContact == null
        ? new Contact.Builder().build()
        : this.customerContact;

    // The contact passed to the service is the one returned by the helper for this address, not
    // the stored field.
    Contact contactWithEmail = RolodexContactHelper.withEmail(customerContact, buyerEmailAddress);

    // The helper's Single is passed through the base class's noRetryOnFailure transformer before
    // it is returned.
    return rolodex.upsertContactForEmailCollection(requestToken, paymentToken, contactWithEmail)
        .compose(noRetryOnFailure());
  }

  public UUID getRequestToken() {
    return requestToken;
  }

  public String getPaymentToken() {
    return paymentToken;
  }

  public String getBuyerEmailAddress() {
    return buyerEmailAddress;
  }

  public Contact getCustomerContact() {
    return customerContact;
  }

  public static class Builder {

    private UUID requestToken;
    private String paymentToken;
    private String buyerEmailAddress;
    private Contact customerContact;

    public Builder() {
    }

    public Builder paymentToken(String paymentToken) {
      this.paymentToken = paymentToken;
      return this;
    }

    public Builder emailAddress(String emailAddress) {
      this.buyerEmailAddress = emailAddress;
      return this;
    }

    public Builder contact(Contact contact) {
      customerContact = contact;
      return this;
    }

    /**
     * This setter is package-private, so only code in this package, such as
     * secureCopyWithoutPIIForLogs, can fix the token.
     */
    Builder requestToken(UUID requestToken) {
      this.requestToken = requestToken;
      return this;
    }

    public EmailCollectionTask build() {
      // The generated UUID is written back into the builder, so calling build() a second time on
      // the same builder reuses it instead of drawing a new one.
      requestToken = (requestToken == null) ? UUID.randomUUID() : requestToken;
      return new EmailCollectionTask(this);
    }
  }
}
