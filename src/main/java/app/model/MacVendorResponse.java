/*
 * Holder for the registry JSON with no setters, so only reflection-based mapping fills it; data or
 * items stay null when the response lacks them.
 */
package app.model;

import java.util.List;

/**
 * The IEEE registry's answer: data.items[].name are the vendors.
 */
public class MacVendorResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Item> items;

        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item {
        private String name;

        public String getName() {
            return name;
        }
    }
}
