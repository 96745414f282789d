/*
 * Turns a MultimediaWrapper into a JSON object holding its file type, id, property id, url and
 * thumbnail, each read through the wrapper's getters. Position, changePosition and uploaded are
 * not written.
 */
package com.cyteza.globalmls.old.db.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MultimediaWrapperSerializer implements JsonSerializer<MultimediaWrapper> {

    @Override
    public JsonElement serialize(MultimediaWrapper multimediaWrapper, Type type,
                                 JsonSerializationContext jsonSerialization) {
        // The object is built directly from the wrapper without the serialization context, so
        // nested Gson adapters play no part.
        JsonObject multimedia = new JsonObject();
        multimedia.addProperty("fileType", multimediaWrapper.getFileType());
        multimedia.addProperty("id", multimediaWrapper.getId());
        multimedia.addProperty("idProperty", multimediaWrapper.getIdProperty());
        multimedia.addProperty("url", multimediaWrapper.getUrl());
        multimedia.addProperty("thumbnail", multimediaWrapper.getThumbnail());
        return multimedia;
    }
}
