package com.squareup.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/** Collection helpers for values that may be null. */
public final class SquareCollections {
  private SquareCollections() {
  }

  @SafeVarargs
  public static <T> List<T> unmodifiableList(T... elements) {
    return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(elements)));
  }

  /** The elements in their order, without repeats. */
  @SafeVarargs
  public static <T> Set<T> asSet(T... elements) {
    return new LinkedHashSet<>(Arrays.asList(elements));
  }

  /** An empty list for null, otherwise {@code list}. */
  public static <T> List<T> emptyIfNull(List<T> list) {
    return list == null ? Collections.emptyList() : list;
  }

  public static boolean isNullOrEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /** A sorted copy; {@code collection} is left as it was. */
  public static <T> List<T> sortedCopy(Collection<T> collection, Comparator<? super T> comparator) {
    List<T> copy = new ArrayList<>(collection);
    Collections.sort(copy, comparator);
    return copy;
  }

  /** True when the sets share at least one element. */
  public static boolean setsIntersect(Set<?> a, Set<?> b) {
    return !Collections.disjoint(a, b);
  }

  /** An empty sorted map that can't be changed. */
  public static <K, V> SortedMap<K, V> emptySortedMap() {
    return Collections.unmodifiableSortedMap(new TreeMap<K, V>());
  }

  /** True when {@code collection} holds at least one of {@code elements}. */
  public static <T> boolean containsAny(Collection<? super T> collection, T[] elements) {
    for (T element : elements) {
      if (collection.contains(element)) {
        return true;
      }
    }
    return false;
  }
}
