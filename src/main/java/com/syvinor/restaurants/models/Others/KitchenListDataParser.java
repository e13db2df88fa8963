/*
 * Gson deserializer that turns a JSON object into a KitchenItemList whose map sends each JSON key
 * to one KitchenItemListEntry. It follows the same path as the change-list parser: deserialize
 * takes the element as an object, readKitchenListValuesMap converts each value, and the map is
 * stored on a new KitchenItemList. Values are read by a separate plain Gson instance, not the
 * supplied context, and a JsonSyntaxException makes the whole result null.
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
import com.syvinor.restaurants.models.Responses.KitchenItemList;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class KitchenListDataParser implements JsonDeserializer<KitchenItemList> {
    @Override
    public KitchenItemList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Created first, so an empty JSON object still produces a KitchenItemList with an empty
        // map.
        KitchenItemList kitchenItemList = new KitchenItemList();
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            HashMap<String,KitchenItemList.KitchenItemListEntry> listHashMap = readKitchenListValuesMap(jsonObject);
            if(listHashMap != null){
                kitchenItemList.setKitchenListValues(listHashMap);
            }
        }catch (JsonSyntaxException e){
            // Only JsonSyntaxException is caught here; after the trace is printed, null is
            // returned in place of a partly filled list.
            e.printStackTrace();
            return null;
        }
        return kitchenItemList;
    }

    private HashMap<String,KitchenItemList.KitchenItemListEntry> readKitchenListValuesMap(JsonObject jsonObject)
            throws JsonSyntaxException {
        if(jsonObject == null)
        {
            return null;
        }

        Gson gson = new Gson();
        HashMap<String,KitchenItemList.KitchenItemListEntry> kitchenListValuesMap = new HashMap<>();

        for(Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // parse { "key": value  } into kitchenListValuesMap with string key
            // now parse value
            String keyOfMap = entry.getKey();
            // Unlike the change-list parser, the token names the entry class itself, so each value
            // must be a single JSON object. For {"K1":{...},"K2":{...}}, the map gets two keys,
            // each holding one entry.
            Type listType = new TypeToken<KitchenItemList.KitchenItemListEntry>() {
            }.getType();
            KitchenItemList.KitchenItemListEntry keyValuesEntry = gson.fromJson(entry.getValue(), listType);
            // A HashMap does not keep the JSON key order, so code reading this map must not rely
            // on the order in which kitchens appeared.
            kitchenListValuesMap.put(keyOfMap, keyValuesEntry);
        }

        return kitchenListValuesMap;
    }
}
