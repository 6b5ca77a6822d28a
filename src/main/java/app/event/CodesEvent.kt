/*
 * Carries a list of CodeWrapper values to listeners of one target id.
 */
package app.event

import com.kotlin.localmodel.CodeWrapper

class CodesEvent(targetId: String, val codes: List<CodeWrapper>) :
    TargetedEvent<CodesEvent>(targetId)
