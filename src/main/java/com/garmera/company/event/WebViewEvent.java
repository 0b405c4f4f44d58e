/*
 * Event object carrying a request type and, for share requests, a ShareParam. type is final and
 * set once in the constructor. shareParam is optional and stays null until setShareParam is
 * called, so handlers must null-check it for types that carry no share data.
 */
package com.garmera.company.event;

/**
 * Request sent by a web page through the JS bridge (AndroidToJs.callApp), e.g. to share the page.
 */
public class WebViewEvent {

    private final String type;

    private ShareParam shareParam;

    public WebViewEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public ShareParam getShareParam() {
        return shareParam;
    }

    /**
     * Replaces any earlier value; passing null clears it.
     */
    public void setShareParam(ShareParam shareParam) {
        this.shareParam = shareParam;
    }

    /**
     * JSON object the page passes: {"type": ..., "title": ..., "content": ..., "imgUrl": ..., "url": ...}.
     */
    public static class ShareParam {

        /**
         * This type is held separately from the event's own type, and nothing here keeps the two
         * in agreement.
         */
        private String type;
        private String title;
        private String content;
        private String imgUrl;
        private String url;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
