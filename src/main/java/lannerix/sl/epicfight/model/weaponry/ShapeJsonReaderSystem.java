package lannerix.sl.epicfight.model.weaponry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import lannerix.sl.epicfight.SLMEpicFightMod;
import lannerix.sl.library.exceptions.OutrangePacketException;

/**
 * The {@code ShapeJsonReaderSystem} class
 * is a JSON data parser that reads the weaponry_parameters resource directory,
 * scans for all existing .json files, and automatically loads them
 * into a general configuration map.
 * <br><br>
 * <b> The weaponry_parameters resources are read through the resource manager of:</b>
 * <ul>
 *     <li>{@link Minecraft}</li>
 * </ul>
 *
 * The loaded parameters are retrieved per item with {@link #getWeaponryParams(ItemStack)}.
 */
public class ShapeJsonReaderSystem {

    // Main weapon manager map
    private static final Map<ResourceLocation, WeaponryParams> weaponryParams = new HashMap<>();

    // Tracks whether the configuration was loaded. If false, it scans the configurations.
    private static boolean isRegister = false;

    // Gson JSON text parser for JVM language
    private static final Gson GSON = new Gson();

    // Logger for the configuration loading messages
    public static final Logger LOGGER =  LogManager.getLogger(SLMEpicFightMod.class);

    /**
     * {@link #onClientLogin(ClientPlayerNetworkEvent.LoggingIn)}:
     * Logic for loading the configuration when a player logs in.
     * It checks whether the configuration is loaded and calls the main loading
     * and parsing function.
     * <br><br>
     * Registered at:
     *
     * <ul>
     *     <li>{@link SubscribeEvent}</li>
     *     <li>{@link ClientPlayerNetworkEvent.LoggingIn}</li>
     * </ul>
     *
     * */
    @SubscribeEvent
    public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // The flag is set even if loading logged an error, because loadConfigFromAssets catches
        // every exception. A failed load is therefore not retried on later logins; only
        // reloadWeaponryParams loads again.
        if (!isRegister) {
            loadConfigFromAssets();
            isRegister = true;
        }
    }

    /**
     * {@link #loadConfigFromAssets()}: The main parsing method.
     * It searches for all JSON files in the weaponry_parameters directory
     * and then passes each file to the readFile method.
     * Errors are logged instead of thrown.
     */
    public static void loadConfigFromAssets() {

        // This reads through the client's resource manager, so it can only run where a client
        // instance exists.
        ResourceManager resourceManager = Minecraft.m_91087_().m_91098_();
        String directoryPath = "weaponry_parameters";

        try {

            // Lists all .json files under the directory
            Map<ResourceLocation, Resource> resources = resourceManager.m_214159_(
                    directoryPath,
                    location -> location.m_135815_().endsWith(".json")
            );


            //Main pack verification
            if (resources.isEmpty()) {
                LOGGER.info(
                        "[SLM: Epic Fight] No JSON files found in" +
                                " 'weaponry_parameters'");
                // Returning here leaves any previously loaded entries in the map untouched.
                return;

            }

            //Registers files
            LOGGER.info("[SLM: Epic Fight] JSON files found in"
                    + " 'weaponry_parameters':");


            //Total global scan counter
            int totalItemsLoaded = 0;


            //Logs each found file and reads it
            for (ResourceLocation location : resources.keySet()) {
                LOGGER.info(" - {}", location);

                //Registers packs and inserts files into the system
                totalItemsLoaded += readFile(resourceManager, location);
            }


            //Final logging system
            LOGGER.info(
                    "[SLM: Epic Fight] Total configs loaded: {} for {}" +
                            " unique items",
                    resources.size(),
                    totalItemsLoaded
            );

        } catch (Exception e) {
            //Any error that occurs while loading is logged
            LOGGER.error(
                    "[SLM: Epic Fight] Error loading asset configs", e);
        }

    }

    /**
     * The readFile method reads one configuration file, parses the items list
     * and the weaponry_params object, and registers the result.
     * Returns the number of items configured, or 0 on error.
     *
     * @see RawBeamConfig
     * @see RawFireConfig
     * @see RawRotationConfig
     *
     */
    private static int readFile(ResourceManager resourceManager,
                                ResourceLocation resourceLocation) {
        try {

            // The listing and this lookup are separate calls, so an empty result is handled
            // instead of assumed impossible.
            Optional<Resource> resourceOpt =
                    resourceManager.m_213713_(resourceLocation);


            //Basic check system, filter for empty resources
            // and output to console
            if (resourceOpt.isEmpty()) {
                LOGGER.warn(
                        "[SLM: Epic Fight] Could not access file: {}",
                        resourceLocation
                );
                return 0;
            }

            // with the resource found, initialize the file reader
            // and convert everything to String and then use GSON to parse it
            try (InputStream stream =
                         resourceOpt.get().m_215507_()) {

                String json = new String(
                        stream.readAllBytes(),
                        StandardCharsets.UTF_8
                );
                // A top-level value that is not an object throws here. The outer catch logs it and
                // the file counts as 0.
                JsonObject jsonObject =
                        JsonParser.parseString(json).getAsJsonObject();

                // Processing
                LOGGER.info(
                        "[SLM: Epic Fight] Processing weapon config: {}",
                        resourceLocation
                );

                List<String> items = new ArrayList<>();
                // A missing "items" key yields null, and the loop then throws. A non-string
                // element throws from getAsString. Either way the whole file is dropped.
                JsonArray itemsArray =
                        jsonObject.getAsJsonArray("items");
                for (JsonElement item : itemsArray) {
                    items.add(item.getAsString());
                }
                JsonObject weaponryParamsObj =
                        jsonObject.getAsJsonObject("weaponry_params");


                // Extraction of the simple figure configuration
                JsonObject shapeObj =
                        weaponryParamsObj.getAsJsonObject("shape");
                // "type", "size" and "density" are required, and a missing one throws. The
                // RawShapeConfig constructor also rejects size or density that is not greater than
                // 0.
                String type =
                        shapeObj.get("type").getAsString();
                double size =
                        shapeObj.get("size").getAsDouble();
                double density =
                        shapeObj.get("density").getAsDouble();

                // An unknown type or an arc angle outside (0, 360] throws here, dropping the whole
                // file.
                RawShape shape = buildRawShapeFromType(
                        type,
                        shapeObj
                );
                RawShapeConfig shapeConfig = new RawShapeConfig(type, shape, size, density);


                // The remaining configs map directly onto records
                // A missing config object reaches Gson as null and gives a null record component.
                // Keys absent inside a present object leave their fields false or 0. The JSON key
                // names must match the record component names.
                RawBeamConfig beamConfig = GSON.fromJson(
                        weaponryParamsObj.getAsJsonObject("beam_config"),
                        RawBeamConfig.class
                );

                RawFireConfig fireConfig= GSON.fromJson(
                        weaponryParamsObj.getAsJsonObject("fire_config"),
                        RawFireConfig.class
                );

                RawRotationConfig rotationConfig = GSON.fromJson(
                        weaponryParamsObj.getAsJsonObject("rotation_config"),
                        RawRotationConfig.class
                );

                // Create and pass the file to the global configuration file
                WeaponryConfig config = new WeaponryConfig();
                config.items = items;
                config.weaponry_params = new WeaponryParams(shapeConfig, beamConfig, rotationConfig, fireConfig);

                // Nothing has been registered up to this point, so any earlier failure leaves the
                // map unchanged for this file.
                return processNewFormatConfig(config, resourceLocation);
            }

        } catch (Exception e) {
            LOGGER.error(
                    "[SLM: Epic Fight] Error reading file: {}",
                    resourceLocation,
                    e
            );
            return 0;
        }
    }




    /**
     * Missing fields default to 0. ARC still requires "angle" in practice, because
     * RawArcCurveShape rejects 0.
     */
    private static RawShape buildRawShapeFromType(String type, JsonObject shapeObj) {
        ShapeComputingSystem.ShapeTypes parsedType =
                ShapeComputingSystem.ShapeTypes.fromString(type);

        // Missing shape fields default to 0
        return switch (parsedType) {
            case LINEAR ->
                    new RawLinearCurveShape();
            case PARABOLIC ->
                    new RawParabolicCurveShape(shapeObj.has("height") ? shapeObj.get("height").getAsDouble() : 0);
            case ARC ->
                    new RawArcCurveShape(shapeObj.has("angle") ? shapeObj.get("angle").getAsDouble() : 0);
            case SQUARE ->
                    new RawSquareVolumeShape(shapeObj.has("width") ? shapeObj.get("width").getAsDouble() : 0, shapeObj.has("depth") ? shapeObj.get("depth").getAsDouble() : 0);
            case CUBE ->
                    new RawCubeVolumeShape(shapeObj.has("width") ? shapeObj.get("width").getAsDouble() : 0, shapeObj.has("height") ? shapeObj.get("height").getAsDouble() : 0, shapeObj.has("depth") ? shapeObj.get("depth").getAsDouble() : 0);
        };
    }



    private static class WeaponryConfig {
        public List<String> items = new ArrayList<>();
        public WeaponryParams weaponry_params;
    }



    /**
     * The processNewFormatConfig method checks that the shape matches its type and saves the parsed information
     * to a map keyed by the item's ResourceLocation,
     * with the {@link WeaponryParams} of the weapon as value.
     * Invalid item ids are skipped with a warning.
     * Returns the number of items configured.
     */
    private static int processNewFormatConfig(WeaponryConfig config,
                                              ResourceLocation sourceLocation) {
        if (config == null || config.items == null
                || config.weaponry_params == null) {
            LOGGER.warn(
                    "[SLM: Epic Fight] Invalid configuration in: {}",
                    sourceLocation
            );
            return 0;
        }

        int itemsLoaded = 0;

        // Checks that the shape matches its declared type
        RawShapeConfig shapeConfig = config.weaponry_params.shape();
        // A mismatch throws before any item of this file is registered. readFile catches it and
        // returns 0.
        validateShape(shapeConfig, sourceLocation);

        RawBeamConfig beamConfig = config.weaponry_params.beam_config();
        RawFireConfig fireConfig = config.weaponry_params.fire_config();
        RawRotationConfig rotationConfig = config.weaponry_params.rotation_config();

        for (String itemId : config.items) {
            ResourceLocation rl =
                    ResourceLocation.m_135820_(itemId);

            // A null result marks an item id that could not be parsed; only that entry is skipped.
            if (rl == null) {
                LOGGER.warn(
                        "[SLM: Epic Fight] Invalid ResourceLocation: {}",
                        itemId
                );
                continue;
            }

            // Internal duplicate check system
            if (weaponryParams.containsKey(rl)) {
                LOGGER.debug(
                        "[SLM: Epic Fight] Overwriting config for: {}",
                        itemId
                );
            }

            // Registers the parameters for the item
            weaponryParams.put(rl,
                    new WeaponryParams(shapeConfig, beamConfig, rotationConfig,
                            fireConfig)
            );
            itemsLoaded++;
        }

        // Logging
        LOGGER.debug(
                "[SLM: Epic Fight] {} items configured with" +
                        " shared parameters", itemsLoaded);

        return itemsLoaded;
    }

    /**
     * validateShape throws OutrangePacketException when the raw shape's record type disagrees with
     * the declared "type" string.
     */
    private static void validateShape(RawShapeConfig config,
                                      ResourceLocation source) {
        ShapeComputingSystem.ShapeTypes type = config.getParsedTypes();
        RawShape shape = config.shape();

        boolean ok = switch (type) {
            case LINEAR -> shape instanceof RawLinearCurveShape;
            case PARABOLIC -> shape instanceof RawParabolicCurveShape;
            case ARC -> shape instanceof RawArcCurveShape;
            case SQUARE -> shape instanceof RawSquareVolumeShape;
            case CUBE -> shape instanceof RawCubeVolumeShape;
        };

        if (!ok) {
            throw new OutrangePacketException(
                    "[SLM: Epic Fight] Shape mismatch in " + source
                            + " → type: " + type +
                            ", shape: " + shape.getClass().getSimpleName()
            );
        }
    }




    /**
     * The getWeaponryParams method retrieves the
     * WeaponryParams information of the stack's item from the
     * {@code Map<ResourceLocation, WeaponryParams>} map.
     * If the item has no configuration, params with all values null are returned.
     */
    public static WeaponryParams getWeaponryParams(ItemStack itemStack) {
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(itemStack.m_41720_());

        // A miss returns a fresh record whose four components are all null, never a null result.
        // Callers must check components, or use hasWeaponryParams to tell a configured item apart.
        return weaponryParams.getOrDefault(itemId,
                new WeaponryParams(null, null,
                        null, null)
        );

    }




    /**
     * Check if an item has
     * weaponry_params assigned to it
     * */
    public static boolean hasWeaponryParams(Item item) {
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(item);
        return weaponryParams.containsKey(itemId);
    }


    /**
     * Gets the total number of weaponry_params configured.
     * */
    public static int getTotalWeaponryParams() {
        return weaponryParams.size();
    }


    /**
     * Clear all existing weapon configurations
     * {@link #weaponryParams}
     * */
    public static void clearWeaponryParams() {
        // isRegister is not reset, so a later login will not reload after a clear. Use
        // reloadWeaponryParams for that.
        weaponryParams.clear();
        LOGGER.info("[SLM: Epic Fight] Weapon configs cleared");
    }

    /**
     * Reload all weaponry_parameters from assets:
     * clears {@code weaponryParams} and calls {@link #loadConfigFromAssets()}.
     * */
    public static void reloadWeaponryParams() {
        clearWeaponryParams();
        loadConfigFromAssets();
    }



    /**
     * The component names equal the JSON keys.
     */
    public record WeaponryParams(
            RawShapeConfig shape,
            RawBeamConfig beam_config,
            RawRotationConfig rotation_config,
            RawFireConfig fire_config
    ) {}

    public record RawFireConfig(
            boolean is_disable_fire,
            boolean is_bypass_fire,
            boolean is_alternative_fire
    ) {}

    public record RawRotationConfig(
            float x_rotation,
            float y_rotation,
            float z_rotation
    ) {}

    public record RawBeamConfig(
            boolean is_mirror,
            float x_cord,
            float y_cord,
            float z_cord
    ) {}

    /**
     * Raw shape configuration; size and density must be greater than 0.
     * */
    public record RawShapeConfig(
            String type,
            RawShape shape,
            double size,
            double density
    ) {

        public RawShapeConfig {
            if ( size <= 0 ) {
                throw new OutrangePacketException("Size must be greater than 0");
            }

            if ( density <= 0 ) {
                throw new OutrangePacketException("Density must be greater than 0");
            }
        }

        public ShapeComputingSystem.ShapeTypes getParsedTypes() {
            return ShapeComputingSystem.ShapeTypes.fromString(type);
        }
    }

    /**
     * Base for the raw shape structures.
     * */
    public sealed interface RawShape permits
            RawLinearCurveShape,
            RawParabolicCurveShape,
            RawArcCurveShape,
            RawSquareVolumeShape,
            RawCubeVolumeShape {}

    public record RawLinearCurveShape() implements RawShape {}


    public record RawParabolicCurveShape(
            double height
    ) implements RawShape {}

    public record RawArcCurveShape(double angle)
            implements RawShape {
        public RawArcCurveShape {
            // Accepted range: greater than 0 up to and including 360. For example, 360 gives a
            // full circle and 0 is rejected.
            if ( angle <= 0 || angle > 360)
                throw new OutrangePacketException(
                        "Angle must be between 0 and 360 degrees"
                );
        }
    }


    /**
     * Raw volume shapes: a flat square and a cube.
     * */
    public record RawSquareVolumeShape(
            double width,
            double depth
    ) implements RawShape {}

    public record RawCubeVolumeShape(
            double width,
            double height,
            double depth
    ) implements RawShape {}


}
