/*
 * Empty abstract base that BrazePurchase extends; it declares no members.
 */
package analytics

abstract class BrazeModel
