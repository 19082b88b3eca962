/*
 * A Tint that stores only a fallback color, and its MapCodec writes the defaultColor property
 * under the key "default" rather than under its property name.
 */
package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.zalrodex.packed.core.codec.Codecs

class DyeTint(
    val defaultColor: Int,
) : Tint {
    override val codec: MapCodec<out Tint> = CODEC

    companion object {
        val CODEC = RecordCodecBuilder.mapCodec {
            it.group(
                Codecs.RGB_COLOR.fieldOf("default").forGetter(DyeTint::defaultColor),
            ).apply(it, ::DyeTint)
        }
    }
}
