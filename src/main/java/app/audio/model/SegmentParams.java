/*
 * Bag of named parameters split into five typed maps, each starting empty, so one name may carry
 * independent values per type.
 */
package app.audio.model;

import java.util.HashMap;
import java.util.Map;

public final class SegmentParams {
    // 整数类型参数
    public Map<String, Integer> intParams = new HashMap<>();

    // 浮点类型参数
    public Map<String, Float> floatParams = new HashMap<>();

    // 长整型参数
    public Map<String, Long> longParams = new HashMap<>();

    // 布尔类型参数
    public Map<String, Boolean> booleanParams = new HashMap<>();

    // 字符串类型参数
    public Map<String, String> stringParams = new HashMap<>();
}
