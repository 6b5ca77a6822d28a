/*
 * Declares an empty class that has no fields, methods or state.
 */
package community.ui

class CommunityPlaceholder
