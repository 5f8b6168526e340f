/*
 * Shows a dialog with a single SelectableEditText, prefilled from Params, and reports its text as
 * the String result. The keyboard's Done action and the Done button both report the current text
 * and hide the soft keyboard, while Cancel and back-out report null. Params carries the value,
 * hint, title resource and an optional input type through a Parcel. root and editor are replaced
 * each time createDialog runs.
 */
package com.squareup.flowlegacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.mortar.PopupPresenter;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.dialog.ThemedAlertDialog;

/**
 * A simple popup for a dialog containing only an EditText.
 *
 * <p>Subclasses can override {@link #getLayout()} to supply a different layout.
 */
public class EditTextDialogPopup extends DialogPopup<EditTextDialogPopup.Params, String> {
  /**
   * Both fields point at the views of the latest dialog. getResult reads editor, so it reflects
   * whichever dialog was built last.
   */
  protected View root;
  protected SelectableEditText editor;

  public EditTextDialogPopup(Context context) {
    super(context);
  }

  @Override protected Dialog createDialog(Params params, boolean withFlourish,
      final PopupPresenter<Params, String> presenter) {
    String value = params.value;
    String hint = params.hint;
    int title = params.titleId;
    int inputType = params.inputType;
    // Inflated with no parent. A layout from getLayout must hold a SelectableEditText with id
    // editor, or the cast below fails.
    root = LayoutInflater.from(getContext()).inflate(getLayout(), /* root */ null);
    editor = (SelectableEditText) Views.findById(root, R.id.editor);
    editor.setText(value);
    editor.setHint(hint);

    editor.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
          presenter.onDismissed(getResult());
          Views.hideSoftKeyboard(editor);
          // The IME path has no button to close the dialog, so it dismisses the dialog itself
          // after reporting.
          EditTextDialogPopup.this.dismiss();
          return true;
        }
        return false;
      }
    });

    // -1 means keep the input type from the layout. The three-argument Params constructor sets
    // this value.
    if (inputType != -1) {
      editor.setInputType(inputType);
    }

    Dialog dialog = new ThemedAlertDialog.Builder(getContext())
        .setTitle(title)
        .setNegativeButton(com.squareup.common.strings.R.string.cancel, (dialog1, which) -> {
          presenter.onDismissed(null);
          Views.hideSoftKeyboard(editor);
        })
        .setPositiveButton(com.squareup.common.strings.R.string.done, (dialog12, which) -> {
          presenter.onDismissed(getResult());
          Views.hideSoftKeyboard(editor);
        })
        .setOnCancelListener(dialog13 -> presenter.onDismissed(null))
        .setView(root)
        .create();
    // Asks for the soft keyboard to open with the dialog so typing can start at once.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    return dialog;
  }

  private String getResult() {
    return editor.getText().toString();
  }

  protected int getLayout() {
    return R.layout.editor_dialog;
  }

  public static class Params implements Parcelable {
    /**
     * Read order here must match writeToParcel: value, hint, titleId, inputType. Otherwise the
     * fields come back swapped.
     */
    public static final Creator<Params> CREATOR = new Creator<Params>() {
      @Override public Params createFromParcel(Parcel source) {
        return new Params(
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt());
      }

      @Override public Params[] newArray(int size) {
        return new Params[size];
      }
    };

    private final String value;
    private final String hint;
    private final int titleId;
    private final int inputType;

    public Params(String value, String hint, int titleId) {
      this(value, hint, titleId, -1);
    }

    public Params(String value, String hint, int titleId, int inputType) {
      this.value = value;
      this.hint = hint;
      this.titleId = titleId;
      this.inputType = inputType;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value);
      dest.writeString(hint);
      dest.writeInt(titleId);
      dest.writeInt(inputType);
    }
  }
}
