/*
 * Holds one fallback color as a Tint, and every instance exposes the same companion MapCodec,
 * which stores that color under "default" using Codecs.RGB_COLOR.
 */
package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.zalrodex.packed.core.codec.Codecs

class MapColorTint(
    val defaultColor: Int,
) : Tint {
    override val codec: MapCodec<out Tint> = CODEC

    companion object {
        val CODEC = RecordCodecBuilder.mapCodec {
            it.group(
                Codecs.RGB_COLOR.fieldOf("default").forGetter(MapColorTint::defaultColor),
            ).apply(it, ::MapColorTint)
        }
    }
}
