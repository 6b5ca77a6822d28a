package sort

/**
 * The review list orders a filter header offers: by rating, by newest and by recommendation.
 */
enum class SortType {
    hotRating,
    createTime,
    rcmdRating,
}
