/*
 * Result wrapper for one MessageBlock, which may be null in the response.
 */
package com.kotlin.model

import com.valravo.sister.model.ResultModel
import com.google.gson.annotations.Expose

data class MessageBlockSingleResultModel(
    @Expose
    val data: MessageBlock?
): ResultModel()
