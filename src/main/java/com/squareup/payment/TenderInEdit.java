package com.squareup.payment;

import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTenderBuilder;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

/**
 * The tender being built before it is added to the payment. The {@code require*} methods return
 * the tender in edit as the given kind and fail when it is another kind; the {@code clear*}
 * methods do the same and also stop editing it.
 */
public interface TenderInEdit {
  /** Drops the tender in edit, if any. */
  void reset();

  /** Fails when a tender is being edited. */
  void assertNoTenderInEdit();

  /** Starts editing the given tender. */
  void editTender(BaseTender.Builder tender);

  void setContact(Contact contact);

  Contact getContact();

  /** The amount of the tender in edit. */
  Money getAmount();

  boolean isEditingTender();

  /** The tender in edit as one that accepts tips, or null when it does not. */
  AcceptsTips asAcceptsTips();

  boolean isSmartCardTender();

  boolean isMagStripeTender();

  boolean isInstrumentTender();

  BaseTender.Builder clearBaseTender();

  BaseTender.Builder requireBaseTender();

  CashTender.Builder clearCashTender();

  CashTender.Builder requireCashTender();

  OtherTender.Builder clearOtherTender();

  OtherTender.Builder requireOtherTender();

  MagStripeTenderBuilder clearMagStripeTender();

  MagStripeTenderBuilder requireMagStripeTender();

  InstrumentTender.Builder clearInstrumentTender();

  InstrumentTender.Builder requireInstrumentTender();

  SmartCardTenderBuilder clearSmartCardTender();

  SmartCardTenderBuilder requireSmartCardTender();

  EmoneyTender.Builder clearEmoney();

  EmoneyTender.Builder requireEmoney();

  /** Sets the tip already chosen for the tender in edit. */
  void prepareExistingTip(Money tip, Percentage tipPercentage);
}
