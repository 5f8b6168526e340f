/*
 * Turns an R4 SqLink audio signal into a DemodResult and records what it learned on the signal's
 * SignalFound builder. decode hands the samples to the R4Decoder for the configured link type. On
 * a successful demod, buildFromCardDataPacket fills the reader and packet fields, and for
 * card-data packets buildCardData copies the track metadata and may build a Card. Every call,
 * successful or not, appends one DemodInfo with the elapsed time and the decoder stats. All of
 * these steps write into the same mutable builder that the Signal carries.
 */
package com.squareup.squarewave.m1;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.protos.logging.events.swipe_experience.DemodInfo;
import com.squareup.protos.logging.events.swipe_experience.R4CardData;
import com.squareup.protos.logging.events.swipe_experience.R4Packet;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.gum.CardDataPacket;
import com.squareup.squarewave.gum.M1PacketCardDataAuthenticated;
import com.squareup.squarewave.gum.M1PacketCardDataPlainText;
import com.squareup.squarewave.gum.Mapping;
import com.squareup.squarewave.gum.StatsAndMaybePacket;
import com.squareup.squarewave.util.Base64;

import java.util.Arrays;

/**
 * Shared implementation of SqLink decoding in a single place.
 */
public class SqLinkSignalDecoder implements SignalDecoder {
  private final R4Decoder r4Decoder;
  private final SignalFound.LinkType linkType;

  /**
   * Only R4_FAST and R4_SLOW are accepted, which is why linkTypeToDemodType can map anything that
   * is not R4_SLOW to R4_FAST.
   */
  public SqLinkSignalDecoder(R4Decoder r4Decoder, SignalFound.LinkType linkType) {
    if (linkType != SignalFound.LinkType.R4_FAST && linkType != SignalFound.LinkType.R4_SLOW) {
      throw new IllegalArgumentException("Unsupported linkType: " + linkType);
    }
    this.r4Decoder = r4Decoder;
    this.linkType = linkType;
  }

  @Override public DemodResult decode(Signal signal) {
    // The clock starts before decodeR4Packet, so the recorded runtime covers demodulation and
    // result building, but not building the DemodInfo itself.
    long start = System.nanoTime();
    StatsAndMaybePacket buggr = r4Decoder.decodeR4Packet(linkType, signal.samples());
    DemodResult decodeResult;
    if (buggr.isSuccessfulDemod()) {
      decodeResult = buildFromCardDataPacket(signal, buggr.packet);
    } else {
      decodeResult = DemodResult.failedDemod();
    }

    // Nanoseconds become microseconds by integer division, so 2,345,678 ns gives 2345 us; the int
    // cast limits the span to about 35 minutes.
    int durationUs = (int) ((System.nanoTime() - start) / 1000);
    // Added after both branches, so even a failed demod leaves exactly one DemodInfo on the signal
    // for this decoder.
    signal.signalFoundBuilder.demod_info.add(buildDemodInfo(buggr, durationUs));

    return decodeResult;
  }

  private DemodResult buildFromCardDataPacket(Signal signal, CardDataPacket packet) {
    SignalFound.Builder signalFoundBuilder = signal.signalFoundBuilder;
    signalFoundBuilder.link_type = linkType;
    signalFoundBuilder.reader_type = SignalFound.ReaderType.R4_READER;
    // The hardware id is the readerId's string form with a "0x" prefix added.
    signalFoundBuilder.reader_hardware_id = "0x" + packet.sqLinkHeader.readerId;
    signalFoundBuilder.packet_type = packet.getPacketType().asProtoPacketType();

    DemodResult decodeResult;
    R4Packet.Builder r4PacketBuilder = new R4Packet.Builder();
    // AWAKE, BLANK and DEAD packets count as successful demods with no card, and their R4Packet
    // carries only the hardware revisions; any type other than these and CARD_DATA throws.
    switch (packet.getPacketType()) {
      case AWAKE:
      case BLANK:
      case DEAD:
        decodeResult = DemodResult.successfulDemod();
        break;
      case CARD_DATA:
        R4CardData.Builder r4CardDataBuilder = new R4CardData.Builder();
        decodeResult = buildCardData(packet, signalFoundBuilder, r4CardDataBuilder);
        r4PacketBuilder.r4_card_data = r4CardDataBuilder.build();
        break;
      default:
        throw new IllegalArgumentException("packetType: " + packet.getPacketType());
    }
    // Set after the switch so that every accepted packet type records the hardware revision.
    r4PacketBuilder.hardware_major_revision = packet.sqLinkHeader.hwMajorRev;
    r4PacketBuilder.hardware_minor_revision = packet.sqLinkHeader.hwMinorRev;
    signalFoundBuilder.r4_packet = r4PacketBuilder.build();
    return decodeResult;
  }

  private DemodResult buildCardData(CardDataPacket m1Packet,
      SignalFound.Builder signalFoundBuilder, R4CardData.Builder cardDataBuilder) {
    M1PacketCardDataAuthenticated c = m1Packet.cardDataAuthenticated;
    M1PacketCardDataPlainText cpt = m1Packet.cardDataPlainText;

    // Master metadata
    signalFoundBuilder.track1_read_success = c.track1SuccessfullyDecoded();
    signalFoundBuilder.track2_read_success = c.track2SuccessfullyDecoded();
    signalFoundBuilder.swipe_direction = cpt.swipeDirection;

    // Other metadata
    cardDataBuilder.counter = cpt.counter;
    // Reads the same plain-text section as cpt.
    cardDataBuilder.entropy = m1Packet.cardDataPlainText.entropy;

    // Bit periods are cast to int to fit the proto fields.
    cardDataBuilder.bit_period_bwd = (int) cpt.bitPeriodBWD;
    cardDataBuilder.bit_period_bit_140 = (int) cpt.bitPeriodBit140;
    cardDataBuilder.bit_period_end_of_swipe = (int) cpt.bitPeriodEndOfSwipe;

    // Track metadata
    cardDataBuilder.track1_len = c.t1Len;
    cardDataBuilder.track2_len = c.t2Len;

    // Each track's error byte is expanded into one flag per bit by errorByteToEnum.
    cardDataBuilder.track1_result = errorByteToEnum(c.t1Result);
    cardDataBuilder.track2_result = errorByteToEnum(c.t2Result);

    String name = c.name;
    // name must be non-null here; an empty name gives a length of 0 and name_not_blank false.
    cardDataBuilder.name_length = name.length();
    cardDataBuilder.name_not_blank = name.length() > 0;

    // Read Card
    if (c.track1SuccessfullyDecoded() || c.track2SuccessfullyDecoded()) {
      // The issuer and a Card are produced only when at least one track decoded; otherwise the
      // demod still succeeds but carries no card.
      signalFoundBuilder.issuer_id = Mapping.mapBrandToIssuer(c.issuer);
      return DemodResult.successfulDemodWithCard(buildCard(m1Packet), c.track1SuccessfullyDecoded(),
          c.track2SuccessfullyDecoded());
    }
    return DemodResult.successfulDemod();
  }

  /**
   * Bit 0 (the lowest) maps to track_not_present and so on up to bit 7, which maps to lrc_failure.
   * For example, error byte 0x41 sets track_not_present and parity_error and leaves the other six
   * fields null.
   */
  private R4CardData.R4TrackDecodeResult errorByteToEnum(byte error) {
    R4CardData.R4TrackDecodeResult.Builder trackDecodeResultBuilder =
        new R4CardData.R4TrackDecodeResult.Builder();
    trackDecodeResultBuilder.track_not_present = isSet(error, 0);
    trackDecodeResultBuilder.no_zeros_detected = isSet(error, 1);
    trackDecodeResultBuilder.card_data_too_long = isSet(error, 2);
    trackDecodeResultBuilder.card_data_too_short = isSet(error, 3);
    trackDecodeResultBuilder.missing_start_sentinel = isSet(error, 4);
    trackDecodeResultBuilder.missing_end_sentinel = isSet(error, 5);
    trackDecodeResultBuilder.parity_error = isSet(error, 6);
    trackDecodeResultBuilder.lrc_failure = isSet(error, 7);
    return trackDecodeResultBuilder.build();
  }

  /**
   * @return true if the specified bit is set in the specified byte. The non-boolean type is so that
   * fields which are not set in the proto are not set to false.
   */
  Boolean isSet(byte b, int offs) {
    // The byte is sign-extended to int, but masking with 1 << offs for offs 0 to 7 still tests
    // exactly that bit, so bit 7 works for negative bytes.
    if ((b & (1 << offs)) != 0) {
      return true;
    } else {
      return null;
    }
  }

  /**
   * The Card's track data is the whole raw packet encoded as Base64. After the Card is built, the
   * encoded buffer is zero-filled and the packet's data is cleared, so the packet must not be
   * relied on after this call.
   */
  private Card buildCard(CardDataPacket m1Packet) {
    Card.Builder b = new Card.Builder();
    b.inputType(Card.InputType.R4_ENCRYPTED_TRACK);
    char[] encoded = Base64.encode(m1Packet.fullPacket);
    b
        .trackData(String.valueOf(encoded))
        .pan(Pan.fromUnmaskedDigits(m1Packet.cardDataAuthenticated.last4))
        .name(m1Packet.cardDataAuthenticated.name)
        .brand(m1Packet.cardDataAuthenticated.issuer);

    Card card = b.build();
    // String.valueOf made its own copy, so overwriting this array leaves the Card's track data
    // intact.
    Arrays.fill(encoded, '0');
    m1Packet.clearAllData();

    return card;
  }

  private DemodInfo buildDemodInfo(StatsAndMaybePacket buggr, int demodRuntimeUs) {
    DemodInfo.Builder infoBuilder = new DemodInfo.Builder();
    infoBuilder.demod_type = linkTypeToDemodType();
    infoBuilder.runtime_in_us = demodRuntimeUs;
    // The decoder stats are attached whether or not a packet was recovered.
    infoBuilder.sqlink_demod_info = buggr.stats;
    return infoBuilder.build();
  }

  private DemodInfo.DemodType linkTypeToDemodType() {
    return (linkType == SignalFound.LinkType.R4_SLOW) ? DemodInfo.DemodType.R4_SLOW
        : DemodInfo.DemodType.R4_FAST;
  }
}
