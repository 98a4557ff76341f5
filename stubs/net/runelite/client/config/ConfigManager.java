// Stand-in for the host client: keeps settings and answers Config interfaces with them.
package net.runelite.client.config;

import com.google.inject.Singleton;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager {

    private final Map<String, Object> values = new HashMap<>();

    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            Object value = item == null ? null : values.get(group + "." + item.keyName());
            // Returns the stored object as is; RuneLite stores strings, converting them to the
            // return type.
            return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
        }));
    }

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
    }
}
