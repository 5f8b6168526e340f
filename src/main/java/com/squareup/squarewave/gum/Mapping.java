/*
 * Translates card brands and reader link or reader types into the enums of the swipe logging
 * protos, and turns integer codes into those enums. The integer conversions use enum ordinals, so
 * they stay correct only while the integer codes and the declaration order of each proto enum
 * agree.
 */
package com.squareup.squarewave.gum;

import com.squareup.Card;
import com.squareup.protos.logging.events.swipe_experience.ClassifyInfo;
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo;

public class Mapping {

  /**
   * UNION_PAY, SQUARE_GIFT_CARD_V2 and UNKNOWN all become OTHER, and both Discover brands become
   * DISCOVER; any brand not listed throws, so a new Card.Brand constant needs a case here.
   */
  static public SignalFound.IssuerId mapBrandToIssuer(Card.Brand brand) {
    switch(brand) {
      case VISA:
        return SignalFound.IssuerId.VISA;
      case AMERICAN_EXPRESS:
        return SignalFound.IssuerId.AMERICAN_EXPRESS;
      case MASTER_CARD:
        return SignalFound.IssuerId.MASTERCARD;
      case DISCOVER:
      case DISCOVER_DINERS:
        return SignalFound.IssuerId.DISCOVER;
      case JCB:
        return SignalFound.IssuerId.JCB;
      case UNION_PAY:
      case SQUARE_GIFT_CARD_V2:
      case UNKNOWN:
        return SignalFound.IssuerId.OTHER;
      default:
        throw new IllegalArgumentException("Unknown brand " + brand);
    }
  }

  static public int linkTypeToLcrLinkType(SignalFound.LinkType linkType) {
    return linkType.ordinal();
  }

  static public ClassifyInfo.LinkType lcrLinkTypeToLogClassifyInfoLinkType(int value) {
    // A value outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException; the same
    // holds for the other value-to-enum lookups below.
    return ClassifyInfo.LinkType.values()[value];
  }

  static public SignalFound.LinkType lcrLinkTypeToLogSignalFoundLinkType(int value) {
    return SignalFound.LinkType.values()[value];
  }

  static public SqLinkDemodInfo.DemodResult demodResultToLogDemodResult(int value) {
    return SqLinkDemodInfo.DemodResult.values()[value];
  }

  static public SqLinkDemodInfo.Last4Status statusOrdinalToLast4Status(int value) {
    return SqLinkDemodInfo.Last4Status.values()[value];
  }

  static public ReaderCarrierDetectEvent.Event lcrEventToLogReaderCarrierDetectEvent(int value) {
    return ReaderCarrierDetectEvent.Event.values()[value];
  }

  /**
   * A null link type, or one without a case here, yields null rather than an error.
   */
  static public SignalFound.ReaderType linkTypeToReaderType(SignalFound.LinkType linkType) {
    if (linkType == null) {
      return null;
    }
    switch (linkType) {
      case O1:
        return SignalFound.ReaderType.O1_READER;
      case GEN2:
        return SignalFound.ReaderType.GEN2_READER;
      case R4_FAST:
      case R4_SLOW:
        return SignalFound.ReaderType.R4_READER;
      default:
        return null;
    }
  }

  /**
   * These integers do not follow the enum's order: GEN2_READER is 1, O1_READER is 2 and R4_READER
   * is 3, and other reader types throw.
   */
  static public int readerTypeToLcrReaderType(SignalFound.ReaderType readerType) {
    switch(readerType) {
      case O1_READER:
        return 2;
      case R4_READER:
        return 3;
      case GEN2_READER:
        return 1;
      default:
        throw new IllegalArgumentException("This only supports legacy readers");
    }
  }
}
