/*
 * Keeps an ordered list of option and value id pairs and turns it to and from bytes. toByteArray
 * writes through writeTo a count, then each pair's two ids, and fromByteArray reads them back in
 * the same order through readFrom. Equality and hash follow the list, so two combinations with the
 * same pairs in a different order are not equal.
 */
package com.squareup.shared.catalog.engines.itemoptionassignment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An {@link OptionValueCombination} held as plain id pairs, which can be saved as bytes. */
public final class PrimitiveOptionValueCombination implements OptionValueCombination {
  private final List<OptionValueIdPair> optionValueIdPairs;

  public PrimitiveOptionValueCombination(List<OptionValueIdPair> optionValueIdPairs) {
    // Copies the caller's list before wrapping it, so later changes to that list don't reach this
    // combination.
    this.optionValueIdPairs = Collections.unmodifiableList(new ArrayList<>(optionValueIdPairs));
  }

  @Override public List<OptionValueIdPair> getOptionValueIdPairs() {
    return optionValueIdPairs;
  }

  public byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      writeTo(out);
    } catch (IOException e) {
      // writeUTF throws when an id encodes to more than 65535 bytes, and that surfaces here as an
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  public static PrimitiveOptionValueCombination fromByteArray(byte[] bytes) {
    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
      return readFrom(in);
    } catch (IOException e) {
      // Truncated or malformed bytes end in an IOException, such as EOFException when the input
      // runs short, and are reported as an IllegalArgumentException.
      throw new IllegalArgumentException(e);
    }
  }

  void writeTo(DataOutputStream out) throws IOException {
    // For two pairs the layout is the int 2, then option id, value id, option id, value id;
    // readFrom must mirror this order exactly.
    out.writeInt(optionValueIdPairs.size());
    for (OptionValueIdPair pair : optionValueIdPairs) {
      out.writeUTF(pair.getOptionId());
      out.writeUTF(pair.getOptionValueId());
    }
  }

  static PrimitiveOptionValueCombination readFrom(DataInputStream in) throws IOException {
    int size = in.readInt();
    List<OptionValueIdPair> pairs = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      pairs.add(new OptionValueIdPair(in.readUTF(), in.readUTF()));
    }
    return new PrimitiveOptionValueCombination(pairs);
  }

  @Override public boolean equals(Object o) {
    return o instanceof PrimitiveOptionValueCombination
        && optionValueIdPairs.equals(((PrimitiveOptionValueCombination) o).optionValueIdPairs);
  }

  @Override public int hashCode() {
    return optionValueIdPairs.hashCode();
  }

  @Override public String toString() {
    return "PrimitiveOptionValueCombination" + optionValueIdPairs;
  }
}
