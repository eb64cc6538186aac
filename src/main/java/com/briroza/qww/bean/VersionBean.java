/*
 * Maps a version-check reply that carries the current Android version, a URL and a prompt message.
 * The version is a string, so comparing it against the installed one is left to the caller.
 */
package com.briroza.qww.bean;

public class VersionBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String android_version;
        private String url;
        private String prompt_message;

        public String getAndroid_version() {
            return android_version;
        }

        public String getUrl() {
            return url;
        }

        public String getPrompt_message() {
            return prompt_message;
        }
    }
}
