/*
 * Implements TenderInEdit with no state at all, so every call through the interface ends in an
 * UnsupportedOperationException with the same message. Because the yes-or-no queries and the
 * getters throw as well, a caller cannot check this object first and then decide whether to use
 * it. Any code path that reaches an instance must avoid calling it.
 */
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

import javax.inject.Inject;

/**
 * A {@code TenderInEdit} whose every method throws an {@code UnsupportedOperationException}.
 */
public class AlwaysTenderInEdit implements TenderInEdit {
  /**
   * Injectable with no arguments, so it can be built without any other bindings, and construction
   * is the one operation here that returns normally.
   */
  @Inject public AlwaysTenderInEdit() {
  }

  /**
   * Even reset throws, so this object can never be brought into a usable state.
   */
  @Override public void reset() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  /**
   * Throws instead of returning normally, so this assertion never passes, whatever the caller
   * believes about the tender state.
   */
  @Override public void assertNoTenderInEdit() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  /**
   * The builder argument is never read or stored, and any value, including null, leads to the same
   * exception.
   */
  @Override public void editTender(BaseTender.Builder tender) {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public void setContact(Contact contact) {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public Contact getContact() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public Money getAmount() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  /**
   * The queries throw rather than answering false, so they cannot serve as a guard before the
   * other calls.
   */
  @Override public boolean isEditingTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  /**
   * Throws rather than returning null, so a caller cannot test the result to learn whether tips
   * apply.
   */
  @Override public AcceptsTips asAcceptsTips() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public boolean isSmartCardTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public boolean isMagStripeTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public boolean isInstrumentTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  /**
   * Each clear and require method from here down behaves the same way: it throws before any
   * builder is made or returned, so no tender type can be started or fetched.
   */
  @Override public BaseTender.Builder clearBaseTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public CashTender.Builder clearCashTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public CashTender.Builder requireCashTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public OtherTender.Builder clearOtherTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public OtherTender.Builder requireOtherTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public MagStripeTenderBuilder clearMagStripeTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public MagStripeTenderBuilder requireMagStripeTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public InstrumentTender.Builder clearInstrumentTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public InstrumentTender.Builder requireInstrumentTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public SmartCardTenderBuilder clearSmartCardTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public SmartCardTenderBuilder requireSmartCardTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public BaseTender.Builder requireBaseTender() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public EmoneyTender.Builder clearEmoney() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  @Override public EmoneyTender.Builder requireEmoney() {
    throw new UnsupportedOperationException("Not implemented.");
  }

  /**
   * Neither the tip amount nor the percentage is examined before the exception, so null arguments
   * make no difference.
   */
  @Override public void prepareExistingTip(Money tip, Percentage tipPercentage) {
    throw new UnsupportedOperationException("Not implemented.");
  }
}
