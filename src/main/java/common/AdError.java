/*
 * A plain holder made by AdErrors and passed to ErrorHandler. toString joins all four, e.g.
 * "MISSING_QUERY_INFO: Missing query info for placement P (placementId=P, queryId=Q)", and a null
 * field prints as null.
 */
package common;

/**
 * An error about one ad: what went wrong (code and message) and which ad (placement and query ids).
 */
public class AdError {
    public String code;
    public String message;
    public String placementId;
    public String queryId;

    public AdError(String code, String message, String placementId, String queryId) {
        this.code = code;
        this.message = message;
        this.placementId = placementId;
        this.queryId = queryId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message + " (placementId=" + placementId + ", queryId=" + queryId + ")";
    }
}
