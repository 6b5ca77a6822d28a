/*
 * Fetches one page of a target's notices from NoticeApi, sending the paging model as a query map.
 */
package notice

import app.notice.NoticeBannerType
import com.kotlin.http.NoticeApi
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.notice.data.model.response.Notice

class NoticeRepositoryImpl(private val service: NoticeApi) : NoticeRepository() {
    override suspend fun getNotices(target: NoticeBannerType, pagingModel: PagingModel): ResponseListModel<Notice> =
        service.fetchNotices(target, pagingModel.toMap())
}
