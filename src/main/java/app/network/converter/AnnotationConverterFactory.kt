/*
 * Chooses a Retrofit response-body converter for each endpoint from the method's annotations. A
 * TypeAdapters annotation yields a lenient Gson converter with the listed adapters registered.
 * Otherwise a Marker2 annotation yields a non-strict Simple XML converter. Otherwise the base
 * factory's null is returned, which lets Retrofit move on to its next converter factory.
 */
package app.network.converter

import com.google.gson.GsonBuilder
import logging.Logger2
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class AnnotationConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return when {
            // TypeAdapters is checked before Marker2, so a method that carries both annotations is
            // parsed with Gson.
            annotations.any { it.annotationClass == TypeAdapters::class } -> {
                val builder = GsonBuilder().setLenient()
                annotations.first { it.annotationClass == TypeAdapters::class }
                        .let { it as TypeAdapters }
                        .typeAdapters
                        .forEach {
                            // Each adapter is created by reflection through its no-argument
                            // constructor. A failure is logged and skipped, so the remaining
                            // adapters still register and the converter is still built.
                            kotlin.runCatching {
                                builder.registerTypeAdapter(it.type.java, it.typeAdapter.java.newInstance())
                                Logger2.log.debug("responseBodyConverter: registered adapter [${it.typeAdapter.simpleName}] for type [${it.type.simpleName}]")
                            }.onFailure { error ->
                                Logger2.log.error(error, "responseBodyConverter: failed to register adapter [${it.typeAdapter.simpleName}] for type [${it.type.simpleName}]")
                            }
                        }
                GsonConverterFactory.create(builder.create()).responseBodyConverter(type, annotations, retrofit)
            }
            annotations.any { it.annotationClass == Marker2::class } -> {
                SimpleXmlConverterFactory.createNonStrict().responseBodyConverter(type, annotations, retrofit)
            }
            else -> super.responseBodyConverter(type, annotations, retrofit)
        }
    }
}
