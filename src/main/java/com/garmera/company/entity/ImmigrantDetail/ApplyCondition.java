/*
 * Holds a single content text with status and audit fields; DetailTabs reuses this type for both
 * its introduce and advantage entries.
 */
package com.garmera.company.entity.ImmigrantDetail;

import java.io.Serializable;

public class ApplyCondition implements Serializable {
    public String id;
    public String content;
    public String statusCode;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
}
