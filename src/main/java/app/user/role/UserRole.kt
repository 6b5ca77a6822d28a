/*
 * Declares three user roles, USER, DOCTOR and ADMIN, as enum constants.
 */
package app.user.role

enum class UserRole {
    USER,
    DOCTOR,
    ADMIN
}
