/*
 * Typed editors that read and write one value on an Attribute.Builder. The string editor uses
 * string_value. The long, boolean and integer editors all use int_value, converting the value on
 * each read and write.
 */
package com.squareup.catalog;

import com.squareup.protos.items.merchant.Attribute;

/**
 * Reads and writes values on Attribute instances.
 */
public interface AttributeEditor<T> {
    T getValue(Attribute.Builder attributeBuilder);

    void setValue(Attribute.Builder attributeBuilder, T value);

    AttributeEditor<String> STRING_ATTRIBUTE_EDITOR = new AttributeEditor<String>() {
        public String getValue(Attribute.Builder attributeBuilder) {
            return attributeBuilder.string_value;
        }

        public void setValue(Attribute.Builder attributeBuilder, String value) {
            attributeBuilder.string_value(value);
        }
    };

    AttributeEditor<Long> LONG_ATTRIBUTE_EDITOR = new AttributeEditor<Long>() {
        public Long getValue(Attribute.Builder attributeBuilder) {
            return attributeBuilder.int_value;
        }

        public void setValue(Attribute.Builder attributeBuilder, Long value) {
            attributeBuilder.int_value(value);
        }
    };

    AttributeEditor<Boolean> BOOLEAN_ATTRIBUTE_EDITOR_DEFAULT_FALSE = new AttributeEditor<Boolean>() {
        // Only an int_value of exactly 1 reads as true; 0, any other number and null all read as
        // false.
        public Boolean getValue(Attribute.Builder attributeBuilder) {
            // a missing value reads as false
            return Long.valueOf(1L).equals(attributeBuilder.int_value);
        }

        public void setValue(Attribute.Builder attributeBuilder, Boolean value) {
            // Null clears int_value instead of storing 0, and the getter reads that as false, just
            // as it does an explicit false.
            if (value == null) {
                attributeBuilder.int_value(null);
            } else {
                attributeBuilder.int_value(value ? 1L : 0L);
            }
        }
    };

    AttributeEditor<Integer> INTEGER_ATTRIBUTE_EDITOR = new AttributeEditor<Integer>() {
        public Integer getValue(Attribute.Builder attributeBuilder) {
            // intValue keeps only the low 32 bits, so a stored long outside int range comes back
            // changed; null comes back as null.
            return attributeBuilder.int_value == null ? null : attributeBuilder.int_value.intValue();
        }

        public void setValue(Attribute.Builder attributeBuilder, Integer value) {
            attributeBuilder.int_value(value == null ? null : value.longValue());
        }
    };
}
