/*
 * Lists the sign-up steps; their declared order gives each constant its ordinal.
 */
package signup

enum class SignUpStep { // サインアップ処理の過程
    NICKNAME,
    GENDER,
    BIRTH_YEAR,
    NATIONALITY,
    TERMS
}
