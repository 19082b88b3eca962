package net.zalrodex.packed.core.codec

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import java.util.Optional

object Codecs {
    /**
     * A colour as item-model JSON writes it: one integer, ARGB and so possibly negative, with no range check.
     */
    val RGB_COLOR: Codec<Int> = Codec.INT
}

/**
 * An absent key reads as null and a null value writes no key; a present key with a bad value is an error.
 */
fun <A> Codec<A>.nullableFieldOf(name: String): MapCodec<A?> =
    optionalFieldOf(name).xmap({ it.orElse(null) }, { Optional.ofNullable(it) })

@JvmName("nullableFieldOfCodec")
fun <A> nullableFieldOf(codec: Codec<A>, name: String): MapCodec<A?> = codec.nullableFieldOf(name)
