package com.squareup.shared.catalog;

import com.squareup.api.sync.CatalogFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wrapper class for metadata we store in the catalog, such as versions */
public class StorageMetadata {
  private final long version;
  private final List<CatalogFeature> supportedFeatures;

  public StorageMetadata(long version, List<CatalogFeature> supportedFeatures) {
    this.version = version;
    // The list is wrapped, not copied. It cannot be changed through this object, but later changes
    // to the caller's list still show here. A null list throws here.
    this.supportedFeatures = Collections.unmodifiableList(supportedFeatures);
  }

  public long getVersion() {
    return version;
  }

  public List<CatalogFeature> getSupportedFeatures() {
    return supportedFeatures;
  }

  @Override public boolean equals(Object obj) {
    if (!(obj instanceof StorageMetadata)) return false;
    StorageMetadata other = (StorageMetadata) obj;

    if (version != other.version) return false;
    if (supportedFeatures == null || other.supportedFeatures == null) {
      return supportedFeatures == other.supportedFeatures;
    }

    // compare the feature lists, but ignore the ordering
    List<CatalogFeature> thisCopy = new ArrayList<>(supportedFeatures);
    // sort before comparison so order is ignored
    Collections.sort(thisCopy, (f1, f2) -> f1.getValue() - f2.getValue());
    // Sorting works on copies because the stored lists are unmodifiable.
    List<CatalogFeature> otherCopy = new ArrayList<>(other.supportedFeatures);
    Collections.sort(otherCopy, (f1, f2) -> f1.getValue() - f2.getValue());

    return thisCopy.equals(otherCopy);
  }

  @Override public int hashCode() {
    // sum of element hashes so order is ignored, matching equals
    int featuresHash = 0;
    for (CatalogFeature feature : supportedFeatures) {
      featuresHash += feature == null ? 0 : feature.hashCode();
    }
    return 31 * (int) (version ^ (version >>> 32)) + featuresHash;
  }
}
