package com.nortavex.yazdTakhfif.restful.webutiles;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nortavex.yazdTakhfif.assist.Assist;

import java.io.IOException;

/**
 * JSON through Jackson; the compressed forms go through GZFactory. Fields that a bean lacks are
 * ignored.
 */
public class Mapper {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Null when the bean can't be written.
     */
    public static String createJsonBeanString(Object bean, boolean pretty) {
        try {
            return (pretty ? MAPPER.writerWithDefaultPrettyPrinter() : MAPPER.writer()).writeValueAsString(bean);
        } catch (IOException e) {
            Assist.logInfo("Mapper: " + e.getMessage());
            return null;
        }
    }

    /**
     * Null when the JSON can't be read as the given type.
     */
    public static <T> T createJsonBeanObject(String json, TypeReference<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            Assist.logInfo("Mapper: " + e.getMessage());
            return null;
        }
    }

    public static String createCompressedJsonBean(Object bean) {
        return GZFactory.compressPackage(createJsonBeanString(bean, false));
    }

    /**
     * Null when the data can't be decompressed or read as the given type.
     */
    public static <T> T createDecompressedJsonBean(String data, Class<T> type) {
        try {
            return MAPPER.readValue(GZFactory.decompressPackage(data), type);
        } catch (IOException | RuntimeException e) {
            Assist.logInfo("Mapper: " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads compressed data as template&lt;inner&gt;, e.g. a ResponseTemplate whose result is of
     * the inner type. Throws when the data can't be read.
     */
    public static Object createDecompressedJsonBeanUsingTemplate(String data, Class<?> template, Class<?> inner) throws IOException {
        JavaType type = MAPPER.getTypeFactory().constructParametricType(template, inner);
        return MAPPER.readValue(GZFactory.decompressPackage(data), type);
    }
}
