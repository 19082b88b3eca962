/*
 * A Tint described by two floats, temperature and downfall, each read and written as a field of
 * its MapCodec with Codec.FLOAT.
 */
package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder

class GrassColorTint(
    val temperature: Float,
    val downfall: Float,
) : Tint {
    override val codec: MapCodec<out Tint> = CODEC

    companion object {
        /**
         * fieldOf makes both keys required, so decoding fails with an error if either one is
         * missing.
         */
        val CODEC = RecordCodecBuilder.mapCodec {
            it.group(
                Codec.FLOAT.fieldOf("temperature").forGetter(GrassColorTint::temperature),
                Codec.FLOAT.fieldOf("downfall").forGetter(GrassColorTint::downfall),
            ).apply(it, ::GrassColorTint)
        }
    }
}
