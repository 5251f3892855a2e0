/*
 * Value type for one detail entry: title, image resource id, text, web address.
 */
package com.cyleto.slot.gaming

data class Detail(val title: String, val imageId: Int, val detailText: String, val webUrl: String)
