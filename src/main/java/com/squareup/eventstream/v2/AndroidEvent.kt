/*
 * Collects device and app state into ten fixed catalogs, each a map of its own prefixed keys
 * guarded by its own lock. A setter stores a value, or clears it when given null, and returns its
 * catalog so calls chain. toMap merges every catalog's set values into one ordered map.
 */
package com.squareup.eventstream.v2

/**
 * The state of the device and app that goes with every ES2 event, grouped into catalogs. Each
 * catalog keeps its values under the names they are sent with, prefixed by the catalog's name
 * (for example `device_brand`, `os_version`); unset values are not sent.
 */
class AndroidEvent {
  /**
   * Each catalog lives as long as this object, so a value set once is included in every later
   * toMap until it is cleared.
   */
  val deviceCatalog = DeviceCatalog()
  val localeCatalog = LocaleCatalog()
  val coordinateCatalog = CoordinateCatalog()
  val sessionCatalog = SessionCatalog()
  val mobileAppCatalog = MobileAppCatalog()
  val osCatalog = OsCatalog()
  val androidDeviceCatalog = AndroidDeviceCatalog()
  val connectionCatalog = ConnectionCatalog()
  val uCatalog = UCatalog()
  val simCatalog = SimCatalog()

  /**
   * A new list is built on each read; its order is the order in which toMap merges the catalogs.
   */
  private val catalogs: List<Catalog<*>>
    get() = listOf(
        deviceCatalog, localeCatalog, coordinateCatalog, sessionCatalog, mobileAppCatalog,
        osCatalog, androidDeviceCatalog, connectionCatalog, uCatalog, simCatalog
    )

  /** All the set values of all catalogs, by their sent names. */
  fun toMap(): Map<String, Any> {
    // LinkedHashMap keeps the catalogs in order, then each catalog's insertion order. No two
    // catalogs share a full key, so putAll overwrites nothing here.
    val all = LinkedHashMap<String, Any>()
    // Each catalog is copied under its own lock, so the result is not one snapshot of all catalogs
    // at a single moment.
    catalogs.forEach { all.putAll(it.values()) }
    return all
  }

  /** Values under one prefix. The setters return the catalog, so that calls chain. */
  abstract class Catalog<C : Catalog<C>>(private val prefix: String) {
    /**
     * Keys are stored with the prefix already applied, and only put and values touch this map,
     * both while holding its lock.
     */
    private val values = LinkedHashMap<String, Any>()

    /**
     * The cast holds because each subclass passes itself as C; for example, DeviceCatalog extends
     * Catalog<DeviceCatalog>.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun put(
      name: String,
      value: Any?
    ): C {
      synchronized(values) {
        // Null removes the key, so setting null clears an earlier value; for example, setModel
        // writes device_model, and setModel(null) drops it.
        if (value == null) values.remove("${prefix}_$name") else values["${prefix}_$name"] = value
      }
      return this as C
    }

    /** A copy of the set values. */
    fun values(): Map<String, Any> = synchronized(values) { LinkedHashMap(values) }
  }

  /**
   * The Int setters can't take null, so once screen width, height or density is set it can be
   * overwritten but never cleared.
   */
  class DeviceCatalog : Catalog<DeviceCatalog>("device") {
    fun setOrientation(orientation: String?) = put("orientation", orientation)
    fun setScreenWidth(width: Int) = put("screen_width", width)
    fun setScreenHeight(height: Int) = put("screen_height", height)
    fun setAdvertisingId(advertisingId: String?) = put("advertising_id", advertisingId)
    fun setBrand(brand: String?) = put("brand", brand)
    fun setManufacturer(manufacturer: String?) = put("manufacturer", manufacturer)
    fun setModel(model: String?) = put("model", model)
    fun setFormFactor(formFactor: String?) = put("form_factor", formFactor)
    fun setDensityDpi(densityDpi: Int) = put("density_dpi", densityDpi)
    fun setBuildDevice(buildDevice: String?) = put("build_device", buildDevice)
    fun setBuildProduct(buildProduct: String?) = put("build_product", buildProduct)
    fun setCpuAbi(cpuAbi: String?) = put("cpu_abi", cpuAbi)
    fun setCpuAbi2(cpuAbi2: String?) = put("cpu_abi2", cpuAbi2)
  }

  class LocaleCatalog : Catalog<LocaleCatalog>("locale") {
    fun setLanguage(language: String?) = put("language", language)
    fun setCountryCode(countryCode: String?) = put("country_code", countryCode)
  }

  class CoordinateCatalog : Catalog<CoordinateCatalog>("coordinate") {
    /**
     * The numeric coordinate setters likewise can't clear their values once set.
     */
    fun setAltitude(altitude: Double) = put("altitude", altitude)
    fun setGeographicAccuracy(accuracy: Float) = put("geographic_accuracy", accuracy)
    fun setLatitude(latitude: Double) = put("latitude", latitude)
    fun setLongitude(longitude: Double) = put("longitude", longitude)
    fun setHeading(heading: Float) = put("heading", heading)
    fun setSpeed(speed: Float) = put("speed", speed)
  }

  class SessionCatalog : Catalog<SessionCatalog>("session") {
    fun setToken(token: String?) = put("token", token)
    fun setStartTimeMillis(startTimeMillis: Long) = put("start_time_millis", startTimeMillis)
  }

  class MobileAppCatalog : Catalog<MobileAppCatalog>("mobile_app") {
    fun setVersionName(versionName: String?) = put("version_name", versionName)
    fun setVersionCode(versionCode: String?) = put("version_code", versionCode)
    fun setBuildSha(buildSha: String?) = put("build_sha", buildSha)
    fun setBuildType(buildType: String?) = put("build_type", buildType)
    fun setInstallationID(installationId: String?) = put("installation_id", installationId)
    fun setPackageName(packageName: String?) = put("package_name", packageName)
  }

  class OsCatalog : Catalog<OsCatalog>("os") {
    fun setName(name: String?) = put("name", name)
    fun setVersion(version: String?) = put("version", version)
    fun setBuildId(buildId: String?) = put("build_id", buildId)
  }

  class AndroidDeviceCatalog : Catalog<AndroidDeviceCatalog>("android_device") {
    fun setId(id: String?) = put("id", id)
    fun setVersionIncremental(versionIncremental: String?) =
      put("version_incremental", versionIncremental)
    fun setSecurityPatch(securityPatch: String?) = put("security_patch", securityPatch)
  }

  class ConnectionCatalog : Catalog<ConnectionCatalog>("connection") {
    fun setNetworkOperator(networkOperator: String?) = put("network_operator", networkOperator)
    fun setUserAgent(userAgent: String?) = put("user_agent", userAgent)
  }

  /**
   * The one-letter prefix gives keys such as u_library_name.
   */
  class UCatalog : Catalog<UCatalog>("u") {
    fun setLibraryName(libraryName: String?) = put("library_name", libraryName)
    fun setLibraryVersion(libraryVersion: String?) = put("library_version", libraryVersion)
  }

  /**
   * The mcc and mnc values are kept as strings, so leading zeros survive.
   */
  class SimCatalog : Catalog<SimCatalog>("sim") {
    fun setCountryIso(countryIso: String?) = put("country_iso", countryIso)
    fun setOperatorName(operatorName: String?) = put("operator_name", operatorName)
    fun setMcc(mcc: String?) = put("mcc", mcc)
    fun setMnc(mnc: String?) = put("mnc", mnc)
    fun setSerialNumber(serialNumber: String?) = put("serial_number", serialNumber)
  }
}
