package com.squareup.shared.i18n;

/**
 * A localized string the shared code asks for; on Android it names a string resource.
 */
public interface Key {
  /** The name of the Android string resource. */
  String androidKey();
}
