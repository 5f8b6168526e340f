/*
 * Static helpers for V3 catalog objects: one builds a GET request from local ids, and the others
 * read or write the per-unit enabled attribute. That attribute is read as a map from unit token to
 * boolean. The null key holds the global default, and an entry for a unit overrides it.
 * countEnabledLocations and isObjectEnabledAtLocation both resolve a unit by that rule.
 */
package com.squareup.catalog;

import com.squareup.protos.items.merchant.Attribute;
import com.squareup.protos.items.merchant.CatalogObject;
import com.squareup.protos.items.merchant.CogsId;
import com.squareup.protos.items.merchant.GetRequest;
import com.squareup.protos.items.merchant.Query;
import com.squareup.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Some helpful utility methods for working with V3 catalog objects.
 */
public final class CatalogUtils {

  static final String GLOBAL_DEFAULT_KEY = null;

  /**
   * Throwing here also blocks instantiation through reflection, not just from outside the class.
   */
  private CatalogUtils() {
    // no instantiation
    throw new AssertionError();
  }

  /**
   * Each id becomes one LEGACY_ID query paired with the same unit token, so an empty list yields a
   * request with no queries.
   */
  public static GetRequest createGetItemRequest(List<String> objectIds, String unitToken) {
    List<Query> queries = new ArrayList<>();
    for (String id : objectIds) {
      queries.add(new Query.Builder()
          .type(Query.Type.LEGACY_ID)
          .cogs_id(new CogsId(id, unitToken))
          .build());
    }
    return new GetRequest.Builder().query(queries).build();
  }

  public static int countEnabledLocations(CatalogObject catalogObject, Set<String> activeUnits) {
    CatalogObjectBuilder builder = new CatalogObjectBuilder(catalogObject);
    CatalogObjectBuilder.AttributeMap<Boolean> enabledAttribute =
        builder.getUnitValueMapForAttribute(CatalogAttributeDefinition.COGS_ENABLED);

    int totalCount = activeUnits.size();
    // No enabled entries at all is read as enabled at every active unit, so the full active count
    // is returned.
    if (enabledAttribute.isEmpty()) {
      // object enabled at all active locations
      return totalCount;
    }

    Boolean globalEnabled = enabledAttribute.get(GLOBAL_DEFAULT_KEY);
    int disabledLocationCount = 0;
    int enabledLocationCount = 0;
    for (Map.Entry<String, Boolean> e : enabledAttribute.entrySet()) {
      // A reference comparison suffices here because the global key is null.
      if (e.getKey() == GLOBAL_DEFAULT_KEY) {
        continue;
      }

      // Overrides for units outside activeUnits are ignored, so the result never exceeds
      // activeUnits.size().
      if (!activeUnits.contains(e.getKey())) {
        continue;
      }

      if (e.getValue()) {
        ++enabledLocationCount;
      }
      else {
        ++disabledLocationCount;
      }
    }

    // Example: 5 active units, global true and one unit set false gives 4. If global is false or
    // absent, only explicit true overrides count.
    if (globalEnabled != null && globalEnabled) {
      return totalCount - disabledLocationCount;
    }

    return enabledLocationCount;
  }

  public static CatalogObject disableCatalogObject(CatalogObjectBuilder builder,
      String unitToken) {
    return builder
        .setUnitOverride(CatalogAttributeDefinition.COGS_ENABLED, unitToken, false)
        .build();
  }

  public static boolean isObjectEnabledAtLocation(CatalogObject catalogObject, String unitToken) {
    CatalogObjectBuilder builder = new CatalogObjectBuilder(catalogObject);
    CatalogObjectBuilder.AttributeMap<Boolean> enabledAttribute =
        builder.getUnitValueMapForAttribute(CatalogAttributeDefinition.COGS_ENABLED);
    Boolean globalEnabled = enabledAttribute.get(GLOBAL_DEFAULT_KEY);
    Boolean unitEnabled = enabledAttribute.get(unitToken);
    // With no true global default, the unit must be explicitly true, so an empty map gives false
    // here.
    if (globalEnabled == null || !globalEnabled) {
      return unitEnabled == null ? false : unitEnabled;
    }
    return unitEnabled == null ? true : unitEnabled;
  }

  public static <T> boolean checkAttributeForCatalogObject(CatalogObject catalogObject,
      CatalogAttributeDefinition<T> attributeDefinition,
      String unitToken,
      T expectedValue) {
    for (Attribute attributeBuf : catalogObject.attribute) {
      if (!Objects.equal(attributeDefinition.definitionToken, attributeBuf.definition_token)) {
        continue;
      }
      if (!Objects.equal(unitToken, attributeBuf.unit_token)) {
        continue;
      }
      if (Objects.equal(attributeDefinition.attributeEditor.getValue(attributeBuf.newBuilder()),
          expectedValue)) {
        return true;
      }
    }

    // A null expectedValue therefore always yields true, whether or not a matching attribute
    // exists.
    return expectedValue == null;
  }
}
