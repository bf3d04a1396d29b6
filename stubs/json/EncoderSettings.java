// Stand-in for firebase-encoders' JsonDataEncoderBuilder: the encoders a JsonWriterContext uses.
package json;

import encoding.EncodingFailedException;

import requests.BatchedRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class EncoderSettings {
    public final Map<Class<?>, Encoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Encoder> valueEncoders = new HashMap<>();
    public Encoder fallbackEncoder = (value, context) -> {
        throw new EncodingFailedException("Couldn't find encoder for type " + value.getClass().getName());
    };
    public boolean ignoreNulls;

    public EncoderSettings() {
        // JsonDataEncoderBuilder starts with String, Boolean and Date value encoders. This stub
        // presets only this object encoder.
        objectEncoders.put(BatchedRequest.class, (value, context) -> context.add("logRequest", ((BatchedRequest) value).logRequests));
    }

    /** An object encoder adds fields to the open JSON object; a value encoder writes the value itself. */
    public interface Encoder {
        void encode(Object value, JsonWriterContext context) throws IOException;
    }
}
