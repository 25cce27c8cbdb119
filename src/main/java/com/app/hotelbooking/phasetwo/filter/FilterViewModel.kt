/*
 * A ViewModel subclass declaring one no-argument method with an empty body.
 */
package com.app.hotelbooking.phasetwo.filter

import androidx.lifecycle.ViewModel

class FilterViewModel : ViewModel() {
    fun filterDetails(){}
}
