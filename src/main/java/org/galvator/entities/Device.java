/*
 * A mutable device record whose fields are read directly, with helpers based on its type and
 * address. The type string decides video and the icon path. call starts a call through the shared
 * core. find matches a SIP address against a device list by comparing URI-only forms, so display
 * names do not count.
 */
package org.galvator.entities;

import java.util.ArrayList;
import java.util.List;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.Address;
import org.linphone.core.Factory;

/**
 * A device the user keeps: a name, the SIP address it answers on, its type, the method its actions
 * are sent with and up to three actions.
 */
public class Device {
    /** The device types, in the order the edit form lists them; the first takes video. */
    public static final String[] TYPES = {"video_intercom", "audio_intercom"};
    /** The methods actions are sent with (DTMF in RTP, SIP INFO); with the last, the device has no actions. */
    public static final String[] ACTION_METHODS = {"rfc2833", "sip_info", "none"};

    public String name;
    public String address;
    public String type;
    public String actionMethod;
    public ArrayList<Action> actions;

    public Device(String name, String address, String type, String actionMethod, ArrayList<Action> actions) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.actionMethod = actionMethod;
        this.actions = actions;
    }

    public String getAddress() {
        return address;
    }

    public boolean isVideoEnabled() {
        // Compares against the first TYPES entry, so a null or unknown type counts as no video.
        return TYPES[0].equals(type);
    }

    /** The image path of the type's icon ("devices/" and the type), null without a type. */
    public String typeIcon() {
        // For example, type "audio_intercom" gives "devices/audio_intercom", which setIcon maps to
        // the drawable devices_audio_intercom.
        return type == null ? null : "devices/" + type;
    }

    /** Calls the device: the core invites its address and the call screens follow the call's state. */
    public void call() {
        CoreContext.instance.core.invite(address);
    }

    /** The device among {@code devices} whose SIP address is {@code address}, or null. */
    public static Device find(List<Device> devices, Address address) {
        for (Device device : devices) {
            // Each stored address is parsed again on every lookup; a null result is skipped.
            Address deviceAddress = Factory.instance().createAddress(device.address);
            // URI-only forms drop the display name, so "Door" <sip:a@b> matches sip:a@b; the first
            // match in list order wins.
            if (deviceAddress != null && deviceAddress.asStringUriOnly().equals(address.asStringUriOnly())) {
                return device;
            }
        }
        return null;
    }
}
