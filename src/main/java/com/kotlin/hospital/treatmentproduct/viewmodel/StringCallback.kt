/*
 * Gives a named interface type to functions taking one String and returning Unit.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

interface StringCallback : (String) -> Unit
