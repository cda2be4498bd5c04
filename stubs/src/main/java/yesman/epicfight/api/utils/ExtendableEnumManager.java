// Stand-in for Epic Fight's ExtendableEnumManager, written from slm_epicfight's callers.
package yesman.epicfight.api.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExtendableEnumManager<T extends ExtendableEnum> {
    private final List<T> values = new ArrayList<>();
    private final Map<Class<?>, String> enumClasses = new LinkedHashMap<>();
    private Class<? extends T> builtIns;

    // The built-in enum is initialised on first use, not here: its constants assign themselves to
    // this manager, so the interface field holding it must already be set.
    public ExtendableEnumManager(Class<? extends T> builtIns) {
        this.builtIns = builtIns;
    }

    private void loadBuiltIns() {
        Class<? extends T> cls = builtIns;
        if (cls != null) {
            builtIns = null;
            registerEnumCls("epicfight", cls);
        }
    }

    public int assign(T value) {
        loadBuiltIns();
        values.add(value);
        return values.size() - 1;
    }

    public void registerEnumCls(String modid, Class<? extends T> cls) {
        loadBuiltIns();
        enumClasses.put(cls, modid);
        try {
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<T> universalValues() {
        loadBuiltIns();
        return List.copyOf(values);
    }
}
