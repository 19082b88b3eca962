// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.codecs): a record codec of fields, each a MapCodec
// with its getter.
package com.mojang.serialization.codecs

import com.mojang.serialization.DataResult
import com.mojang.serialization.MapCodec

class RecordCodecBuilder<O, F>(private val field: MapCodec<F>, private val getter: (O) -> F) {
    @Suppress("UNCHECKED_CAST")
    class Instance<O> {
        /**
         * This stub groups only one, two or four fields; the library's Instance.group takes
         * anywhere from one to sixteen.
         */
        fun <A> group(a: RecordCodecBuilder<O, A>) = Group<O, (A) -> O>(listOf(a)) { f, v -> f(v[0] as A) }

        fun <A, B> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>) =
            Group<O, (A, B) -> O>(listOf(a, b)) { f, v -> f(v[0] as A, v[1] as B) }

        fun <A, B, C, D> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>, c: RecordCodecBuilder<O, C>, d: RecordCodecBuilder<O, D>) =
            Group<O, (A, B, C, D) -> O>(listOf(a, b, c, d)) { f, v -> f(v[0] as A, v[1] as B, v[2] as C, v[3] as D) }
    }

    class Group<O, F>(private val fields: List<RecordCodecBuilder<O, *>>, private val call: (F, List<Any?>) -> O) {
        fun apply(instance: Instance<O>, function: F) = MapCodec<O>(
            { map ->
                fields.fold(DataResult.success(listOf<Any?>())) { values, it -> values.flatMap { v -> it.field.read(map).map { v + it } } }
                    .map { call(function, it) }
            },
            { value, map -> fields.forEach { it.write(value, map) } },
        )
    }

    private fun write(value: O, map: com.google.gson.JsonObject) = field.write(getter(value), map)

    companion object {
        fun <O> create(builder: (Instance<O>) -> MapCodec<O>) = mapCodec(builder).codec()

        fun <O> mapCodec(builder: (Instance<O>) -> MapCodec<O>) = builder(Instance())
    }
}
