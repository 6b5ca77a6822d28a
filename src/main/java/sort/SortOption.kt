/*
 * Lists sort choices, each pairing a display label with a query key and an asc value that is "0"
 * for every constant; getDisplayString returns the label to satisfy Displayable.
 */
package sort

import com.valravo.sister.R
import com.kotlin.model.Resource
import app.category.Displayable

enum class SortOption(
    var typeName: String,
    val query: String,
    val asc: String
) : Displayable {
    
    /**
     * Labels are read from string resources once, when the enum first loads; typeName is a var, so
     * it can be changed later.
     */
    DEFAULT(Resource.getString(R.string.jp_sort_default), "rcmd", "0"),
    EVENT_COUNT(Resource.getString(R.string.jp_sort_event_count), "eventCount", "0"),
    REVIEW_COUNT(Resource.getString(R.string.jp_sort_review_count), "reviewCount", "0"),
    VIEW_COUNT(Resource.getString(R.string.jp_sort_view_count), "viewCount", "0"),
    RATING(Resource.getString(R.string.jp_sort_rating), "rating", "0"),
    CREATE_TIME(Resource.getString(R.string.jp_sort_create_time), "createTime", "0");
    
    override fun getDisplayString(): String {
        return typeName
    }
}
