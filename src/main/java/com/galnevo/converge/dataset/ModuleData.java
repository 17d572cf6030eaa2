/*
 * Gson target for one module: getData() returns the nested Data object, whose fields all hold the
 * text the JSON sends. tab_sections arrives as one string rather than a list and is not split or
 * parsed here. Any key the JSON omits reads back as null from its getter.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A module with its server-defined tabs, as getModuleTabsApp returns it. */
public class ModuleData {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("machine_name")
        @Expose
        private String machineName;
        @SerializedName("tab_sections")
        @Expose
        private String tabSections;
        @SerializedName("country_id")
        @Expose
        private String country_id;
        /**
         * Text rather than boolean, so a reader compares the string value it receives.
         */
        @SerializedName("qc_available")
        @Expose
        private String qcAvailable;
        /**
         * Null when absent, and nothing here checks that the value is a well-formed URL.
         */
        @SerializedName("external_url")
        @Expose
        private String external_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMachineName() {
            return machineName;
        }

        public String getTabSections() {
            return tabSections;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getQcAvailable() {
            return qcAvailable;
        }

        public String getExternal_url() {
            return external_url;
        }
    }
}
