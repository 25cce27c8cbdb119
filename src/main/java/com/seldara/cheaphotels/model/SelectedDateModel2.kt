/*
 * Serializable date pair whose var fields let either date be reassigned after construction.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class SelectedDateModel2 constructor(
   var startDate:String?,
   var endDate:String?
):Serializable
