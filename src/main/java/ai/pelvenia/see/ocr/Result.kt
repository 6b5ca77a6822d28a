package ai.pelvenia.see.ocr

import ai.pelvenia.see.Document

/**
 * Result of Optical Character Recognition (OCR)
 * @property document A recognized document
 */
class Result(
        val document: Document
)
