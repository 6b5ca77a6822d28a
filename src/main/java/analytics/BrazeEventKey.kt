/*
 * Names the Braze custom events; BrazeTracker sends each constant's name, for example
 * "view_review", as the event key.
 */
package analytics

enum class BrazeEventKey {
    view_event,
    zzim_event,
    view_review,
    zzim_review,
    view_hospital,
    start_consultation,
    complete_consultation,
    success_sign_up,
    complete_search,
    customized_info_set,
    share_review,
    complete_review,
    complete_writing,
    purchase_now_event
}
