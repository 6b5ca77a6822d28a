/*
 * Uploads images by building a request body from the upload type and multipart parts from the
 * images with ImageUploader, then sending both in one UploadApi call.
 */
package app.state2

import com.kotlin.enumeration.ImageUploadType
import com.kotlin.http.UploadApi
import com.kotlin.model.Image
import com.kotlin.model.ResponseListModel
import com.kotlin.util.ImageUploader

class ImageUploadUseCaseImpl(
    private val uploadManager: ImageUploader,
    private val fileService: UploadApi
) : ImageUploadUseCase() {
    override suspend fun upload(
        pictureType: ImageUploadType,
        imageFiles: List<Image>
    ): ResponseListModel<String> {

        val typeBody = uploadManager.createTypeBody(pictureType)

        // The parts arrive as a stream; toList over blockingIterable waits on the calling thread
        // until every part is emitted, and an error from the stream is rethrown there.
        val partsFlowable = uploadManager.uploadImages(
            imageFiles
        )

        // MultipartBody.Part 배열로 변환
        val multipartParts = partsFlowable.blockingIterable().toList()

        // The parts go out as an array in the order the stream emitted them.
        return fileService.uploadFile(
            type = typeBody,
            file = multipartParts.toTypedArray(),
        )
    }
}
