package com.squareup.crm.events;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/**
 * Logged when a customer is looked up by the reference id on a scanned barcode. The barcode is
 * logged only as a hash; a match carries the found contact's token, a miss the reason.
 */
public class CrmBuyerIdEvent extends EventStreamEvent {
  /** The device the barcode was scanned with. */
  public enum DeviceType {
    DEVICE_PERIPHERAL
  }

  /** Why the lookup found no customer. */
  public enum ErrorType {
    CUSTOMER_NOT_FOUND
  }

  public final String device_type;
  public final String hashed_reference_id;
  public final String contact_token;
  public final String error_type;

  private CrmBuyerIdEvent(String value, DeviceType deviceType, String hashedReferenceId,
      String contactToken, ErrorType errorType) {
    super(EventStream.Name.ACTION, value);
    this.device_type = deviceType.name();
    this.hashed_reference_id = hashedReferenceId;
    this.contact_token = contactToken;
    this.error_type = errorType == null ? null : errorType.name();
  }

  public static CrmBuyerIdEvent scanReferenceIdSuccess(DeviceType deviceType,
      String hashedReferenceId, String contactToken) {
    return new CrmBuyerIdEvent("Crm Buyer Id: Scan Reference Id Success", deviceType,
        hashedReferenceId, contactToken, null);
  }

  public static CrmBuyerIdEvent scanReferenceIdFailure(DeviceType deviceType,
      String hashedReferenceId, ErrorType errorType) {
    return new CrmBuyerIdEvent("Crm Buyer Id: Scan Reference Id Failure", deviceType,
        hashedReferenceId, null, errorType);
  }
}
