package ai.pelvenia.see.face

import ai.pelvenia.see.Face

/**
 * The faces in the image
 * @property faces An array of the `Face` objects of all faces found in an image
 */
class Result(
        val faces: Array<Face>
)
