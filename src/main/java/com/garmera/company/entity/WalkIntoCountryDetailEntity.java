/*
 * Country introduction with title, content text, image and an audio voiceUrl. All are strings with
 * no setters, so each is null when not filled.
 */
package com.garmera.company.entity;

public class WalkIntoCountryDetailEntity {

    private String title;
    private String content;
    private String imgUrl;
    private String voiceUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
