/*
 * Callback receiving a form's submitted fields and an accept flag.
 */
package app.listener

interface FormListener {
    fun onSubmit(icon: String, title: String, name: String, description: String, accept: Boolean)
}
