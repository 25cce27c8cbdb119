/*
 * Serializable class with no members, so its instances hold no filter state.
 */
package com.app.hotelbooking.phasetwo.models.filter

import java.io.Serializable

class FilterSelectedItem:Serializable
