/*
 * Sort orders, each carrying the string key of the field it sorts by.
 */
package community.category

enum class SortType(val sortType: String) {
  CREATE_TIME("createTime"),
  UPDATE_TIME("updateTime"),
  HOT_RATING("hotRating")
}
