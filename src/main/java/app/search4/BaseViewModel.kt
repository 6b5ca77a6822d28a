/*
 * Empty abstract base class for the search view models; it declares no members.
 */
package app.search4

abstract class BaseViewModel
