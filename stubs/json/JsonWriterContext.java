// Stand-in for firebase-encoders' JsonValueObjectEncoderContext, written over android.util.JsonWriter.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonWriterContext {
    public final JsonWriter writer;
    private final Map<Class<?>, EncoderSettings.Encoder> objectEncoders;
    private final Map<Class<?>, EncoderSettings.Encoder> valueEncoders;
    private final EncoderSettings.Encoder fallbackEncoder;
    private final boolean ignoreNulls;

    public JsonWriterContext(Writer out, Map<Class<?>, EncoderSettings.Encoder> objectEncoders,
            Map<Class<?>, EncoderSettings.Encoder> valueEncoders, EncoderSettings.Encoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /** Writes plain values, maps and lists directly, other objects through their encoder. */
    public JsonWriterContext encode(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is written through String.valueOf, whereas firebase-encoders accepts
                // only String keys and throws EncodingException for others.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable<?>) value) {
                encode(item);
            }
            writer.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            writer.beginObject();
            objectEncoders.getOrDefault(value.getClass(), fallbackEncoder).encode(value, this);
            writer.endObject();
        }
        return this;
    }

    /** Adds one named field to the open object; a null is left out when nulls are ignored. */
    public JsonWriterContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        writer.name(name);
        return encode(value);
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
