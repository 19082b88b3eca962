/*
 * Checks the item codecs by round trips through JSON text: a value read must write back as exactly
 * the same string, so key order and number form both matter. Inputs that must be refused are only
 * checked for an error result, not for its message. read keeps the DataResult so that failures can
 * be tested, while write unwraps it at once.
 */
package net.zalrodex.packed

import com.google.gson.JsonParser
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import net.zalrodex.packed.core.item.CubeRotation
import net.zalrodex.packed.core.item.definition.tint.*
import net.zalrodex.packed.core.util.Vec3d
import org.junit.Assert.*
import org.junit.Test

class PackedTest {
    private fun <A> read(codec: Codec<A>, json: String) = codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json))

    private fun <A> write(codec: Codec<A>, value: A) = codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString()

    @Test
    fun builderLeavesUnsetPropertiesNullButRescaleFalse() {
        // An empty builder gives rescale false, while reading {} gives rescale null (next test);
        // together the two tests pin that difference.
        assertEquals(CubeRotation(null, null, null, false), CubeRotation.Builder().build())
    }

    @Test
    fun rotationReadsEveryKeyAndWritesNoNullOnes() {
        val json = """{"origin":[8.0,8.0,8.5],"axis":"y","angle":22.5,"rescale":true}"""
        val rotation = read(CubeRotation.CODEC, json).getOrThrow()
        assertEquals(CubeRotation(Vec3d(8.0, 8.0, 8.5), "y", 22.5f, true), rotation)
        // Comparing text means keys must come out in the order the codec groups its fields, and
        // doubles as 8.0 rather than 8, as in the input.
        assertEquals(json, write(CubeRotation.CODEC, rotation))
        val empty = read(CubeRotation.CODEC, "{}").getOrThrow()
        assertEquals(CubeRotation(null, null, null, null), empty)
        assertEquals("{}", write(CubeRotation.CODEC, empty))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun eachTintReadsAndWritesBackThroughItsOwnCodec() {
        listOf(
            ConstantTint.CODEC to """{"value":-16777216}""",
            DyeTint.CODEC to """{"default":16711680}""",
            FireworkTint.CODEC to """{"default":255}""",
            PotionTint.CODEC to """{"default":65280}""",
            MapColorTint.CODEC to """{"default":4210752}""",
            CustomModelDataTint.CODEC to """{"index":1,"default":-1}""",
            CustomModelDataTint.CODEC to """{"default":-1}""",
            GrassColorTint.CODEC to """{"temperature":-0.5,"downfall":2.0}""",
        ).forEach { (codec, json) ->
            val tint: Tint = read(codec.codec(), json).getOrThrow()
            // Writing goes through the codec the tint reports for itself, not the one it was read
            // with, so a tint reporting another type's codec would not write back the same JSON;
            // the cast is needed because that codec is typed MapCodec<out Tint>.
            assertEquals(json, write(tint.codec.codec() as Codec<Tint>, tint))
        }
    }

    @Test
    fun missingRequiredKeysWrongKindsAndShortOriginsAreErrors() {
        listOf(
            ConstantTint.CODEC.codec() to """{"default":1}""",
            DyeTint.CODEC.codec() to """{"default":"red"}""",
            CustomModelDataTint.CODEC.codec() to """{"index":"one","default":1}""",
            CubeRotation.CODEC to """{"origin":[8,8]}""",
        ).forEach { (codec, json) -> assertTrue(json, read(codec, json).isError) }
    }
}
