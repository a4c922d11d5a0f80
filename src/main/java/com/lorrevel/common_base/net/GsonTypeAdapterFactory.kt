/*
 * Wraps each Gson type adapter so that a JSON value whose shape doesn't fit the target type is
 * skipped, and the rest of the parse goes on. create asks Gson for the adapter that comes after
 * this factory and returns a wrapper around it. The wrapper passes writes through unchanged. On
 * read, any throwable from the inner adapter makes consumeAll step over the bad value, and the
 * read yields null.
 */
package com.lorrevel.common_base.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**JSON 反序列化不一致
 * eg:
 * 服务端返回 {"imnam":["abc"]}
 *
 * data class Result{
 *     var imname:String="12"
 * }
 *
 * 反序列化会崩溃，需要注册一个
 * @see TypeAdapter 节点数据不一致的情况将节点下的所有数据清除掉
 */
class GsonTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself; with a null
        // gson, writes do nothing and reads return null.
        val adapter = gson?.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter?, value: T) {
                adapter?.write(out, value)
            }

            @Throws(IOException::class)
            override fun read(jr: JsonReader): T? {
                try {
                    return adapter?.read(jr)
                } catch (e: Throwable) {
                    // In the class comment's example, the String adapter fails on BEGIN_ARRAY
                    // before consuming it, so consumeAll reads through ["abc"] and the value
                    // becomes null.
                    consumeAll(jr)
                }
                return null
            }

            private fun consumeAll(jr: JsonReader) {
                // Nothing is consumed when the current container has no more elements.
                if (jr.hasNext()) {
                    val token = jr.peek()
                    if (token == JsonToken.STRING) {
                        jr.nextString()
                    } else if (token == JsonToken.BEGIN_ARRAY) {
                        jr.beginArray()
                        // One recursive call per element skips nested containers up to their
                        // matching end.
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endArray()
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        jr.beginObject()
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endObject()
                    } else if (token == JsonToken.END_ARRAY) {
                        jr.endArray()
                    } else if (token == JsonToken.END_OBJECT) {
                        jr.endObject()
                    } else if (token == JsonToken.NUMBER) {
                        // nextString skips a number of any size or form without parsing it into a
                        // numeric type.
                        jr.nextString()
                    } else if (token == JsonToken.BOOLEAN) {
                        jr.nextBoolean()
                    } else if (token == JsonToken.NAME) {
                        jr.nextName()
                        // A name is consumed together with the value that follows it.
                        consumeAll(jr)
                    } else if (token == JsonToken.NULL) {
                        jr.nextNull()
                    }
                }
            }
        }
    }
}
