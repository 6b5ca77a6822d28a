/*
 * Three terms-step items, each usable as an ActionKey.
 */
package signup

import app.state2.ActionKey

enum class TermsItem : ActionKey {
    BIRTH_YEAR,
    NATIONALITY,
    ACCEPT_THE_TERMS
}
