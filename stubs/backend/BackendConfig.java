// Stand-in for the datatransport CCT backend settings: read timeout and the JSON encoder settings.
package backend;

public final class BackendConfig {
    public final int readTimeout;
    public final EncoderHolder encoderHolder;

    public BackendConfig(int readTimeout, json.EncoderSettings settings) {
        this.readTimeout = readTimeout;
        this.encoderHolder = new EncoderHolder(settings);
    }

    /** Holds the encoder settings the backend writes its requests with. */
    public static final class EncoderHolder {
        public final Object settings;

        EncoderHolder(Object settings) {
            this.settings = settings;
        }
    }
}
