/*
 * Stores one value as a read/write property delegate; subclasses can veto a write in beforeChange
 * and react in afterChange, which gets the replaced value.
 */
package delegates

import kotlin.reflect.KProperty

abstract class ObservableValue<V>(private var value: V) : ReadWriteDelegate<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // A false result leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, this.value, value)) return
        val oldValue = this.value
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun afterChange(property: KProperty<*>,
                                   oldValue: V, newValue: V) {
    }

    protected open fun beforeChange(property: KProperty<*>,
                                    oldValue: V, newValue: V): Boolean = true
}
