/*
 * Gives two states for bundle info: the default, or having no bundle item infos.
 */
package bundleinfo

enum class BundleInfoState {
    DEFAULT,
    NOT_HAS_BUNDLE_ITEM_INFOS,
}
