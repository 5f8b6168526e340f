/*
 * Watches an email field and shows a tappable suggestion view whenever MailCheck proposes a
 * corrected address, hiding it otherwise. A handler can only be built through
 * wireEmailSuggestions, which registers it as the field's text watcher and makes a tap copy the
 * latest suggestion into the field. The worldEnabled flag is passed to both MailCheck calls.
 */
package com.squareup.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.phrase.Phrase;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.MailCheck;

/**
 * Listens to email field text changes and posts a suggested email address if you've misspelt it.
 */
public class EmailSuggestionHandler extends EmptyTextWatcher {

  private SuggestionListener emailField;
  TextView emailSuggestion;
  private boolean worldEnabled;
  private Phrase emailSuggestionPhrase;

  /**
   * The small part of an EditText-like interface used by this handler.
   */
  public interface SuggestionListener {

    CharSequence getText();

    void setText(CharSequence text);

    void addTextChangedListener(TextWatcher textWatcher);
  }

  /**
   * Create and wires up an EmailSuggestionHandler.
   */
  public static EmailSuggestionHandler wireEmailSuggestions(final SuggestionListener emailField,
      TextView emailSuggestion, View view) {
    final EmailSuggestionHandler handler =
            new EmailSuggestionHandler(emailField, emailSuggestion, view);
    emailField.addTextChangedListener(handler);
    emailSuggestion.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // suggestedEmail is read at tap time, so the tap uses the value from the most recent text
        // change.
        emailField.setText(handler.suggestedEmail);
      }
    });
    return handler;
  }

  private String suggestedEmail;

  private EmailSuggestionHandler(final SuggestionListener emailField, TextView emailSuggestion,
      View view) {
    this.emailField = emailField;
    this.emailSuggestion = emailSuggestion;
    this.emailSuggestion.setVisibility(View.GONE);
    emailSuggestionPhrase = Phrase.from(view, R.string.email_suggestion);
  }

  public void enableWorld(boolean enableWorld) {
    // Takes effect on the next text change; the current suggestion is not recomputed.
    this.worldEnabled = enableWorld;
  }

  @Override public void afterTextChanged(Editable editable) {
    // Text is read from the field rather than the passed Editable, and the suggestion stays hidden
    // until MailCheck.containsTld accepts it.
    if (!MailCheck.containsTld(emailField.getText().toString(), worldEnabled)) {
      emailSuggestion.setVisibility(View.GONE);
      return;
    }

    suggestedEmail = MailCheck.check(emailField.getText().toString(), worldEnabled);

    if (suggestedEmail == null) {
      emailSuggestion.setVisibility(View.GONE);
      return;
    }

    // The "email" key has to match the placeholder in the email_suggestion string.
    emailSuggestion.setText(emailSuggestionPhrase.put("email", suggestedEmail).format());
    emailSuggestion.setVisibility(View.VISIBLE);
  }
}
