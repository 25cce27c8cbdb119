/*
 * Gson TypeToken subclass keeping ArrayList<LanguageModel>'s generic type past erasure.
 */
package com.seldara.cheaphotels.util

import com.google.gson.reflect.TypeToken
import com.seldara.cheaphotels.model.LanguageModel

import java.util.ArrayList

class LanguageListTypeToken : TypeToken<ArrayList<LanguageModel>>()
