/*
 * A Tint carrying an index and a fallback color, which its MapCodec maps to the keys "index" and
 * "default".
 */
package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.zalrodex.packed.core.codec.Codecs
import net.zalrodex.packed.core.codec.nullableFieldOf

/**
 * The default of 0 on idx applies only to direct Kotlin calls, because the codec always passes
 * both decoded fields to this constructor.
 */
class CustomModelDataTint(
    val idx: Int? = 0,
    val defaultColor: Int,
) : Tint {
    override val codec: MapCodec<out Tint> = CODEC

    companion object {
        val CODEC = RecordCodecBuilder.mapCodec {
            it.group(
                Codec.INT.nullableFieldOf("index").forGetter(CustomModelDataTint::idx),
                Codecs.RGB_COLOR.fieldOf("default").forGetter(CustomModelDataTint::defaultColor),
            ).apply(it, ::CustomModelDataTint)
        }
    }
}
