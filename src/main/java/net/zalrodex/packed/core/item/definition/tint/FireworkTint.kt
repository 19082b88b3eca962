/*
 * Wraps a single fallback color as a Tint, encoded and decoded by its companion MapCodec through
 * Codecs.RGB_COLOR under the "default" key.
 */
package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.zalrodex.packed.core.codec.Codecs

class FireworkTint(
    val defaultColor: Int,
) : Tint {
    /**
     * Instances share the companion codec.
     */
    override val codec: MapCodec<out Tint> = CODEC

    companion object {
        val CODEC = RecordCodecBuilder.mapCodec {
            it.group(
                Codecs.RGB_COLOR.fieldOf("default").forGetter(FireworkTint::defaultColor),
            ).apply(it, ::FireworkTint)
        }
    }
}
