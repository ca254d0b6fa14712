/*
 * Holds one process-wide concurrent map from string keys to long values, sized initially for 64
 * entries.
 */
package widget;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClickTimestamps {

    // 置全局存储（并发安全）
    public static final Map<String, Long> cache = new ConcurrentHashMap<>(64);
}
