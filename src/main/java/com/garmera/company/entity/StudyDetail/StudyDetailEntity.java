/*
 * Full record of one study-abroad school: names, city and images, classification strings, language
 * score levels, long texts, coordinates, collect state and share link, plus five lists. Three of
 * the list element types (ProductFee, ApplyProcess, SuccessCase) come from the immigrant detail
 * package, so changing one of them affects both entities. No serialVersionUID is declared, so any
 * change to the field set alters the computed one. Writing succeeds only if StudyFile and the
 * three shared element types are serializable, once their lists hold items.
 */
package com.garmera.company.entity.StudyDetail;

import com.garmera.company.entity.ImmigrantDetail.ApplyProcess;
import com.garmera.company.entity.ImmigrantDetail.ProductFee;
import com.garmera.company.entity.ImmigrantDetail.SuccessCase;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: it is handed to StudyAdvantageActivity/Fragment as the extra "OBJ".
 */
public class StudyDetailEntity implements Serializable {

    private String id;
    private String title;
    private String englishTitle;
    private String resume;
    private String city;
    private String imgUrl;
    private String badgeImgUrl;
    /**
     * Stored as sent; nothing here distinguishes a missing video from an empty string.
     */
    private String videoUrl;
    private String schoolType;
    private String schoolAttribute;
    private String nature;
    private String educationType;
    /**
     * The levels are strings, so a value such as "6.5" is kept exactly as sent rather than
     * converted through a number.
     */
    private String ieltsLevel;
    private String toeflLevel;
    private String advantageResume;
    private String introduceText;
    /**
     * Coordinates are strings, and nothing here checks that they parse or fall within -90 to 90
     * and -180 to 180.
     */
    private String latitude;
    private String longitude;
    /**
     * collectStatus has no setter, so a collect action cannot update this object in place.
     */
    private String collectStatus;
    private String shareH5Url;
    /**
     * None of the lists has an initializer, so each is null when not sent and readers must check
     * it before use.
     */
    private List<String> pdfImagesList;
    private List<StudyFile> studyFiles;
    private List<ProductFee> productFeeList;
    private List<ApplyProcess> applyProcessList;
    private List<SuccessCase> successCaseList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getResume() {
        return resume;
    }

    public String getCity() {
        return city;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBadgeImgUrl() {
        return badgeImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSchoolAttribute() {
        return schoolAttribute;
    }

    public String getNature() {
        return nature;
    }

    public String getEducationType() {
        return educationType;
    }

    public String getIeltsLevel() {
        return ieltsLevel;
    }

    public String getToeflLevel() {
        return toeflLevel;
    }

    public String getAdvantageResume() {
        return advantageResume;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public List<String> getPdfImagesList() {
        return pdfImagesList;
    }

    public List<StudyFile> getStudyFiles() {
        return studyFiles;
    }

    public List<ProductFee> getProductFeeList() {
        return productFeeList;
    }

    public List<ApplyProcess> getApplyProcessList() {
        return applyProcessList;
    }

    public List<SuccessCase> getSuccessCaseList() {
        return successCaseList;
    }
}
