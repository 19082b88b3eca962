/*
 * Describes a cube rotation as four optional properties, with a codec that maps each property to a
 * key of the same name and a mutable builder for assembling one in code.
 */
package net.zalrodex.packed.core.item

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.zalrodex.packed.core.codec.nullableFieldOf
import net.zalrodex.packed.core.util.Vec3d

data class CubeRotation(
    val origin: Vec3d?,
    val axis: String?,
    val angle: Float?,
    val rescale: Boolean?,
) {
    companion object {
        /**
         * The fields in group must stay in the constructor's parameter order, because apply passes
         * the decoded values by position to ::CubeRotation.
         */
        val CODEC: Codec<CubeRotation> = RecordCodecBuilder.create { it.group(
            nullableFieldOf(Vec3d.CODEC, "origin").forGetter(CubeRotation::origin),
            nullableFieldOf(Codec.STRING, "axis").forGetter(CubeRotation::axis),
            nullableFieldOf(Codec.FLOAT, "angle").forGetter(CubeRotation::angle),
            nullableFieldOf(Codec.BOOL, "rescale").forGetter(CubeRotation::rescale),
        ).apply(it, ::CubeRotation)}
    }

    class Builder {
        var origin: Vec3d? = null
        var axis: String? = null
        var angle: Float? = null
        /**
         * Defaults to false rather than null, so a built rotation always has a rescale flag while
         * a decoded one may leave it null.
         */
        var rescale: Boolean = false

        fun build(): CubeRotation {
            return CubeRotation(origin, axis, angle, rescale)
        }
    }
}
