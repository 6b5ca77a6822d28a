package hospital.model

import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.v2.data.model.response.Hospital

/**
 * Holds a hospital, an activity type and a nullable flag.
 */
class HospitalActivityModel(
    val hospital: Hospital,
    val optionalFlag: Boolean?,
    val activityType: ActivityType
)
