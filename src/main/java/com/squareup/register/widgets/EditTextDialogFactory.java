package com.squareup.register.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.common.strings.R;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.text.Scrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.util.Objects;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.dialog.ThemedAlertDialog;

/**
 * A factory for dialogs that allow editing a single line of text. All layouts must include a
 * {@link SelectableEditText}.
 */
public class EditTextDialogFactory implements Parcelable {

  private final int layoutId;
  private final int editorId;
  private final int inputType;
  private final String title;
  private final String text;
  private final String hint;

  /**
   * @param inputType An input type, like {@code TYPE_NULL}, or -1 to avoid setting an input type.
   */
  public EditTextDialogFactory(int layoutId, int editorId, int inputType,
      String title, String text, String hint) {
    this.layoutId = layoutId;
    this.editorId = editorId;
    this.inputType = inputType;
    this.title = title;
    this.text = text;
    this.hint = hint;
  }

  /**
   * Creates an edit text dialog with a title, optional text and a done button. Shows the soft
   * keyboard automatically.
   *
   * @param textScrubber a nullable {@link Scrubber} applied to the text typed into the dialog's
   * edittext.
   */
  public AlertDialog createEditTextDialog(Context context,
      Scrubber textScrubber, EditTextDialogListener listener) {
    View view = View.inflate(context, layoutId, null);
    // The view found by editorId must be a SelectableEditText, or this cast throws
    // ClassCastException.
    SelectableEditText editor = (SelectableEditText) Views.findById(view, editorId);
    // The text is set before the scrubbing watcher is added, so the initial text is not run
    // through the scrubber; only later edits are.
    editor.setText(text);
    editor.setHint(hint);
    if (textScrubber != null) {
      editor.addTextChangedListener(new ScrubbingTextWatcher(textScrubber, editor));
    }
    // -1 means keep whatever input type the inflated layout declares.
    if (inputType != -1) {
      editor.setInputType(inputType);
    }
    final AlertDialog dialog = new ThemedAlertDialog.Builder(context)
        .setTitle(title)
        .setNegativeButton(R.string.cancel)
        .setPositiveButton(R.string.done,
            (clickedDialog, which) -> listener.onDone(editor.getText().toString()))
        .setView(view)
        .create();
    // The keyboard's done action does not go through the dialog's buttons, so this path reports
    // the text and dismisses the dialog itself. Other actions return false so the editor's default
    // handling still runs.
    editor.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          listener.onDone(editor.getText().toString());
          dialog.dismiss();
          return true;
        }
        return false;
      }
    });
    // Focus must be on the editor so that the visible soft input mode below opens the keyboard for
    // it.
    editor.requestFocus();

    // getWindow() is taken after create(), when the dialog already has its window.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    return dialog;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EditTextDialogFactory them = (EditTextDialogFactory) object;
    return Objects.equal(layoutId, them.layoutId)
        && Objects.equal(editorId, them.editorId)
        && Objects.equal(inputType, them.inputType)
        && Objects.equal(title, them.title)
        && Objects.equal(text, them.text)
        && Objects.equal(hint, them.hint);
  }

  @Override public int hashCode() {
    return Objects.hashCode(layoutId, editorId, inputType, title, text, hint);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the read order in CREATOR.createFromParcel exactly, or fields are
   * restored into the wrong slots.
   */
  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeInt(layoutId);
    out.writeInt(editorId);
    out.writeInt(inputType);
    out.writeString(title);
    out.writeString(text);
    out.writeString(hint);
  }

  public static final Creator<EditTextDialogFactory> CREATOR =
      new Creator<EditTextDialogFactory>() {
        @Override public EditTextDialogFactory createFromParcel(Parcel in) {
          // Reads mirror writeToParcel: three ints, then title, text and hint.
          int layoutId = in.readInt();
          int editorId = in.readInt();
          int inputType = in.readInt();
          String title = in.readString();
          String text = in.readString();
          String hint = in.readString();
          return new EditTextDialogFactory(layoutId, editorId, inputType, title, text, hint);
        }

        @Override public EditTextDialogFactory[] newArray(int size) {
          return new EditTextDialogFactory[size];
        }
      };

  /** Callbacks for the {@linkplain #createEditTextDialog edit text dialog}. */
  public interface EditTextDialogListener {
    /**
     * Invoked when the enter key or "done" button is pressed. The dialog is automatically
     * dismissed.
     */
    void onDone(String text);
  }
}
