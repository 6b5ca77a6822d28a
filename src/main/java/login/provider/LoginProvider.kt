/*
 * Fixed set of five login provider constants.
 */
package login.provider

enum class LoginProvider {
    KAKAO,
    FACEBOOK,
    LINE,
    APPLE,
    EMAIL,
}
