/*
 * Detail of one answer item, with text, cover image, author name, read count and an audio part
 * given by voiceUrl and duration. Every value, including readNumber and duration, is a String with
 * no initializer, so it is null until filled, and no numeric format is enforced.
 */
package com.garmera.company.entity;

public class HundredAnswersDetailEntity {

    private String title;
    private String imgUrl;
    private String authorName;
    private String resume;
    private String readNumber;
    private String duration;
    private String voiceUrl;
    private String textContent;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getResume() {
        return resume;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public String getDuration() {
        return duration;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getTextContent() {
        return textContent;
    }
}
