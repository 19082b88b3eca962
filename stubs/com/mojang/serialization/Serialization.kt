// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization), which no reachable registry serves:
// only the members this project calls, over JSON alone (Gson).
package com.mojang.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Optional

class JsonOps private constructor() {
    companion object {
        val INSTANCE = JsonOps()
    }
}

class DataResult<R> private constructor(private val value: R?, private val message: String?) {
    val isError get() = message != null

    @Suppress("UNCHECKED_CAST")
    fun getOrThrow(): R = if (message == null) value as R else throw IllegalStateException(message)

    fun <T> flatMap(function: (R) -> DataResult<T>): DataResult<T> = if (isError) DataResult(null, message) else function(getOrThrow())

    fun <T> map(function: (R) -> T) = flatMap { success(function(it)) }

    companion object {
        fun <R> success(value: R) = DataResult(value, null)

        fun <R> error(message: () -> String) = DataResult<R>(null, message())
    }
}

class Codec<A>(val read: (JsonElement) -> DataResult<A>, val write: (A) -> JsonElement) {
    /**
     * The ops argument is ignored in this stub, which handles only Gson JSON; the library's parse
     * works through whichever DynamicOps is passed.
     */
    fun parse(ops: JsonOps, input: JsonElement) = read(input)

    /**
     * Encoding always succeeds here, whereas the library's encodeStart can return an error result.
     */
    fun encodeStart(ops: JsonOps, input: A) = DataResult.success(write(input))

    fun fieldOf(name: String) = MapCodec<A>(
        { it.get(name)?.let(read) ?: DataResult.error { "No key $name in $it" } },
        { value, map -> map.add(name, write(value)) },
    )

    fun optionalFieldOf(name: String) = MapCodec<Optional<A & Any>>(
        { it.get(name)?.let { read(it).map { Optional.ofNullable(it) } } ?: DataResult.success(Optional.empty()) },
        { value, map -> value.ifPresent { map.add(name, write(it)) } },
    )

    fun listOf() = Codec<List<A>>(
        { json ->
            (json as? JsonArray ?: return@Codec DataResult.error { "Not a list: $json" })
                .fold(DataResult.success(emptyList())) { list, e -> list.flatMap { l -> read(e).map { l + it } } }
        },
        { list -> JsonArray().apply { list.forEach { add(write(it)) } } },
    )

    fun <B> comapFlatMap(to: (A) -> DataResult<B>, from: (B) -> A) = Codec<B>({ read(it).flatMap(to) }, { write(from(it)) })

    companion object {
        private fun <A> primitive(test: (JsonPrimitive) -> Boolean, get: (JsonPrimitive) -> A, put: (A) -> JsonElement) = Codec(
            { json -> (json as? JsonPrimitive)?.takeIf(test)?.let { DataResult.success(get(it)) } ?: DataResult.error { "Wrong kind: $json" } },
            put,
        )

        val STRING: Codec<String> = primitive({ it.isString }, { it.asString }, ::JsonPrimitive)
        val INT: Codec<Int> = primitive({ it.isNumber }, { it.asInt }, ::JsonPrimitive)
        val FLOAT: Codec<Float> = primitive({ it.isNumber }, { it.asFloat }, ::JsonPrimitive)
        val DOUBLE: Codec<Double> = primitive({ it.isNumber }, { it.asDouble }, ::JsonPrimitive)
        val BOOL: Codec<Boolean> = primitive({ it.isBoolean }, { it.asBoolean }, ::JsonPrimitive)
    }
}

class MapCodec<A>(val read: (JsonObject) -> DataResult<A>, val write: (A, JsonObject) -> Unit) {
    fun <O> forGetter(getter: (O) -> A) = com.mojang.serialization.codecs.RecordCodecBuilder(this, getter)

    fun <B> xmap(to: (A) -> B, from: (B) -> A) = MapCodec<B>({ read(it).map(to) }, { value, map -> write(from(value), map) })

    fun codec() = Codec<A>(
        { (it as? JsonObject)?.let(read) ?: DataResult.error { "Not an object: $it" } },
        { value -> JsonObject().also { write(value, it) } },
    )
}
