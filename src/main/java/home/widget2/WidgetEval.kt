/*
 * Implements HomeModel for a widget showing a list of evaluations, with label defaulting to null.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Evaluation
import com.kotlin.model.HomeModel
import java.util.ArrayList

data class WidgetEval(override val id: Long,
                      override val title: String,
                      override val label: String? = null,
                      val evaluationList: ArrayList<Evaluation>) : HomeModel {
    /**
     * Because it is lateinit, reading it before assignment throws, and being outside the
     * constructor keeps it out of equals and copy.
     */
    override lateinit var widgetType: WidgetType
}
