/*
 * Routes each detected signal to one of four decoders held in a map keyed by link type, and
 * remembers a reader type after the first successful decode so later signals skip unrelated
 * decoders. decode stamps the current expectation on the signal, lets runDemods choose the
 * decoders, and only after a failure picks between failedDemod and probablyNoise. tryAllDecoders
 * is the only code that sets expectedReaderType to a value; reset puts it back to null.
 */
package com.squareup.squarewave;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import com.squareup.squarewave.gum.Mapping;
import com.squareup.squarewave.o1.O1SignalDecoder;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * An implementation of {@link SignalDecoder} supporting O1, R4 (fast and slow) and Gen2 decoders.
 *
 * Until a reader type is known, the decoder matching the signal's classified link type is tried
 * first, then the others. Once a decode succeeds, the reader type is remembered and later signals
 * only go to that reader's decoders until {@link #reset()} is called.
 */
public class ClassifyingDecoder implements SignalDecoder {
  private final Map<SignalFound.LinkType, SignalDecoder> decoders;
  private SignalFound.ReaderType expectedReaderType;

  public ClassifyingDecoder(
      O1SignalDecoder o1Decoder,
      SignalDecoder fastSqDecoder,
      SignalDecoder slowSqDecoder,
      Gen2SignalDecoder gen2Decoder) {
    this.decoders = new HashMap<>(4);
    // No decoder is stored for NOISE, so a lookup with that key returns null; tryAllDecoders never
    // looks it up.
    decoders.put(SignalFound.LinkType.O1, o1Decoder);
    decoders.put(SignalFound.LinkType.R4_FAST, fastSqDecoder);
    decoders.put(SignalFound.LinkType.R4_SLOW, slowSqDecoder);
    decoders.put(SignalFound.LinkType.GEN2, gen2Decoder);
    this.expectedReaderType = null;
  }

  public void reset() {
    this.expectedReaderType = null;
  }

  @Override public DemodResult decode(Signal signal) {
    // Recorded before decoding, so the logged SignalFound shows what was expected at that moment,
    // null until a first success.
    signal.signalFoundBuilder.expected_reader_type = this.expectedReaderType;
    DemodResult result = runDemods(signal);
    if (result.isSuccessfulDemod()) return result;

    // Reached only after the chosen decoders failed; an early packet reports probablyNoise
    // whatever its classification.
    if (signal.eventBuilder.carrier_detect_info.is_early_packet) {
      return DemodResult.probablyNoise();
    }
    if (signal.signalFoundBuilder.classified_link_type == SignalFound.LinkType.NOISE) {
      // Once a Gen2 reader is expected, a NOISE classification is reported as failedDemod instead
      // of probablyNoise.
      if (this.expectedReaderType == SignalFound.ReaderType.GEN2_READER) {
        Timber.tag("ClassifyingDecoder").d("Classified as noise ignored for Gen2 reader");
        return DemodResult.failedDemod(); }
      else {
        Timber.tag("ClassifyingDecoder").d("Signal classified as noise");
        return DemodResult.probablyNoise();
      }
    }
    return DemodResult.failedDemod();
  }

  private DemodResult runDemods(Signal signal) {
    if (this.expectedReaderType == SignalFound.ReaderType.GEN2_READER) {
      return decoders.get(SignalFound.LinkType.GEN2).decode(signal);
    } else if (this.expectedReaderType == SignalFound.ReaderType.O1_READER) {
      return decoders.get(SignalFound.LinkType.O1).decode(signal);
    } else if (this.expectedReaderType == SignalFound.ReaderType.R4_READER) {
      return tryR4Decoders(signal);
    } else {
      return tryAllDecoders(signal);
    }
  }

  private DemodResult tryR4Decoders(Signal signal) {
    DemodResult r4Result;
    SignalFound.LinkType linkType = signal.signalFoundBuilder.classified_link_type;
    SignalDecoder r4FastDecoder = decoders.get(SignalFound.LinkType.R4_FAST);
    SignalDecoder r4SlowDecoder = decoders.get(SignalFound.LinkType.R4_SLOW);
    // A signal classified R4_FAST tries fast then slow; every other classification tries slow then
    // fast, and the second result is returned even if it also failed.
    if (linkType == SignalFound.LinkType.R4_FAST) {
      r4Result = r4FastDecoder.decode(signal);
      if (r4Result.isSuccessfulDemod()) return r4Result;
      else return r4SlowDecoder.decode(signal);
    } else {
      r4Result = r4SlowDecoder.decode(signal);
      if (r4Result.isSuccessfulDemod()) return r4Result;
      else return r4FastDecoder.decode(signal);
    }
  }

  private DemodResult tryAllDecoders(Signal signal) {
    SignalFound.LinkType linkType = signal.signalFoundBuilder.classified_link_type;
    // The first-try lookup below needs a classification, so a missing one is thrown instead of
    // decoded.
    if (linkType == null) {
      Timber.tag("ClassifyingDecoder").d("No classified_link_type set");
      throw new RuntimeException("No classified_link_type set");
    }
    SignalFound.LinkType[] tryOrder = { SignalFound.LinkType.O1, SignalFound.LinkType.R4_FAST, SignalFound.LinkType.R4_SLOW, SignalFound.LinkType.GEN2};
    SignalFound.LinkType linkTypeToTryFirst = signal.signalFoundBuilder.classified_link_type;
    if (linkTypeToTryFirst != SignalFound.LinkType.NOISE) {
      DemodResult demodResult = decoders.get(linkTypeToTryFirst).decode(signal);
      if (demodResult.isSuccessfulDemod()) {
        // The reader type latched here changes how runDemods routes every later signal until reset
        // is called.
        expectedReaderType = Mapping.linkTypeToReaderType(linkTypeToTryFirst);
        return demodResult;
      }
    }
    // Falls back in O1, R4_FAST, R4_SLOW, GEN2 order, skipping the decoder already tried: an
    // R4_SLOW signal that fails there is next tried as O1, then R4_FAST, then GEN2, stopping at
    // the first success.
    for (SignalFound.LinkType otherLinkType : tryOrder) {
      if (otherLinkType != linkTypeToTryFirst) {
        DemodResult demodResult = decoders.get(otherLinkType).decode(signal);
        if (demodResult.isSuccessfulDemod()) {
          expectedReaderType = Mapping.linkTypeToReaderType(otherLinkType);
          return demodResult;
        }
      }
    }
    return DemodResult.failedDemod();
  }

  SignalFound.ReaderType getExpectedReaderType() {
    return expectedReaderType;
  }
}
