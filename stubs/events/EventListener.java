// Stand-in for the database ValueEventListener's cancel callback.
package events;

public interface EventListener {
    void handleEvent(Event event);
}
