package ai.pelvenia.see.ocr

/**
 * Optical character recognition configurations; the default recognition takes no settings.
 */
class Options
