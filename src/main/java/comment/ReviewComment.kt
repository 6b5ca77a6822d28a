/*
 * Mutable review comment whose fields start at zero, false or null until Gson fills them.
 */
package comment

import com.google.gson.annotations.Expose
import com.kotlin.model.Identity

class ReviewComment : Writing, Identity {

    @Expose
    override var contents: String? = null

    @Expose
    override var createTime: Long = 0

    @Expose
    override var id: Long = 0

    @Expose
    var reviewId: Long = 0

    /**
     * Private with no accessor, so only serialization reads this count.
     */
    @Expose
    private var thumbUpCount: Long = 0

    @Expose
    var visible = false

    @Expose
    private var writerId: Long = 0
}
