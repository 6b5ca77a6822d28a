/*
 * Two loading modes, waiting or immediate; the enum itself carries no behaviour.
 */
package app.common

enum class LoadStrategy {
    WAITING,
    IMMEDIATE
}
