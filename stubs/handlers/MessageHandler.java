// Stand-in for Glide's ResourceRecycler callback.
package handlers;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public MessageHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Nothing posts recycle messages to this stand-in, so every message is left to the handler. */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
