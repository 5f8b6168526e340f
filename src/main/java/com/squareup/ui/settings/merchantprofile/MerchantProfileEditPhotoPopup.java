/*
 * Shows a dialog for adding or editing a merchant profile photo and reports the user's pick to a
 * PopupPresenter as a Choice. Params carries the Mode and writes it to, and reads it back from, a
 * Parcel by its ordinal. createDialog uses the mode to pick the title and to decide whether a
 * clear-photo row follows the photo_sources string array.
 */
package com.squareup.ui.settings.merchantprofile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.flowlegacy.DialogPopup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import java.util.Arrays;

class MerchantProfileEditPhotoPopup extends DialogPopup<MerchantProfileEditPhotoPopup.Params, MerchantProfileEditPhotoPopup.Choice> {
  enum Choice {

    TAKE_PHOTO, CHOOSE_PHOTO, CLEAR_PHOTO, CANCEL;
  }

  enum Mode {

    ADDING, EDITING, EDITING_WITH_CLEAR;
  }

  static class Params implements Parcelable {
    private final Mode mode;

    Params(Mode mode) {
      this.mode = mode;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Stores only the ordinal, so reordering Mode's constants changes which mode a parceled
      // value reads back as.
      dest.writeInt(mode.ordinal());
    }

    public static final Creator<Params> CREATOR = new Creator<Params>() {
      @Override
      public Params createFromParcel(Parcel source) {
        return new Params(source.readInt());
      }

      @Override
      public Params[] newArray(int size) {
        return new Params[size];
      }
    };

    private Params(int ordinalRecordType) {
      this(Mode.values()[ordinalRecordType]);
    }
  }

  MerchantProfileEditPhotoPopup(Context context) {
    super(context);
  }

  @Override
  protected AlertDialog createDialog(Params info, boolean flourish, final PopupPresenter<Params, Choice> presenter) {
    Mode mode = info.mode;
    Resources res = getContext().getResources();
    CharSequence[] items = res.getStringArray(R.array.photo_sources);
    if (mode == Mode.EDITING_WITH_CLEAR) {
      // The copy grows the array by one so the clear row can go last. For that row to land at
      // index 2, photo_sources must hold exactly two entries, matching the which checks below.
      items = Arrays.copyOf(items, items.length + 1);
      items[items.length - 1] = res.getText(com.squareup.settingsapplet.R.string.clear_photo);
    }
    return new ThemedAlertDialog.Builder(getContext()).setTitle(mode == Mode.ADDING ? R.string.add_photo : R.string.edit_photo).setItems(items, (dialog, which) -> {
      // Rows map by position: 0 is take photo, 1 is choose photo, 2 is clear photo. The cancel
      // button reports CANCEL through its own listener.
      if (which == 0) {
        presenter.onDismissed(Choice.TAKE_PHOTO);
      } else if (which == 1) {
        presenter.onDismissed(Choice.CHOOSE_PHOTO);
      } else if (which == 2) {
        presenter.onDismissed(Choice.CLEAR_PHOTO);
      } else {
        throw new IllegalStateException("Unknown photo option. " + mode.name());
      }
    }).setNegativeButton(R.string.cancel, (dialog, which) -> presenter.onDismissed(Choice.CANCEL)).create();
  }
}
