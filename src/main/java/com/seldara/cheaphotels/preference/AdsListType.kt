/*
 * Subclasses Gson's TypeToken to keep the List<AdsData> element type, which erasure would
 * otherwise drop.
 */
package com.seldara.cheaphotels.preference

import com.google.gson.reflect.TypeToken
import com.seldara.cheaphotels.model.AdsData

class AdsListType : TypeToken<List<AdsData>?>()
