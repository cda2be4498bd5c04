/*
 * Saves the map of extraction requests (source id to target id) as pretty-printed JSON at a fixed
 * path and, on load, compares the stored map with the one held by RequestRecordsManager.
 * loadRequests sets the two public flags that the client tick handler and the runner screen read.
 * saveRequests writes only while ChangesMade is true, and ChangesMade starts false, so nothing is
 * saved until loadRequests or other code has set it. The saved object holds a single "requests"
 * key, which is the same shape RequestData reads back.
 */
package lannerix.sl.epicfight.runner.register;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import lannerix.sl.epicfight.SLMEpicFightMod;

public class RequestRecordStorage {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A relative path, so Java resolves it against the process working directory.
     */
    private static final Path SAVE_PATH = Paths.get("data_driven/slm_epicfight/RequestKeys.json");

    /**
     * True when the stored file differs from the in-memory requests; it gates saveRequests.
     */
    public static boolean ChangesMade = false;
    /**
     * Once true it is never reset in this class.
     */
    public static boolean CounterLoop = false;

    /**
     * A missing or malformed file counts as a change. On a match CounterLoop is set, which stops
     * the tick handler from checking again. A null or empty JSON body leaves both flags untouched.
     */
    public static void loadRequests() {

        if (!Files.exists(SAVE_PATH)) {
            ChangesMade = true;
            return;
        }

        try (Reader reader = new FileReader(SAVE_PATH.toFile())) {

            RequestData requestData = GSON.fromJson(reader, RequestData.class);

            if (requestData != null && requestData.requests != null) {

                // Map.equals compares entries regardless of order, so a file holding the same
                // pairs in another order still counts as a match.
                if (!requestData.requests.equals(RequestRecordsManager.getRequestedMods())) {
                    ChangesMade = true;
                } else {
                    ChangesMade = false;
                    CounterLoop = true;
                }
            }

        } catch (IOException e) {
            // A read failure only logs and leaves both flags as they were.
            SLMEpicFightMod.LOGGER.error("[Request Storage] Error reading JSON file: ", e);
        } catch (JsonParseException e) {
            ChangesMade = true;
        }
    }

    public static void saveRequests() {
        if (!ChangesMade) return;

        try {
            // Creates the directory chain on first save; existing directories are left as they
            // are.
            Files.createDirectories(SAVE_PATH.getParent());
            Map<String, Object> saveData = new HashMap<>();
            // The key must match the RequestData field name, or a later load gets a null map.
            saveData.put("requests", RequestRecordsManager.getRequestedMods());

            try (Writer writer = new FileWriter(SAVE_PATH.toFile())) {
                GSON.toJson(saveData, writer);
            }
        } catch (IOException e) {
            SLMEpicFightMod.LOGGER.error("[Request Storage] Error saving JSON file: ", e);
        }
    }

    public static class RequestData {
        public Map<String, String> requests;
    }

}
