package net.zalrodex.packed.core.util

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

data class Vec3d(val x: Double, val y: Double, val z: Double) {
    companion object {
        /**
         * A list of exactly three numbers, as an element rotation's "origin": [8, 8, 8].
         */
        val CODEC: Codec<Vec3d> = Codec.DOUBLE.listOf().comapFlatMap(
            { if (it.size == 3) DataResult.success(Vec3d(it[0], it[1], it[2])) else DataResult.error { "Not 3 numbers: $it" } },
            { listOf(it.x, it.y, it.z) },
        )
    }
}
