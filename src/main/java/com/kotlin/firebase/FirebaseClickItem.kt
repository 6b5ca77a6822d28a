package com.kotlin.firebase

import app.clicklog.ClickItem
import com.kotlin.community.data.model.response.Community
import com.kotlin.model.Event
import com.kotlin.model.Review
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.hospital.Hospital

fun Community.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    return ClickItem(id, null, "DOCUMENT", null, position, writerId, maxPosition = maxPosition, modelName = "수다방" )
}
fun Event.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    // parentId is named but sits in its own slot, so position after it still binds positionally.
    return ClickItem(id, title, eventType.name, parentId = hospitalInfo.id, position, maxPosition = maxPosition, modelName = "이벤트" )
}
fun Review.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    return ClickItem(id, null, "REVIEW", parentId = hospital?.id, position, writerId, maxPosition = maxPosition, modelName = "시술후기" )
}
fun Doctor.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    return ClickItem(id, name, "DOCTOR", parentId = hospitalId, position, maxPosition = maxPosition, modelName = "의사" )
}
fun Hospital.toFirebaseClickItem(position: Int, maxPosition: Int? = null): ClickItem {
    // A hospital has no parent, so its own id fills parentId.
    return ClickItem(id, name, "HOSPITAL", parentId =  id, position, maxPosition = maxPosition, modelName = "병원" )
}
