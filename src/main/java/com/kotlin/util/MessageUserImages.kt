/*
 * Decides which chat messages show a sender image: in each run of consecutive messages from other
 * members, only the first one shows it. A message from the current user ends the run. Items that
 * are not a Message are skipped and do not break a run. The method returns the positions of the
 * items whose flag changed.
 */
package com.kotlin.util

import com.kotlin.model.MemberManager
import com.kotlin.model.Message

object MessageUserImages {

    fun updateUserImageVisibility(items: List<Any>): List<Int> {
        val changedPositions = ArrayList<Int>()
        val user = MemberManager.getUser()
        val userId: Long? = user?.id
        var isThereNoUserImageChecked = false
        for (index in items.indices) {
            val item = items.get(index) as? Message ?: continue
            // A null memberId, or no logged-in user, makes the message count as another member's.
            if (item.memberId != null && item.memberId == userId) {
                isThereNoUserImageChecked = false
            } else {
                // For example, the sequence other, other, mine, other gives shown, hidden, (run
                // ends), shown.
                if (!isThereNoUserImageChecked) {
                    isThereNoUserImageChecked = true
                    if (!item.isShowUserImage) {
                        item.isShowUserImage = true
                        changedPositions.add(index)
                    }
                } else if (item.isShowUserImage) {
                    item.isShowUserImage = false
                    changedPositions.add(index)
                }
            }
        }
        return changedPositions
    }

}
