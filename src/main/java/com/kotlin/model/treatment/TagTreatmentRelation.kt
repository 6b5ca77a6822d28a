/*
 * Pairs a source tag with the treatments it maps to.
 */
package com.kotlin.model.treatment

import com.google.gson.annotations.Expose

data class TagTreatmentRelation(
    @Expose val srcTag : Tag,
    @Expose val destTreatmentList : List<Treatment>
)
