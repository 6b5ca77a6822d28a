/*
 * Property keys for Braze events and purchases; the setter extensions use each constant's name
 * unchanged as the key.
 */
package analytics

enum class BrazePropertyKey {
    event_id,
    event_title,
    operation_type,
    hospital_id,
    hospital_name,
    hospital_country,
    origin_id,
    origin,
    origin_type,
    purchase_type,
    op_tag_list,
    treatment_category_tag_list,
    treatment_list,
    keyword,
    review_id
}
