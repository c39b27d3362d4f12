package com.dranorix.kittykeeping.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cat as the scenes, the achievement list and the field guide show it: its pictures as resource
 * ids (scene, list and guide), its text, and where it stands in a scene (absoluteX/absoluteY; a cat
 * without them is centred), its scale and whether it is mirrored (rotationY).
 */
@Entity(tableName = "cat")
data class Cat(
    @PrimaryKey val id: Int,
    val name: String? = null,
    val imageId: Int? = null,
    val fgImageId: Int? = null,
    val fdImageId: Int? = null,
    val absoluteX: Int? = null,
    val absoluteY: Int? = null,
    val scaleFactor: Double? = null,
    val rotationY: Boolean? = null,
    val intro: String? = null,
    val categoryName: String? = null,
    val background: String? = null
)
