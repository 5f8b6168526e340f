/*
 * Holds the combined weight from a response as a nullable Float.
 */
package telleno

data class GetPackageWeightResponseBody(val combinedWeight: Float?)
