// Stand-in for the database error handed to a cancelled listener.
package events;

public class Event {
}
