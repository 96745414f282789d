/*
 * Converts Long values to and from JSON through Gson, writing each non-null value as a string that
 * carries its own quote characters and reading it back by stripping those quotes before parsing.
 */
package com.cyteza.globalmls.old.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // The quotes become part of the string's content, so 42 is written as a JSON string
        // holding "42", quotes included.
        out.value("\"" + value + "\"");
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String stringValue = in.nextString();
        // Removing every quote lets that quoted form, a plain string or a bare number parse alike;
        // any other text makes parseLong throw NumberFormatException.
        stringValue = stringValue.replaceAll("\"", "");
        return Long.parseLong(stringValue);
    }
}
