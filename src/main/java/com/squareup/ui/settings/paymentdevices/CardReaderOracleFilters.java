/*
 * Provides reusable RxJava transformers and a predicate for streams of reader-state collections.
 * filterByReaderAddress cuts each emitted collection down to the states of one reader address, and
 * uses the private containment predicates to decide when that stream starts and ends.
 * asCapabilities maps each collection to a set of connected-reader capabilities and passes
 * isReaderTypeSupported into that mapping, so feature flags decide which reader types count. No
 * state is kept between calls; every transformer and predicate is built fresh for each call.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.protos.client.bills.CardData;
import com.squareup.settings.server.Features;
import com.squareup.util.Objects;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

/**
 * Utility class to help transform streams of card readers in ways that are
 * common across various consumers.
 */
public final class CardReaderOracleFilters {
  /**
   * Emits the states of the reader with the given address, starting once it first
   * appears and completing once it is no longer present.
   */
  public static ObservableTransformer<Collection<ReaderState>, ReaderState> filterByReaderAddress(
      final String cardReaderAddress) {
    // Worked trace for address A with emissions [], [A], [A,B], [B]: skipWhile drops [], takeWhile
    // passes [A] and [A,B] and then completes at [B], flatMapIterable flattens the passed
    // collections, and filter keeps only A's states, so subscribers see A's state twice. Once the
    // reader leaves the collection the stream completes, even if that reader shows up again later.
    return readerStateCollectionObservable -> readerStateCollectionObservable
        .skipWhile(notContainsReaderWithAddress(cardReaderAddress))
        .takeWhile(containsReaderWithAddress(cardReaderAddress))
        .flatMapIterable(it -> it)
        .filter(readerState -> Objects.eq(cardReaderAddress, readerState.cardReaderAddress));
  }

  private static Predicate<Collection<ReaderState>> notContainsReaderWithAddress(
      final String cardReaderAddress) {
    return readerStates -> !containsReader(readerStates, cardReaderAddress);
  }

  private static Predicate<Collection<ReaderState>> containsReaderWithAddress(
      final String cardReaderAddress) {
    return readerStates -> containsReader(readerStates, cardReaderAddress);
  }

  /**
   * This is a linear scan, so an empty collection returns false and counts as the reader being
   * absent.
   */
  private static boolean containsReader(Collection<ReaderState> readerStates,
      final String cardReaderAddress) {
    for (ReaderState readerState : readerStates) {
      if (Objects.eq(cardReaderAddress, readerState.cardReaderAddress)) {
        return true;
      }
    }
    return false;
  }

  public static ObservableTransformer<Collection<ReaderState>, EnumSet<CardReaderHubUtils.ConnectedReaderCapabilities>>
  asCapabilities(Features features) {
    // Each emission is reduced to its readers' info before the capability lookup.
    // distinctUntilChanged drops any set equal to the one before it, so state changes that leave
    // capabilities unchanged never reach subscribers.
    return readerStateCollection -> readerStateCollection.map(
        readerStates -> {
          List<CardReaderInfo> readerList = new ArrayList<>();
          for (ReaderState state : readerStates) {
            readerList.add(state.cardReaderInfo);
          }
          return CardReaderHubUtils.connectedReaderCapabilities(readerList, isReaderTypeSupported(features));
        })
        .distinctUntilChanged();
  }

  public static Predicate<CardData.ReaderType> isReaderTypeSupported(final Features features) {
    return type -> {
      // Each of R4, R6 and R12 is gated by its own feature flag, and every other type is reported
      // as supported. The && groups bind tighter than ||, so each flag applies only to its own
      // type.
      if(
          type == CardData.ReaderType.R4 && !features.isEnabled(Features.Feature.USE_MAGSTRIPE_ONLY_READERS)
              || type == CardData.ReaderType.R6 && !features.isEnabled(Features.Feature.USE_R6)
              || type == CardData.ReaderType.R12 && !features.isEnabled(Features.Feature.USE_R12)
          ){
        return CardReaderHubUtils.READER_TYPE_IS_IGNORED;
      } else{
        return CardReaderHubUtils.READER_TYPE_IS_SUPPORTED;
      }
    };
  }
}
