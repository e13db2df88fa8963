/*
 * Gson deserializer that turns a JSON object into a KitchenChangeList whose map sends each JSON
 * key to a list of Dish objects. deserialize takes the element as an object,
 * readKitchenListValuesMap converts every entry, and the finished map is stored on a new
 * KitchenChangeList. Values are read by a separate plain Gson instance rather than the supplied
 * context, so adapters registered on the outer Gson do not apply to the Dish objects.
 */
package com.syvinor.restaurants.models.Others;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.Responses.KitchenChangeList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KitchenChangeListParser implements JsonDeserializer<KitchenChangeList> {
    @Override
    public KitchenChangeList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Created before parsing, so an object with no keys still yields a non-null result holding
        // an empty map.
        KitchenChangeList kitchenChangeList = new KitchenChangeList();
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            HashMap<String,List<Dish>> listHashMap = readKitchenListValuesMap(jsonObject);
            if(listHashMap != null){
                kitchenChangeList.setKitchenListValues(listHashMap);
            }
        }catch (JsonSyntaxException e){
            // Only syntax errors are caught here; the trace is printed and null is returned, so
            // callers must handle a null KitchenChangeList.
            e.printStackTrace();
            return null;
        }
        return kitchenChangeList;
    }

    private HashMap<String,List<Dish>> readKitchenListValuesMap(JsonObject jsonObject)
            throws JsonSyntaxException {
        if(jsonObject == null)
        {
            return null;
        }

        Gson gson = new Gson();
        HashMap<String,List<Dish>> kitchenListValuesMap = new HashMap<>();

        for(Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // parse { "key": value  } into kitchenListValuesMap with string key
            // now parse value
            String keyOfMap = entry.getKey();
            // The anonymous TypeToken subclass keeps the generic type ArrayList<Dish> past
            // erasure, so Gson builds Dish objects and not maps. For {"A":[d1,d2],"B":[]}, key A
            // maps to two Dishes and B to an empty list.
            Type listType = new TypeToken<ArrayList<Dish>>() {
            }.getType();
            List<Dish> keyValuesList = gson.fromJson(entry.getValue(), listType);
            kitchenListValuesMap.put(keyOfMap, keyValuesList);
        }

        return kitchenListValuesMap;
    }
}
