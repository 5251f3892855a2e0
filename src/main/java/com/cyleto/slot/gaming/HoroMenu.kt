/*
 * Value type for one menu entry: title, image resource id, string id.
 */
package com.cyleto.slot.gaming

data class HoroMenu(val title: String, val imageId: Int, val id: String)
