/*
 * Search sort options, each bundling a label resource, the sort fields for the query, a direction
 * list and an analytics label. Multi-key sorts list comma-separated fields with one direction flag
 * per field in the same position, so "rating,createTime" pairs with "1,0". The label is read from
 * resources on every getDisplayString call.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource
import app.category.Displayable

enum class SortTypeTotalSearch(val resId: Int, val sortQuery: String, val asc: String, val analyticsSortQuery: String) : Displayable {
    updateTime(R.string.sort_update, "updateTime", "0", "updateTime"),          // 업데이트순
    createTime(R.string.sort_create_time, "createTime", "0", "createTime"),     // 최신
    hotRating(R.string.sort_popular, "hotRating", "0", "hotRating"),            // 인기
    rating(R.string.sort_rating, "rating", "0", "rating"),
    rcmd(R.string.sort_recommend, "rcmd", "0", "rcmd"),                        // 추천순
    costHigh(R.string.sort_cost_high, "costHigh", "0", "costHigh"),             // 높은 가격순
    costLow(R.string.sort_cost_low, "costLow", "0", "costLow"),                 // 낮은 가격순
    endTime(R.string.sort_end_time, "endTime", "0", "endTime"),                 // 마감순
    reviewCount(R.string.sort_review, "reviewCount", "0", "reviewCount"),       // 후기순
    nameSort(R.string.sort_name, "name", "0", "name"),                          // 이름순
    /**
     * This entry sorts by seqRating then createTime but shares rcmd's label and analytics value,
     * so analytics cannot tell it from rcmd.
     */
    evalRecommend(R.string.sort_recommend, "seqRating,createTime", "0,0", "rcmd"), // 추천순
    newest(R.string.sort_recent, "createTime", "0", "newest"),                  // 최신
    help(R.string.sort_help, "thumbUpCount,createTime", "0,0", "help"),         // 도움순
    ratingHigh(R.string.highest_rating, "rating,createTime", "0,0", "ratingHigh"), // 높은 평점순
    /**
     * This entry uses the same fields as ratingHigh; only the first flag differs, 1 against 0,
     * which reverses the rating order while createTime keeps flag 0.
     */
    ratingLow(R.string.lowest_rating, "rating,createTime", "1,0", "ratingLow"), // 낮은 평점순
    default_(R.string.jp_sort_default, "rcmd", "0", "rcmd"),                    // 기본 (JP 정렬)
    sort(R.string.sort, "rcmd", "0", "rcmd"),                                // 정렬
    /**
     * This entry has empty field and analytics strings and uses the empty-label resource.
     */
    none(R.string.empty, "", "0", ""),                                      // 값이 없는 경우
    ;

    override fun getDisplayString(): String = Resource.getString(resId)
}
