package com.garmera.company.entity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Locally saved story draft of a user (greenDAO table DRAFT_ENTITY, see gen.DraftEntityDao).
 * Passed between screens as a Serializable, so the id travels with it for update and delete.
 */
@Entity
public class DraftEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;

    private String title;

    private String content;

    /**
     * SP_ID of the user who wrote the draft (column CUSTOMER_ID).
     */
    private String customerId;

    private String countryId;

    private Long createTime;

    /**
     * Last save time in milliseconds (column UPDATE_TIME, drafts are listed newest first).
     */
    private Long updateTime;

    /**
     * Local paths of the chosen images, stored as one text column.
     */
    @Convert(converter = ImgPathConverter.class, columnType = String.class)
    private List<String> imgPath;

    @Generated
    public DraftEntity(Long id, String title, String content, String customerId, String countryId,
                       Long createTime, Long updateTime, List<String> imgPath) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.customerId = customerId;
        this.countryId = countryId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.imgPath = imgPath;
    }

    @Generated
    public DraftEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getImgPath() {
        return imgPath;
    }

    public void setImgPath(List<String> imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Stores the image path list as one string, the paths joined by a newline (a character file
     * paths do not contain).
     */
    public static class ImgPathConverter implements PropertyConverter<List<String>, String> {

        private static final String SEPARATOR = "\n";

        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(Arrays.asList(databaseValue.split(SEPARATOR)));
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < entityProperty.size(); i++) {
                if (i > 0) {
                    builder.append(SEPARATOR);
                }
                builder.append(entityProperty.get(i));
            }
            return builder.toString();
        }
    }
}
