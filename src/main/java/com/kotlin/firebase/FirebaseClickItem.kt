/*
 * Turns community posts, events, reviews, doctors and hospitals into ClickItem click-log records.
 * Each record takes the item's list position as its index, an optional maxPosition as its parent
 * index, a fixed type string and a fixed parentName label. The writer id fills the member slot for
 * community posts and reviews. A hospital id fills the hospital slot wherever the model has one.
 */
package com.kotlin.firebase

import app.clicklog.ClickItem
import com.kotlin.community.data.model.response.Community
import com.kotlin.model.Event
import com.kotlin.model.Review
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.hospital.Hospital

fun Community.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    // Positional arguments: the title and hospital slots are null, and the writer id goes in as
    // the member id.
    return ClickItem(id, null, "DOCUMENT", null, position, writerId, parentIndex = maxPosition, parentName = "수다방" )
}
fun Event.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    // The hospital id fills the item hospital slot.
    return ClickItem(id, title, eventType.name, itemHospitalId = hospitalInfo.id, itemIndex = position, parentIndex = maxPosition, parentName = "이벤트" )
}
fun Review.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    // hospital is nullable, so a review without one logs a null hospital id.
    return ClickItem(id, null, "REVIEW", itemHospitalId = hospital?.id, itemIndex = position, itemMemberId = writerId, parentIndex = maxPosition, parentName = "시술후기" )
}
fun Doctor.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    return ClickItem(id, name, "DOCTOR", itemHospitalId = hospitalId, itemIndex = position, parentIndex = maxPosition, parentName = "의사" )
}
fun Hospital.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    // A hospital's own id fills the item hospital slot.
    return ClickItem(id, name, "HOSPITAL", itemHospitalId =  id, itemIndex = position, parentIndex = maxPosition, parentName = "병원" )
}
