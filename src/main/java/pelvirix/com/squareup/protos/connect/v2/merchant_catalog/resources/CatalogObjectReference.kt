/*
 * Holds an object id and an optional catalog version as a Message whose ADAPTER reads the
 * WireField annotations by reflection, so a new field needs only an annotated constructor
 * parameter. equals and hashCode cover both fields and the unknown bytes, and the hash is cached
 * in the Message base.
 */
package pelvirix.com.squareup.protos.connect.v2.merchant_catalog.resources

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString


/**
 * A reference to a catalog object at an optional catalog version. Other tags are kept in
 * unknownFields.
 */
class CatalogObjectReference(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val object_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val catalog_version: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CatalogObjectReference, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * The builder type is Nothing and no copy is offered, so a changed reference has to be made
   * through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CatalogObjectReference) return false
    return unknownFields == other.unknownFields &&
      object_id == other.object_id &&
      catalog_version == other.catalog_version
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached 0 means not yet computed; each null field folds in as 0 with the factor 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + object_id.hashCode()
      result = result * 37 + catalog_version.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is passed through sanitize so separators inside it cannot pass for field boundaries
    // in the Name{a=..., b=...} form. The version is a number and needs no sanitizing.
    if (object_id != null) result += """object_id=${sanitize(object_id)}"""
    if (catalog_version != null) result += """catalog_version=$catalog_version"""
    return result.joinToString(prefix = "CatalogObjectReference{", separator = ", ", postfix = "}")
  }

  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<CatalogObjectReference> = ProtoAdapter.newMessageAdapter(CatalogObjectReference::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
