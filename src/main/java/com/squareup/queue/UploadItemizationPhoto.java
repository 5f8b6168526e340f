/*
 * Queued task that uploads an itemization photo: it loads the image at photoUrl through Picasso as
 * a 512-pixel center-cropped square, JPEG-encodes it, and sends it with imageToken through
 * PaymentService. Loading and encoding run on the injected file-thread scheduler. A failed or null
 * decode is logged remotely and ends the Maybe empty, which becomes a Rejected response holding a
 * false SimpleResponse instead of an error. The injected fields are transient, so injectTask must
 * run before receivedResponse is called.
 */
package com.squareup.queue;

import android.graphics.Bitmap;

import com.squareup.logging.RemoteLog;
import com.squareup.picasso.Picasso;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.thread.FileThread;
import com.squareup.ui.Bitmaps;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.IOException;

import javax.inject.Inject;

import mortar.MortarScope;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadItemizationPhoto
    extends Retrofit2Task<SimpleResponse, QueueModule.Component>
    implements QueueModule.LoggedInQueueModuleTask {

  /**
   * Used as both width and height, and centerCrop fills that box, so the encoded image is 512 by
   * 512.
   */
  private static final int SERVER_IMAGE_SIZE = 512;

  @Inject transient PaymentService paymentService;
  @Inject transient Picasso picasso;
  @FileThread @Inject transient Scheduler fileThreadScheduler;

  final String imageToken;
  final String photoUrl;

  public UploadItemizationPhoto(String imageToken, String photoUrl) {
    this.imageToken = imageToken;
    this.photoUrl = photoUrl;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // A Maybe lets a failed decode end with no value, and toSingle then supplies the Rejected
    // default, so the upload call is skipped.
    return Maybe.<RequestBody>create(emitter -> {
      final Bitmap bitmap;
      try {
        bitmap = picasso.load(photoUrl)
            .resize(SERVER_IMAGE_SIZE, SERVER_IMAGE_SIZE)
            .centerCrop()
            .skipMemoryCache()
            .get();
      } catch (IOException ex) {
        decodeFailed();
        // Completing without a value is what skips the upload; onSuccess must not also be called
        // on this path.
        emitter.onComplete();
        return;
      }
      // Picasso's synchronous get can return null as well as throw, and both cases take the same
      // route.
      if (bitmap == null) {
        decodeFailed();
        emitter.onComplete();
        return;
      }
      // Passes 100 as the JPEG compression quality.
      byte[] imageData = Bitmaps.getByteArrayFromBitmap(bitmap,
          Bitmap.CompressFormat.JPEG, 100);
      RequestBody body =
          RequestBody.create(imageData, MediaType.get("image/jpeg"));

      // The pixels have already been copied into imageData and the body holds only that array, so
      // the bitmap can be recycled before the upload.
      bitmap.recycle();

      emitter.onSuccess(body);
    })
        .subscribeOn(fileThreadScheduler) // decode the bitmap on the file thread
        .flatMapSingleElement(body -> paymentService
            .uploadItemizationPhoto(body, imageToken)
            .receivedResponse()
        )
        .toSingle(new ReceivedResponse.Okay.Rejected<>(new SimpleResponse(false)));
  }

  /**
   * Only logs, with the URL in the message; the caller must still complete the emitter.
   */
  private void decodeFailed() {
    RemoteLog.w(new IllegalStateException(String.format("Image decoding failed: %s", photoUrl)));
  }

  @Override public String toString() {
    return "UploadItemizationPhoto{"
        + "imageToken=" + imageToken
        + ", photoUrl=" + photoUrl
        + '}';
  }

  /**
   * The injected fields are transient, so they are not kept when the task is serialized and must
   * be injected again here.
   */
  @Override protected void injectTask(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return this; // This task does not have any PII
  }
}
