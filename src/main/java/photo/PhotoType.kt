package photo

/**
 * The three photo slots of a review: before and after the treatment, and the receipt. The names
 * are saved and read back with valueOf.
 */
enum class PhotoType {
    BEFORE, AFTER, RECEIPT
}
