package com.squareup.catalog;

import com.squareup.protos.items.merchant.Attribute;
import com.squareup.wire.WireEnum;

/**
 * Provides implementations of {@link #getValue(Attribute.Builder)} and
 * {@link #setValue(Attribute.Builder, WireEnum)} using {@link #fromValue(int)}
 * to convert from {@link Attribute#int_value}.
 */
public abstract class WireEnumAttributeEditor<T extends WireEnum> implements AttributeEditor<T> {

  @Override public final T getValue(Attribute.Builder attributeBuilder) {
    // A missing int_value reads as null. Otherwise the stored long is narrowed to int before the
    // enum lookup.
    return attributeBuilder.int_value == null
        ? null
        : fromValue(attributeBuilder.int_value.intValue());
  }

  @Override public final void setValue(Attribute.Builder attributeBuilder, T value) {
    // Stores the enum's integer value widened to long. Null clears the value.
    attributeBuilder.int_value(value == null ? null : (long) value.getValue());
  }

  /**
   * Maps a stored integer back to the subclass's enum type.
   */
  protected abstract T fromValue(int value);
}
