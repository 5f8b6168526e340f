/*
 * Dialog screen in the issue-refund scope, shown when a contactless reader is needed but none is
 * connected. It writes only its parent key to a Parcel, and CREATOR reads that key back. The
 * Factory builds a non-cancelable alert with a title, a message and one dismiss button that calls
 * goBack on the context's Flow.
 */
package com.squareup.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.Flow;

import io.reactivex.Single;

/**
 * Displayed during a refund when a contactless card reader is required but none is connected.
 */
@DialogScreen(RefundNoCardReaderScreen.Factory.class)
public final class RefundNoCardReaderScreen extends InIssueRefundScope {

  public static final Parcelable.Creator<RefundNoCardReaderScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source ->
              new RefundNoCardReaderScreen(
                  source.readParcelable(RefundNoCardReaderScreen.class.getClassLoader())));

  RefundNoCardReaderScreen(IssueRefundScope parentKey) {
    super(parentKey);
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(parentKey, flags);
  }

  public static class Factory implements DialogFactory {

    @Override
    public Single<Dialog> create(Context context) {
      // Because the dialog can't be cancelled, the dismiss button is its only exit, and that
      // button always leaves this screen through Flow's goBack. The screen therefore never stays
      // on the history with its dialog closed.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setPositiveButton(com.squareup.common.strings.R.string.dismiss,
              (dialog, which) -> Flow.get(context).goBack())
          .setCancelable(false)
          .setTitle(R.string.no_reader_connected)
          .setMessage(R.string.contactless_reader_required)
          .create());
    }
  }
}
