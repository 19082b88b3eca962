/*
 * Prints a rotation built with only axis and angle set. Then it reads the first argument as a
 * rotation and the second as a custom_model_data tint. For each, it prints the value read and the
 * JSON it writes back.
 */
package net.zalrodex.packed

import com.google.gson.JsonParser
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import net.zalrodex.packed.core.item.CubeRotation
import net.zalrodex.packed.core.item.definition.tint.CustomModelDataTint

/** Arguments: a rotation and a custom_model_data tint, as JSON. */
fun main(args: Array<String>) {
    println("built: " + CubeRotation.Builder().apply { axis = "x"; angle = 45f }.build())
    show(CubeRotation.CODEC, args[0]) { it.toString() }
    show(CustomModelDataTint.CODEC.codec(), args[1]) { "index=${it.idx}, default=${it.defaultColor}" }
}

/**
 * A failed parse makes getOrThrow throw IllegalStateException, so a malformed argument prints its
 * message instead of stopping the run.
 */
private fun <A> show(codec: Codec<A>, json: String, describe: (A) -> String) = try {
    val value = codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow()
    println("read: ${describe(value)}; written: ${codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow()}")
} catch (e: IllegalStateException) {
    println("error: ${e.message}")
}
