/*
 * A Tint with a single defaultColor, serialized by its companion MapCodec under the "default" key,
 * and decoding passes that value straight to the constructor.
 */
package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.zalrodex.packed.core.codec.Codecs

class PotionTint(
    val defaultColor: Int,
) : Tint {
    override val codec: MapCodec<out Tint> = CODEC

    companion object {
        val CODEC = RecordCodecBuilder.mapCodec {
            it.group(
                Codecs.RGB_COLOR.fieldOf("default").forGetter(PotionTint::defaultColor),
            ).apply(it, ::PotionTint)
        }
    }
}
