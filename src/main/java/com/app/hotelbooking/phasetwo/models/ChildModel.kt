/*
 * Holds a child's name, which is fixed, and a year, which can be changed after creation.
 */
package com.app.hotelbooking.phasetwo.models

data class ChildModel(val childName: String, var childYear:Int)
