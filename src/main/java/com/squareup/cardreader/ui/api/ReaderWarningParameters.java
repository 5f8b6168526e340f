/*
 * Holds the values a card reader warning is shown with as one immutable object: an icon, a title
 * and a message (as ids or as ready strings), buttons, a link, the warning type and the reader it
 * concerns. Instances come only from Builder, whose build() passes itself to the private
 * constructor, which copies each builder field into a final field. equals and hashCode cover the
 * same thirteen fields, so two objects with equal content act as the same key. As a Parcelable it
 * travels through writeToParcel and CREATOR, which must agree field by field on order and
 * encoding.
 */
package com.squareup.cardreader.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderId;
import com.squareup.glyph.GlyphTypeface;

import java.util.Objects;

@Deprecated public final class ReaderWarningParameters implements Parcelable {
  /**
   * Boxed so that null can mean no vector was set; Builder.vector takes an int and boxes it.
   */
  public final Integer vectorId;
  public final GlyphTypeface.Glyph glyph;
  /**
   * titleId, messageId and importantMessageId stay 0 when their setters are never called, because
   * an int field has no null.
   */
  public final int titleId;
  public final int messageId;
  public final String localizedTitle;
  public final String localizedMessage;
  public final CardReaderDispatch.UserInteractionMessage userInteractionMessage;
  public final int importantMessageId;
  public final ButtonDescriptor secondButton;
  public final ButtonDescriptor defaultButton;
  public final String url;
  public final ReaderWarningType warningType;
  /**
   * After a parcel round trip this is never null: a missing reader is written as -1 and read back
   * as new CardReaderId(-1).
   */
  public final CardReaderId cardReaderId;

  /**
   * Takes the builder's current values, so setter calls made on the same Builder afterwards reach
   * only objects built later.
   */
  private ReaderWarningParameters(Builder builder) {
    this.vectorId = builder.vectorId;
    this.glyph = builder.glyph;
    this.titleId = builder.titleId;
    this.messageId = builder.messageId;
    this.localizedTitle = builder.localizedTitle;
    this.localizedMessage = builder.localizedMessage;
    this.userInteractionMessage = builder.userInteractionMessage;
    this.importantMessageId = builder.importantMessageId;
    this.secondButton = builder.secondButton;
    this.defaultButton = builder.defaultButton;
    this.url = builder.url;
    this.warningType = builder.warningType;
    this.cardReaderId = builder.cardReaderId;
  }

  /**
   * warningType is an enum, so == is value equality for it, and glyph is compared by identity too;
   * Objects.equals makes a null on either side compare equal only to null.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ReaderWarningParameters that = (ReaderWarningParameters) o;
    return titleId == that.titleId
        && messageId == that.messageId
        && importantMessageId == that.importantMessageId
        && Objects.equals(vectorId, that.vectorId)
        && glyph == that.glyph
        && Objects.equals(localizedTitle, that.localizedTitle)
        && Objects.equals(localizedMessage, that.localizedMessage)
        && Objects.equals(userInteractionMessage, that.userInteractionMessage)
        && Objects.equals(secondButton, that.secondButton)
        && Objects.equals(defaultButton, that.defaultButton)
        && Objects.equals(url, that.url)
        && warningType == that.warningType
        && Objects.equals(cardReaderId, that.cardReaderId);
  }

  /**
   * Hashes exactly the fields that equals compares, so equal objects always get equal hashes;
   * Objects.hash boxes the int fields.
   */
  @Override public int hashCode() {
    return Objects.hash(
        vectorId,
        glyph,
        titleId,
        messageId,
        localizedTitle,
        localizedMessage,
        userInteractionMessage,
        importantMessageId,
        secondButton,
        defaultButton,
        url,
        warningType,
        cardReaderId
    );
  }

  /**
   * Builder for {@link ReaderWarningParameters}.
   */
  @Deprecated
  public static class Builder {
    /**
     * Fields keep Java defaults until set (null for references, 0 for ints). build() checks
     * nothing, so every combination, including all defaults, yields an object.
     */
    private Integer vectorId;
    private GlyphTypeface.Glyph glyph;
    private int titleId;
    private int messageId;
    private String localizedTitle;
    private String localizedMessage;
    private CardReaderDispatch.UserInteractionMessage userInteractionMessage;
    private int importantMessageId;
    private ButtonDescriptor secondButton;
    private ButtonDescriptor defaultButton;
    private String url;
    private ReaderWarningType warningType;
    private CardReaderId cardReaderId;

    /**
     * Takes a primitive, so once this is called, vectorId cannot be put back to null through this
     * builder.
     */
    public Builder vector(int vectorId) {
      this.vectorId = vectorId;
      return this;
    }

    @Deprecated public Builder glyph(GlyphTypeface.Glyph glyph) {
      this.glyph = glyph;
      return this;
    }

    public Builder titleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    public Builder messageId(int messageId) {
      this.messageId = messageId;
      return this;
    }

    public Builder localizedTitle(String localizedTitle) {
      this.localizedTitle = localizedTitle;
      return this;
    }

    public Builder localizedMessage(String localizedMessage) {
      this.localizedMessage = localizedMessage;
      return this;
    }

    public Builder userInteractionMessage(
        CardReaderDispatch.UserInteractionMessage userInteractionMessage) {
      this.userInteractionMessage = userInteractionMessage;
      return this;
    }

    public Builder importantMessageId(int importantMessageId) {
      this.importantMessageId = importantMessageId;
      return this;
    }

    public Builder secondButton(ButtonDescriptor secondButton) {
      this.secondButton = secondButton;
      return this;
    }

    public Builder defaultButton(ButtonDescriptor defaultButton) {
      this.defaultButton = defaultButton;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder warningType(ReaderWarningType warningType) {
      this.warningType = warningType;
      return this;
    }

    public Builder cardReaderId(CardReaderId cardReaderId) {
      this.cardReaderId = cardReaderId;
      return this;
    }

    /**
     * Can be called more than once; each call returns a new object with the builder's values at
     * that moment.
     */
    public ReaderWarningParameters build() {
      return new ReaderWarningParameters(this);
    }
  }

  /**
   * Reads in exactly the order writeToParcel writes. Changing one side without the other shifts
   * every later read onto the wrong field.
   */
  public static final Creator<ReaderWarningParameters> CREATOR =
      new Creator<ReaderWarningParameters>() {
        @Override public ReaderWarningParameters createFromParcel(Parcel source) {
          // The ordinal indexes values(), so the writer and the reader must share the same
          // constant order of ReaderWarningType. An out-of-range number throws
          // ArrayIndexOutOfBoundsException.
          ReaderWarningType warningType = ReaderWarningType.values()[source.readInt()];
          Builder builder = new Builder()
              .warningType(warningType)
              .localizedTitle(source.readString())
              .localizedMessage(source.readString())
              .url(source.readString())
              .titleId(source.readInt())
              .messageId(source.readInt())
              .importantMessageId(source.readInt())
              .userInteractionMessage(
                  (CardReaderDispatch.UserInteractionMessage) source.readParcelable(
                      CardReaderDispatch.UserInteractionMessage.class.getClassLoader()))
              .cardReaderId(new CardReaderId(source.readInt()));

          // A written 0 (also used for a missing glyph) falls back to the warning glyph.
          int ordinal = source.readInt();
          // Example: a written 3 gives ALL_GLYPHS.get(3). A written 0 never reaches ALL_GLYPHS, so
          // it always comes back as CIRCLE_WARNING.
          builder.glyph(ordinal == 0
              ? GlyphTypeface.Glyph.CIRCLE_WARNING
              : GlyphTypeface.Glyph.ALL_GLYPHS.get(ordinal)
          );

          return builder.build();
        }

        // Required by Parcelable.Creator; returns an array of the given size whose slots are all
        // null.
        @Override public ReaderWarningParameters[] newArray(int size) {
          return new ReaderWarningParameters[size];
        }
      };

  /**
   * Returns 0, which declares that the flattened form holds no special objects such as file
   * descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * warningType must be set before this is called, because its ordinal is written without a null
   * check.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(warningType.ordinal());
    dest.writeString(localizedTitle);
    dest.writeString(localizedMessage);
    dest.writeString(url);
    dest.writeInt(titleId);
    dest.writeInt(messageId);
    dest.writeInt(importantMessageId);
    // The reading side passes UserInteractionMessage's class loader to readParcelable so that the
    // nested object's creator can be found.
    dest.writeParcelable(userInteractionMessage, 0 /* flags (see Parcel docs) */);
    // -1 marks a missing reader. The reading side wraps it in a CardReaderId rather than restoring
    // null.
    dest.writeInt(cardReaderId != null ? cardReaderId.id : -1);
    // A null glyph is written as 0, the same number the reading side turns into CIRCLE_WARNING.
    dest.writeInt(glyph != null ? glyph.ordinal() : 0);
  }
}
