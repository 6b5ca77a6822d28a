/*
 * Enumerates six filter scopes; no data is attached to any of them.
 */
package community.category

enum class FilterScope {
  ALL,
  BEST,
  JAPAN,
  SIDO,
  DOCTOR,
  SERVER
}
