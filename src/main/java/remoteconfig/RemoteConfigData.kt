/*
 * Holds a config key with its selectable values, and the key also serves as the diff id.
 */
package remoteconfig

data class RemoteConfigData(val key: String, val values: List<Value>) {
    data class Value(val value: String, var isSelected: Boolean)

    val keyName get() = key

    fun getDiffId(): Any = keyName
}
