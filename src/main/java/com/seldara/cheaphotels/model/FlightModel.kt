/*
 * Holds a flight's from and to locations and a date, all nullable, and implements
 * java.io.Serializable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class FlightModel(
    var from : FLIGHTLOCModel? ,
    var to : FLIGHTLOCModel?,
    var date : SelectedDateModel2?
): Serializable
