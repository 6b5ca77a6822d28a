package com.kotlin.extension

import com.kotlin.model.Review

/** Extension to toggle the user's thumb‑up state and adjust the count. */
fun Review.toggleThumbUp() {
    // The count changes based on the old flag, so this must run before the flag flips.
    thumbUpCount += if (hasThumbUp) -1 else 1
    hasThumbUp = !hasThumbUp
}

/** Extension to toggle the user's subscription state and adjust the subscriber count. */
fun Review.toggleSubscribed() {
    // Adjusts the count from the current flag before flipping it. Swapping these lines would move
    // the count the wrong way.
    subscriberCount += if (hasSubscribed) -1 else 1
    hasSubscribed = !hasSubscribed
}
