/*
 * Loads a JSON array from an app asset or a raw resource. Both public readers open a stream, pass
 * it to readFromInputStream and close it with try-with-resources. Any I/O or parse error yields an
 * empty JSONArray, so callers cannot tell a missing or broken file from an empty one.
 */
package com.melbenix.sawa.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;

public class Json {


    /**
     * fileName is a path inside the app's assets folder.
     */
    public static JSONArray readFromFile(@NonNull Context context, @NonNull String fileName)  {
        try {
                AssetManager assetManager = context.getAssets();
                try (InputStream inputStream = assetManager.open(fileName)) {
                    return readFromInputStream(inputStream);
                }
        } catch (Exception e) {
            // unreadable or invalid file: fall back to an empty array
        }
        return new JSONArray();
    }

    public static JSONArray readFromResources(@NonNull Context context, @RawRes int resourceId)  {
        try (InputStream inputStream = context.getResources().openRawResource(resourceId)) {

            return readFromInputStream(inputStream);
        } catch (Exception e) {
            // unreadable or invalid resource: fall back to an empty array
        }
        return new JSONArray();
    }

    /**
     * BufferedReader.lines needs API level 24 (N), which this annotation marks.
     */
    @RequiresApi(api = VERSION_CODES.N)
    private static JSONArray readFromInputStream(@NonNull InputStream inputStream) throws JSONException {
        // Lines are joined with no separator, which keeps valid JSON valid because raw line breaks
        // can only be whitespace between tokens; the reader uses the platform default charset.
        String jsonString = new BufferedReader(new InputStreamReader(inputStream)).lines().collect(Collectors.joining());
        // The text must be a top-level array; an object or any other value throws JSONException,
        // which both callers turn into an empty array.
        return new JSONArray(jsonString);
    }

}
