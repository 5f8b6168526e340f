package com.squareup.ui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helps another class answer questions about which row type or view holder type appears at a
 * given index. Generally, this answer is based on a list of given counts.
 *
 * <p>Your row type must be an enum implementing {@link RowType}, which allows this to
 * generically manage any number of child holder types.
 *
 * <p>Rows are zero indexed. In the following example the header takes index 0, the three
 * {@code GEO_LOC_FIRST_MODE} rows take indexes 1-3, and index 4 maps to
 * {@code GEO_LOC_DESCRIPTION}:
 *
 * <pre>
 * <code>
 * private enum SettingsHolderType {
 *   HEADER, SETTING, DESCRIPTION;
 * }
 *
 * private enum SettingsRowType implements Ranger.RowType&lt;SettingsHolderType&gt; {
 *   GEO_LOC_HEADER(HEADER),
 *   GEO_LOC_FIRST_MODE(SETTING),
 *   GEO_LOC_SECOND_MODE(SETTING),
 *   GEO_LOC_THIRD_MODE(SETTING),
 *   GEO_LOC_DESCRIPTION(DESCRIPTION),
 *
 *   ERROR(DESCRIPTION),
 *
 *   INFO(DESCRIPTION);
 *
 *   private final SettingsHolderType correspondingHolderType;
 *
 *   SettingsRowType(SettingsHolderType correspondingHolderType) {
 *     this.correspondingHolderType = correspondingHolderType;
 *   }
 *
 *   &#64;Override public SettingsHolderType getHolderType() {
 *     return correspondingHolderType;
 *   }
 * }
 * ...
 * &#64;Override public int getCount() {
 *     Ranger<SettingsRowType, SettingsHolderType> ranger = new Ranger.Builder<SettingsRowType, SettingsHolderType>()
 *         .addOne(GEO_LOC_HEADER)
 *         .addRange(GEO_LOC_FIRST_MODE, 3)
 *         .addOne(GEO_LOC_DESCRIPTION)
 *         // Single error row.
 *         .addOne(SettingsRowType.ERROR)
 *         .addOne(INFO)
 *         .build();
 *     return ranger.count();
 *   }
 * </code>
 * </pre>
 *
 * <ul>
 *   <li> {@link #getRowTypeCountUpTo(Enum, int)} answers the question: How many rows of
 *   this type have I encountered so far?</li>
 *   <li> {@link #containsRowType(Enum)} checks to see whether this list
 *   contains at least one row of the given row type.</li>
 *   <li> {@link #indexOfRowType(Enum, int)} answers the question: At what index, starting
 *   from a given index, is the next row of this type?</li>
 *   <li> {@link #count()} provides the total number of items in this list.</li>
 *   <li> This class is immutable and can be constructed via {@link Builder}.</li>
 * </ul>
 */
public final class Ranger<R extends Enum & Ranger.RowType<H>, H extends Enum> {

  /**
   * Shared range check for position arguments. Valid indexes are 0 through n - 1, so an empty
   * Ranger (n == 0) rejects every index.
   */
  private static void checkBounds(int index, int n) {
    if (index < 0 || index >= n) {
      throw new IndexOutOfBoundsException("Attempted to use index " + index + " on size " + n);
    }
  }

  private final List<Range<R>> ranges;
  private final Map<R, List<Range<R>>> rangesByRowType;
  private final int count;

  public Ranger(List<Range<R>> ranges, Map<R, List<Range<R>>> rangesByRowType, int count) {
    // The wrappers block writes through this Ranger's references. The per-type lists inside the
    // map are not wrapped.
    this.ranges = Collections.unmodifiableList(ranges);
    this.rangesByRowType = Collections.unmodifiableMap(rangesByRowType);
    this.count = count;
  }

  /**
   * Returns the type for the corresponding item at the given index.
   *
   * @throws IndexOutOfBoundsException if the provided position is not
   *         {@code >= 0 && < count}.
   */
  public R getRowType(int position) {
    checkBounds(position, count);
    // Ranges are stored in insertion order, are contiguous and start at 0. So the first range
    // whose end lies past the position is the one that contains it.
    for (Range<R> range : ranges) {
      if (position < range.endExclusive) {
        return range.rangeType;
      }
    }
    // Only reached if count disagrees with the stored ranges, because checkBounds has already
    // limited the position to [0, count).
    throw new IllegalStateException(
        String.format("Could not find index %d in ranges %s", position, ranges));
  }

  /**
   * Returns the holder type for the row at the given index.
   *
   * @throws IndexOutOfBoundsException if the provided position is not
   *     {@code >= 0 && < count}.
   *
   * @see #getRowType(int)
   */
  @SuppressWarnings("WeakerAccess")
  public H getHolderType(int position) {
    return getRowType(position).getHolderType();
  }

  /**
   * Returns the number of items of the concrete row type at, or anterior to,
   * {@code position}.
   *
   * <p>Note that this count includes repeats. For example, if three settings rows
   * followed by a description are rendered, requesting the row type count up to
   * index 2 will return an answer of 3: {@code getRowTypeCountUpTo(SETTING_ROW, 2) == 3}
   *
   * @param rowType the row type for which to get the count
   * @param position a 0 index.
   * @return The count of items, corresponding to the given {@code rowType},
   *     up until (and including) the given index. If no row of the given {@code rowType}
   *     appears at or before the given index, zero is returned.
   * @throws NullPointerException if {@code rowType} was never added to this {@code Ranger}
   */
  public int getRowTypeCountUpTo(R rowType, int position) {
    checkBounds(position, count);
    int ret = 0;
    // An unknown row type gives a null list here, and iterating it throws NullPointerException.
    // The per-type list is in ascending index order, so the loop can stop at the first range
    // starting after the position.
    for (Range<R> range : rangesByRowType.get(rowType)) {
      if (range.startInclusive > position) break;
      // Counts only the part of the range at or before the position. Example: ranges [1, 4) and
      // [6, 8), position 6: (4 - 1) + (7 - 6) = 4.
      ret += Math.min(position + 1, range.endExclusive) - range.startInclusive;
    }

    return ret;
  }

  /**
   * Returns the first index, at or after {@code n}, whose row is of the given {@code rowType}.
   *
   * @param rowType the row type for which to search
   * @param n the index from which to start searching
   * @return the index within this list corresponding to the given row type, or -1 if there
   *     is none
   */
  public int indexOfRowType(R rowType, int n) {
    // Unlike getRowTypeCountUpTo, an unknown type is not an error here and yields -1.
    List<Range<R>> rangesForType = rangesByRowType.get(rowType);
    if (rangesForType != null) {
      for (Range<R> range : rangesForType) {
        if (n < range.endExclusive) {
          // If n is inside this range, n itself is returned; if n is before it, the range start
          // is. Example: range [1, 4): n = 0 gives 1, n = 2 gives 2.
          return Math.max(n, range.startInclusive);
        }
      }
    }
    return -1;
  }

  /**
   * Check to see whether this {@code Ranger} contains at least one row of the given type.
   *
   * @param rowType the row type to look for
   *
   * @return {@code true} when there is at least one row of the given row type
   */
  @SuppressWarnings("WeakerAccess")
  public boolean containsRowType(R rowType) {
    // A key exists only after at least one addRange call, and addRange rejects empty ranges, so a
    // present key means at least one row.
    return rangesByRowType.containsKey(rowType);
  }

  /**
   * @return the total number of items accounted for.
   */
  public int count() {
    return count;
  }

  /**
   * Interface to describe a row type, implemented by an enum. Each row type should provide a
   * holder type so that the row type can be translated into an items-level abstraction.
   *
   * This is useful for {@link androidx.recyclerview.widget.RecyclerView.Adapter} implementers who
   * want to render different row types, but wind up with the same
   * {@link androidx.recyclerview.widget.RecyclerView.ViewHolder holder}.
   */
  public interface RowType<H extends Enum> {
    H getHolderType();
  }

  /**
   * Bounds are half-open, [startInclusive, endExclusive), so endExclusive - startInclusive is the
   * row count.
   */
  private static class Range<R extends Enum & RowType> {
    final int startInclusive;
    final int endExclusive;
    final R rangeType;

    Range(int startInclusive, int endExclusive, R type) {
      this.startInclusive = startInclusive;
      this.endExclusive = endExclusive;
      rangeType = type;
    }

    @Override
    public String toString() {
      // Renders like "HEADER [0, 1)", which appears in the getRowType error message. Locale.US
      // keeps the digits ASCII.
      return String.format(Locale.US, "%s [%d, %d)", rangeType, startInclusive, endExclusive);
    }
  }

  /**
   * Builds a simple {@link Ranger} using an ordered list of row counts. In the following
   * example, there will be 7 items total (indexes 0-6, inclusive). Indexes 0-2 will be
   * {@code GEO_LOC_HEADER}, indexs 3-4 will be {@code GEO_LOC_TWO_MODES}
   * and indexes 5-6 will be {@code DESCRIPTION}.
   *
   * <pre>
   * <code>
   *   Ranger<SettingsRowType, SettingsHolderType> ranger = new Ranger.Builder<SettingsRowType, SettingsHolderType>()
   *     .addRange(SettingsRowType.GEO_LOC_HEADER, 3)
   *     .addRange(SettingsRowType.GEO_LOC_TWO_MODES, 2)
   *     .addRange(SettingsRowType.DESCRIPTION, 2)
   *     .build();
   * </code>
   * </pre>
   *
   * <p>Each added range is continuous and directly follows the previous one. A row type may be
   * added more than once.
   */
  public static class Builder<R extends Enum & RowType<H>, H extends Enum> {
    /**
     * orderedRanges and rangesByType hold the same Range objects, indexed two ways.
     */
    private List<Range<R>> orderedRanges = new LinkedList<>();
    /**
     * LinkedHashMap keeps row types in the order they were first added.
     */
    private Map<R, List<Range<R>>> rangesByType = new LinkedHashMap<>();
    /**
     * Start index of the next range, and after the last add also the total count handed to
     * build().
     */
    private int nextIndex = 0;

    /** Adds a single row of the given {@code rangeType}. */
    public Builder<R, H> addOne(R rangeType) {
      return this.addRange(rangeType, 1);
    }

    /**
     * Adds a range of rows. This case will only ever be handled as a continuous range of indexes.
     *
     * @param rangeType The type of the range, provided for bookkeeping.
     * @param count The number of rows to add to the range, must be greater than zero.
     */
    @SuppressWarnings("WeakerAccess")
    public Builder<R, H> addRange(R rangeType, int count) {
      // Rejecting zero and negative counts keeps every range non-empty, which containsRowType and
      // the range scans depend on.
      if (count <= 0) {
        throw new IllegalArgumentException(
            String.format("Must provide a count greater than 0! Provided count of size %d", count));
      }
      // The new range starts where the previous one ended. Example: after addOne(HEADER),
      // addRange(SETTING, 3) covers [1, 4).
      Range<R> newRange = new Range<>(nextIndex, nextIndex + count, rangeType);
      orderedRanges.add(newRange);
      List<Range<R>> rangesForType = rangesByType.get(rangeType);
      if (rangesForType == null) {
        rangesForType = new LinkedList<>();
        rangesByType.put(rangeType, rangesForType);
      }
      rangesForType.add(newRange);
      nextIndex += count;
      return this;
    }

    /** Creates a {@link Ranger} instance based on the current data. */
    public Ranger<R, H> build() {
      // Copies are passed in, so later adds to this builder do not reach the built Ranger.
      Map<R, List<Range<R>>> byTypeCopy = new LinkedHashMap<>();
      for (Map.Entry<R, List<Range<R>>> entry : rangesByType.entrySet()) {
        byTypeCopy.put(entry.getKey(), new LinkedList<>(entry.getValue()));
      }
      return new Ranger<>(new LinkedList<>(orderedRanges), byTypeCopy, nextIndex);
    }
  }
}
