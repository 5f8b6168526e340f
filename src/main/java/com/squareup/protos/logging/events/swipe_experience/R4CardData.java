/*
 * Summarizes an R4 reader's card data packet as an immutable Wire protobuf message. It holds two
 * int32 counters, three bit-period readings, lengths for tracks 1 and 2, a decode-result message
 * per track, and two values about the name. Each per-track result is an R4TrackDecodeResult nested
 * in this class, a set of nullable boolean flags, so one packet carries two independent flag sets
 * through the same adapter. Builder, build() and newBuilder() work as in the sibling messages.
 * equals and hashCode span all eleven fields plus unknown fields, recursing into both nested
 * results.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * What an R4 reader's card data packet says about the swipe, without the card data.
 */
public final class R4CardData extends Message<R4CardData, R4CardData.Builder> {
  /**
   * ADAPTER encodes the nested results through R4TrackDecodeResult.ADAPTER, named by string in
   * those fields' annotations. Renaming or moving the nested class without updating those strings
   * breaks the lookup.
   */
  public static final ProtoAdapter<R4CardData> ADAPTER = ProtoAdapter.newMessageAdapter(R4CardData.class);

  private static final long serialVersionUID = 0L;

  /**
   * counter and entropy use tags 1 and 2, like their counterparts in the O1 packets; from tag 3
   * on, this message's layout is its own.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer counter;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer entropy;

  /**
   * The three bit_period_ values are int32 readings stored exactly as reported, and nothing here
   * relates them to one another.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer bit_period_bwd;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer bit_period_bit_140;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer bit_period_end_of_swipe;

  /**
   * The track lengths are independent of the result messages. A length may be set while the
   * matching result flags track_not_present, and this class keeps both as given.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer track1_len;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer track2_len;

  /**
   * track1_result and track2_result share one type and adapter, so the tag, 8 or 9, is the only
   * thing telling which track a result belongs to.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.logging.events.swipe_experience.R4CardData$R4TrackDecodeResult#ADAPTER"
  )
  public final R4TrackDecodeResult track1_result;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.logging.events.swipe_experience.R4CardData$R4TrackDecodeResult#ADAPTER"
  )
  public final R4TrackDecodeResult track2_result;

  /**
   * name_length and name_not_blank are separate fields, and no rule ties a zero length to a false
   * flag.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer name_length;

  /**
   * As a Boolean, name_not_blank has three states: true, false, or null when absent.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean name_not_blank;

  public R4CardData(Integer counter, Integer entropy, Integer bit_period_bwd, Integer bit_period_bit_140, Integer bit_period_end_of_swipe, Integer track1_len, Integer track2_len, R4TrackDecodeResult track1_result, R4TrackDecodeResult track2_result, Integer name_length, Boolean name_not_blank, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.counter = counter;
    this.entropy = entropy;
    this.bit_period_bwd = bit_period_bwd;
    this.bit_period_bit_140 = bit_period_bit_140;
    this.bit_period_end_of_swipe = bit_period_end_of_swipe;
    this.track1_len = track1_len;
    this.track2_len = track2_len;
    this.track1_result = track1_result;
    this.track2_result = track2_result;
    this.name_length = name_length;
    this.name_not_blank = name_not_blank;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.counter = counter;
    builder.entropy = entropy;
    builder.bit_period_bwd = bit_period_bwd;
    builder.bit_period_bit_140 = bit_period_bit_140;
    builder.bit_period_end_of_swipe = bit_period_end_of_swipe;
    builder.track1_len = track1_len;
    builder.track2_len = track2_len;
    builder.track1_result = track1_result;
    builder.track2_result = track2_result;
    builder.name_length = name_length;
    builder.name_not_blank = name_not_blank;
    // The unknown fields are copied too, so the rebuilt message re-encodes any tags this class
    // does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof R4CardData)) return false;
    R4CardData o = (R4CardData) other;
    // The nested results compare through their own equals, so two packets match only if every flag
    // in both track results matches, nulls included.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(counter, o.counter) &&
        java.util.Objects.equals(entropy, o.entropy) &&
        java.util.Objects.equals(bit_period_bwd, o.bit_period_bwd) &&
        java.util.Objects.equals(bit_period_bit_140, o.bit_period_bit_140) &&
        java.util.Objects.equals(bit_period_end_of_swipe, o.bit_period_end_of_swipe) &&
        java.util.Objects.equals(track1_len, o.track1_len) &&
        java.util.Objects.equals(track2_len, o.track2_len) &&
        java.util.Objects.equals(track1_result, o.track1_result) &&
        java.util.Objects.equals(track2_result, o.track2_result) &&
        java.util.Objects.equals(name_length, o.name_length) &&
        java.util.Objects.equals(name_not_blank, o.name_not_blank);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Twelve values go into Objects.hash, including the two nested results' own hashes, so equal
      // packets always hash the same.
      result = java.util.Objects.hash(unknownFields(), counter, entropy, bit_period_bwd, bit_period_bit_140, bit_period_end_of_swipe, track1_len, track2_len, track1_result, track2_result, name_length, name_not_blank);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<R4CardData, Builder> {
    public Integer counter;

    public Integer entropy;

    public Integer bit_period_bwd;

    public Integer bit_period_bit_140;

    public Integer bit_period_end_of_swipe;

    public Integer track1_len;

    public Integer track2_len;

    public R4TrackDecodeResult track1_result;

    public R4TrackDecodeResult track2_result;

    public Integer name_length;

    public Boolean name_not_blank;

    public Builder() {
    }

    public Builder counter(Integer counter) {
      this.counter = counter;
      return this;
    }

    public Builder entropy(Integer entropy) {
      this.entropy = entropy;
      return this;
    }

    public Builder bit_period_bwd(Integer bit_period_bwd) {
      this.bit_period_bwd = bit_period_bwd;
      return this;
    }

    public Builder bit_period_bit_140(Integer bit_period_bit_140) {
      this.bit_period_bit_140 = bit_period_bit_140;
      return this;
    }

    public Builder bit_period_end_of_swipe(Integer bit_period_end_of_swipe) {
      this.bit_period_end_of_swipe = bit_period_end_of_swipe;
      return this;
    }

    public Builder track1_len(Integer track1_len) {
      this.track1_len = track1_len;
      return this;
    }

    public Builder track2_len(Integer track2_len) {
      this.track2_len = track2_len;
      return this;
    }

    public Builder track1_result(R4TrackDecodeResult track1_result) {
      this.track1_result = track1_result;
      return this;
    }

    public Builder track2_result(R4TrackDecodeResult track2_result) {
      this.track2_result = track2_result;
      return this;
    }

    public Builder name_length(Integer name_length) {
      this.name_length = name_length;
      return this;
    }

    public Builder name_not_blank(Boolean name_not_blank) {
      this.name_not_blank = name_not_blank;
      return this;
    }

    /**
     * Eleven positional arguments are passed in constructor order. Swapping two of the same type,
     * such as track1_len and track2_len, would still compile but would mix up the tracks.
     */
    @Override public R4CardData build() {
      return new R4CardData(counter, entropy, bit_period_bwd, bit_period_bit_140, bit_period_end_of_swipe, track1_len, track2_len, track1_result, track2_result, name_length, name_not_blank, super.buildUnknownFields());
    }
  }

  /**
   * The reader's error flags for one track; a flag that is not set stays null.
   */
  public static final class R4TrackDecodeResult extends Message<R4TrackDecodeResult, R4TrackDecodeResult.Builder> {
    /**
     * The nested message has its own adapter and is encoded as a nested field inside its parent,
     * once per track.
     */
    public static final ProtoAdapter<R4TrackDecodeResult> ADAPTER = ProtoAdapter.newMessageAdapter(R4TrackDecodeResult.class);

    private static final long serialVersionUID = 0L;

    /**
     * Eight Boolean flags sit at tags 1 to 8. Each is independent, so one result can report
     * several failures at once, for example both parity_error and lrc_failure.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean track_not_present;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean no_zeros_detected;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean card_data_too_long;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean card_data_too_short;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean missing_start_sentinel;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean missing_end_sentinel;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean parity_error;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean lrc_failure;

    /**
     * The flags are assigned without checks, so a result with every flag null is valid.
     */
    public R4TrackDecodeResult(Boolean track_not_present, Boolean no_zeros_detected, Boolean card_data_too_long, Boolean card_data_too_short, Boolean missing_start_sentinel, Boolean missing_end_sentinel, Boolean parity_error, Boolean lrc_failure, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.track_not_present = track_not_present;
      this.no_zeros_detected = no_zeros_detected;
      this.card_data_too_long = card_data_too_long;
      this.card_data_too_short = card_data_too_short;
      this.missing_start_sentinel = missing_start_sentinel;
      this.missing_end_sentinel = missing_end_sentinel;
      this.parity_error = parity_error;
      this.lrc_failure = lrc_failure;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.track_not_present = track_not_present;
      builder.no_zeros_detected = no_zeros_detected;
      builder.card_data_too_long = card_data_too_long;
      builder.card_data_too_short = card_data_too_short;
      builder.missing_start_sentinel = missing_start_sentinel;
      builder.missing_end_sentinel = missing_end_sentinel;
      builder.parity_error = parity_error;
      builder.lrc_failure = lrc_failure;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof R4TrackDecodeResult)) return false;
      R4TrackDecodeResult o = (R4TrackDecodeResult) other;
      // null and false are distinct here: Objects.equals(null, Boolean.FALSE) is false, so a
      // result with parity_error set to false does not equal one where it is unset.
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(track_not_present, o.track_not_present) &&
          java.util.Objects.equals(no_zeros_detected, o.no_zeros_detected) &&
          java.util.Objects.equals(card_data_too_long, o.card_data_too_long) &&
          java.util.Objects.equals(card_data_too_short, o.card_data_too_short) &&
          java.util.Objects.equals(missing_start_sentinel, o.missing_start_sentinel) &&
          java.util.Objects.equals(missing_end_sentinel, o.missing_end_sentinel) &&
          java.util.Objects.equals(parity_error, o.parity_error) &&
          java.util.Objects.equals(lrc_failure, o.lrc_failure);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // The hash uses the same eight flags plus the unknown fields. Because it is cached in the
        // inherited hashCode field, the enclosing R4CardData hash pays for computing it only once
        // per result object.
        result = java.util.Objects.hash(unknownFields(), track_not_present, no_zeros_detected, card_data_too_long, card_data_too_short, missing_start_sentinel, missing_end_sentinel, parity_error, lrc_failure);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<R4TrackDecodeResult, Builder> {
      public Boolean track_not_present;

      public Boolean no_zeros_detected;

      public Boolean card_data_too_long;

      public Boolean card_data_too_short;

      public Boolean missing_start_sentinel;

      public Boolean missing_end_sentinel;

      public Boolean parity_error;

      public Boolean lrc_failure;

      public Builder() {
      }

      public Builder track_not_present(Boolean track_not_present) {
        this.track_not_present = track_not_present;
        return this;
      }

      public Builder no_zeros_detected(Boolean no_zeros_detected) {
        this.no_zeros_detected = no_zeros_detected;
        return this;
      }

      public Builder card_data_too_long(Boolean card_data_too_long) {
        this.card_data_too_long = card_data_too_long;
        return this;
      }

      public Builder card_data_too_short(Boolean card_data_too_short) {
        this.card_data_too_short = card_data_too_short;
        return this;
      }

      public Builder missing_start_sentinel(Boolean missing_start_sentinel) {
        this.missing_start_sentinel = missing_start_sentinel;
        return this;
      }

      public Builder missing_end_sentinel(Boolean missing_end_sentinel) {
        this.missing_end_sentinel = missing_end_sentinel;
        return this;
      }

      public Builder parity_error(Boolean parity_error) {
        this.parity_error = parity_error;
        return this;
      }

      public Builder lrc_failure(Boolean lrc_failure) {
        this.lrc_failure = lrc_failure;
        return this;
      }

      /**
       * build() passes the eight flags in declaration order. For example, new
       * Builder().lrc_failure(true).build() sets only tag 8 and leaves the other seven flags null.
       */
      @Override public R4TrackDecodeResult build() {
        return new R4TrackDecodeResult(track_not_present, no_zeros_detected, card_data_too_long, card_data_too_short, missing_start_sentinel, missing_end_sentinel, parity_error, lrc_failure, super.buildUnknownFields());
      }
    }
  }
}
