/*
 * A ViewModel for the profile screen that declares no state or methods.
 */
package com.app.hotelbooking.phasetwo.profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {

}
