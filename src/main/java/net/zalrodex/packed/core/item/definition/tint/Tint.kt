package net.zalrodex.packed.core.item.definition.tint

import com.mojang.serialization.MapCodec

/**
 * A tint source of an item model; each hands back the codec that reads and writes it.
 */
interface Tint {
    val codec: MapCodec<out Tint>
}
