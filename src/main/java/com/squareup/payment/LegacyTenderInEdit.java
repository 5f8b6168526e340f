/*
 * Holds at most one tender builder under edit, together with a contact and a tip prepared before
 * the builder arrives. editTender installs a builder only when none is held. The require methods
 * return it and keep it; the clear methods return it and wipe all state, as reset does. The typed
 * accessors share one unchecked cast, so asking for the wrong builder type throws
 * ClassCastException rather than returning null.
 */
package com.squareup.payment;

import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTenderBuilder;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.ThreadEnforcerExtensionsKt;

import javax.inject.Inject;

public class LegacyTenderInEdit implements TenderInEdit {
  private final ThreadEnforcer mainThreadEnforcer;
  private BaseTender.Builder tender;
  private Contact contact;
  /**
   * Set by prepareExistingTip and waiting for the next card builder given to editTender; it is
   * kept until reset or a clear.
   */
  private Money tipAmount;
  private Percentage tipPercentage;

  @Inject
  public LegacyTenderInEdit(@Main ThreadEnforcer mainThreadEnforcer) {
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public void reset() {
    ThreadEnforcerExtensionsKt.logIfNotThread(mainThreadEnforcer);
    tender = null;
    contact = null;
    tipAmount = null;
    tipPercentage = null;
  }

  @Override public void assertNoTenderInEdit() {
    if (tender != null) throw new IllegalStateException("tenderInEdit when not expected!");
  }

  @Override public void editTender(BaseTender.Builder tender) {
    Preconditions.nonNull(tender, "tender");
    // Refuses a second builder while one is held, so the current one must be cleared or reset
    // first.
    assertNoTenderInEdit();
    this.tender = tender;

    // Carry a previously prepared tip over to a card tender that has none yet.
    if (tender instanceof BaseCardTender.Builder) {
      BaseCardTender.Builder ctb = (BaseCardTender.Builder) tender;
      // An existing tip on the builder wins. For example, after prepareExistingTip with an amount
      // and 10%, a new card builder with no tip receives both values, while one that already has a
      // tip keeps it. A null percentage is copied as is. Non-card builders ignore the prepared
      // tip.
      if (ctb.getTip() == null && tipAmount != null) {
        ctb.setTip(tipAmount, tipPercentage);
      }
    }
  }

  @Override public void setContact(Contact contact) {
    this.contact = contact;
  }

  @Override public Contact getContact() {
    return contact;
  }

  /**
   * Requires a tender in edit; with none, tender is null and this throws NullPointerException.
   */
  @Override public Money getAmount() {
    return tender.getAmount();
  }

  @Override public boolean isEditingTender() {
    return tender != null;
  }

  /**
   * Gives null instead of throwing both when nothing is held and when the held builder takes no
   * tips.
   */
  @Override public AcceptsTips asAcceptsTips() {
    return tender instanceof AcceptsTips ? (AcceptsTips) tender : null;
  }

  @Override public boolean isSmartCardTender() {
    return tender instanceof SmartCardTenderBuilder;
  }

  @Override public boolean isMagStripeTender() {
    return tender instanceof MagStripeTenderBuilder;
  }

  @Override public boolean isInstrumentTender() {
    return tender instanceof InstrumentTender.Builder;
  }

  @Override public BaseTender.Builder clearBaseTender() {
    return clearTender();
  }

  @Override public CashTender.Builder clearCashTender() {
    return clearTender();
  }

  @Override public CashTender.Builder requireCashTender() {
    return requireTender();
  }

  @Override public OtherTender.Builder clearOtherTender() {
    return clearTender();
  }

  @Override public OtherTender.Builder requireOtherTender() {
    return requireTender();
  }

  @Override public MagStripeTenderBuilder clearMagStripeTender() {
    return clearTender();
  }

  @Override public MagStripeTenderBuilder requireMagStripeTender() {
    return requireTender();
  }

  @Override public InstrumentTender.Builder clearInstrumentTender() {
    return clearTender();
  }

  @Override public InstrumentTender.Builder requireInstrumentTender() {
    return requireTender();
  }

  @Override public SmartCardTenderBuilder clearSmartCardTender() {
    return clearTender();
  }

  @Override public SmartCardTenderBuilder requireSmartCardTender() {
    return requireTender();
  }

  @Override public BaseTender.Builder requireBaseTender() {
    return requireTender();
  }

  @Override public EmoneyTender.Builder clearEmoney() {
    return clearTender();
  }

  @Override public EmoneyTender.Builder requireEmoney() {
    return requireTender();
  }

  @Override public void prepareExistingTip(Money tip, Percentage tipPercentage) {
    tipAmount = tip;
    this.tipPercentage = tipPercentage;
  }

  /**
   * The cast to T is unchecked inside this method. The real check happens in each typed caller
   * when it returns its concrete builder type, so requireCashTender while a card builder is held
   * throws ClassCastException there.
   */
  @SuppressWarnings("unchecked")
  private <T extends BaseTender.Builder> T requireTender() {
    return (T) Preconditions.nonNull(tender, "tender");
  }

  private <T extends BaseTender.Builder> T clearTender() {
    // Fetching first makes a clear with nothing in edit fail before any state is touched. The
    // typed cast only runs after this method returns, though, so a clear of the wrong type has
    // already wiped everything when it throws.
    T result = requireTender();
    ThreadEnforcerExtensionsKt.logIfNotThread(mainThreadEnforcer);
    tender = null;
    contact = null;
    tipAmount = null;
    tipPercentage = null;
    return result;
  }
}
