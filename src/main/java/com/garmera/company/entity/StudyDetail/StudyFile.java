/*
 * Text entry tied by studyId to a parent, with title, content, status and audit fields, all held
 * as public Strings.
 */
package com.garmera.company.entity.StudyDetail;

import java.io.Serializable;

public class StudyFile implements Serializable {
    public String id;
    public String studyId;
    public String title;
    public String content;
    public String statusCode;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
}
