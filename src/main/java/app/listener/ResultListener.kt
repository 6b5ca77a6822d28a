/*
 * Callback receiving a result string together with its key.
 */
package app.listener

interface ResultListener {
    fun onResult(key: String, result: String)
}
