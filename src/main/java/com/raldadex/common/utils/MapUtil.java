package com.raldadex.common.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {

    //合并Map 类型一致的
    public static <K, V> Map mergeMaps(Map<K, V>... maps) {
        // Creates a map of the first argument's class through its no-arg constructor, or a HashMap
        // when that class cannot be instantiated, so at least
        // one map is required. Maps are copied in order, so later keys win.
        Class clazz = maps[0].getClass();
        Map map = null;
        try {
            map = (Map) clazz.newInstance();
        } catch (Exception e) {
            map = new HashMap();
        }
        for (Map<K, V> m : maps) {
            map.putAll(m);
        }
        return map;
    }

    public static Map<String,String> objectToMap(Object obj) {
        if(obj == null){
            return null;
        }
        Map<String,String> map = new HashMap<String, String>();
        try{
            // Reads only fields declared by obj's own class, not inherited ones. Null values and
            // empty strings are skipped.
            Field[] declaredFields = obj.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);

                if((field != null) && (field.getName() != null) && (field.get(obj) != null) && (field.get(obj).toString().length()>0)) {
                    map.put(field.getName(), field.get(obj).toString());
                }
            }
        }catch (Exception e){

        }

        return map;
    }
}
