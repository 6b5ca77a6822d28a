/*
 * Error code enum that can be passed wherever an ActionKey is expected.
 */
package model.status

import app.state2.ActionKey

/**
 * ## アクセスエラーコード
 */
enum class AccessErrorCode : ActionKey {
    ACCESS_DENIED // アクセスが拒否された
}
