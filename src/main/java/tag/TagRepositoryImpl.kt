package tag

import com.kotlin.http.TagApi2
import com.kotlin.model.ResponseListModel
import com.kotlin.model.treatment.Tag

/**
 * Tags by meta name from the tag API.
 */
class TagRepositoryImpl(private val service: TagApi2) {
    suspend fun getTags(tagNameList: String): ResponseListModel<Tag> = service.getTags(tagNameList)
}
