/*
 * Sends a bill's or payment's adjustments and itemizations to the server as a queued Retrofit2
 * task. An instance holds them either as parsed lists or as JSON strings, and getAdjustments and
 * getItemizations parse the strings on first use and cache the result. receivedResponse builds an
 * ItemizationsMessage when subscribed, keyed by billId if present or else paymentId, and sends it
 * through paymentService. That field is transient, so injectTask must fill it before the task
 * runs. OopsAdapter rebuilds instances from JSON, choosing the list or string form by the shape of
 * the stored object.
 */
package com.squareup.queue;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.squareup.RegisterGsonProvider;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.server.payment.ItemizationsMessage;
import com.squareup.server.payment.PaymentService;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

import timber.log.Timber;

/**
 * Tells the server how (if at all) a payment has been itemized.
 */
public class Itemize extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask {
  private static final long serialVersionUID = 0;

  /**
   * receivedResponse needs at least one of these ids to be non-blank, and it uses billId when both
   * are set.
   */
  final String billId;
  final String paymentId;
  /**
   * These are the JSON string forms. Only the OopsAdapter string path sets them; when the lists
   * are given directly they are null.
   */
  private final String adjustments;
  private final String itemizations;
  private final String description;

  // Parsed lists, filled lazily from the JSON strings when not given directly.
  private List<AdjustmentMessage> adjustmentList;
  private List<ItemizationMessage> itemizationList;
  /**
   * Being transient, this is null after deserialization until injectTask runs, and the flatMap in
   * receivedResponse dereferences it.
   */
  @Inject transient PaymentService paymentService;

  /**
   * Bill-only form: paymentId is null, billId goes through the non-blank check and both lists
   * through the non-null check before delegating.
   */
  @Deprecated
  public Itemize(String billId, List<AdjustmentMessage> adjustments,
      List<ItemizationMessage> itemizations, String description) {
    this(Preconditions.nonBlank(billId, "billId"), null, // no paymentId
        Preconditions.nonNull(adjustments, "adjustments"),
        Preconditions.nonNull(itemizations, "itemizations"),
        null, null, // no serialized rep for the adjustments and itemizations
        description);
  }

  /**
   * Constructor used by OopsAdapter for the serialized JSON form of adjustments and itemizations.
   */
  Itemize(String billId, String paymentId, String adjustmentsJson, String itemizationsJson,
      String description) {
    this(billId, paymentId, null, null, adjustmentsJson, itemizationsJson, description);
  }

  /**
   * If a list argument is null, its getter falls back to parsing the matching JSON argument. If
   * that is also null or blank, the getter yields an empty list.
   */
  private Itemize(String billId, String paymentId, List<AdjustmentMessage> adjList,
      List<ItemizationMessage> itemList, String adjustmentsJson, String itemizationsJson,
      String description) {
    this.billId = billId;
    this.adjustmentList = adjList;
    this.itemizationList = itemList;
    this.paymentId = paymentId;
    this.adjustments = adjustmentsJson;
    this.itemizations = itemizationsJson;
    // Strings.valueOrDefault substitutes the empty string for a null description.
    this.description = Strings.valueOrDefault(description, "");
  }

  /**
   * This calls the getters, so logging an instance parses and caches its JSON strings as a side
   * effect.
   */
  @Override public String toString() {
    return "Itemize:{billId: "
        + billId
        + "paymentId: "
        + paymentId
        + ", description: "
        + description
        + ", adjustmentList: "
        + getAdjustments()
        + ", itemizationLists: "
        + getItemizations()
        + "}";
  }

  /**
   * Parses at most once, because adjustmentList is non-null after the first call. A blank or null
   * string gives Collections.emptyList(), which is immutable, and the JSON "[]" parses to an empty
   * list.
   */
  List<AdjustmentMessage> getAdjustments() {
    if (adjustmentList == null) {
      if (Strings.isBlank(adjustments)) {
        adjustmentList = Collections.emptyList();
      } else {
        adjustmentList = RegisterGsonProvider.gson().fromJson(adjustments, adjustmentListType());
      }
    }
    return adjustmentList;
  }

  /**
   * The anonymous TypeToken subclass keeps List<AdjustmentMessage> at runtime, which a class
   * literal cannot do because of erasure. Gson needs this Type to build the element objects.
   */
  static Type adjustmentListType() {
    return new TypeToken<List<AdjustmentMessage>>() {
    }.getType();
  }

  static Type itemizationListType() {
    return new TypeToken<List<ItemizationMessage>>() {
    }.getType();
  }

  List<ItemizationMessage> getItemizations() {
    if (itemizationList == null) {
      if (Strings.isBlank(itemizations)) {
        itemizationList = Collections.emptyList();
      } else {
        itemizationList = RegisterGsonProvider.gson().fromJson(itemizations, itemizationListType());
      }
    }
    return itemizationList;
  }

  @Override
  protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // Single.create defers all of this, including the debug log, until the returned Single is
    // subscribed.
    Single<ItemizationsMessage> details = Single.create(emitter -> {
      Timber.tag("Itemize").d("Sending payments/itemizations request: %s", toString());

      // Because billId is checked first, an instance with both ids is sent as a bill itemization
      // and its paymentId is ignored.
      if (!Strings.isBlank(billId)) {
        emitter.onSuccess(ItemizationsMessage.forBill(
            billId,
            getAdjustments(),
            getItemizations(),
            description));
      } else if (!Strings.isBlank(paymentId)) {
        emitter.onSuccess(ItemizationsMessage.forCapture(
            paymentId,
            getAdjustments(),
            getItemizations(),
            description, null));
      } else {
        // With neither id the Single fails instead of sending anything. tryOnError drops the error
        // if the subscriber has already disposed.
        emitter.tryOnError(new AssertionError(
            String.format("Corrupt Itemize instance has no billId or paymentId: %s", this)));
      }
    });

    // Only a successfully built message reaches the service call, so the error case above issues
    // no request.
    return details.flatMap(itemizations -> paymentService.itemizations(itemizations)
        .receivedResponse());
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  /**
   * Deserializes an Itemize from either its list form (adjustmentList/itemizationList or JSON
   * arrays) or its form with adjustments and itemizations stored as JSON strings.
   */
  public static class OopsAdapter implements JsonDeserializer<Itemize> {
    @Override public Itemize deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) {
      JsonObject object = json.getAsJsonObject();
      JsonPrimitive billIdPrimitive = object.getAsJsonPrimitive("billId");
      // A missing billId or paymentId key becomes null instead of failing.
      String billId = billIdPrimitive == null ? null : billIdPrimitive.getAsString();
      JsonPrimitive paymentIdPrimitive = object.getAsJsonPrimitive("paymentId");
      String paymentId = paymentIdPrimitive == null ? null : paymentIdPrimitive.getAsString();
      String description = object.getAsJsonPrimitive("description").getAsString();
      JsonElement adjustments = object.get("adjustments");
      JsonElement itemizations = object.get("itemizations");
      JsonElement adjustmentList = object.get("adjustmentList");
      JsonElement itemizationList = object.get("itemizationList");
      // A present itemizationList key selects the form written from the list fields, and its
      // adjustmentList companion is deserialized along with it.
      if (itemizationList != null) {
        return
            new Itemize(
                billId,
                paymentId,
                context.deserialize(adjustmentList, adjustmentListType()),
                context.deserialize(itemizationList, itemizationListType()),
                null, null,
                description);
      }
      // Otherwise, an adjustments value that is a JSON array marks list data stored under the
      // string-field names, so both arrays are deserialized into lists.
      if (adjustments.isJsonArray()) {
        return new Itemize(
            billId,
            paymentId,
            context.deserialize(adjustments, adjustmentListType()),
            context.deserialize(itemizations, itemizationListType()),
            null, null,
            description);
      }
      // In the remaining case both values are JSON strings. They are kept as text and parsed later
      // by the getters.
      return new Itemize(
          billId,
          paymentId,
          adjustments.getAsString(),
          itemizations.getAsString(),
          description);
    }
  }
}
