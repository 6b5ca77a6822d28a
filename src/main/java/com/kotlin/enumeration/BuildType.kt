/*
 * Pairs each build variant with its lowercase name; the companion checks compare RELEASE's own
 * string to the literal "release".
 */
package com.kotlin.enumeration

enum class BuildType(val buildType: String) {
    QA("qa"),
    STAGE("staging"),
    TEST("debug"),
    RELEASE("release"),
    ;

    companion object {
        fun isDebuggable()
            = "release" != RELEASE.buildType

        fun isRelease()
            = RELEASE.buildType == "release"
    }
}
