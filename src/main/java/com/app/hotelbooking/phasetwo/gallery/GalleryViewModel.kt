/*
 * Declares an empty ViewModel that holds no state and defines no methods.
 */
package com.app.hotelbooking.phasetwo.gallery

import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel()
