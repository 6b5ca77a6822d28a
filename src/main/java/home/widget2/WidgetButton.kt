/*
 * Holds one home button and maps its string id to an enum.
 */
package home.widget2

import com.google.gson.annotations.Expose
import com.kotlin.home.data.model.enumeration.HomeButtonId

data class WidgetButton(

        @Expose val id: Long,
        @Expose val title: String,
        @Expose val buttonId: String,
        @Expose val actionUri: String
) {
    /**
     * valueOf needs an exact constant name, and any other buttonId throws IllegalArgumentException
     * instead of returning null.
     */
    fun getButton(): HomeButtonId? {
        return HomeButtonId.valueOf(buttonId)
    }
}
