/*
 * Shared read-only view of a written item's text and creation time.
 */
package comment

interface Writing {
    val contents: String?
    val createTime: Long
}
