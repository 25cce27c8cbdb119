/*
 * Defines a contract for routing activity results by request code, result code and intent;
 * Factory.create always builds a new CallbackManagerImpl.
 */
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    data class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager {
            return CallbackManagerImpl()
        }
    }
}
