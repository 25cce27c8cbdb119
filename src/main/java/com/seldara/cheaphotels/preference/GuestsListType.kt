/*
 * Works like the ads token, but its type allows null GuestsModel elements inside the list.
 */
package com.seldara.cheaphotels.preference

import com.google.gson.reflect.TypeToken
import com.seldara.cheaphotels.model.GuestsModel

class GuestsListType : TypeToken<List<GuestsModel?>?>()
