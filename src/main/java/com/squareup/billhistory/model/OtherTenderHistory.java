/*
 * Holds the history of a tender paid some other way, adding a name, note, tip and numeric tender
 * type to the shared TenderHistory fields. Instances come only from the nested Builder, whose
 * values the private constructor copies in. buildUpon copies an instance back into a fresh Builder
 * for editing. Display text falls back to a resource string when name is null, and tip() falls
 * back to the superclass value when no tip of its own was set.
 */
package com.squareup.billhistory.model;

import com.squareup.billhistory.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.client.bills.OtherTender;
import com.squareup.protos.common.Money;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.ReceiptTenderNameUtils;
import com.squareup.util.Res;

public class OtherTenderHistory extends TenderHistory {
  public final String name;
  public final String note;
  public final Money tip;
  /**
   * Wire value of an OtherTenderType, compared by number; it stays 0 when the builder never set
   * it.
   */
  public final int tenderType;

  private OtherTenderHistory(OtherTenderHistory.Builder builder) {
    super(builder);
    this.name = builder.name;
    this.note = builder.note;
    this.tip = builder.tip;
    this.tenderType = builder.tenderType;
  }

  @Override public OtherTenderHistory.Builder buildUpon() {
    return new OtherTenderHistory.Builder().from(this);
  }

  @Override public String getDescription(Res res) {
    return name == null ? res.getString(R.string.payment_type_other) : name;
  }

  @Override public String getReceiptTenderName(Res res) {
    return name == null ? ReceiptTenderNameUtils.getReceiptOtherTenderName(res) : name;
  }

  @Override public String getNote() {
    return note;
  }

  @Override public GlyphTypeface.Glyph getBrandedTenderGlyphGlyph() {
    // Only THIRD_PARTY_CARD gets the unbranded card glyph, keyed by the amount's currency; every
    // other value takes the superclass glyph.
    return tenderType == OtherTender.OtherTenderType.THIRD_PARTY_CARD.getValue()
        ? ProtoGlyphs.unbrandedCard(amount.currency_code)
        : super.getBrandedTenderGlyphGlyph();
  }

  @Override public Money tip() {
    return this.tip == null ? super.tip() : this.tip;
  }

  public static class Builder extends TenderHistory.Builder<OtherTenderHistory, OtherTenderHistory.Builder> {
    private String name;
    private String note;
    private Money tip;
    private int tenderType;

    public Builder() {
      super(TenderHistory.Type.OTHER);
    }

    @Override public OtherTenderHistory.Builder from(OtherTenderHistory history) {
      this.name = history.name;
      this.note = history.note;
      this.tip = history.tip;
      this.tenderType = history.tenderType;
      // The subclass fields are copied first, and then super.from fills the shared fields and
      // returns this same builder.
      return super.from(history);
    }

    public OtherTenderHistory.Builder name(String name) {
      this.name = name;
      return this;
    }

    public OtherTenderHistory.Builder note(String note) {
      this.note = note;
      return this;
    }

    /**
     * Stores the tip in this builder's own field, so the built tender's tip() reads it before the
     * superclass value.
     */
    @Override public OtherTenderHistory.Builder tip(Money tip) {
      this.tip = tip;
      return this;
    }

    public OtherTenderHistory.Builder tenderType(int tenderType) {
      this.tenderType = tenderType;
      return this;
    }

    @Override public OtherTenderHistory build() {
      return new OtherTenderHistory(this);
    }
  }
}
