/*
 * Keeps the requested source-to-target id pairs and a display name for each id in static maps, and
 * hands callers copies of the pairs.
 */
package lannerix.sl.epicfight.runner.register;

import java.util.HashMap;
import java.util.Map;

public class RequestRecordsManager {

    private static final Map<String, String> requestedMods = new HashMap<>();
    private static final Map<String, String> requestComments = new HashMap<>();

    public static void requestExtraction(String sourceModId, String targetModId) {

        if (sourceModId != null && !sourceModId.isEmpty() && targetModId != null && !targetModId.isEmpty()) {
            // Each source maps to one target, so a second request from the same source replaces
            // the earlier target.
            requestedMods.put(sourceModId, targetModId);
        }
    }

    public static void addRequestComment(String sourceModId, String sourceName, String targetModId, String targetName) {

        // Ids are not checked here, and an id named in several calls keeps the last name given.
        requestComments.put(sourceModId, sourceName);
        requestComments.put(targetModId, targetName);
    }

    public static boolean hasRequests(){
        return !requestedMods.isEmpty();
    }

    public static Map<String, String> getRequestedMods() {
        return new HashMap<>(requestedMods);
    }

    public static String getRequestComment(String modId) {
        // Falls back to the id itself when no name was recorded, for example
        // getRequestComment("x") returns "x".
        return requestComments.getOrDefault(modId, modId);
    }

}
