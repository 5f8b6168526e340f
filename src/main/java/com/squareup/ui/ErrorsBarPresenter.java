package com.squareup.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Scope;

import mortar.ViewPresenter;

/**
 * Keeps the error messages shown by an {@link ErrorsBarView}, each under a key. Adding under a key
 * that is already shown replaces its message; past {@link #setMaxMessages} the oldest messages go.
 */
@SharedScope
public class ErrorsBarPresenter extends ViewPresenter<ErrorsBarView> {

  private static final String ERROR_KEYS = "errors-bar-keys";
  private static final String ERROR_MESSAGES = "errors-bar-messages";

  private final LinkedHashMap<String, String> errors = new LinkedHashMap<>();
  private int maxMessages = Integer.MAX_VALUE;

  @Inject public ErrorsBarPresenter() {
  }

  public void addError(String key, String message) {
    errors.remove(key);
    errors.put(key, message);
    trim();
    update();
  }

  public void removeError(String key) {
    if (errors.remove(key) != null) {
      update();
    }
  }

  public void clearErrors() {
    errors.clear();
    update();
  }

  /** At most {@code maxMessages} messages show at once; the oldest go first. */
  public void setMaxMessages(int maxMessages) {
    if (maxMessages < 1) {
      throw new IllegalArgumentException("maxMessages must be at least 1: " + maxMessages);
    }
    this.maxMessages = maxMessages;
    trim();
    update();
  }

  public boolean hasErrors() {
    return !errors.isEmpty();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState != null && errors.isEmpty()) {
      ArrayList<String> keys = savedInstanceState.getStringArrayList(ERROR_KEYS);
      ArrayList<String> messages = savedInstanceState.getStringArrayList(ERROR_MESSAGES);
      if (keys != null && messages != null) {
        for (int i = 0; i < keys.size() && i < messages.size(); i++) {
          errors.put(keys.get(i), messages.get(i));
        }
        trim();
      }
    }
    update();
  }

  @Override protected void onSave(Bundle outState) {
    outState.putStringArrayList(ERROR_KEYS, new ArrayList<>(errors.keySet()));
    outState.putStringArrayList(ERROR_MESSAGES, new ArrayList<>(errors.values()));
  }

  private void trim() {
    Iterator<String> oldestFirst = errors.keySet().iterator();
    while (errors.size() > maxMessages && oldestFirst.hasNext()) {
      oldestFirst.next();
      oldestFirst.remove();
    }
  }

  private void update() {
    if (!hasView()) return;
    ErrorsBarView view = getView();
    view.removeAllRows();
    for (Map.Entry<String, String> error : errors.entrySet()) {
      view.addRow(error.getKey(), error.getValue());
    }
  }

  /** The scope of the one presenter that a screen's views and runners share. */
  @Scope
  public @interface SharedScope {
  }
}
