package com.squareup.server.payment;

/**
 * The other tender a payment is taken with: the tender type and name the account defines, and the
 * note entered for it.
 */
public class OtherTender {
  public final Integer tender_type;
  public final String tender_name;
  public final String tender_note;

  public OtherTender(Integer tenderType, String tenderName, String tenderNote) {
    this.tender_type = tenderType;
    this.tender_name = tenderName;
    this.tender_note = tenderNote;
  }
}
