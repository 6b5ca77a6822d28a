package event

import app.event.TargetedEvent

/**
 * The default profile image url picked in DefaultImagePickerDialog, for the screen whose simple
 * class name is targetId.
 */
class ButtonHolder(targetId: String, val url: String) : TargetedEvent<ButtonHolder>(targetId)
