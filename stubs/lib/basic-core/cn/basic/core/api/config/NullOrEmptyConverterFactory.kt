// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.api.config

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Put first among the converters: an empty response body becomes null instead of the EOF error
 * the next converter (Gson, Scalars ...) would raise; any other body goes to that converter.
 */
class NullOrEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val next = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            if (body.source().exhausted()) {
                body.close()
                null
            } else {
                next.convert(body)
            }
        }
    }
}
