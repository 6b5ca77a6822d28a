/*
 * Declares a suspending upload of a list of images under one ImageUploadType, returning a
 * ResponseListModel of strings, on top of BaseRepository.
 */
package app.state2

import com.kotlin.enumeration.ImageUploadType
import com.kotlin.model.Image
import com.kotlin.model.ResponseListModel
import com.kotlin.repository.BaseRepository

abstract class ImageUploadUseCase : BaseRepository() {

    abstract suspend fun upload(
        pictureType: ImageUploadType,
        imageFiles: List<Image>
    ):ResponseListModel<String>
}
