package notice

import app.notice.NoticeBannerType
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.notice.data.model.response.Notice

/**
 * Notices of one target, a page at a time.
 */
abstract class NoticeRepository {
    abstract suspend fun getNotices(target: NoticeBannerType, pagingModel: PagingModel): ResponseListModel<Notice>
}
