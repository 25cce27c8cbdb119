/*
 * A ViewModel subclass with no fields or methods of its own.
 */
package com.app.hotelbooking.phasetwo.favourite

import androidx.lifecycle.ViewModel

class FavouriteViewModel : ViewModel() {


}
