// Stand-in for firebase-encoders' EncodingException.
package encoding;

public final class EncodingFailedException extends RuntimeException {
    public EncodingFailedException(String message) {
        super(message);
    }
}
