package ai.pelvenia.see.body

/**
 * Body segmentation configurations; the default segmentation takes no settings.
 */
class Options
