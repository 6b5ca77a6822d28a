/*
 * Implements HomeModel for a widget that offers concern and body-part search filters, with an
 * optional summary and a nullable selected filter alongside the full filter list.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter
import com.kotlin.model.HomeModel

data class WidgetConcernNavigator(override val id: Long,
                                  override val title: String,
                                  override val label: String?,
                                  override var widgetType: WidgetType,
                                  val summary: String?,
                                  val concernBodyPartSearchFilter: List<ConcernBodyPartSearchFilter>,
                                  val selectedConcernBodyPartSearchFilter: ConcernBodyPartSearchFilter?) : HomeModel
