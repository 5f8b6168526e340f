/*
 * Provides typed keys that write values into an Android Bundle or Intent extras under one string
 * key and read them back. Each static factory returns an anonymous subclass that fixes the
 * encoding: Gson JSON strings, enum ordinals as ints, Java serialization, or plain strings. Reads
 * return null when the key is absent, and the two-argument get overloads replace that null with a
 * caller default. For every factory except string, put with a null value writes nothing and leaves
 * whatever was stored before.
 */
package com.squareup;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Encapsulates all operations needed to store, fetch, and typecheck an object using
 * standard {@link android.os.Bundle} mechanisms.
 */
public abstract class BundleKey<T> {
  /**
   * The Bundle key or Intent extra name; toString returns it as well.
   */
  protected final String key;

  /**
   * Private, so the only subclasses are the anonymous ones built by the factories below.
   */
  private BundleKey(String key) {
    this.key = key;
  }

  /** Looks up and type-verifies a value in the given bundle. */
  public abstract T get(Bundle inBundle);

  /** Returns {@code bundle.get(key) or def}. */
  public final T get(Bundle inBundle, T def) {
    // def is used only when get yields null; a null def still returns null.
    T value = get(inBundle);
    return value != null ? value : def;
  }

  /** Looks up and type-verifies a value in the given intent. */
  public abstract T get(Intent inIntent);

  /** Returns {@code intent.get(key) or def}. */
  public final T get(Intent inIntent, T def) {
    T value = get(inIntent);
    return value != null ? value : def;
  }

  public abstract void put(Bundle outBundle, T value);

  public abstract void put(Intent inIntent, T value);

  @Override public final String toString() {
    // Returning the key lets a BundleKey be logged or concatenated as its extra name.
    return key;
  }

  /**
   * Creates a BundleKey of {@code T}, using Gson for serialization.
   */
  public static <T> BundleKey<T> json(final Gson gson, String key, final Type typeOfT) {
    // The Type overload can carry generic type arguments, such as a list of a given element type,
    // which a Class cannot express to Gson.
    return new BundleKey<T>(key) {
      @SuppressWarnings("unchecked")
      @Override public T get(Bundle inBundle) {
        String json = inBundle.getString(key);
        return json == null ? null : (T) gson.fromJson(json, typeOfT);
      }

      @SuppressWarnings("unchecked")
      @Override public T get(Intent inIntent) {
        String json = inIntent.getStringExtra(key);
        return json == null ? null : (T) gson.fromJson(json, typeOfT);
      }

      @Override public void put(Bundle outBundle, T value) {
        // Skipping null leaves the key absent or at its earlier value instead of writing a JSON
        // null.
        if (value == null) return;
        outBundle.putString(key, gson.toJson(value, typeOfT));
      }

      @Override public void put(Intent inIntent, T value) {
        if (value == null) return;
        inIntent.putExtra(key, gson.toJson(value, typeOfT));
      }
    };
  }

  /**
   * Creates a BundleKey of {@code T}, using Gson for serialization.
   */
  public static <T> BundleKey<T> json(final Gson gson, String key, final Class<T> type) {
    return new BundleKey<T>(key) {
      @SuppressWarnings("unchecked")
      @Override public T get(Bundle inBundle) {
        String json = inBundle.getString(key);
        // The Class overload gives Gson the target class directly, so the result is already typed
        // as T.
        return json == null ? null : gson.fromJson(json, type);
      }

      @SuppressWarnings("unchecked")
      @Override public T get(Intent inIntent) {
        String json = inIntent.getStringExtra(key);
        return json == null ? null : gson.fromJson(json, type);
      }

      @Override public void put(Bundle outBundle, T value) {
        if (value == null) return;
        outBundle.putString(key, gson.toJson(value, type));
      }

      @Override public void put(Intent inIntent, T value) {
        if (value == null) return;
        inIntent.putExtra(key, gson.toJson(value, type));
      }
    };
  }

  /**
   * Creates a BundleKey of {@code T}, using the ordinal of the enum to reference the keyed item.
   */
  public static <T extends Enum<T>> BundleKey<T> forEnum(String key, final Class<T> enumClass) {
    return new BundleKey<T>(key) {
      // Fetched once per key; both get methods index this array by the stored ordinal.
      private final T[] enumConstants = enumClass.getEnumConstants();

      @Override public T get(Bundle inBundle) {
        // An absent key yields the -1 default and so null. Example: for an enum declared A, B, C,
        // putting B stores 1, and reading it back gives enumConstants[1], which is B; reordering
        // the constants changes what stored numbers decode to.
        int value = inBundle.getInt(key, -1);
        return value > -1 ? enumConstants[value] : null;
      }

      @SuppressWarnings("unchecked")
      @Override public T get(Intent inIntent) {
        int index = inIntent.getIntExtra(key, -1);
        // Uses the same -1 sentinel for a missing Intent extra; any other stored number is used
        // directly as the array index.
        return index != -1 ? enumConstants[index] : null;
      }

      @Override public void put(Bundle outBundle, T value) {
        if (value == null) return;
        outBundle.putInt(key, value.ordinal());
      }

      @Override public void put(Intent inIntent, T value) {
        if (value == null) return;
        inIntent.putExtra(key, value.ordinal());
      }
    };
  }

  /**
   * @deprecated This is java serialization. DON'T USE IT.
   */
  @Deprecated @SuppressWarnings("unchecked")
  public static <T extends Serializable> BundleKey<T> serializable(String key, final Class<T> type) {
    return new BundleKey<T>(key) {
      @Override public T get(Bundle inBundle) {
        Object o = inBundle.getSerializable(key);
        // Class.cast passes null through, so an absent key returns null; a stored object of
        // another class raises ClassCastException.
        return type.cast(o);
      }

      @Override public T get(Intent inIntent) {
        Object o = inIntent.getSerializableExtra(key);
        return type.cast(o);
      }

      @Override public void put(Bundle outBundle, T value) {
        if (value == null) return;
        outBundle.putSerializable(key, value);
      }

      @Override public void put(Intent inIntent, T value) {
        if (value == null) return;
        inIntent.putExtra(key, value);
      }
    };
  }

  public static BundleKey<String> string(String key) {
    return new BundleKey<String>(key) {
      @Override public String get(Bundle inBundle) {
        return inBundle.getString(key);
      }

      @Override public String get(Intent inIntent) {
        return inIntent.getStringExtra(key);
      }

      // Unlike the other factories, this put writes a null value instead of skipping it.
      @Override public void put(Bundle outBundle, String value) {
        outBundle.putString(key, value);
      }

      @Override public void put(Intent inIntent, String value) {
        inIntent.putExtra(key, value);
      }
    };
  }
}
