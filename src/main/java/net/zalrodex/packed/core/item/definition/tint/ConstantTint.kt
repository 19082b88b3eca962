/*
 * Holds one fixed color as a Tint, and its companion MapCodec reads and writes that color under
 * the "value" key through Codecs.RGB_COLOR.
 */
package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.zalrodex.packed.core.codec.Codecs

class ConstantTint(
    val value: Int,
) : Tint {
    /**
     * Every instance returns the same companion codec.
     */
    override val codec: MapCodec<out Tint> = CODEC

    companion object {
        val CODEC = RecordCodecBuilder.mapCodec {
            it.group(
                Codecs.RGB_COLOR.fieldOf("value").forGetter(ConstantTint::value),
            ).apply(it, ::ConstantTint)
        }
    }
}
