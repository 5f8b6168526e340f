package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Converts a string as a comma-separated list of enum values to an {@link EnumSet}.
 */
public class EnumSetPreferenceAdapter<T extends Enum<T>> implements Preference.Converter<Set<T>> {

  private final Class<T> enumType;

  public EnumSetPreferenceAdapter(Class<T> enumType) {
    this.enumType = enumType;
  }

  @Override
  public Set<T> deserialize(String serialize) {
    EnumSet<T> enumSet = EnumSet.noneOf(enumType);
    String[] split = serialize.split(",");
    for (String nameOfFeature : split) {
      try {
        enumSet.add(Enum.valueOf(enumType, nameOfFeature));
      } catch (IllegalArgumentException e) {
        // Names that match no enum value, e.g. values removed after they were written, are skipped.
      }
    }
    // Returns a read-only view, so callers must copy it before making changes.
    return Collections.unmodifiableSet(enumSet);
  }

  @Override
  public String serialize(Set<T> values) {
    String serialized;
    if (values.isEmpty()) {
      serialized = "";
    } else {
      StringBuilder serializedBuilder = new StringBuilder();
      for (T feature : values) {
        String name = feature.name();
        serializedBuilder.append(name).append(",");
      }
      serialized = serializedBuilder.toString();
    }
    return serialized;
  }
}
