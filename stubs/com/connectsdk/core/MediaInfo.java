/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: what is sent to a TV to show
 * or play (the media URL, its MIME type, a title, a description and an icon URL), made with
 * MediaInfo.Builder.
 */
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;
    private final String description;
    private final String icon;

    private MediaInfo(Builder builder) {
        this.url = builder.url;
        this.mimeType = builder.mimeType;
        this.title = builder.title;
        this.description = builder.description;
        this.icon = builder.icon;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;
        private String icon;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setIcon(String iconUrl) {
            this.icon = iconUrl;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
