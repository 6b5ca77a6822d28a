/*
 * Holds one home widget's id, title, optional label and consultations, and turns it into a
 * NaviWidgetMyConsultation; passing a child index also attaches that consultation.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.HomeModel
import com.kotlin.model.consultation.Consultation
import java.util.ArrayList
import widget.NaviWidgetMyConsultation

data class ConsultationWidget(override val id: Long, override val title: String, override val label: String? = null,
                              val consultationList: ArrayList<Consultation>) : HomeModel {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; reading it before
     * assignment throws.
     */
    override lateinit var widgetType: WidgetType

    fun convertToNaviModel(parentIndex: Int, childIndex: Int? = null): NaviWidgetMyConsultation {
        return NaviWidgetMyConsultation(id, title, parentIndex, childIndex, label).also {
            if (childIndex != null) {
                // An out-of-range childIndex throws IndexOutOfBoundsException; a null one leaves
                // consultation unset.
                it.consultation = consultationList[childIndex]
            }
        }
    }

    override fun toString(): String {
        return "WidgetMyConsultation(id=$id, title=$title, label=$label, consultationList=$consultationList)"
    }
}
