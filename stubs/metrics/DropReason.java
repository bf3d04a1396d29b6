// Stand-in for datatransport's LogEventDropped.Reason; the ordinal is the stored number.
package metrics;

public enum DropReason {
    /**
     * Unlike LogEventDropped.Reason, there is no getNumber; the ordinal serves.
     */
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
