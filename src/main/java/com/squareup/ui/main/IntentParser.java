package com.squareup.ui.main;

import android.content.Intent;
import androidx.annotation.Nullable;

/** Reads what an intent that brings up the main activity asks for. */
public interface IntentParser {
  /** The section of the app that {@code intent} asks for, or null when it asks for none. */
  @Nullable String getRequestedSection(@Nullable Intent intent);
}
