// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class RegistryNamespaced {

    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, String> byObject = new IdentityHashMap<>();

    public void putObject(String name, Object obj) {
        Object previous = byName.put(name, obj);
        if (previous != null) {
            byObject.remove(previous);
        }
        byObject.put(obj, name);
    }

    public Object func_82594_a(String name) {
        return byName.get(name);
    }

    public String func_148750_c(Object obj) {
        return byObject.get(obj);
    }
}
