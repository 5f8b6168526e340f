/*
 * Holds seven optional nested ProcessingFee messages as one immutable Wire protobuf message that
 * can also be passed as an Android Parcelable. The field tags 1 to 7 tie the fields to the
 * adapter's encodedSize, encode and decode methods, so all three must stay in step. The Builder is
 * the mutable staging area: decode fills one, newBuilder copies a message back into one, and build
 * freezes it. populateDefaults and overlay create a builder only when a field would change, and
 * otherwise hand back the same instance.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class ProcessingFees
    extends AndroidMessage<ProcessingFees, ProcessingFees.Builder>
    implements PopulatesDefaults<ProcessingFees>, OverlaysMessage<ProcessingFees> {

  /**
   * Static initializers run in textual order, so ADAPTER must stay above CREATOR; moved below it,
   * newCreator would receive a null adapter.
   */
  public static final ProtoAdapter<ProcessingFees> ADAPTER = new ProtoAdapter_ProcessingFees();

  public static final Parcelable.Creator<ProcessingFees> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Each nested field may be null, meaning it is absent. The tag number is its identity on the
   * wire, so renaming the field is harmless but changing the tag breaks compatibility with encoded
   * data.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.ProcessingFee#ADAPTER"
  )
  public final ProcessingFee cnp;

  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.ProcessingFee#ADAPTER"
  )
  public final ProcessingFee cp;

  @WireField(
      tag = 3,
      adapter = "com.squareup.server.account.status.ProcessingFee#ADAPTER"
  )
  public final ProcessingFee invoice_web_form;

  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.status.ProcessingFee#ADAPTER"
  )
  public final ProcessingFee cof;

  @WireField(
      tag = 5,
      adapter = "com.squareup.server.account.status.ProcessingFee#ADAPTER"
  )
  public final ProcessingFee interac;

  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.status.ProcessingFee#ADAPTER"
  )
  public final ProcessingFee jcb_cp;

  @WireField(
      tag = 7,
      adapter = "com.squareup.server.account.status.ProcessingFee#ADAPTER"
  )
  public final ProcessingFee invoices_ach;

  /**
   * Builds a message with no unknown fields, for callers constructing one directly rather than
   * decoding it.
   */
  public ProcessingFees(ProcessingFee cnp, ProcessingFee cp, ProcessingFee invoice_web_form,
      ProcessingFee cof, ProcessingFee interac, ProcessingFee jcb_cp, ProcessingFee invoices_ach) {
    this(cnp, cp, invoice_web_form, cof, interac, jcb_cp, invoices_ach, ByteString.EMPTY);
  }

  public ProcessingFees(ProcessingFee cnp, ProcessingFee cp, ProcessingFee invoice_web_form,
      ProcessingFee cof, ProcessingFee interac, ProcessingFee jcb_cp, ProcessingFee invoices_ach,
      ByteString unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes, which equals, hashCode, encode
    // and redact read back through unknownFields().
    super(ADAPTER, unknownFields);
    this.cnp = cnp;
    this.cp = cp;
    this.invoice_web_form = invoice_web_form;
    this.cof = cof;
    this.interac = interac;
    this.jcb_cp = jcb_cp;
    this.invoices_ach = invoices_ach;
  }

  /**
   * Copies references, not deep copies: the builder and this message share the same nested
   * ProcessingFee instances. Unknown fields are carried over so that a rebuild keeps them.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cnp = cnp;
    builder.cp = cp;
    builder.invoice_web_form = invoice_web_form;
    builder.cof = cof;
    builder.interac = interac;
    builder.jcb_cp = jcb_cp;
    builder.invoices_ach = invoices_ach;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProcessingFees)) return false;
    ProcessingFees o = (ProcessingFees) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cnp, o.cnp)
        && Internal.equals(cp, o.cp)
        && Internal.equals(invoice_web_form, o.invoice_web_form)
        && Internal.equals(cof, o.cof)
        && Internal.equals(interac, o.interac)
        && Internal.equals(jcb_cp, o.jcb_cp)
        && Internal.equals(invoices_ach, o.invoices_ach);
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If the
   * real hash happens to be 0, it is recomputed on every call. Each step multiplies by 37 and adds
   * the field's hash, with null counting as 0. For example, a starting value of 1 with all fields
   * null gives 37 to the seventh power.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cnp != null ? cnp.hashCode() : 0);
      result = result * 37 + (cp != null ? cp.hashCode() : 0);
      result = result * 37 + (invoice_web_form != null ? invoice_web_form.hashCode() : 0);
      result = result * 37 + (cof != null ? cof.hashCode() : 0);
      result = result * 37 + (interac != null ? interac.hashCode() : 0);
      result = result * 37 + (jcb_cp != null ? jcb_cp.hashCode() : 0);
      result = result * 37 + (invoices_ach != null ? invoices_ach.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cnp != null) builder.append(", cnp=").append(cnp);
    if (cp != null) builder.append(", cp=").append(cp);
    if (invoice_web_form != null) builder.append(", invoice_web_form=").append(invoice_web_form);
    if (cof != null) builder.append(", cof=").append(cof);
    if (interac != null) builder.append(", interac=").append(interac);
    if (jcb_cp != null) builder.append(", jcb_cp=").append(jcb_cp);
    if (invoices_ach != null) builder.append(", invoices_ach=").append(invoices_ach);
    // Each present field was prefixed with ", ", and replacing the first two characters turns the
    // leading separator into the class name. With every field null the builder is empty,
    // StringBuilder.replace clamps the end index, and the result is "ProcessingFees{}".
    return builder.replace(0, 2, "ProcessingFees{").append('}').toString();
  }

  /**
   * Only the nested messages can take defaults, so each non-null field is asked to populate its
   * own. Null fields stay null rather than being created.
   */
  @Override public ProcessingFees populateDefaults() {
    Builder builder = null;

    if (cnp != null) {
      final ProcessingFee newStructField = cnp.populateDefaults();
      // This is an identity comparison: a child that returns itself is treated as unchanged, and
      // no builder is made for it.
      if (newStructField != this.cnp) //noinspection ConstantConditions
        builder = requireBuilder(builder).cnp(newStructField);
    }

    if (cp != null) {
      final ProcessingFee newStructField = cp.populateDefaults();
      if (newStructField != this.cp) //noinspection ConstantConditions
        builder = requireBuilder(builder).cp(newStructField);
    }

    if (invoice_web_form != null) {
      final ProcessingFee newStructField = invoice_web_form.populateDefaults();
      if (newStructField != this.invoice_web_form) //noinspection ConstantConditions
        builder = requireBuilder(builder).invoice_web_form(newStructField);
    }

    if (cof != null) {
      final ProcessingFee newStructField = cof.populateDefaults();
      if (newStructField != this.cof) //noinspection ConstantConditions
        builder = requireBuilder(builder).cof(newStructField);
    }

    if (interac != null) {
      final ProcessingFee newStructField = interac.populateDefaults();
      if (newStructField != this.interac) //noinspection ConstantConditions
        builder = requireBuilder(builder).interac(newStructField);
    }

    if (jcb_cp != null) {
      final ProcessingFee newStructField = jcb_cp.populateDefaults();
      if (newStructField != this.jcb_cp) //noinspection ConstantConditions
        builder = requireBuilder(builder).jcb_cp(newStructField);
    }

    if (invoices_ach != null) {
      final ProcessingFee newStructField = invoices_ach.populateDefaults();
      if (newStructField != this.invoices_ach) //noinspection ConstantConditions
        builder = requireBuilder(builder).invoices_ach(newStructField);
    }

    // If no child changed, the same instance is returned, so callers must not rely on getting a
    // fresh object.
    return builder == null ? this : builder.build();
  }

  /**
   * Each non-null field of the argument replaces the whole matching field here, with no recursive
   * merge, and null fields in the argument leave this value in place. Unknown fields always come
   * from this message, not the argument. A null argument throws NullPointerException on its first
   * field access.
   */
  @Override public ProcessingFees overlay(ProcessingFees overlay) {
    Builder builder = null;

    if (overlay.cnp != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).cnp(overlay.cnp);

    if (overlay.cp != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).cp(overlay.cp);

    if (overlay.invoice_web_form != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).invoice_web_form(overlay.invoice_web_form);

    if (overlay.cof != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).cof(overlay.cof);

    if (overlay.interac != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).interac(overlay.interac);

    if (overlay.jcb_cp != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).jcb_cp(overlay.jcb_cp);

    if (overlay.invoices_ach != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).invoices_ach(overlay.invoices_ach);

    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder lazily, on the first field that actually changes, so a no-op
   * populateDefaults or overlay allocates nothing.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable and unchecked: any field may be set to null, and build accepts any combination.
   */
  public static final class Builder extends Message.Builder<ProcessingFees, Builder> {
    public ProcessingFee cnp;

    public ProcessingFee cp;

    public ProcessingFee invoice_web_form;

    public ProcessingFee cof;

    public ProcessingFee interac;

    public ProcessingFee jcb_cp;

    public ProcessingFee invoices_ach;

    public Builder() {
    }

    public Builder cnp(ProcessingFee cnp) {
      this.cnp = cnp;
      return this;
    }

    public Builder cp(ProcessingFee cp) {
      this.cp = cp;
      return this;
    }

    public Builder invoice_web_form(ProcessingFee invoice_web_form) {
      this.invoice_web_form = invoice_web_form;
      return this;
    }

    public Builder cof(ProcessingFee cof) {
      this.cof = cof;
      return this;
    }

    public Builder interac(ProcessingFee interac) {
      this.interac = interac;
      return this;
    }

    public Builder jcb_cp(ProcessingFee jcb_cp) {
      this.jcb_cp = jcb_cp;
      return this;
    }

    public Builder invoices_ach(ProcessingFee invoices_ach) {
      this.invoices_ach = invoices_ach;
      return this;
    }

    /**
     * Unknown fields gathered through addUnknownFields, for example by decode or newBuilder, are
     * attached to the new message here.
     */
    @Override public ProcessingFees build() {
      return new ProcessingFees(cnp, cp, invoice_web_form, cof, interac, jcb_cp, invoices_ach,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProcessingFees extends ProtoAdapter<ProcessingFees> {
    public ProtoAdapter_ProcessingFees() {
      // LENGTH_DELIMITED is the wire type Wire uses when this message is nested inside another.
      super(FieldEncoding.LENGTH_DELIMITED, ProcessingFees.class);
    }

    /**
     * This sum must match exactly what encode writes, field by field plus the raw unknown bytes,
     * because the result is used to size the length prefix.
     */
    @Override public int encodedSize(ProcessingFees value) {
      return ProcessingFee.ADAPTER.encodedSizeWithTag(1, value.cnp)
          + ProcessingFee.ADAPTER.encodedSizeWithTag(2, value.cp)
          + ProcessingFee.ADAPTER.encodedSizeWithTag(3, value.invoice_web_form)
          + ProcessingFee.ADAPTER.encodedSizeWithTag(4, value.cof)
          + ProcessingFee.ADAPTER.encodedSizeWithTag(5, value.interac)
          + ProcessingFee.ADAPTER.encodedSizeWithTag(6, value.jcb_cp)
          + ProcessingFee.ADAPTER.encodedSizeWithTag(7, value.invoices_ach)
          + value.unknownFields().size();
    }

    /**
     * Known fields are written in tag order, and the preserved unknown bytes are appended after
     * them unchanged.
     */
    @Override public void encode(ProtoWriter writer, ProcessingFees value) throws IOException {
      ProcessingFee.ADAPTER.encodeWithTag(writer, 1, value.cnp);
      ProcessingFee.ADAPTER.encodeWithTag(writer, 2, value.cp);
      ProcessingFee.ADAPTER.encodeWithTag(writer, 3, value.invoice_web_form);
      ProcessingFee.ADAPTER.encodeWithTag(writer, 4, value.cof);
      ProcessingFee.ADAPTER.encodeWithTag(writer, 5, value.interac);
      ProcessingFee.ADAPTER.encodeWithTag(writer, 6, value.jcb_cp);
      ProcessingFee.ADAPTER.encodeWithTag(writer, 7, value.invoices_ach);
      writer.writeBytes(value.unknownFields());
    }

    @Override public ProcessingFees decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began, so endMessageAndGetUnknownFields can return the
      // unknown fields collected for it.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The setters overwrite, so if a tag appears more than once, the last occurrence wins
          // rather than being merged with earlier ones.
          case 1: builder.cnp(ProcessingFee.ADAPTER.decode(reader)); break;
          case 2: builder.cp(ProcessingFee.ADAPTER.decode(reader)); break;
          case 3: builder.invoice_web_form(ProcessingFee.ADAPTER.decode(reader)); break;
          case 4: builder.cof(ProcessingFee.ADAPTER.decode(reader)); break;
          case 5: builder.interac(ProcessingFee.ADAPTER.decode(reader)); break;
          case 6: builder.jcb_cp(ProcessingFee.ADAPTER.decode(reader)); break;
          case 7: builder.invoices_ach(ProcessingFee.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept rather than discarded, so re-encoding this message
            // reproduces them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Works on a copy from newBuilder, so the input message is not touched. Each present nested
     * fee is redacted by its own adapter.
     */
    @Override public ProcessingFees redact(ProcessingFees value) {
      Builder builder = value.newBuilder();
      if (builder.cnp != null) builder.cnp = ProcessingFee.ADAPTER.redact(builder.cnp);
      if (builder.cp != null) builder.cp = ProcessingFee.ADAPTER.redact(builder.cp);
      if (builder.invoice_web_form != null) builder.invoice_web_form = ProcessingFee.ADAPTER.redact(builder.invoice_web_form);
      if (builder.cof != null) builder.cof = ProcessingFee.ADAPTER.redact(builder.cof);
      if (builder.interac != null) builder.interac = ProcessingFee.ADAPTER.redact(builder.interac);
      if (builder.jcb_cp != null) builder.jcb_cp = ProcessingFee.ADAPTER.redact(builder.jcb_cp);
      if (builder.invoices_ach != null) builder.invoices_ach = ProcessingFee.ADAPTER.redact(builder.invoices_ach);
      // Unknown fields are dropped entirely, because their contents cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
