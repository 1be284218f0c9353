/*
 * Turns the device list to and from one JSON array of device objects, each with a nested array of
 * actions, in a single file of the app's private files directory. load and save are static and
 * always read or replace the whole file at once. Any read, parse or write failure surfaces as an
 * unchecked IllegalStateException that carries the file path and the cause.
 */
package org.galvator.ui.devices;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.galvator.entities.Action;
import org.galvator.entities.Device;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the user's devices in devices.json in the app's files, so they are there after a restart.
 */
public final class DeviceStorage {

    private DeviceStorage() {
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), "devices.json");
    }

    /** The kept devices, an empty list when none were saved yet. */
    public static ArrayList<Device> load(Context context) {
        ArrayList<Device> devices = new ArrayList<>();
        File file = file(context);
        // A missing file is the first-run case and yields an empty, mutable list.
        if (!file.exists()) {
            return devices;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject deviceJson = array.getJSONObject(i);
                ArrayList<Action> actions = new ArrayList<>();
                // Unlike the other fields, actions is required: a device object without it throws,
                // and the whole load fails.
                JSONArray actionsJson = deviceJson.getJSONArray("actions");
                for (int j = 0; j < actionsJson.length(); j++) {
                    JSONObject action = actionsJson.getJSONObject(j);
                    // A missing key comes back as null, which matches save, since org.json drops a
                    // key whose value is put as null.
                    actions.add(new Action(action.optString("label", null), action.optString("color", null), action.optString("code", null)));
                }
                devices.add(new Device(deviceJson.optString("name", null), deviceJson.optString("address", null), deviceJson.optString("type", null),
                        deviceJson.optString("actionMethod", null), actions));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return devices;
    }

    /** Writes the whole list in place of the kept one. */
    public static void save(Context context, ArrayList<Device> devices) {
        JSONArray array = new JSONArray();
        try {
            for (Device device : devices) {
                JSONArray actions = new JSONArray();
                for (Action action : device.actions) {
                    actions.put(new JSONObject().put("label", action.label).put("color", action.color).put("code", action.code));
                }
                array.put(new JSONObject().put("name", device.name).put("address", device.address).put("type", device.type)
                        .put("actionMethod", device.actionMethod).put("actions", actions));
            }
            // The whole array is built before the file is opened, so a JSON failure leaves the old
            // file untouched; opening without append truncates it, and the text is written as
            // UTF-8 to match load.
            try (FileOutputStream out = new FileOutputStream(file(context))) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot write " + file(context), e);
        }
    }
}
