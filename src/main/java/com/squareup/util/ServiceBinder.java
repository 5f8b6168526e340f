package com.squareup.util;

/** Binds the app to Android services; {@link AndroidModule} supplies the Android one. */
public interface ServiceBinder {
}
