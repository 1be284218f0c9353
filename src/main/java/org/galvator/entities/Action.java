/*
 * A plain mutable value for one device action; the label and colour have getters for the layouts,
 * while the code field is read directly.
 */
package org.galvator.entities;

/**
 * One action of a device: a button with a label and a colour key that sends its code (DTMF digits)
 * during a call.
 */
public class Action {
    public String label;
    public String color;
    public String code;

    public Action(String label, String color, String code) {
        this.label = label;
        this.color = color;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }
}
